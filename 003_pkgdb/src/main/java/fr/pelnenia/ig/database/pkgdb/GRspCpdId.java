/*
 * Two-int composite key for GRspCpd; two keys are equal exactly when both values match.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GRspCpdId implements Serializable {

	private int GId;
	private int rspId;

	public GRspCpdId() {
	}

	public GRspCpdId(int GId, int rspId) {
		this.GId = GId;
		this.rspId = rspId;
	}

	@Column(name = "G_id", nullable = false)
	public int getGId() {
		return this.GId;
	}

	public void setGId(int GId) {
		this.GId = GId;
	}

	@Column(name = "RSP_id", nullable = false)
	public int getRspId() {
		return this.rspId;
	}

	public void setRspId(int rspId) {
		this.rspId = rspId;
	}

	/**
	 * Compares the two ints field by field. Keep this in step with hashCode, because persistence
	 * contexts and hash collections depend on the two agreeing.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GRspCpdId))
			return false;
		GRspCpdId castOther = (GRspCpdId) other;

		return (this.getGId() == castOther.getGId())
				&& (this.getRspId() == castOther.getRspId());
	}

	/**
	 * Example: (4, 9) gives 17*37 + 4 = 633, then 633*37 + 9 = 23430.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGId();
		result = 37 * result + this.getRspId();
		return result;
	}

}
