/*
 * Embeddable composite key for SignalP made of all seven mapped columns: a required GO_id int and
 * six nullable values. Equality and hashing compare every one of the seven values with null-aware
 * rules. Two rows that share GO_id but differ in any other column therefore count as distinct
 * identities. Because the setters change identity, a key held in a hash-based collection must not
 * be altered.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SignalPId implements Serializable {

	private int goId;
	private Integer SId;
	private Integer anId;
	private String spType;
	private Float spProba;
	private Integer spPos1;
	private Integer spPos2;

	public SignalPId() {
	}

	/**
	 * Sets only goId; the other six fields stay null, and equals compares those nulls as values,
	 * so this key matches only another key whose other fields are also null.
	 */
	public SignalPId(int goId) {
		this.goId = goId;
	}

	public SignalPId(int goId, Integer SId, Integer anId, String spType,
			Float spProba, Integer spPos1, Integer spPos2) {
		this.goId = goId;
		this.SId = SId;
		this.anId = anId;
		this.spType = spType;
		this.spProba = spProba;
		this.spPos1 = spPos1;
		this.spPos2 = spPos2;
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

	@Column(name = "SP_type", length = 6)
	public String getSpType() {
		return this.spType;
	}

	public void setSpType(String spType) {
		this.spType = spType;
	}

	@Column(name = "SP_proba", precision = 12, scale = 0)
	public Float getSpProba() {
		return this.spProba;
	}

	public void setSpProba(Float spProba) {
		this.spProba = spProba;
	}

	@Column(name = "SP_pos1")
	public Integer getSpPos1() {
		return this.spPos1;
	}

	public void setSpPos1(Integer spPos1) {
		this.spPos1 = spPos1;
	}

	@Column(name = "SP_pos2")
	public Integer getSpPos2() {
		return this.spPos2;
	}

	public void setSpPos2(Integer spPos2) {
		this.spPos2 = spPos2;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SignalPId))
			return false;
		SignalPId castOther = (SignalPId) other;

		// Each nullable field matches when both sides are null (the == test) or both are non-null
		// and equals agrees; one null against one value never matches. For spProba, Float.equals
		// compares bit patterns, so two NaN values match while 0.0f and -0.0f do not.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getSId() == castOther.getSId()) || (this.getSId() != null
						&& castOther.getSId() != null && this.getSId().equals(
						castOther.getSId())))
				&& ((this.getAnId() == castOther.getAnId()) || (this.getAnId() != null
						&& castOther.getAnId() != null && this.getAnId()
						.equals(castOther.getAnId())))
				&& ((this.getSpType() == castOther.getSpType()) || (this
						.getSpType() != null
						&& castOther.getSpType() != null && this.getSpType()
						.equals(castOther.getSpType())))
				&& ((this.getSpProba() == castOther.getSpProba()) || (this
						.getSpProba() != null
						&& castOther.getSpProba() != null && this.getSpProba()
						.equals(castOther.getSpProba())))
				&& ((this.getSpPos1() == castOther.getSpPos1()) || (this
						.getSpPos1() != null
						&& castOther.getSpPos1() != null && this.getSpPos1()
						.equals(castOther.getSpPos1())))
				&& ((this.getSpPos2() == castOther.getSpPos2()) || (this
						.getSpPos2() != null
						&& castOther.getSpPos2() != null && this.getSpPos2()
						.equals(castOther.getSpPos2())));
	}

	public int hashCode() {
		int result = 17;

		// Each null field adds 0 at its step. Example: goId 5 with all else null gives 37*17+5 =
		// 634, which is then multiplied by 37 six times with 0 added each time, wrapping silently
		// on int overflow.
		result = 37 * result + this.getGoId();
		result = 37 * result
				+ (getSId() == null ? 0 : this.getSId().hashCode());
		result = 37 * result
				+ (getAnId() == null ? 0 : this.getAnId().hashCode());
		result = 37 * result
				+ (getSpType() == null ? 0 : this.getSpType().hashCode());
		result = 37 * result
				+ (getSpProba() == null ? 0 : this.getSpProba().hashCode());
		result = 37 * result
				+ (getSpPos1() == null ? 0 : this.getSpPos1().hashCode());
		result = 37 * result
				+ (getSpPos2() == null ? 0 : this.getSpPos2().hashCode());
		return result;
	}

}
