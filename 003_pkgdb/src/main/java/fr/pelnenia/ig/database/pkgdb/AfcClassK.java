/*
 * Maps one row of the AFC_Class_k table in catalog pkgdb_dev to a JPA entity, using the same
 * columns and getter-based mapping as AfcClass. goId is the primary key and is assigned by the
 * caller, not by the database. Every column is non-nullable, matching the primitive fields.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AFC_Class_k", catalog = "pkgdb_dev")
public class AfcClassK implements Serializable {

	private int goId;
	private int SId;
	/**
	 * A byte field, so only -128 through 127 fit.
	 */
	private byte acClass;
	private float acCoeff;

	public AfcClassK() {
	}

	/**
	 * Fills every column, including the caller-chosen key.
	 */
	public AfcClassK(int goId, int SId, byte acClass, float acCoeff) {
		this.goId = goId;
		this.SId = SId;
		this.acClass = acClass;
		this.acCoeff = acCoeff;
	}

	@Id
	@Column(name = "GO_id", unique = true, nullable = false)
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

	@Column(name = "AC_class", nullable = false)
	public byte getAcClass() {
		return this.acClass;
	}

	public void setAcClass(byte acClass) {
		this.acClass = acClass;
	}

	@Column(name = "AC_coeff", nullable = false, precision = 12, scale = 0)
	public float getAcCoeff() {
		return this.acCoeff;
	}

	public void setAcCoeff(float acCoeff) {
		this.acCoeff = acCoeff;
	}

}
