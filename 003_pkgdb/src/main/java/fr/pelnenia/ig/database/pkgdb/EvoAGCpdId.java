/*
 * Embeddable two-column integer key (A_id, G_id), compared by value so two instances holding the
 * same pair are the same row key.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EvoAGCpdId implements Serializable {

	private int AId;
	private int GId;

	public EvoAGCpdId() {
	}

	public EvoAGCpdId(int AId, int GId) {
		this.AId = AId;
		this.GId = GId;
	}

	@Column(name = "A_id", nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}

	@Column(name = "G_id", nullable = false)
	public int getGId() {
		return this.GId;
	}

	public void setGId(int GId) {
		this.GId = GId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EvoAGCpdId))
			return false;
		EvoAGCpdId castOther = (EvoAGCpdId) other;

		return (this.getAId() == castOther.getAId()) && (this.getGId() == castOther.getGId());
	}

	/**
	 * The result depends on order: (1, 2) gives (17*37+1)*37+2 = 23312 while (2, 1) gives 23348.
	 * The no-argument constructor leaves both at 0, which equals an explicit (0, 0).
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getAId();
		result = 37 * result + this.getGId();
		return result;
	}

}
