/*
 * Maps rows of the GO_DBCAN_CPD table to a JPA entity with property access and a
 * database-generated key. Each row ties a goId and a cazyFam string to an eval value, a coverage
 * value, and two optional begin, end and length triples numbered 1 and 2. GoDbcanCpdHome performs
 * its storage operations.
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
@Table(name = "GO_DBCAN_CPD", catalog = "pkgdb_dev")
public class GoDbcanCpd implements Serializable {

	private Integer cpdId;
	/**
	 * Held as a short, so only values from -32768 to 32767 fit, unlike the int S_id in
	 * GoDataBanks.
	 */
	private short SId;
	private String cazyFam;
	/**
	 * The boxed Integer fields map nullable columns and hold null when a value is absent; the
	 * primitive fields map non-null columns and default to 0.
	 */
	private Integer length2;
	private int goId;
	private Integer length1;
	private double eval;
	private Integer begin2;
	private Integer end2;
	private Integer begin1;
	private Integer end1;
	private float coverage;

	public GoDbcanCpd() {
	}

	/**
	 * Sets only the non-null columns other than the key, which the database supplies.
	 */
	public GoDbcanCpd(short SId, String cazyFam, int goId, double eval,
			float coverage) {
		this.SId = SId;
		this.cazyFam = cazyFam;
		this.goId = goId;
		this.eval = eval;
		this.coverage = coverage;
	}

	/**
	 * Like the shorter constructor, this leaves cpdId null; the identity column fills it once the
	 * row is inserted.
	 */
	public GoDbcanCpd(short SId, String cazyFam, Integer length2, int goId,
			Integer length1, double eval, Integer begin2, Integer end2,
			Integer begin1, Integer end1, float coverage) {
		this.SId = SId;
		this.cazyFam = cazyFam;
		this.length2 = length2;
		this.goId = goId;
		this.length1 = length1;
		this.eval = eval;
		this.begin2 = begin2;
		this.end2 = end2;
		this.begin1 = begin1;
		this.end1 = end1;
		this.coverage = coverage;
	}

  /**
   * IDENTITY makes the database assign CPD_id on insert, so getCpdId returns null on a new object
   * until that insert has run.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  
	@Column(name = "CPD_id", unique = true, nullable = false)
	public Integer getCpdId() {
		return this.cpdId;
	}

	public void setCpdId(Integer cpdId) {
		this.cpdId = cpdId;
	}

	@Column(name = "S_id", nullable = false)
	public short getSId() {
		return this.SId;
	}

	public void setSId(short SId) {
		this.SId = SId;
	}

	@Column(name = "CAZy_fam", nullable = false, length = 50)
	public String getCazyFam() {
		return this.cazyFam;
	}

	public void setCazyFam(String cazyFam) {
		this.cazyFam = cazyFam;
	}

	@Column(name = "length_2")
	public Integer getLength2() {
		return this.length2;
	}

	public void setLength2(Integer length2) {
		this.length2 = length2;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "length_1")
	public Integer getLength1() {
		return this.length1;
	}

	public void setLength1(Integer length1) {
		this.length1 = length1;
	}

	/**
	 * Precision and scale only shape the generated DDL for this double column; the Java value is
	 * not rounded by them.
	 */
	@Column(name = "eval", nullable = false, precision = 22, scale = 0)
	public double getEval() {
		return this.eval;
	}

	public void setEval(double eval) {
		this.eval = eval;
	}

	@Column(name = "begin_2")
	public Integer getBegin2() {
		return this.begin2;
	}

	public void setBegin2(Integer begin2) {
		this.begin2 = begin2;
	}

	@Column(name = "end_2")
	public Integer getEnd2() {
		return this.end2;
	}

	public void setEnd2(Integer end2) {
		this.end2 = end2;
	}

	@Column(name = "begin_1")
	public Integer getBegin1() {
		return this.begin1;
	}

	public void setBegin1(Integer begin1) {
		this.begin1 = begin1;
	}

	@Column(name = "end_1")
	public Integer getEnd1() {
		return this.end1;
	}

	public void setEnd1(Integer end1) {
		this.end1 = end1;
	}

	@Column(name = "coverage", nullable = false, precision = 12, scale = 0)
	public float getCoverage() {
		return this.coverage;
	}

	public void setCoverage(float coverage) {
		this.coverage = coverage;
	}

}
