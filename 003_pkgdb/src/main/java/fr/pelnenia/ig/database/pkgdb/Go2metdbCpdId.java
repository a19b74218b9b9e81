/*
 * Embeddable composite key for Go2metdbCpd made of eleven columns, each mapped by the @Column on
 * its getter. Every field is part of the identity, the optional ones included, so two keys differ
 * when any one value differs, even a null begin2 against a set one. equals and hashCode both cover
 * all eleven values, and the persistence provider and hash-based collections rely on that to treat
 * equal keys as one.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite primary key for entity {@link Go2metdbCpd}.
 */
@Embeddable
public class Go2metdbCpdId implements Serializable {

	/**
	 * The first seven fields are primitives or strings behind NOT NULL columns; begin2 to eval are
	 * wrapper types so a NULL column reads back as null.
	 */
	private int SId;
	private int goId;
	private String domainName;
	private String domainShortname;
	private short domainNumber;
	private int begin1;
	private int end1;
	private Integer begin2;
	private Integer end2;
	private Double score;
	private Double eval;

	/**
	 * Empty constructor.
	 */
	public Go2metdbCpdId() {}

	/**
	 * Mandatory fields constructor.
	 */
	public Go2metdbCpdId(int SId, int goId, String domainName,
 String domainShortname, short domainNumber, int begin1, int end1) {
		// Leaves begin2, end2, score and eval null, the four columns that may be NULL.
		this.SId = SId;
		this.goId = goId;
		this.domainName = domainName;
		this.domainShortname = domainShortname;
		this.domainNumber = domainNumber;
		this.begin1 = begin1;
		this.end1 = end1;
	}

	/**
	 * All fields constructor.
	 */
	public Go2metdbCpdId(int SId, int goId, String domainName,
 String domainShortname, short domainNumber, int begin1, int end1,
 Integer begin2, Integer end2, Double score, Double eval) {
		this.SId = SId;
		this.goId = goId;
		this.domainName = domainName;
		this.domainShortname = domainShortname;
		this.domainNumber = domainNumber;
		this.begin1 = begin1;
		this.end1 = end1;
		this.begin2 = begin2;
		this.end2 = end2;
		this.score = score;
		this.eval = eval;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}
	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}
	/**
	 * Length 20 here and 3 for Domain_shortname describe the columns to the provider; the setters
	 * accept longer strings without checking.
	 */
	@Column(name = "Domain_name", nullable = false, length = 20)
	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
	@Column(name = "Domain_shortname", nullable = false, length = 3)
	public String getDomainShortname() {
		return domainShortname;
	}

	public void setDomainShortname(String domainShortname) {
		this.domainShortname = domainShortname;
	}
	@Column(name = "Domain_number", nullable = false)
	public short getDomainNumber() {
		return domainNumber;
	}

	public void setDomainNumber(short domainNumber) {
		this.domainNumber = domainNumber;
	}
	@Column(name = "begin_1", nullable = false)
	public int getBegin1() {
		return begin1;
	}

	public void setBegin1(int begin1) {
		this.begin1 = begin1;
	}
	@Column(name = "end_1", nullable = false)
	public int getEnd1() {
		return end1;
	}

	public void setEnd1(int end1) {
		this.end1 = end1;
	}
	@Column(name = "begin_2")
	public Integer getBegin2() {
		return begin2;
	}

	public void setBegin2(Integer begin2) {
		this.begin2 = begin2;
	}
	@Column(name = "end_2")
	public Integer getEnd2() {
		return end2;
	}

	public void setEnd2(Integer end2) {
		this.end2 = end2;
	}
	@Column(name = "score", precision = 22, scale = 0)
	public Double getScore() {
		return score;
	}

	public void setScore(Double score) {
		this.score = score;
	}
	@Column(name = "eval", precision = 22, scale = 0)
	public Double getEval() {
		return eval;
	}

	public void setEval(Double eval) {
		this.eval = eval;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof Go2metdbCpdId)) return false;
		Go2metdbCpdId castOther = (Go2metdbCpdId) other;
		// Primitives are compared with ==. Each object field matches when both sides are the same
		// reference, both null included, or when both are non-null and equals() agrees, so null
		// never matches a set value. Score and eval use Double.equals, so 0.0 and -0.0 are
		// different keys while two NaN values are equal.
		return (this.getSId() == castOther.getSId())
				&& (this.getGoId() == castOther.getGoId())
				&& ((this.getDomainName() == castOther.getDomainName()) || ((this.getDomainName() != null) && (castOther.getDomainName() != null) && this.getDomainName().equals(castOther.getDomainName())))
				&& ((this.getDomainShortname() == castOther.getDomainShortname()) || ((this.getDomainShortname() != null) && (castOther.getDomainShortname() != null) && this.getDomainShortname().equals(castOther.getDomainShortname())))
				&& (this.getDomainNumber() == castOther.getDomainNumber())
				&& (this.getBegin1() == castOther.getBegin1())
				&& (this.getEnd1() == castOther.getEnd1())
				&& ((this.getBegin2() == castOther.getBegin2()) || ((this.getBegin2() != null) && (castOther.getBegin2() != null) && this.getBegin2().equals(castOther.getBegin2())))
				&& ((this.getEnd2() == castOther.getEnd2()) || ((this.getEnd2() != null) && (castOther.getEnd2() != null) && this.getEnd2().equals(castOther.getEnd2())))
				&& ((this.getScore() == castOther.getScore()) || ((this.getScore() != null) && (castOther.getScore() != null) && this.getScore().equals(castOther.getScore())))
				&& ((this.getEval() == castOther.getEval()) || ((this.getEval() != null) && (castOther.getEval() != null) && this.getEval().equals(castOther.getEval())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each field in the same order as equals, multiplies by 37 and adds
		// that field's hash, or 0 for null; int overflow wraps silently. With SId 1 and goId 2 the
		// first two steps give 37*17+1 = 630 and 37*630+2 = 23312.
		int result = 17;

		result = 37 * result + this.getSId();
		result = 37 * result + this.getGoId();
		result = 37 * result + (getDomainName() == null ? 0 : this.getDomainName().hashCode());
		result = 37 * result + (getDomainShortname() == null ? 0 : this.getDomainShortname().hashCode());
		// The short widens to int, so domainNumber adds its own value.
		result = 37 * result + this.getDomainNumber();
		result = 37 * result + this.getBegin1();
		result = 37 * result + this.getEnd1();
		result = 37 * result + (getBegin2() == null ? 0 : this.getBegin2().hashCode());
		result = 37 * result + (getEnd2() == null ? 0 : this.getEnd2().hashCode());
		result = 37 * result + (getScore() == null ? 0 : this.getScore().hashCode());
		result = 37 * result + (getEval() == null ? 0 : this.getEval().hashCode());
		return result;
	}
}
