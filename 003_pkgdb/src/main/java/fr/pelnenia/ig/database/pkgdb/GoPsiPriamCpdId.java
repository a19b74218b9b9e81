/*
 * Embeddable composite key of GoPsiPriamCpd: an int GO_id and a PEC_id string of at most 30
 * characters. It is Serializable and implements value equality and hashing, as JPA requires of key
 * classes.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GoPsiPriamCpdId implements Serializable {

	private int goId;
	private String pecId;

	public GoPsiPriamCpdId() {
	}

	public GoPsiPriamCpdId(int goId, String pecId) {
		this.goId = goId;
		this.pecId = pecId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "PEC_id", nullable = false, length = 30)
	public String getPecId() {
		return this.pecId;
	}

	public void setPecId(String pecId) {
		this.pecId = pecId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GoPsiPriamCpdId))
			return false;
		GoPsiPriamCpdId castOther = (GoPsiPriamCpdId) other;

		// Both parts must match. pecId is compared by reference first, which also lets two null
		// values match.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getPecId() == castOther.getPecId()) || (this
						.getPecId() != null
						&& castOther.getPecId() != null && this.getPecId()
						.equals(castOther.getPecId())));
	}

	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGoId();
		// Example: goId 0 and pecId null give 37*17 = 629, then 37*629 = 23273.
		result = 37 * result
				+ (getPecId() == null ? 0 : this.getPecId().hashCode());
		return result;
	}

}
