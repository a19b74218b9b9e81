/*
 * Composite key of two non-null integer columns, embedded in SidRelease and passed to
 * SidReleaseHome.findById; equality and hashing both use exactly these two values.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SidReleaseId implements Serializable {

	private int SId;
	private int SIdObsolete;

	public SidReleaseId() {
	}

	public SidReleaseId(int SId, int SIdObsolete) {
		this.SId = SId;
		this.SIdObsolete = SIdObsolete;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "S_id_obsolete", nullable = false)
	public int getSIdObsolete() {
		return this.SIdObsolete;
	}

	public void setSIdObsolete(int SIdObsolete) {
		this.SIdObsolete = SIdObsolete;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SidReleaseId))
			return false;
		SidReleaseId castOther = (SidReleaseId) other;

		// Both parts are primitive ints compared with ==, so no null handling is needed.
		return (this.getSId() == castOther.getSId()) && (this.getSIdObsolete() == castOther.getSIdObsolete());
	}

	/**
	 * Example: SId 1 and SIdObsolete 2 give 37*17+1 = 630, then 37*630+2 = 23312; large values
	 * wrap around in int arithmetic without error.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getSId();
		result = 37 * result + this.getSIdObsolete();
		return result;
	}

}
