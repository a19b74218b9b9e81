/*
 * Embeddable two-int composite key used as the identity of AnnotatorAccessRights. equals and
 * hashCode compare both parts, which lets the persistence provider use it as a map key when
 * tracking entities.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AnnotatorAccessRightsId implements Serializable {

	private int OId;
	private int AId;

	public AnnotatorAccessRightsId() {
	}

	public AnnotatorAccessRightsId(int OId, int AId) {
		this.OId = OId;
		this.AId = AId;
	}

	@Column(name = "O_id", nullable = false)
	public int getOId() {
		return this.OId;
	}

	public void setOId(int OId) {
		this.OId = OId;
	}

	@Column(name = "A_id", nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}

	/**
	 * Two ids are equal only when both OId and AId match. The instanceof check also accepts
	 * subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AnnotatorAccessRightsId))
			return false;
		AnnotatorAccessRightsId castOther = (AnnotatorAccessRightsId) other;

		return (this.getOId() == castOther.getOId())
				&& (this.getAId() == castOther.getAId());
	}

	/**
	 * Example: OId 2, AId 5 gives 37*17+2 = 631, then 37*631+5 = 23352. Large ids wrap on int
	 * overflow, but the result stays consistent with equals.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getOId();
		result = 37 * result + this.getAId();
		return result;
	}

}
