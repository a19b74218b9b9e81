/*
 * Composite primary key of two non-null columns, GO_id and GO_pmid, embedded in an entity. It is
 * Serializable and defines value equality and hashing, as JPA requires of key classes.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoPmidId implements Serializable {

	private int goId;
	private String goPmid;

	public GoPmidId() {
	}

	public GoPmidId(int goId, String goPmid) {
		this.goId = goId;
		this.goPmid = goPmid;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "GO_pmid", nullable = false)
	public String getGoPmid() {
		return this.goPmid;
	}

	public void setGoPmid(String goPmid) {
		this.goPmid = goPmid;
	}

	/**
	 * Keys are equal when goId matches and goPmid is either equal or null on both sides, so a
	 * freshly built key finds the same entity.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GoPmidId))
			return false;
		GoPmidId castOther = (GoPmidId) other;

		return (this.getGoId() == castOther.getGoId())
				&& ((this.getGoPmid() == castOther.getGoPmid()) || (this
						.getGoPmid() != null
						&& castOther.getGoPmid() != null && this.getGoPmid()
						.equals(castOther.getGoPmid())));
	}

	/**
	 * Example: goId 5 and goPmid null give 37*17+5 = 634, then 37*634+0 = 23458. The int
	 * arithmetic wraps silently for large values.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGoId();
		result = 37
				* result
				+ (getGoPmid() == null ? 0 : this.getGoPmid().hashCode());
		return result;
	}

}
