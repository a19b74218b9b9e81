/*
 * A composite key for Contig made of two ints, with value equality so that two key objects holding
 * the same pair identify the same row.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContigId implements Serializable {

	private int CId;
	private int SId;

	public ContigId() {
	}

	public ContigId(int CId, int SId) {
		this.CId = CId;
		this.SId = SId;
	}

	@Column(name = "C_id", nullable = false)
	public int getCId() {
		return this.CId;
	}

	public void setCId(int CId) {
		this.CId = CId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ContigId))
			return false;
		ContigId castOther = (ContigId) other;

		return (this.getCId() == castOther.getCId())
				&& (this.getSId() == castOther.getSId());
	}

	/**
	 * Starts from 17 and folds in each part with multiplier 37. For CId 2 and SId 5: 17*37+2 =
	 * 631, then 631*37+5 = 23352. Large values wrap around, which still agrees with equals.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getCId();
		result = 37 * result + this.getSId();
		return result;
	}

}
