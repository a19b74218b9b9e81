/*
 * Embeddable composite key for HAMAP that pairs an integer GO id with an H_id string; equals and
 * hashCode compare both parts by value so keys can be matched and used in hashed collections.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HamapId  implements Serializable {

	private int goId;
	
	private String HId;

	// Constructors

	/** default constructor */
	public HamapId() {
	}

	/** full constructor */
	public HamapId(final int goId, final String HId) {
		this.goId = goId;
		this.HId = HId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(final int goId) {
		this.goId = goId;
	}

	@Column(name = "H_id", nullable = false, length = 15)
	public String getHId() {
		return this.HId;
	}

	public void setHId(final String HId) {
		this.HId = HId;
	}

	@Override
	public boolean equals(final Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof HamapId)) {
			return false;
		}
		final HamapId castOther= (HamapId) other;

		// A null H_id matches only another null H_id; otherwise String.equals decides.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getHId() == castOther.getHId()) || (this.getHId() != null
						&& castOther.getHId() != null && this.getHId().equals(castOther.getHId())));
	}

	@Override
	public int hashCode() {
		// For example, goId 3 with a null HId gives 37*17+3 = 632, then 37*632+0 = 23384.
		int result= 17;

		result = 37 * result + this.getGoId();
		result = 37 * result
				+ (getHId() == null ? 0 : this.getHId().hashCode());
		return result;
	}
}
