/*
 * Holds the two-int composite key of AnnotatorSession, mapped to the non-null columns A_id and
 * S_id, with value-based equals and hashCode so lookups match on both fields.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite identifier of AnnotatorSession.
 */
@Embeddable
public class AnnotatorSessionId implements Serializable {

	private int AId;
	private int SId;

	public AnnotatorSessionId() {
	}

	public AnnotatorSessionId(int AId, int SId) {
		this.AId = AId;
		this.SId = SId;
	}

	@Column(name = "A_id", nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AnnotatorSessionId))
			return false;
		AnnotatorSessionId castOther = (AnnotatorSessionId) other;

		return (this.getAId() == castOther.getAId())
				&& (this.getSId() == castOther.getSId());
	}

	@Override
	public int hashCode() {
		// Combines both ints with the 17/37 scheme: for AId 2 and SId 5 the result is
		// (17*37+2)*37+5 = 23352, and large values wrap on int overflow without error.
		int result = 17;

		result = 37 * result + this.getAId();
		result = 37 * result + this.getSId();
		return result;
	}

}
