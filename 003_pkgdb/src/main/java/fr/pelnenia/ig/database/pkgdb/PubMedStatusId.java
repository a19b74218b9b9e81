/*
 * Composite key of PubMedStatus made of two strings, compared by value so the persistence context
 * can match keys held in different objects.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PubMedStatusId implements Serializable {

	private String pmId;
	private String pmStatus;

	public PubMedStatusId() {
	}

	public PubMedStatusId(String pmId, String pmStatus) {
		this.pmId = pmId;
		this.pmStatus = pmStatus;
	}

	@Column(name = "PM_id", nullable = false)
	public String getPmId() {
		return this.pmId;
	}

	public void setPmId(String pmId) {
		this.pmId = pmId;
	}

	@Column(name = "PM_status", nullable = false, length = 3)
	public String getPmStatus() {
		return this.pmStatus;
	}

	public void setPmStatus(String pmStatus) {
		this.pmStatus = pmStatus;
	}

	/**
	 * Each field counts as equal when both sides are the same reference, including both being
	 * null, or when both are non-null and equal by String.equals.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PubMedStatusId))
			return false;
		PubMedStatusId castOther = (PubMedStatusId) other;

		return ((this.getPmId() == castOther.getPmId()) || (this.getPmId() != null
				&& castOther.getPmId() != null && this.getPmId().equals(
				castOther.getPmId())))
				&& ((this.getPmStatus() == castOther.getPmStatus()) || (this
						.getPmStatus() != null
						&& castOther.getPmStatus() != null && this
						.getPmStatus().equals(castOther.getPmStatus())));
	}

	/**
	 * Nulls add 0, so a key with both fields null hashes to 37*17 = 629, then 37*629 = 23273;
	 * equal keys always hash alike because both methods use the same two fields.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPmId() == null ? 0 : this.getPmId().hashCode());
		result = 37 * result
				+ (getPmStatus() == null ? 0 : this.getPmStatus().hashCode());
		return result;
	}

}
