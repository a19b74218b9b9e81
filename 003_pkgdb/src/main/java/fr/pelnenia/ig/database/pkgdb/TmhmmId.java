/*
 * Embeddable composite key for Tmhmm built from all six mapped columns: a required GO_id int and
 * five nullable values. equals and hashCode both cover the same six fields, so equal keys hash
 * alike. The setters change identity, so a key must not be mutated while held in a hash-based
 * collection or used by a managed entity.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TmhmmId implements Serializable {

	private int goId;
	private Integer SId;
	private Integer anId;
	private String tmPosition;
	private Integer tmBegin;
	private Integer tmEnd;

	public TmhmmId() {
	}

	/**
	 * Only goId is set; the five other fields stay null and take part in equality as nulls.
	 */
	public TmhmmId(int goId) {
		this.goId = goId;
	}

	public TmhmmId(int goId, Integer SId, Integer anId, String tmPosition,
			Integer tmBegin, Integer tmEnd) {
		this.goId = goId;
		this.SId = SId;
		this.anId = anId;
		this.tmPosition = tmPosition;
		this.tmBegin = tmBegin;
		this.tmEnd = tmEnd;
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

	@Column(name = "AN_id")
	public Integer getAnId() {
		return this.anId;
	}

	public void setAnId(Integer anId) {
		this.anId = anId;
	}

	@Column(name = "TM_position", length = 8)
	public String getTmPosition() {
		return this.tmPosition;
	}

	public void setTmPosition(String tmPosition) {
		this.tmPosition = tmPosition;
	}

	@Column(name = "TM_begin")
	public Integer getTmBegin() {
		return this.tmBegin;
	}

	public void setTmBegin(Integer tmBegin) {
		this.tmBegin = tmBegin;
	}

	@Column(name = "TM_end")
	public Integer getTmEnd() {
		return this.tmEnd;
	}

	public void setTmEnd(Integer tmEnd) {
		this.tmEnd = tmEnd;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof TmhmmId))
			return false;
		TmhmmId castOther = (TmhmmId) other;

		// A nullable pair matches when both sides are null or both are non-null and equal; a null
		// against a value fails. tmPosition uses String.equals, so case and surrounding spaces
		// count.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getSId() == castOther.getSId()) || (this.getSId() != null
						&& castOther.getSId() != null && this.getSId().equals(
						castOther.getSId())))
				&& ((this.getAnId() == castOther.getAnId()) || (this.getAnId() != null
						&& castOther.getAnId() != null && this.getAnId()
						.equals(castOther.getAnId())))
				&& ((this.getTmPosition() == castOther.getTmPosition()) || (this
						.getTmPosition() != null
						&& castOther.getTmPosition() != null && this
						.getTmPosition().equals(castOther.getTmPosition())))
				&& ((this.getTmBegin() == castOther.getTmBegin()) || (this
						.getTmBegin() != null
						&& castOther.getTmBegin() != null && this.getTmBegin()
						.equals(castOther.getTmBegin())))
				&& ((this.getTmEnd() == castOther.getTmEnd()) || (this
						.getTmEnd() != null
						&& castOther.getTmEnd() != null && this.getTmEnd()
						.equals(castOther.getTmEnd())));
	}

	public int hashCode() {
		int result = 17;

		// Example: goId 2 and tmBegin 10, all else null: 37*17+2 = 631, then 23347 and 863839 for
		// the null SId and anId, 31962043 for the null tmPosition, then 37*31962043+10 =
		// 1182595601 for tmBegin; the final step for tmEnd goes past the int range and wraps
		// silently.
		result = 37 * result + this.getGoId();
		result = 37 * result
				+ (getSId() == null ? 0 : this.getSId().hashCode());
		result = 37 * result
				+ (getAnId() == null ? 0 : this.getAnId().hashCode());
		result = 37 * result
				+ (getTmPosition() == null ? 0 : this.getTmPosition()
						.hashCode());
		result = 37 * result
				+ (getTmBegin() == null ? 0 : this.getTmBegin().hashCode());
		result = 37 * result
				+ (getTmEnd() == null ? 0 : this.getTmEnd().hashCode());
		return result;
	}

}
