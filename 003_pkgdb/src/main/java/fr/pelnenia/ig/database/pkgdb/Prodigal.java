/*
 * A JPA entity for table Prodigal in catalog pkgdb_dev, keyed by a database-generated PG_id. It
 * holds nullable integer begin and end positions, a strand string of up to 2 characters, and two
 * Short columns. The constructor sets every field except the key.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Prodigal", catalog = "pkgdb_dev")

public class Prodigal implements Serializable {

	private Integer pgId;
	private Integer amId;
	/**
	 * SId and pgRank are Short, not Integer, so values are limited to -32768 through 32767.
	 * Callers must pass Short values, for example (short) 5.
	 */
	private Short SId;
	private Integer pgBegin;
	private Integer pgEnd;
	private String pgStrand;
	private Short pgRank;

	public Prodigal() {
	}

	/**
	 * Every argument may be null, since none of these columns is declared non-null.
	 */
	public Prodigal(Integer amId, Short SId, Integer pgBegin, Integer pgEnd, String pgStrand, Short pgRank) {
		this.amId = amId;
		this.SId = SId;
		this.pgBegin = pgBegin;
		this.pgEnd = pgEnd;
		this.pgStrand = pgStrand;
		this.pgRank = pgRank;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "PG_id", unique = true, nullable = false)

	public Integer getPgId() {
		return this.pgId;
	}

	public void setPgId(Integer pgId) {
		this.pgId = pgId;
	}

	@Column(name = "AM_id")

	public Integer getAmId() {
		return this.amId;
	}

	public void setAmId(Integer amId) {
		this.amId = amId;
	}

	@Column(name = "S_id")

	public Short getSId() {
		return this.SId;
	}

	public void setSId(Short SId) {
		this.SId = SId;
	}

	@Column(name = "PG_begin")

	public Integer getPgBegin() {
		return this.pgBegin;
	}

	public void setPgBegin(Integer pgBegin) {
		this.pgBegin = pgBegin;
	}

	@Column(name = "PG_end")

	public Integer getPgEnd() {
		return this.pgEnd;
	}

	public void setPgEnd(Integer pgEnd) {
		this.pgEnd = pgEnd;
	}

	/**
	 * The length of 2 limits the strand text only when a schema is generated from these mappings.
	 */
	@Column(name = "PG_strand", length = 2)

	public String getPgStrand() {
		return this.pgStrand;
	}

	public void setPgStrand(String pgStrand) {
		this.pgStrand = pgStrand;
	}

	@Column(name = "PG_rank")

	public Short getPgRank() {
		return this.pgRank;
	}

	public void setPgRank(Short pgRank) {
		this.pgRank = pgRank;
	}

}
