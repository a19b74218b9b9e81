/*
 * Entity mapped to the GO_Enzym_CPD table, with a database-generated integer key and twelve
 * required columns: ints, shorts, two floats, a double and two strings. Because @Id sits on a
 * getter, the JPA provider reads and writes every column through these getters and setters rather
 * than the fields, so new mapping annotations belong on getters too. Instances are stored and
 * loaded through GoEnzymCpdHome.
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
@Table(name = "GO_Enzym_CPD", catalog = "pkgdb_dev")
public class GoEnzymCpd implements Serializable {

	/**
	 * Null on a new instance until it is persisted and the insert returns the generated value.
	 */
	private Integer cpdId;
	private int goId;
	private String ecId;
	private short profil;
	private short lengthprof;
	private float score;
	private double eval;
	private float ident;
	private int begin;
	private int end;
	private int lmatch;
	private short SId;
	private String cpdEvidence;

	public GoEnzymCpd() {
	}

	/**
	 * Fills every column except the key, leaving cpdId null so the database can assign it.
	 */
	public GoEnzymCpd(int goId, String ecId, short profil, short lengthprof, float score, double eval, float ident,
			int begin, int end, int lmatch, short SId, String cpdEvidence) {
		this.goId = goId;
		this.ecId = ecId;
		this.profil = profil;
		this.lengthprof = lengthprof;
		this.score = score;
		this.eval = eval;
		this.ident = ident;
		this.begin = begin;
		this.end = end;
		this.lmatch = lmatch;
		this.SId = SId;
		this.cpdEvidence = cpdEvidence;
	}

	/**
	 * IDENTITY means the key comes from the table's identity column at insert time, so the
	 * provider learns it only by running the INSERT.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "CPD_id", unique = true, nullable = false)
	public Integer getCpdId() {
		return this.cpdId;
	}

	public void setCpdId(Integer cpdId) {
		this.cpdId = cpdId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	/**
	 * The length values here and on CPD_evidence only inform schema generation. What happens to a
	 * longer string is up to the database.
	 */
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

	@Column(name = "lengthprof", nullable = false)
	public short getLengthprof() {
		return this.lengthprof;
	}

	public void setLengthprof(short lengthprof) {
		this.lengthprof = lengthprof;
	}

	/**
	 * Primitive float and double fields cannot hold null, so a new instance holds 0 in these until
	 * set. Precision 12 and 22 describe the column types for schema generation.
	 */
	@Column(name = "score", nullable = false, precision = 12, scale = 0)
	public float getScore() {
		return this.score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	@Column(name = "eval", nullable = false, precision = 22, scale = 0)
	public double getEval() {
		return this.eval;
	}

	public void setEval(double eval) {
		this.eval = eval;
	}

	@Column(name = "ident", nullable = false, precision = 12, scale = 0)
	public float getIdent() {
		return this.ident;
	}

	public void setIdent(float ident) {
		this.ident = ident;
	}

	@Column(name = "begin", nullable = false)
	public int getBegin() {
		return this.begin;
	}

	public void setBegin(int begin) {
		this.begin = begin;
	}

	@Column(name = "end", nullable = false)
	public int getEnd() {
		return this.end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	@Column(name = "lmatch", nullable = false)
	public int getLmatch() {
		return this.lmatch;
	}

	public void setLmatch(int lmatch) {
		this.lmatch = lmatch;
	}

	@Column(name = "S_id", nullable = false)
	public short getSId() {
		return this.SId;
	}

	public void setSId(short SId) {
		this.SId = SId;
	}

	@Column(name = "CPD_evidence", nullable = false, length = 6)
	public String getCpdEvidence() {
		return this.cpdEvidence;
	}

	public void setCpdEvidence(String cpdEvidence) {
		this.cpdEvidence = cpdEvidence;
	}

}
