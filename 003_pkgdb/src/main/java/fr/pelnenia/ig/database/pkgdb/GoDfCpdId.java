/*
 * Composite key value for GoDfCpd, holding goId and dfId. Its equals and hashCode both use exactly
 * these two ints, which JPA relies on to match ids across lookups and within a persistence
 * context.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoDfCpdId implements Serializable {

	private int goId;
	private int dfId;

	public GoDfCpdId() {
	}

	public GoDfCpdId(int goId, int dfId) {
		this.goId = goId;
		this.dfId = dfId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "DF_id", nullable = false)
	public int getDfId() {
		return this.dfId;
	}

	public void setDfId(int dfId) {
		this.dfId = dfId;
	}

	/**
	 * Uses instanceof, so an instance of a subclass with equal values also counts as equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GoDfCpdId))
			return false;
		GoDfCpdId castOther = (GoDfCpdId) other;

		return (this.getGoId() == castOther.getGoId())
				&& (this.getDfId() == castOther.getDfId());
	}

	/**
	 * Example: goId 1 and dfId 2 give 37*17+1 = 630, then 37*630+2 = 23312. Large values wrap in
	 * int arithmetic, which changes only the hash, not equality.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGoId();
		result = 37 * result + this.getDfId();
		return result;
	}

}
