/*
 * Composite key value holding an int and a string, mapped to the GO_id and GO_ec columns wherever
 * it is embedded. Equality and hashing both use the pair, so keys with the same two values count
 * as one.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoEcId implements Serializable {

	private int goId;
	private String goEc;

	public GoEcId() {
	}

	public GoEcId(int goId, String goEc) {
		this.goId = goId;
		this.goEc = goEc;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "GO_ec", nullable = false)
	public String getGoEc() {
		return this.goEc;
	}

	public void setGoEc(String goEc) {
		this.goEc = goEc;
	}

	/**
	 * Two keys match when the ints are equal and the strings are both null or equal by content.
	 * The instanceof test also accepts subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GoEcId))
			return false;
		GoEcId castOther = (GoEcId) other;

		return (this.getGoId() == castOther.getGoId())
				&& ((this.getGoEc() == castOther.getGoEc()) || (this.getGoEc() != null
						&& castOther.getGoEc() != null && this.getGoEc().equals(castOther.getGoEc())));
	}

	/**
	 * Example: goId 5 and goEc null give 37*17+5 = 634, then 37*634+0 = 23458.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGoId();
		result = 37 * result + (getGoEc() == null ? 0 : this.getGoEc().hashCode());
		return result;
	}

}
