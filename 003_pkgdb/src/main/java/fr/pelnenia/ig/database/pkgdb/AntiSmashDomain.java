/*
 * Maps one row of the antiSMASH_domain table in the pkgdb_dev catalog to a JPA entity that
 * AntiSmashDomainHome saves, merges, finds and removes. Because @Id sits on a getter, JPA uses
 * property access and reads and writes every column through the getter and setter pairs, not
 * through the fields. All ten properties are wrapper types, so any of them may be null. The key
 * stays null until the database assigns it on insert.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * AntiSmashDomain Java object
 *
 */
@Entity
@Table(name = "antiSMASH_domain"
, catalog = "pkgdb_dev"
)
public class AntiSmashDomain implements java.io.Serializable {

	private Integer asdId;
	/**
	 * Holds the S_id column as a plain number. No relation mapping is declared for it, so nothing
	 * here checks it against another table.
	 */
	private Integer SId;
	private Integer goId;
	private Integer asdBegin;
	private Integer asdEnd;
	private String asdType;
	private Float asdScore;
	private Double asdEvalue;
	private String asdNrpsPksSubtype;
	private String asdSubstratSpecificityPredictions;

	public AntiSmashDomain() {
	}

	/**
	 * Sets every column except the key, which is left null so the IDENTITY strategy can fill it
	 * when the row is inserted.
	 */
	public AntiSmashDomain(Integer SId, Integer goId, Integer asdBegin, Integer asdEnd, String asdType, Float asdScore, Double asdEvalue, String asdNrpsPksSubtype, String asdSubstratSpecificityPredictions) {
		this.SId = SId;
		this.goId = goId;
		this.asdBegin = asdBegin;
		this.asdEnd = asdEnd;
		this.asdType = asdType;
		this.asdScore = asdScore;
		this.asdEvalue = asdEvalue;
		this.asdNrpsPksSubtype = asdNrpsPksSubtype;
		this.asdSubstratSpecificityPredictions = asdSubstratSpecificityPredictions;
	}

	/**
	 * IDENTITY has the database generate ASD_id on insert, so callers read this value after
	 * persist instead of supplying it.
	 */
	@Id @GeneratedValue(strategy = GenerationType.IDENTITY)


	@Column(name = "ASD_id", unique = true, nullable = false)
	public Integer getAsdId() {
		return this.asdId;
	}

	public void setAsdId(Integer asdId) {
		this.asdId = asdId;
	}


	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}


	@Column(name = "GO_id")
	public Integer getGoId() {
		return this.goId;
	}

	public void setGoId(Integer goId) {
		this.goId = goId;
	}


	/**
	 * ASD_begin and ASD_end are independent nullable columns, and nothing here checks that begin
	 * is not greater than end.
	 */
	@Column(name = "ASD_begin")
	public Integer getAsdBegin() {
		return this.asdBegin;
	}

	public void setAsdBegin(Integer asdBegin) {
		this.asdBegin = asdBegin;
	}


	@Column(name = "ASD_end")
	public Integer getAsdEnd() {
		return this.asdEnd;
	}

	public void setAsdEnd(Integer asdEnd) {
		this.asdEnd = asdEnd;
	}


	/**
	 * The 30-character length is column metadata only; this setter does not check it, so an
	 * overlong value reaches the database unchanged.
	 */
	@Column(name = "ASD_type", length = 30)
	public String getAsdType() {
		return this.asdType;
	}

	public void setAsdType(String asdType) {
		this.asdType = asdType;
	}


	/**
	 * Precision and scale describe the column for schema generation, while the Java Float still
	 * holds only single-precision values.
	 */
	@Column(name="ASD_score", precision=12, scale=0)
	public Float getAsdScore() {
		return this.asdScore;
	}

	public void setAsdScore(Float asdScore) {
		this.asdScore = asdScore;
	}


	@Column(name="ASD_evalue", precision=22, scale=0)
	public Double getAsdEvalue() {
		return this.asdEvalue;
	}

	public void setAsdEvalue(Double asdEvalue) {
		this.asdEvalue = asdEvalue;
	}


	@Column(name = "ASD_NRPS_PKS_subtype", length = 80)
	public String getAsdNrpsPksSubtype() {
		return this.asdNrpsPksSubtype;
	}

	public void setAsdNrpsPksSubtype(String asdNrpsPksSubtype) {
		this.asdNrpsPksSubtype = asdNrpsPksSubtype;
	}


	@Column(name = "ASD_substrat_specificity_predictions", length = 300)
	public String getAsdSubstratSpecificityPredictions() {
		return this.asdSubstratSpecificityPredictions;
	}

	public void setAsdSubstratSpecificityPredictions(String asdSubstratSpecificityPredictions) {
		this.asdSubstratSpecificityPredictions = asdSubstratSpecificityPredictions;
	}

}
