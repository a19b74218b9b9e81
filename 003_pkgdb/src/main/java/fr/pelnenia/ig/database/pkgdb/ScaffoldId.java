/*
 * Composite key of Scaffold made of two ints, compared field by field with == so keys in different
 * objects match by value.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ScaffoldId implements Serializable {

	/**
	 * Primitives, so an unset key part reads 0, never null.
	 */
	private int scId;
	private int SId;

	public ScaffoldId() {
	}

	public ScaffoldId(int scId, int SId) {
		this.scId = scId;
		this.SId = SId;
	}

	@Column(name = "SC_id", nullable = false)
	public int getScId() {
		return this.scId;
	}

	public void setScId(int scId) {
		this.scId = scId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ScaffoldId))
			return false;
		ScaffoldId castOther = (ScaffoldId) other;

		return (this.getScId() == castOther.getScId())
				&& (this.getSId() == castOther.getSId());
	}

	/**
	 * Example: scId 2 and SId 3 give 37*17 + 2 = 631, then 37*631 + 3 = 23350.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getScId();
		result = 37 * result + this.getSId();
		return result;
	}

}
