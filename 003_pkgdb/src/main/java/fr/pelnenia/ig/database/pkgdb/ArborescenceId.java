/*
 * Composite key of Arborescence, embedded in its row, made of two ints and two strings. equals and
 * hashCode use the same four values, so JPA and hash-based collections treat keys with equal
 * column values as one key.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * ArborescenceId Java object
 */
@Embeddable
public class ArborescenceId implements java.io.Serializable {

	private int AId;
	private String mpId;
	private String superPathway;
	private int level;

	public ArborescenceId() {
	}

	public ArborescenceId(int AId, String mpId, String superPathway, int level) {
		this.AId = AId;
		this.mpId = mpId;
		this.superPathway = superPathway;
		this.level = level;
	}

	@Column(name = "A_id", nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}


	@Column(name = "MP_id", nullable = false, length = 50)
	public String getMpId() {
		return this.mpId;
	}

	public void setMpId(String mpId) {
		this.mpId = mpId;
	}


	@Column(name = "Super_Pathway", nullable = false, length = 50)
	public String getSuperPathway() {
		return this.superPathway;
	}

	public void setSuperPathway(String superPathway) {
		this.superPathway = superPathway;
	}


	@Column(name = "Level", nullable = false)
	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}


	/**
	 * Strings are compared null-safely: two nulls match through ==, a null never matches a
	 * non-null, and otherwise String.equals decides. The instanceof test also accepts subclasses.
	 */
	public boolean equals(Object other) {
		if ( (this == other) ) return true;
		if ( (other == null) ) return false;
		if ( !(other instanceof ArborescenceId) ) return false;
		ArborescenceId castOther = (ArborescenceId) other;

		return (this.getAId()==castOther.getAId())
				&& ( (this.getMpId()==castOther.getMpId()) || ( this.getMpId()!=null && castOther.getMpId()!=null && this.getMpId().equals(castOther.getMpId()) ) )
				&& ( (this.getSuperPathway()==castOther.getSuperPathway()) || ( this.getSuperPathway()!=null && castOther.getSuperPathway()!=null && this.getSuperPathway().equals(castOther.getSuperPathway()) ) )
				&& (this.getLevel()==castOther.getLevel());
	}

	/**
	 * Folds the four values with seed 17 and multiplier 37, counting a null string as 0, so equal
	 * keys always hash alike. For example, AId 1, both strings null and level 2 give 630, 23310,
	 * 862470 and then 31911392. Larger values overflow and wrap silently in int arithmetic.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getAId();
		result = 37 * result + ( getMpId() == null ? 0 : this.getMpId().hashCode() );
		result = 37 * result + ( getSuperPathway() == null ? 0 : this.getSuperPathway().hashCode() );
		result = 37 * result + this.getLevel();
		return result;
	}

}
