/*
 * Composite key of AnnotatorStats, made of an int AId and a String ASessionId of up to 32
 * characters. Its equals and hashCode handle a null ASessionId without a NullPointerException.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite identifier of AnnotatorStats.
 */
@Embeddable
public class AnnotatorStatsId implements Serializable {

	private int AId;
	private String ASessionId;

	public AnnotatorStatsId() {
	}

	public AnnotatorStatsId(int AId, String ASessionId) {
		this.AId = AId;
		this.ASessionId = ASessionId;
	}

	@Column(name = "A_id", nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}

	@Column(name = "A_session_id", nullable = false, length = 32)
	public String getASessionId() {
		return this.ASessionId;
	}

	public void setASessionId(String ASessionId) {
		this.ASessionId = ASessionId;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AnnotatorStatsId))
			return false;
		AnnotatorStatsId castOther = (AnnotatorStatsId) other;

		// Session ids match when both are the same reference, including both null, or when both
		// are non-null and equal by value; a null against a non-null is unequal.
		return (this.getAId() == castOther.getAId())
				&& ((this.getASessionId() == castOther.getASessionId()) || (this
						.getASessionId() != null
						&& castOther.getASessionId() != null && this
						.getASessionId().equals(castOther.getASessionId())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getAId();
		// A null ASessionId contributes 0, so key (1, null) hashes to (17*37+1)*37 = 23310, which
		// is consistent with equals treating two nulls as equal.
		result = 37
				* result
				+ (getASessionId() == null ? 0 : this.getASessionId()
						.hashCode());
		return result;
	}

}
