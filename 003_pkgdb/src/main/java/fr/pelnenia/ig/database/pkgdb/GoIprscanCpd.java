/*
 * Entity for the GO_IPRSCAN_CPD table with a generated key, four required columns and three
 * optional ones. Optional columns use boxed Short and Double so they can hold null, while required
 * ones use primitives that default to 0. Two constructors cover creating a row with or without the
 * optional values.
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
@Table(name = "GO_IPRSCAN_CPD", catalog = "pkgdb_dev")
public class GoIprscanCpd implements Serializable {

	private Integer cpdId;
	private int goId;
	private int SId;
	private String sgId;
	private Short begin1;
	private Short end1;
	private float lrap;
	private Double scoreEval;

	public GoIprscanCpd() {
	}

	/**
	 * Leaves begin1, end1 and scoreEval null, so the row is stored with NULL in begin_1, end_1 and
	 * score_eval.
	 */
	public GoIprscanCpd(int goId, int SId, String sgId, float lrap) {
		this.goId = goId;
		this.SId = SId;
		this.sgId = sgId;
		this.lrap = lrap;
	}

	/**
	 * Supplies every column except cpdId, which the IDENTITY insert assigns.
	 */
	public GoIprscanCpd(int goId, int SId, String sgId, Short begin1, Short end1, float lrap, Double scoreEval) {
		this.goId = goId;
		this.SId = SId;
		this.sgId = sgId;
		this.begin1 = begin1;
		this.end1 = end1;
		this.lrap = lrap;
		this.scoreEval = scoreEval;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "CPD_id", unique = true, nullable = false)
	public Integer getCpdId() {
		return this.cpdId;
	}

	public void setCpdId(Integer cpdId) {
		this.cpdId = cpdId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "SG_id", nullable = false, length = 30)
	public String getSgId() {
		return this.sgId;
	}

	public void setSgId(String sgId) {
		this.sgId = sgId;
	}

	/**
	 * Short caps begin_1 and end_1 at 32767. An int position above that needs a cast that wraps
	 * it; for example, (short) 40000 becomes -25536.
	 */
	@Column(name = "begin_1")
	public Short getBegin1() {
		return this.begin1;
	}

	public void setBegin1(Short begin1) {
		this.begin1 = begin1;
	}

	@Column(name = "end_1")
	public Short getEnd1() {
		return this.end1;
	}

	public void setEnd1(Short end1) {
		this.end1 = end1;
	}

	@Column(name = "lrap", nullable = false, precision = 12, scale = 0)
	public float getLrap() {
		return this.lrap;
	}

	public void setLrap(float lrap) {
		this.lrap = lrap;
	}

	@Column(name = "score_eval", precision = 22, scale = 0)
	public Double getScoreEval() {
		return this.scoreEval;
	}

	public void setScoreEval(Double scoreEval) {
		this.scoreEval = scoreEval;
	}

}
