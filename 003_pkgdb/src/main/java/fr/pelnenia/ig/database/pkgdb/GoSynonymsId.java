/*
 * Embeddable composite key for GO_synonyms that pairs an integer GO id with a synonym string;
 * equals and hashCode both compare the two parts by value, so the persistence layer can match keys
 * and they behave correctly in hashed collections.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoSynonymsId implements Serializable {

	private int goId;
	
	private String goSynonyms;

	public GoSynonymsId() {
	}

	public GoSynonymsId(final int goId, final String goSynonyms) {
		this.goId = goId;
		this.goSynonyms = goSynonyms;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(final int goId) {
		this.goId = goId;
	}

	@Column(name = "GO_synonyms", nullable = false)
	public String getGoSynonyms() {
		return this.goSynonyms;
	}

	public void setGoSynonyms(final String goSynonyms) {
		this.goSynonyms = goSynonyms;
	}

	@Override
	public boolean equals(final Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof GoSynonymsId)) {
			return false;
		}
		final GoSynonymsId castOther= (GoSynonymsId) other;

		// The == test makes two null synonyms equal, while one null and one non-null are unequal;
		// otherwise String.equals decides.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getGoSynonyms() == castOther.getGoSynonyms()) || (this
						.getGoSynonyms() != null
						&& castOther.getGoSynonyms() != null && this
						.getGoSynonyms().equals(castOther.getGoSynonyms())));
	}

	@Override
	public int hashCode() {
		// For example, goId 5 with a null synonym gives 37*17+5 = 634, then 37*634+0 = 23458;
		// larger values wrap on int overflow.
		int result= 17;

		result = 37 * result + this.getGoId();
		result = 37 * result
				+ (getGoSynonyms() == null ? 0 : this.getGoSynonyms().hashCode());
		return result;
	}
}
