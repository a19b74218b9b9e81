/*
 * Embeddable six-column composite key for GoCogCpd. equals and hashCode cover all six values and
 * handle null, so keys that hold the same values compare and hash alike.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite primary key for entity {@link GoCogCpd}.
 */
@Embeddable
public class GoCogCpdId implements Serializable {

	private int goId;
	/**
	 * SId, begin and end are wrappers because their columns may be NULL; goId, cogId and score are
	 * required.
	 */
	private Integer SId;
	private String cogId;
	private int score;
	private Integer begin;
	private Integer end;

	/**
	 * Empty constructor.
	 */
	public GoCogCpdId() {}

	/**
	 * Mandatory fields constructor.
	 */
	public GoCogCpdId(int goId, String cogId, int score) {
		// The three optional values, SId, begin and end, stay null.
		this.goId = goId;
		this.cogId = cogId;
		this.score = score;
	}

	/**
	 * All fields constructor.
	 */
	public GoCogCpdId(int goId, Integer SId, String cogId, int score, Integer begin, Integer end) {
		this.goId = goId;
		this.SId = SId;
		this.cogId = cogId;
		this.score = score;
		this.begin = begin;
		this.end = end;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}
	@Column(name = "S_id")
	public Integer getSId() {
		return SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}
	/**
	 * Length 7 describes the column to the provider; the setter does not enforce it.
	 */
	@Column(name = "COG_id", nullable = false, length = 7)
	public String getCogId() {
		return cogId;
	}

	public void setCogId(String cogId) {
		this.cogId = cogId;
	}
	@Column(name = "score", nullable = false)
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
	@Column(name = "begin")
	public Integer getBegin() {
		return begin;
	}

	public void setBegin(Integer begin) {
		this.begin = begin;
	}
	@Column(name = "end")
	public Integer getEnd() {
		return end;
	}

	public void setEnd(Integer end) {
		this.end = end;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof GoCogCpdId)) return false;
		GoCogCpdId castOther = (GoCogCpdId) other;
		// Primitive fields compare with ==. The wrapper and string fields match when both are null
		// or both are non-null and equal, so null never equals a set value.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getSId() == castOther.getSId()) || ((this.getSId() != null) && (castOther.getSId() != null) && this.getSId().equals(castOther.getSId())))
				&& ((this.getCogId() == castOther.getCogId()) || ((this.getCogId() != null) && (castOther.getCogId() != null) && this.getCogId().equals(castOther.getCogId())))
				&& (this.getScore() == castOther.getScore())
				&& ((this.getBegin() == castOther.getBegin()) || ((this.getBegin() != null) && (castOther.getBegin() != null) && this.getBegin().equals(castOther.getBegin())))
				&& ((this.getEnd() == castOther.getEnd()) || ((this.getEnd() != null) && (castOther.getEnd() != null) && this.getEnd().equals(castOther.getEnd())));
	}

	@Override
	public int hashCode() {
		// Folds the six fields in equals order, multiplying by 37 and adding each field's hash, or
		// 0 for null. For example, goId 5 and SId null give 37*17+5 = 634, then 37*634+0 = 23458.
		int result = 17;

		result = 37 * result + this.getGoId();
		result = 37 * result + (getSId() == null ? 0 : this.getSId().hashCode());
		result = 37 * result + (getCogId() == null ? 0 : this.getCogId().hashCode());
		result = 37 * result + this.getScore();
		result = 37 * result + (getBegin() == null ? 0 : this.getBegin().hashCode());
		result = 37 * result + (getEnd() == null ? 0 : this.getEnd().hashCode());
		return result;
	}
}
