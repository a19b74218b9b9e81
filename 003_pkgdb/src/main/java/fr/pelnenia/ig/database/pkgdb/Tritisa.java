/*
 * JPA entity for one Tritisa row: a database-generated integer id, an AM_id declared unique, an
 * S_id, begin and end positions and a strand code of at most two characters, all non-null.
 * Annotations on the getters make the provider use property access through these accessors.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Declares AM_id unique, matching the unique flag on its column; where the database enforces this,
 * inserting a second row with the same amId fails with a persistence exception.
 */
@Entity
@Table(name = "Tritisa", catalog = "pkgdb_dev", uniqueConstraints = @UniqueConstraint(columnNames = "AM_id"))
public class Tritisa implements Serializable {

	private Integer triId;
	private int amId;
	private short SId;
	private int triBegin;
	private int triEnd;
	private String triStrand;

	public Tritisa() {
	}

	/**
	 * triId is left null for the database to assign on insert.
	 */
	public Tritisa(int amId, short SId, int triBegin, int triEnd,
			String triStrand) {
		this.amId = amId;
		this.SId = SId;
		this.triBegin = triBegin;
		this.triEnd = triEnd;
		this.triStrand = triStrand;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "Tri_id", unique = true, nullable = false)
	public Integer getTriId() {
		return this.triId;
	}

	public void setTriId(Integer triId) {
		this.triId = triId;
	}

	@Column(name = "AM_id", unique = true, nullable = false)
	public int getAmId() {
		return this.amId;
	}

	public void setAmId(int amId) {
		this.amId = amId;
	}

	@Column(name = "S_id", nullable = false)
	public short getSId() {
		return this.SId;
	}

	public void setSId(short SId) {
		this.SId = SId;
	}

	@Column(name = "Tri_begin", nullable = false)
	public int getTriBegin() {
		return this.triBegin;
	}

	public void setTriBegin(int triBegin) {
		this.triBegin = triBegin;
	}

	@Column(name = "Tri_end", nullable = false)
	public int getTriEnd() {
		return this.triEnd;
	}

	public void setTriEnd(int triEnd) {
		this.triEnd = triEnd;
	}

	@Column(name = "Tri_strand", nullable = false, length = 2)
	public String getTriStrand() {
		return this.triStrand;
	}

	public void setTriStrand(String triStrand) {
		this.triStrand = triStrand;
	}

}
