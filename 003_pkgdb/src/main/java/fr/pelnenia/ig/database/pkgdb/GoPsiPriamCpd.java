/*
 * JPA entity for table GO_PsiPriam_CPD, keyed by GO_id plus a PEC_id string of up to 30
 * characters. It carries S_id, an EC_id string and eleven further non-null numeric columns. Unlike
 * GoPriamCpd, EC_id here is an ordinary column, not part of the key. The annotations sit on the
 * getters, so the provider uses property access through these accessors.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "GO_PsiPriam_CPD", catalog = "pkgdb_dev")
public class GoPsiPriamCpd implements Serializable {

	private GoPsiPriamCpdId id;
	/**
	 * Every non-key field is a primitive, so a default-constructed instance holds zeros that pass
	 * the nullable=false constraints. Any value left unset is stored as 0 rather than rejected.
	 */
	private int SId;
	private String ecId;
	private short profil;
	private float ident;
	private int lmatch;
	private int mismatch;
	private int gap;
	private int begin1;
	private int end1;
	private int begin2;
	private int end2;
	private double eval;
	private float score;

	public GoPsiPriamCpd() {
	}

	/**
	 * Sets every field in one call. Argument order must match the parameter list exactly, because
	 * several adjacent parameters share type int and a swap still compiles.
	 */
	public GoPsiPriamCpd(GoPsiPriamCpdId id, int SId, String ecId,
			short profil, float ident, int lmatch, int mismatch, int gap,
			int begin1, int end1, int begin2, int end2, double eval, float score) {
		this.id = id;
		this.SId = SId;
		this.ecId = ecId;
		this.profil = profil;
		this.ident = ident;
		this.lmatch = lmatch;
		this.mismatch = mismatch;
		this.gap = gap;
		this.begin1 = begin1;
		this.end1 = end1;
		this.begin2 = begin2;
		this.end2 = end2;
		this.eval = eval;
		this.score = score;
	}

	@EmbeddedId
	@AttributeOverrides({
			// PEC_id is the only string part of this key and is capped at 30 characters.
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "pecId", column = @Column(name = "PEC_id", nullable = false, length = 30)) })
	public GoPsiPriamCpdId getId() {
		return this.id;
	}

	public void setId(GoPsiPriamCpdId id) {
		this.id = id;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "EC_id", nullable = false, length = 15)
	public String getEcId() {
		return this.ecId;
	}

	public void setEcId(String ecId) {
		this.ecId = ecId;
	}

	@Column(name = "profil", nullable = false)
	public short getProfil() {
		return this.profil;
	}

	public void setProfil(short profil) {
		this.profil = profil;
	}

	/**
	 * Precision and scale here affect schema generation. At runtime the value is held as a Java
	 * float, with about seven significant digits.
	 */
	@Column(name = "ident", nullable = false, precision = 12, scale = 0)
	public float getIdent() {
		return this.ident;
	}

	public void setIdent(float ident) {
		this.ident = ident;
	}

	@Column(name = "lmatch", nullable = false)
	public int getLmatch() {
		return this.lmatch;
	}

	public void setLmatch(int lmatch) {
		this.lmatch = lmatch;
	}

	@Column(name = "mismatch", nullable = false)
	public int getMismatch() {
		return this.mismatch;
	}

	public void setMismatch(int mismatch) {
		this.mismatch = mismatch;
	}

	@Column(name = "gap", nullable = false)
	public int getGap() {
		return this.gap;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	@Column(name = "begin_1", nullable = false)
	public int getBegin1() {
		return this.begin1;
	}

	public void setBegin1(int begin1) {
		this.begin1 = begin1;
	}

	@Column(name = "end_1", nullable = false)
	public int getEnd1() {
		return this.end1;
	}

	public void setEnd1(int end1) {
		this.end1 = end1;
	}

	@Column(name = "begin_2", nullable = false)
	public int getBegin2() {
		return this.begin2;
	}

	public void setBegin2(int begin2) {
		this.begin2 = begin2;
	}

	@Column(name = "end_2", nullable = false)
	public int getEnd2() {
		return this.end2;
	}

	public void setEnd2(int end2) {
		this.end2 = end2;
	}

	/**
	 * eval is the only double column, so it keeps about 15 to 16 significant digits, unlike the
	 * float ident and score.
	 */
	@Column(name = "eval", nullable = false, precision = 22, scale = 0)
	public double getEval() {
		return this.eval;
	}

	public void setEval(double eval) {
		this.eval = eval;
	}

	@Column(name = "score", nullable = false, precision = 12, scale = 0)
	public float getScore() {
		return this.score;
	}

	public void setScore(float score) {
		this.score = score;
	}

}
