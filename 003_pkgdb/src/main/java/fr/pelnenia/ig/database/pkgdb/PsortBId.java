/*
 * Composite key of PsortB holding all five of its columns; equals and hashCode work by value over
 * every field so the persistence context can match keys held in different objects. goId and
 * psScore are primitives compared with ==, while SId, psLocalization and psGram may be null.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PsortBId implements Serializable {

	private int goId;
	private Integer SId;
	private String psLocalization;
	private float psScore;
	private String psGram;

	public PsortBId() {
	}

	/**
	 * Sets just the two NOT NULL columns; SId, psLocalization and psGram stay null.
	 */
	public PsortBId(int goId, float psScore) {
		this.goId = goId;
		this.psScore = psScore;
	}

	public PsortBId(int goId, Integer SId, String psLocalization,
			float psScore, String psGram) {
		this.goId = goId;
		this.SId = SId;
		this.psLocalization = psLocalization;
		this.psScore = psScore;
		this.psGram = psGram;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "PS_localization", length = 19)
	public String getPsLocalization() {
		return this.psLocalization;
	}

	public void setPsLocalization(String psLocalization) {
		this.psLocalization = psLocalization;
	}

	@Column(name = "PS_score", nullable = false, precision = 12, scale = 0)
	public float getPsScore() {
		return this.psScore;
	}

	public void setPsScore(float psScore) {
		this.psScore = psScore;
	}

	@Column(name = "PS_gram", length = 2)
	public String getPsGram() {
		return this.psGram;
	}

	public void setPsGram(String psGram) {
		this.psGram = psGram;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PsortBId))
			return false;
		PsortBId castOther = (PsortBId) other;

		// Each nullable field matches when both sides are the same reference, which covers both
		// being null, or when both are non-null and equal by equals.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getSId() == castOther.getSId()) || (this.getSId() != null
						&& castOther.getSId() != null && this.getSId().equals(
						castOther.getSId())))
				&& ((this.getPsLocalization() == castOther.getPsLocalization()) || (this
						.getPsLocalization() != null
						&& castOther.getPsLocalization() != null && this
						.getPsLocalization().equals(
								castOther.getPsLocalization())))
				&& (this.getPsScore() == castOther.getPsScore())
				&& ((this.getPsGram() == castOther.getPsGram()) || (this
						.getPsGram() != null
						&& castOther.getPsGram() != null && this.getPsGram()
						.equals(castOther.getPsGram())));
	}

	public int hashCode() {
		int result = 17;

		// Example: goId 5 gives 37*17 + 5 = 634; a null SId then adds 0, giving 37*634 = 23458.
		result = 37 * result + this.getGoId();
		result = 37 * result
				+ (getSId() == null ? 0 : this.getSId().hashCode());
		result = 37
				* result
				+ (getPsLocalization() == null ? 0 : this.getPsLocalization()
						.hashCode());
		// The score is truncated to int, so 0.2 and 0.7 both add 0; this stays consistent with
		// equals because equal floats truncate to the same value.
		result = 37 * result + (int) this.getPsScore();
		result = 37 * result
				+ (getPsGram() == null ? 0 : this.getPsGram().hashCode());
		return result;
	}

}
