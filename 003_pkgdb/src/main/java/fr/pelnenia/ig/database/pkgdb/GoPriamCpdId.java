/*
 * Embeddable two-part key, GO_id plus an EC_id string of at most 15 characters, used by
 * GoPriamCpd. Its equals and hashCode give it the value semantics JPA needs to match keys.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoPriamCpdId implements Serializable {

	private int goId;
	private String ecId;

	public GoPriamCpdId() {
	}

	public GoPriamCpdId(int goId, String ecId) {
		this.goId = goId;
		this.ecId = ecId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "EC_id", nullable = false, length = 15)
	public String getEcId() {
		return this.ecId;
	}

	public void setEcId(String ecId) {
		this.ecId = ecId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GoPriamCpdId))
			return false;
		GoPriamCpdId castOther = (GoPriamCpdId) other;

		// The ecId test is null-safe: equal references, including two nulls, match before
		// String.equals is tried.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getEcId() == castOther.getEcId()) || (this
						.getEcId() != null
						&& castOther.getEcId() != null && this.getEcId()
						.equals(castOther.getEcId())));
	}

	public int hashCode() {
		int result = 17;

		// Example: goId 2 and ecId null give 37*17+2 = 631, then 37*631 = 23347.
		result = 37 * result + this.getGoId();
		result = 37 * result
				+ (getEcId() == null ? 0 : this.getEcId().hashCode());
		return result;
	}

}
