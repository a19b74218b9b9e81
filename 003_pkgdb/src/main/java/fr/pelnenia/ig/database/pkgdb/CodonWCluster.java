/*
 * Maps one row of the CodonW_Cluster table to a JPA entity with property access through its
 * getters. Unlike the neighbouring entities, its key GO_id is not generated: the caller must set
 * it, and since it is a primitive int an unset key is 0. Every column is non-null and every field
 * is primitive. A new object from the no-argument constructor therefore holds zeros in all
 * seventeen properties until they are set.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CodonW_Cluster"
, catalog = "pkgdb_dev"
)
public class CodonWCluster implements java.io.Serializable {

	/**
	 * Also the primary key, so each GO_id value appears in at most one row of this table.
	 */
	private int goId;
	private int SId;
	private int anId;
	/**
	 * A byte holds only -128 to 127, so a status outside that range cannot be stored in this
	 * field.
	 */
	private byte ccStatus;
	private float ccCoeff;
	/**
	 * The twelve ccA1 to ccT3 fields are independent columns, and nothing in this class relates
	 * their values to each other or to ccCoeff.
	 */
	private float ccA1;
	private float ccA2;
	private float ccA3;
	private float ccC1;
	private float ccC2;
	private float ccC3;
	private float ccG1;
	private float ccG2;
	private float ccG3;
	private float ccT1;
	private float ccT2;
	private float ccT3;

	public CodonWCluster() {
	}

	/**
	 * Parameters follow the field order exactly. The twelve trailing floats share one type, so
	 * swapping two of them still compiles and stores the values in the wrong columns.
	 */
	public CodonWCluster(int goId, int SId, int anId, byte ccStatus, float ccCoeff, float ccA1, float ccA2, float ccA3, float ccC1, float ccC2, float ccC3, float ccG1, float ccG2, float ccG3, float ccT1, float ccT2, float ccT3) {
		this.goId = goId;
		this.SId = SId;
		this.anId = anId;
		this.ccStatus = ccStatus;
		this.ccCoeff = ccCoeff;
		this.ccA1 = ccA1;
		this.ccA2 = ccA2;
		this.ccA3 = ccA3;
		this.ccC1 = ccC1;
		this.ccC2 = ccC2;
		this.ccC3 = ccC3;
		this.ccG1 = ccG1;
		this.ccG2 = ccG2;
		this.ccG3 = ccG3;
		this.ccT1 = ccT1;
		this.ccT2 = ccT2;
		this.ccT3 = ccT3;
	}

	@Id

	@Column(name = "GO_id", unique = true, nullable = false)
	public int getGoId() {
		return this.goId;
	}

	/**
	 * JPA does not allow changing the key of a managed instance. To move the data to another
	 * GO_id, remove this row and persist a new object.
	 */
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

	@Column(name = "AN_id", nullable = false)
	public int getAnId() {
		return this.anId;
	}

	public void setAnId(int anId) {
		this.anId = anId;
	}

	@Column(name = "CC_status", nullable = false)
	public byte getCcStatus() {
		return this.ccStatus;
	}

	public void setCcStatus(byte ccStatus) {
		this.ccStatus = ccStatus;
	}

	/**
	 * Precision 12 and scale 0 are schema metadata only; a Java float keeps about seven
	 * significant decimal digits whatever is declared.
	 */
	@Column(name="CC_coeff", nullable=false, precision=12, scale=0)
	public float getCcCoeff() {
		return this.ccCoeff;
	}

	public void setCcCoeff(float ccCoeff) {
		this.ccCoeff = ccCoeff;
	}

	@Column(name="CC_A1", nullable=false, precision=12, scale=0)
	public float getCcA1() {
		return this.ccA1;
	}

	public void setCcA1(float ccA1) {
		this.ccA1 = ccA1;
	}

	@Column(name="CC_A2", nullable=false, precision=12, scale=0)
	public float getCcA2() {
		return this.ccA2;
	}

	public void setCcA2(float ccA2) {
		this.ccA2 = ccA2;
	}

	@Column(name="CC_A3", nullable=false, precision=12, scale=0)
	public float getCcA3() {
		return this.ccA3;
	}

	public void setCcA3(float ccA3) {
		this.ccA3 = ccA3;
	}

	@Column(name="CC_C1", nullable=false, precision=12, scale=0)
	public float getCcC1() {
		return this.ccC1;
	}

	public void setCcC1(float ccC1) {
		this.ccC1 = ccC1;
	}

	@Column(name="CC_C2", nullable=false, precision=12, scale=0)
	public float getCcC2() {
		return this.ccC2;
	}

	public void setCcC2(float ccC2) {
		this.ccC2 = ccC2;
	}

	@Column(name="CC_C3", nullable=false, precision=12, scale=0)
	public float getCcC3() {
		return this.ccC3;
	}

	public void setCcC3(float ccC3) {
		this.ccC3 = ccC3;
	}

	@Column(name="CC_G1", nullable=false, precision=12, scale=0)
	public float getCcG1() {
		return this.ccG1;
	}

	public void setCcG1(float ccG1) {
		this.ccG1 = ccG1;
	}

	@Column(name="CC_G2", nullable=false, precision=12, scale=0)
	public float getCcG2() {
		return this.ccG2;
	}

	public void setCcG2(float ccG2) {
		this.ccG2 = ccG2;
	}

	@Column(name="CC_G3", nullable=false, precision=12, scale=0)
	public float getCcG3() {
		return this.ccG3;
	}

	public void setCcG3(float ccG3) {
		this.ccG3 = ccG3;
	}

	@Column(name="CC_T1", nullable=false, precision=12, scale=0)
	public float getCcT1() {
		return this.ccT1;
	}

	public void setCcT1(float ccT1) {
		this.ccT1 = ccT1;
	}

	@Column(name="CC_T2", nullable=false, precision=12, scale=0)
	public float getCcT2() {
		return this.ccT2;
	}

	public void setCcT2(float ccT2) {
		this.ccT2 = ccT2;
	}

	@Column(name="CC_T3", nullable=false, precision=12, scale=0)
	public float getCcT3() {
		return this.ccT3;
	}

	public void setCcT3(float ccT3) {
		this.ccT3 = ccT3;
	}

}
