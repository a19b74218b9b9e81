/*
 * Maps one LipoP row as a JPA entity whose key lpId is generated by the database and whose columns
 * are bound through getter annotations. goId, lpScore and lpMargin are primitives and, besides the
 * key, the only non-null columns. SId, lpType and the two positions may stay null.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LipoP", catalog = "pkgdb_dev")
public class LipoP implements java.io.Serializable {

	/**
	 * Remains null until persist, as no constructor assigns it.
	 */
	private Integer lpId;
	private Integer SId;
	private int goId;
	private String lpType;
	/**
	 * Primitive float, so a score that is never set is written as 0.0 rather than null.
	 */
	private float lpScore;
	private float lpMargin;
	private Integer lpPos1;
	private Integer lpPos2;

	public LipoP() {
	}

	/**
	 * Sets just the non-null columns; SId, lpType, lpPos1 and lpPos2 stay null.
	 */
	public LipoP(int goId, float lpScore, float lpMargin) {
		this.goId = goId;
		this.lpScore = lpScore;
		this.lpMargin = lpMargin;
	}

	/**
	 * Takes everything but the generated key, for building a complete new row.
	 */
	public LipoP(Integer SId, int goId, String lpType, float lpScore,
			float lpMargin, Integer lpPos1, Integer lpPos2) {
		this.SId = SId;
		this.goId = goId;
		this.lpType = lpType;
		this.lpScore = lpScore;
		this.lpMargin = lpMargin;
		this.lpPos1 = lpPos1;
		this.lpPos2 = lpPos2;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "LP_id", unique = true, nullable = false)
	public Integer getLpId() {
		return this.lpId;
	}

	public void setLpId(Integer lpId) {
		this.lpId = lpId;
	}

	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "LP_type", length = 4)
	public String getLpType() {
		return this.lpType;
	}

	public void setLpType(String lpType) {
		this.lpType = lpType;
	}

	@Column(name = "LP_score", nullable = false, precision = 12, scale = 0)
	public float getLpScore() {
		return this.lpScore;
	}

	public void setLpScore(float lpScore) {
		this.lpScore = lpScore;
	}

	@Column(name = "LP_margin", nullable = false, precision = 12, scale = 0)
	public float getLpMargin() {
		return this.lpMargin;
	}

	public void setLpMargin(float lpMargin) {
		this.lpMargin = lpMargin;
	}

	@Column(name = "LP_pos1")
	public Integer getLpPos1() {
		return this.lpPos1;
	}

	public void setLpPos1(Integer lpPos1) {
		this.lpPos1 = lpPos1;
	}

	@Column(name = "LP_pos2")
	public Integer getLpPos2() {
		return this.lpPos2;
	}

	public void setLpPos2(Integer lpPos2) {
		this.lpPos2 = lpPos2;
	}

}
