/*
 * Entity for the GO_FIGFAM_CPD table: a generated integer key plus two required ints and a string.
 * The table declaration names GO_id and FIGFAM_id as a unique pair, which a generated schema
 * enforces. There, storing a second row with the same pair fails when the insert reaches the
 * database.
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
@Table(name = "GO_FIGFAM_CPD", catalog = "pkgdb_dev", uniqueConstraints = @UniqueConstraint(columnNames = {
		"GO_id", "FIGFAM_id" }))
public class GoFigfamCpd implements Serializable {

	private Integer cpdId;
	private int SId;
	private int goId;
	private String figfamId;

	public GoFigfamCpd() {
	}

	// Sets everything but cpdId, which stays null until the IDENTITY insert supplies it.
	public GoFigfamCpd(int SId, int goId, String figfamId) {
		this.SId = SId;
		this.goId = goId;
		this.figfamId = figfamId;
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
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "FIGFAM_id", nullable = false)
	public String getFigfamId() {
		return this.figfamId;
	}

	public void setFigfamId(String figfamId) {
		this.figfamId = figfamId;
	}

}
