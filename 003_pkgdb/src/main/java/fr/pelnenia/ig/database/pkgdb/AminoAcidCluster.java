/*
 * Maps the AminoAcid_Cluster table in pkgdb_dev to a JPA entity keyed by the GO_id column. Besides
 * the key, each row holds two integer id columns, a byte status, a coefficient and twenty float
 * columns named by single letters, A to Y without B, J, O, U or X. The key has no generated value,
 * so the caller must assign it. All mappings are placed on the getters, so the provider reads and
 * writes state through them.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AminoAcid_Cluster", catalog = "pkgdb_dev")
public class AminoAcidCluster implements Serializable {

	/**
	 * Primary key set by the caller; as a primitive it defaults to 0, so two new instances left
	 * unset would both claim key 0.
	 */
	private int goId;
	/**
	 * The property name is SId, capital included, because its getter starts with two capitals.
	 */
	private int SId;
	/**
	 * Holds an AN_id value as a plain int. No relationship mapping is declared, so JPA does not
	 * check it against any Analysis row.
	 */
	private int anId;
	private byte acStatus;
	/**
	 * Every float column is declared with precision 12 and scale 0 and nullable = false; the
	 * primitive type means a missing value cannot be represented.
	 */
	private float acCoeff;
	private float acA;
	private float acC;
	private float acD;
	private float acE;
	private float acF;
	private float acG;
	private float acH;
	private float acI;
	private float acK;
	private float acL;
	private float acM;
	private float acN;
	private float acP;
	private float acQ;
	private float acR;
	private float acS;
	private float acT;
	private float acV;
	private float acW;
	private float acY;

	public AminoAcidCluster() {
	}

	/**
	 * Takes every column in table order, the key first. Twenty-one float arguments follow one
	 * another, so a swapped pair still compiles.
	 */
	public AminoAcidCluster(int goId, int SId, int anId, byte acStatus,
			float acCoeff, float acA, float acC, float acD, float acE,
			float acF, float acG, float acH, float acI, float acK, float acL,
			float acM, float acN, float acP, float acQ, float acR, float acS,
			float acT, float acV, float acW, float acY) {
		this.goId = goId;
		this.SId = SId;
		this.anId = anId;
		this.acStatus = acStatus;
		this.acCoeff = acCoeff;
		this.acA = acA;
		this.acC = acC;
		this.acD = acD;
		this.acE = acE;
		this.acF = acF;
		this.acG = acG;
		this.acH = acH;
		this.acI = acI;
		this.acK = acK;
		this.acL = acL;
		this.acM = acM;
		this.acN = acN;
		this.acP = acP;
		this.acQ = acQ;
		this.acR = acR;
		this.acS = acS;
		this.acT = acT;
		this.acV = acV;
		this.acW = acW;
		this.acY = acY;
	}

	/**
	 * Marked unique and non-null, and used as the key for findById in the matching home bean.
	 */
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

	@Column(name = "AN_id", nullable = false)
	public int getAnId() {
		return this.anId;
	}

	public void setAnId(int anId) {
		this.anId = anId;
	}

	@Column(name = "AC_status", nullable = false)
	public byte getAcStatus() {
		return this.acStatus;
	}

	public void setAcStatus(byte acStatus) {
		this.acStatus = acStatus;
	}

	@Column(name = "AC_coeff", nullable = false, precision = 12, scale = 0)
	public float getAcCoeff() {
		return this.acCoeff;
	}

	public void setAcCoeff(float acCoeff) {
		this.acCoeff = acCoeff;
	}

	@Column(name = "AC_A", nullable = false, precision = 12, scale = 0)
	public float getAcA() {
		return this.acA;
	}

	public void setAcA(float acA) {
		this.acA = acA;
	}

	@Column(name = "AC_C", nullable = false, precision = 12, scale = 0)
	public float getAcC() {
		return this.acC;
	}

	public void setAcC(float acC) {
		this.acC = acC;
	}

	@Column(name = "AC_D", nullable = false, precision = 12, scale = 0)
	public float getAcD() {
		return this.acD;
	}

	public void setAcD(float acD) {
		this.acD = acD;
	}

	@Column(name = "AC_E", nullable = false, precision = 12, scale = 0)
	public float getAcE() {
		return this.acE;
	}

	public void setAcE(float acE) {
		this.acE = acE;
	}

	@Column(name = "AC_F", nullable = false, precision = 12, scale = 0)
	public float getAcF() {
		return this.acF;
	}

	public void setAcF(float acF) {
		this.acF = acF;
	}

	@Column(name = "AC_G", nullable = false, precision = 12, scale = 0)
	public float getAcG() {
		return this.acG;
	}

	public void setAcG(float acG) {
		this.acG = acG;
	}

	@Column(name = "AC_H", nullable = false, precision = 12, scale = 0)
	public float getAcH() {
		return this.acH;
	}

	public void setAcH(float acH) {
		this.acH = acH;
	}

	@Column(name = "AC_I", nullable = false, precision = 12, scale = 0)
	public float getAcI() {
		return this.acI;
	}

	public void setAcI(float acI) {
		this.acI = acI;
	}

	@Column(name = "AC_K", nullable = false, precision = 12, scale = 0)
	public float getAcK() {
		return this.acK;
	}

	public void setAcK(float acK) {
		this.acK = acK;
	}

	@Column(name = "AC_L", nullable = false, precision = 12, scale = 0)
	public float getAcL() {
		return this.acL;
	}

	public void setAcL(float acL) {
		this.acL = acL;
	}

	@Column(name = "AC_M", nullable = false, precision = 12, scale = 0)
	public float getAcM() {
		return this.acM;
	}

	public void setAcM(float acM) {
		this.acM = acM;
	}

	@Column(name = "AC_N", nullable = false, precision = 12, scale = 0)
	public float getAcN() {
		return this.acN;
	}

	public void setAcN(float acN) {
		this.acN = acN;
	}

	@Column(name = "AC_P", nullable = false, precision = 12, scale = 0)
	public float getAcP() {
		return this.acP;
	}

	public void setAcP(float acP) {
		this.acP = acP;
	}

	@Column(name = "AC_Q", nullable = false, precision = 12, scale = 0)
	public float getAcQ() {
		return this.acQ;
	}

	public void setAcQ(float acQ) {
		this.acQ = acQ;
	}

	@Column(name = "AC_R", nullable = false, precision = 12, scale = 0)
	public float getAcR() {
		return this.acR;
	}

	public void setAcR(float acR) {
		this.acR = acR;
	}

	@Column(name = "AC_S", nullable = false, precision = 12, scale = 0)
	public float getAcS() {
		return this.acS;
	}

	public void setAcS(float acS) {
		this.acS = acS;
	}

	@Column(name = "AC_T", nullable = false, precision = 12, scale = 0)
	public float getAcT() {
		return this.acT;
	}

	public void setAcT(float acT) {
		this.acT = acT;
	}

	@Column(name = "AC_V", nullable = false, precision = 12, scale = 0)
	public float getAcV() {
		return this.acV;
	}

	public void setAcV(float acV) {
		this.acV = acV;
	}

	@Column(name = "AC_W", nullable = false, precision = 12, scale = 0)
	public float getAcW() {
		return this.acW;
	}

	public void setAcW(float acW) {
		this.acW = acW;
	}

	@Column(name = "AC_Y", nullable = false, precision = 12, scale = 0)
	public float getAcY() {
		return this.acY;
	}

	public void setAcY(float acY) {
		this.acY = acY;
	}

}
