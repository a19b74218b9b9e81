/*
 * Embeddable key of GoReaction: a nullable Integer GO_id and a non-null MR_id string. One
 * constructor sets only mrId and leaves goId null. equals and hashCode treat null in either part
 * as a value of its own.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoReactionId implements Serializable {

	private Integer goId;
	private String mrId;

	public GoReactionId() {
	}

	public GoReactionId(String mrId) {
		this.mrId = mrId;
	}

	public GoReactionId(Integer goId, String mrId) {
		this.goId = goId;
		this.mrId = mrId;
	}

	@Column(name = "GO_id")
	public Integer getGoId() {
		return this.goId;
	}

	public void setGoId(Integer goId) {
		this.goId = goId;
	}

	@Column(name = "MR_id", nullable = false)
	public String getMrId() {
		return this.mrId;
	}

	public void setMrId(String mrId) {
		this.mrId = mrId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GoReactionId))
			return false;
		GoReactionId castOther = (GoReactionId) other;

		// Each part matches when both sides are null or when equals holds. The equals fallback is
		// needed because == on Integer objects compares references, not values.
		return ((this.getGoId() == castOther.getGoId()) || (this.getGoId() != null
				&& castOther.getGoId() != null && this.getGoId().equals(
				castOther.getGoId())))
				&& ((this.getMrId() == castOther.getMrId()) || (this.getMrId() != null
						&& castOther.getMrId() != null && this.getMrId()
						.equals(castOther.getMrId())));
	}

	public int hashCode() {
		int result = 17;

		// A null goId adds 0, the same as goId 0, so (null, m) and (0, m) share a hash but are not
		// equal.
		result = 37 * result
				+ (getGoId() == null ? 0 : this.getGoId().hashCode());
		result = 37 * result
				+ (getMrId() == null ? 0 : this.getMrId().hashCode());
		return result;
	}

}
