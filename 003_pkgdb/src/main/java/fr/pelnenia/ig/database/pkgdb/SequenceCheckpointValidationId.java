/*
 * Embeddable composite key that pairs cpId with SId. It compares by value through equals and
 * hashCode, so two keys built separately with the same numbers refer to the same row.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SequenceCheckpointValidationId implements Serializable {

	private int cpId;
	private int SId;

	public SequenceCheckpointValidationId() {
	}

	public SequenceCheckpointValidationId(int cpId, int SId) {
		this.cpId = cpId;
		this.SId = SId;
	}

	@Column(name = "CP_id", nullable = false)
	public int getCpId() {
		return this.cpId;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	/**
	 * Two keys are equal only when both ints match. Because the check uses instanceof, an instance
	 * of a subclass with the same values also counts as equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SequenceCheckpointValidationId))
			return false;
		SequenceCheckpointValidationId castOther = (SequenceCheckpointValidationId) other;

		return (this.getCpId() == castOther.getCpId())
				&& (this.getSId() == castOther.getSId());
	}

	/**
	 * The hash mixes both ints with 17 and 37. For cpId 2 and SId 5, the first step gives 37*17+2
	 * = 631 and the second gives 37*631+5 = 23352. Large ids wrap around in int arithmetic, which
	 * changes only the hash value.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getCpId();
		result = 37 * result + this.getSId();
		return result;
	}

}
