/*
 * Maps the Amiga_Matrix table in catalog pkgdb_dev to a JPA entity keyed by S_id, so there is at
 * most one row per SId value. The key is not generated and must be set by the caller. MNumber and
 * MDirname are nullable.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Amiga_Matrix", catalog = "pkgdb_dev")
public class AmigaMatrix implements Serializable {

	private int SId;
	private Integer MNumber;
	private String MDirname;

	public AmigaMatrix() {
	}

	/**
	 * Leaves MNumber and MDirname null.
	 */
	public AmigaMatrix(int SId) {
		this.SId = SId;
	}

	public AmigaMatrix(int SId, Integer MNumber, String MDirname) {
		this.SId = SId;
		this.MNumber = MNumber;
		this.MDirname = MDirname;
	}

	@Id
	@Column(name = "S_id", unique = true, nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "M_number")
	public Integer getMNumber() {
		return this.MNumber;
	}

	public void setMNumber(Integer MNumber) {
		this.MNumber = MNumber;
	}

	@Column(name = "M_dirname")
	public String getMDirname() {
		return this.MDirname;
	}

	public void setMDirname(String MDirname) {
		this.MDirname = MDirname;
	}

}
