/*
 * Maps rows of GO_Directon_CPD to a JPA entity with a database-generated CPD_id, a short S_id, a
 * short drNum, and a goId that the table declares unique, so at most one row may carry a given
 * goId. GoDirectonCpdHome performs its storage.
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

@Entity
@Table(name = "GO_Directon_CPD", catalog = "pkgdb_dev", uniqueConstraints = @UniqueConstraint(columnNames = "GO_id"))
public class GoDirectonCpd implements Serializable {

	private Integer cpdId;
	private short SId;
	private short drNum;
	/**
	 * The unique constraint is enforced by the database, so a second object with an existing goId
	 * fails at insert, not in the setter.
	 */
	private int goId;

	public GoDirectonCpd() {
	}

	/**
	 * Sets all non-key fields; cpdId stays null until the identity column assigns it.
	 */
	public GoDirectonCpd(short SId, short drNum, int goId) {
		this.SId = SId;
		this.drNum = drNum;
		this.goId = goId;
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

	@Column(name = "S_id", nullable = false)
	public short getSId() {
		return this.SId;
	}

	public void setSId(short SId) {
		this.SId = SId;
	}

	@Column(name = "DR_num", nullable = false)
	public short getDrNum() {
		return this.drNum;
	}

	public void setDrNum(short drNum) {
		this.drNum = drNum;
	}

	@Column(name = "GO_id", unique = true, nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

}
