/*
 * JPA entity for table GO_CYCGENE_CPD in catalog microcyc, keyed by goId alone with no generator,
 * so the caller must set goId before persisting.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity mapped to table GO_CYCGENE_CPD.
 */
@Entity
@Table(name = "GO_CYCGENE_CPD", catalog = "microcyc")
public class GoCycgeneCpd implements Serializable {

	/**
	 * goId is a primitive, so an unset key reads as 0, not null.
	 */
	private int goId;
	private String cycgeneId;
	private int OId;

	/**
	 * Empty constructor.
	 */
	public GoCycgeneCpd() {}

	/**
	 * Mandatory fields constructor.
	 */
	public GoCycgeneCpd(int goId, String cycgeneId, int OId) {
		this.goId = goId;
		this.cycgeneId = cycgeneId;
		this.OId = OId;
	}

	@Id 

	@Column(name = "GO_id", unique = true, nullable = false)
	public int getGoId() {
		return goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}
	@Column(name = "CYCGENE_id", nullable = false, length = 50)
	public String getCycgeneId() {
		return cycgeneId;
	}

	public void setCycgeneId(String cycgeneId) {
		this.cycgeneId = cycgeneId;
	}
	@Column(name = "O_id", nullable = false)
	public int getOId() {
		return OId;
	}

	public void setOId(int OId) {
		this.OId = OId;
	}
}
