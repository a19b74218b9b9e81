/*
 * Embeddable value type carrying the five string columns that together identify one
 * compound-reaction row. JPA reads the column mapping from the getter annotations, and equals and
 * hashCode compare all five values, so two keys built from the same column values count as the
 * same row.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of EcoCycCompoundReaction over its five columns; ER_id, C_id and Coefficient may
 * be null, and two nulls compare equal.
 */
@Embeddable
public class EcoCycCompoundReactionId implements Serializable {

	private String erId;
	private String CId;
	private String coefficient;
	private String nature;
	private String compartment;

	public EcoCycCompoundReactionId() {
	}

	public EcoCycCompoundReactionId(String erId, String CId, String coefficient, String nature, String compartment) {
		this.erId = erId;
		this.CId = CId;
		this.coefficient = coefficient;
		this.nature = nature;
		this.compartment = compartment;
	}

	@Column(name = "ER_id")
	public String getErId() {
		return this.erId;
	}

	public void setErId(String erId) {
		this.erId = erId;
	}

	@Column(name = "C_id")
	public String getCId() {
		return this.CId;
	}

	public void setCId(String CId) {
		this.CId = CId;
	}

	@Column(name = "Coefficient", length = 20)
	public String getCoefficient() {
		return this.coefficient;
	}

	public void setCoefficient(String coefficient) {
		this.coefficient = coefficient;
	}

	@Column(name = "Nature", nullable = false, length = 10)
	public String getNature() {
		return this.nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	@Column(name = "Compartment", nullable = false)
	public String getCompartment() {
		return this.compartment;
	}

	public void setCompartment(String compartment) {
		this.compartment = compartment;
	}

	/**
	 * Identical references match, which covers both being null. Otherwise both must be non-null
	 * and equal, so null against "x" gives false rather than a NullPointerException.
	 */
	private static boolean same(String a, String b) {
		return (a == b) || (a != null && b != null && a.equals(b));
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EcoCycCompoundReactionId))
			return false;
		EcoCycCompoundReactionId castOther = (EcoCycCompoundReactionId) other;

		return same(this.getErId(), castOther.getErId()) && same(this.getCId(), castOther.getCId())
				&& same(this.getCoefficient(), castOther.getCoefficient()) && same(this.getNature(), castOther.getNature())
				&& same(this.getCompartment(), castOther.getCompartment());
	}

	/**
	 * Folds the five fields in a fixed order with the 17/37 scheme. A null field adds 0, so keys
	 * that equals treats as equal hash alike; a key with all five fields null hashes to 17 * 37^5
	 * = 1178847269.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getErId() == null ? 0 : this.getErId().hashCode());
		result = 37 * result + (getCId() == null ? 0 : this.getCId().hashCode());
		result = 37 * result + (getCoefficient() == null ? 0 : this.getCoefficient().hashCode());
		result = 37 * result + (getNature() == null ? 0 : this.getNature().hashCode());
		result = 37 * result + (getCompartment() == null ? 0 : this.getCompartment().hashCode());
		return result;
	}

}
