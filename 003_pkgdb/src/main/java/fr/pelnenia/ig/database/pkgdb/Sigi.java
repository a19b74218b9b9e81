/*
 * JPA entity for one row of the SIGI table: a database-generated integer id plus an S_id, begin
 * and end positions and a count, all non-null. Mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors rather than the fields directly.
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
@Table(name = "SIGI", catalog = "pkgdb_dev")
public class Sigi implements Serializable {

	private Integer sgId;
	private short SId;
	private int sgBegin;
	private int sgEnd;
	private short sgNb;

	public Sigi() {
	}

	/**
	 * Leaves sgId null; the database assigns it when the row is inserted, so the id is not known
	 * before then.
	 */
	public Sigi(short SId, int sgBegin, int sgEnd, short sgNb) {
		this.SId = SId;
		this.sgBegin = sgBegin;
		this.sgEnd = sgEnd;
		this.sgNb = sgNb;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SG_id", unique = true, nullable = false)
	public Integer getSgId() {
		return this.sgId;
	}

	public void setSgId(Integer sgId) {
		this.sgId = sgId;
	}

	@Column(name = "S_id", nullable = false)
	public short getSId() {
		return this.SId;
	}

	public void setSId(short SId) {
		this.SId = SId;
	}

	@Column(name = "SG_begin", nullable = false)
	public int getSgBegin() {
		return this.sgBegin;
	}

	public void setSgBegin(int sgBegin) {
		this.sgBegin = sgBegin;
	}

	@Column(name = "SG_end", nullable = false)
	public int getSgEnd() {
		return this.sgEnd;
	}

	public void setSgEnd(int sgEnd) {
		this.sgEnd = sgEnd;
	}

	@Column(name = "SG_nb", nullable = false)
	public short getSgNb() {
		return this.sgNb;
	}

	public void setSgNb(short sgNb) {
		this.sgNb = sgNb;
	}

}
