/*
 * Entity for the GO_MR_CPD table in the microcyc catalog, unlike the pkgdb_dev catalog the other
 * entities here use. It holds a generated GOMRC_id key plus two required ints and a string of at
 * most 50 characters.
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
@Table(name = "GO_MR_CPD", catalog = "microcyc")
public class GoMrCpd implements Serializable {

	private Integer gomrcId;
	private int goId;
	private String mrId;
	private int OId;

	public GoMrCpd() {
	}

	/**
	 * Leaves gomrcId null. The database assigns it on insert through the IDENTITY strategy, and it
	 * can only be read back after persisting.
	 */
	public GoMrCpd(int goId, String mrId, int OId) {
		this.goId = goId;
		this.mrId = mrId;
		this.OId = OId;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "GOMRC_id", unique = true, nullable = false)
	public Integer getGomrcId() {
		return this.gomrcId;
	}

	public void setGomrcId(Integer gomrcId) {
		this.gomrcId = gomrcId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "MR_id", nullable = false, length = 50)
	public String getMrId() {
		return this.mrId;
	}

	public void setMrId(String mrId) {
		this.mrId = mrId;
	}

	@Column(name = "O_id", nullable = false)
	public int getOId() {
		return this.OId;
	}

	public void setOId(int OId) {
		this.OId = OId;
	}

}
