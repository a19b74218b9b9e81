/*
 * Maps one row of the Country table, keyed by a code of up to 3 characters that the caller
 * assigns, with a required name and an optional geo field.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Country", catalog = "pkgdb_dev")
public class Country implements Serializable {

	private String CIso;
	private String CName;
	private String CGeo;

	public Country() {
	}

	public Country(String CIso, String CName) {
		this.CIso = CIso;
		this.CName = CName;
	}

	public Country(String CIso, String CName, String CGeo) {
		this.CIso = CIso;
		this.CName = CName;
		this.CGeo = CGeo;
	}

	/**
	 * No generator is declared, so CIso must be set before the entity is persisted.
	 */
	@Id
	@Column(name = "C_iso", unique = true, nullable = false, length = 3)
	public String getCIso() {
		return this.CIso;
	}

	public void setCIso(String CIso) {
		this.CIso = CIso;
	}

	@Column(name = "C_name", nullable = false, length = 50)
	public String getCName() {
		return this.CName;
	}

	public void setCName(String CName) {
		this.CName = CName;
	}

	/**
	 * Left null by the two-argument constructor, which the column allows.
	 */
	@Column(name = "C_geo", length = 15)
	public String getCGeo() {
		return this.CGeo;
	}

	public void setCGeo(String CGeo) {
		this.CGeo = CGeo;
	}

}
