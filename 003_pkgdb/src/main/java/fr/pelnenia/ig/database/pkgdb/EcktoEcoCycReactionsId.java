/*
 * Embeddable composite key holding all four columns of an ECKtoEcoCycReactions row. equals and
 * hashCode compare the same four values and treat two null strings as equal, which the persistence
 * context relies on to tell rows apart.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EcktoEcoCycReactionsId implements Serializable {

	/**
	 * Primitive int, so goId defaults to 0 with the no-argument constructor and can never be null.
	 */
	private int goId;
	private String goLabel;
	private String reactions;
	private String inMetaCyc;

	public EcktoEcoCycReactionsId() {
	}

	/**
	 * Leaves reactions null, matching Reactions being the only one of the four columns without
	 * nullable = false.
	 */
	public EcktoEcoCycReactionsId(int goId, String goLabel, String inMetaCyc) {
		this.goId = goId;
		this.goLabel = goLabel;
		this.inMetaCyc = inMetaCyc;
	}

	public EcktoEcoCycReactionsId(int goId, String goLabel, String reactions,
			String inMetaCyc) {
		this.goId = goId;
		this.goLabel = goLabel;
		this.reactions = reactions;
		this.inMetaCyc = inMetaCyc;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "GO_label", nullable = false)
	public String getGoLabel() {
		return this.goLabel;
	}

	public void setGoLabel(String goLabel) {
		this.goLabel = goLabel;
	}

	@Column(name = "Reactions", length = 50)
	public String getReactions() {
		return this.reactions;
	}

	public void setReactions(String reactions) {
		this.reactions = reactions;
	}

	@Column(name = "InMetaCyc", nullable = false, length = 5)
	public String getInMetaCyc() {
		return this.inMetaCyc;
	}

	public void setInMetaCyc(String inMetaCyc) {
		this.inMetaCyc = inMetaCyc;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof rather than a class comparison lets a subclass instance compare equal to this
		// one.
		if (!(other instanceof EcktoEcoCycReactionsId))
			return false;
		EcktoEcoCycReactionsId castOther = (EcktoEcoCycReactionsId) other;

		// Each String component is equal when both sides are null, or both are non-null and equal;
		// a null on one side against a value on the other is unequal.
		return (this.getGoId() == castOther.getGoId())
				&& ((this.getGoLabel() == castOther.getGoLabel()) || (this
						.getGoLabel() != null && castOther.getGoLabel() != null && this
						.getGoLabel().equals(castOther.getGoLabel())))
				&& ((this.getReactions() == castOther.getReactions()) || (this
						.getReactions() != null
						&& castOther.getReactions() != null && this
						.getReactions().equals(castOther.getReactions())))
				&& ((this.getInMetaCyc() == castOther.getInMetaCyc()) || (this
						.getInMetaCyc() != null
						&& castOther.getInMetaCyc() != null && this
						.getInMetaCyc().equals(castOther.getInMetaCyc())));
	}

	public int hashCode() {
		int result = 17;

		// Worked example: goId 1 with three null strings gives 17*37+1=630, then 23310, 862470 and
		// 31911390; larger inputs wrap around int silently.
		result = 37 * result + this.getGoId();
		result = 37 * result
				+ (getGoLabel() == null ? 0 : this.getGoLabel().hashCode());
		result = 37 * result
				+ (getReactions() == null ? 0 : this.getReactions().hashCode());
		result = 37 * result
				+ (getInMetaCyc() == null ? 0 : this.getInMetaCyc().hashCode());
		return result;
	}

}
