/*
 * A composite key value that is embedded in an entity rather than stored on its own, with fourteen
 * columns mapped through annotated getters. The short constructor fills the nine columns marked
 * nullable = false, and the long one fills all fourteen. The equals and hashCode methods compare
 * and hash every one of the fourteen fields, so two keys match only when all columns agree. The
 * class implements Serializable, which JPA expects of key classes.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class PredictedESsentialId implements Serializable {

	/**
	 * Columns marked nullable = false use primitives, which default to 0 when unset. Nullable
	 * columns use String or Integer, which default to null.
	 */
	private int goId;
	private int SId;
	private String psGeneName;
	private String psSynonyms;
	private float psMapPosition;
	private int psBegin;
	private int psEnd;
	private int psLength;
	private String psStrand;
	private byte psStatus;
	private Integer psPid;
	private String psProduct;
	private String psSwissprot;
	private String psPmid;

	/**
	 * The persistence provider needs this no-argument constructor to build instances before
	 * filling them.
	 */
	public PredictedESsentialId() {
	}

	/**
	 * The five optional fields (psSynonyms, psPid, psProduct, psSwissprot and psPmid) are left
	 * null, which matches their nullable columns.
	 */
	public PredictedESsentialId(int goId, int SId, String psGeneName, float psMapPosition, int psBegin, int psEnd,
			int psLength, String psStrand, byte psStatus) {
		this.goId = goId;
		this.SId = SId;
		this.psGeneName = psGeneName;
		this.psMapPosition = psMapPosition;
		this.psBegin = psBegin;
		this.psEnd = psEnd;
		this.psLength = psLength;
		this.psStrand = psStrand;
		this.psStatus = psStatus;
	}

	public PredictedESsentialId(int goId, int SId, String psGeneName, String psSynonyms, float psMapPosition,
			int psBegin, int psEnd, int psLength, String psStrand, byte psStatus, Integer psPid, String psProduct,
			String psSwissprot, String psPmid) {
		this.goId = goId;
		this.SId = SId;
		this.psGeneName = psGeneName;
		this.psSynonyms = psSynonyms;
		this.psMapPosition = psMapPosition;
		this.psBegin = psBegin;
		this.psEnd = psEnd;
		this.psLength = psLength;
		this.psStrand = psStrand;
		this.psStatus = psStatus;
		this.psPid = psPid;
		this.psProduct = psProduct;
		this.psSwissprot = psSwissprot;
		this.psPmid = psPmid;
	}

	@Column(name = "GO_id", nullable = false)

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

	@Column(name = "PS_gene_name", nullable = false, length = 30)

	public String getPsGeneName() {
		return this.psGeneName;
	}

	public void setPsGeneName(String psGeneName) {
		this.psGeneName = psGeneName;
	}

	@Column(name = "PS_synonyms")

	public String getPsSynonyms() {
		return this.psSynonyms;
	}

	public void setPsSynonyms(String psSynonyms) {
		this.psSynonyms = psSynonyms;
	}

	/**
	 * The column is declared with precision 12 and scale 0 but held in a Java float, so the stored
	 * value keeps float precision.
	 */
	@Column(name = "PS_map_position", nullable = false, precision = 12, scale = 0)

	public float getPsMapPosition() {
		return this.psMapPosition;
	}

	public void setPsMapPosition(float psMapPosition) {
		this.psMapPosition = psMapPosition;
	}

	@Column(name = "PS_begin", nullable = false)

	public int getPsBegin() {
		return this.psBegin;
	}

	public void setPsBegin(int psBegin) {
		this.psBegin = psBegin;
	}

	@Column(name = "PS_end", nullable = false)

	public int getPsEnd() {
		return this.psEnd;
	}

	public void setPsEnd(int psEnd) {
		this.psEnd = psEnd;
	}

	@Column(name = "PS_length", nullable = false)

	public int getPsLength() {
		return this.psLength;
	}

	public void setPsLength(int psLength) {
		this.psLength = psLength;
	}

	@Column(name = "PS_strand", nullable = false, length = 2)

	public String getPsStrand() {
		return this.psStrand;
	}

	public void setPsStrand(String psStrand) {
		this.psStrand = psStrand;
	}

	@Column(name = "PS_status", nullable = false)

	public byte getPsStatus() {
		return this.psStatus;
	}

	public void setPsStatus(byte psStatus) {
		this.psStatus = psStatus;
	}

	@Column(name = "PS_pid")

	public Integer getPsPid() {
		return this.psPid;
	}

	public void setPsPid(Integer psPid) {
		this.psPid = psPid;
	}

	@Column(name = "PS_product")

	public String getPsProduct() {
		return this.psProduct;
	}

	public void setPsProduct(String psProduct) {
		this.psProduct = psProduct;
	}

	@Column(name = "PS_swissprot", length = 30)

	public String getPsSwissprot() {
		return this.psSwissprot;
	}

	public void setPsSwissprot(String psSwissprot) {
		this.psSwissprot = psSwissprot;
	}

	/**
	 * The length of 65535 only sizes the column when a schema is generated from these mappings.
	 * Setting a value does nothing to check it.
	 */
	@Column(name = "PS_pmid", length = 65535)

	public String getPsPmid() {
		return this.psPmid;
	}

	public void setPsPmid(String psPmid) {
		this.psPmid = psPmid;
	}

	@Override
	public boolean equals(Object other) {
		// Reference equality is a shortcut. The field-by-field comparison below gives the same
		// answer for the same object.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PredictedESsentialId))
			return false;
		PredictedESsentialId castOther = (PredictedESsentialId) other;

		// Each nullable field counts as equal when both sides are null, or when both are non-null
		// and equal by equals. psMapPosition is compared with ==, so NaN never matches itself,
		// while 0.0f and -0.0f do match.
		return (this.getGoId() == castOther.getGoId()) && (this.getSId() == castOther.getSId())
				&& ((this.getPsGeneName() == castOther.getPsGeneName())
						|| (this.getPsGeneName() != null && castOther.getPsGeneName() != null
								&& this.getPsGeneName().equals(castOther.getPsGeneName())))
				&& ((this.getPsSynonyms() == castOther.getPsSynonyms())
						|| (this.getPsSynonyms() != null && castOther.getPsSynonyms() != null
								&& this.getPsSynonyms().equals(castOther.getPsSynonyms())))
				&& (this.getPsMapPosition() == castOther.getPsMapPosition())
				&& (this.getPsBegin() == castOther.getPsBegin()) && (this.getPsEnd() == castOther.getPsEnd())
				&& (this.getPsLength() == castOther.getPsLength())
				&& ((this.getPsStrand() == castOther.getPsStrand())
						|| (this.getPsStrand() != null && castOther.getPsStrand() != null
								&& this.getPsStrand().equals(castOther.getPsStrand())))
				&& (this.getPsStatus() == castOther.getPsStatus())
				&& ((this.getPsPid() == castOther.getPsPid()) || (this.getPsPid() != null
						&& castOther.getPsPid() != null && this.getPsPid().equals(castOther.getPsPid())))
				&& ((this.getPsProduct() == castOther.getPsProduct())
						|| (this.getPsProduct() != null && castOther.getPsProduct() != null
								&& this.getPsProduct().equals(castOther.getPsProduct())))
				&& ((this.getPsSwissprot() == castOther.getPsSwissprot())
						|| (this.getPsSwissprot() != null && castOther.getPsSwissprot() != null
								&& this.getPsSwissprot().equals(castOther.getPsSwissprot())))
				&& ((this.getPsPmid() == castOther.getPsPmid()) || (this.getPsPmid() != null
						&& castOther.getPsPmid() != null && this.getPsPmid().equals(castOther.getPsPmid())));
	}

	@Override
	public int hashCode() {
		// Seeded with 17 and multiplied by 37 before each field is added. For example, goId 1 and
		// SId 2 give 17*37+1 = 630, then 630*37+2 = 23312. Int overflow wraps around without an
		// error.
		int result = 17;

		result = 37 * result + this.getGoId();
		result = 37 * result + this.getSId();
		result = 37 * result + (getPsGeneName() == null ? 0 : this.getPsGeneName().hashCode());
		result = 37 * result + (getPsSynonyms() == null ? 0 : this.getPsSynonyms().hashCode());
		// The cast truncates toward zero, so 3.2f and 3.9f add the same term. Equal floats always
		// truncate alike, so hashing stays consistent with equals.
		result = 37 * result + (int) this.getPsMapPosition();
		result = 37 * result + this.getPsBegin();
		result = 37 * result + this.getPsEnd();
		result = 37 * result + this.getPsLength();
		result = 37 * result + (getPsStrand() == null ? 0 : this.getPsStrand().hashCode());
		// The byte widens with its sign, so a status of -1 adds -1 to the running total.
		result = 37 * result + this.getPsStatus();
		result = 37 * result + (getPsPid() == null ? 0 : this.getPsPid().hashCode());
		result = 37 * result + (getPsProduct() == null ? 0 : this.getPsProduct().hashCode());
		result = 37 * result + (getPsSwissprot() == null ? 0 : this.getPsSwissprot().hashCode());
		result = 37 * result + (getPsPmid() == null ? 0 : this.getPsPmid().hashCode());
		return result;
	}

}
