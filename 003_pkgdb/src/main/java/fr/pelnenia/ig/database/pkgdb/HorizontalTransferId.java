/*
 * Holds the eight column values of a composite key as an embeddable value, mapped through
 * annotations on its getters so the persistence provider reads and writes the fields through the
 * accessors. equals and hashCode cover the same eight fields in the same order. Two instances with
 * equal field values therefore compare equal and produce the same hash. Any change to the field
 * set has to be made in both methods to keep that contract.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HorizontalTransferId implements java.io.Serializable {

	private int SId;
	private Integer htBegin;
	private Integer htEnd;
	private String htLabelBegin;
	private String htLabelEnd;
	private Float htGc;
	private String htInsertionSite;
	private String htFunction;

	public HorizontalTransferId() {
	}

	/**
	 * Sets only the columns declared nullable = false. htBegin, htEnd and htGc stay null, which
	 * equals and hashCode treat as a legal value distinct from any number.
	 */
	public HorizontalTransferId(int SId, String htLabelBegin,
			String htLabelEnd, String htInsertionSite, String htFunction) {
		this.SId = SId;
		this.htLabelBegin = htLabelBegin;
		this.htLabelEnd = htLabelEnd;
		this.htInsertionSite = htInsertionSite;
		this.htFunction = htFunction;
	}

	public HorizontalTransferId(int SId, Integer htBegin, Integer htEnd,
			String htLabelBegin, String htLabelEnd, Float htGc,
			String htInsertionSite, String htFunction) {
		this.SId = SId;
		this.htBegin = htBegin;
		this.htEnd = htEnd;
		this.htLabelBegin = htLabelBegin;
		this.htLabelEnd = htLabelEnd;
		this.htGc = htGc;
		this.htInsertionSite = htInsertionSite;
		this.htFunction = htFunction;
	}

	/**
	 * A primitive int, so an unset SId is 0 rather than null and always takes part in equality as
	 * a number.
	 */
	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "HT_begin")
	public Integer getHtBegin() {
		return this.htBegin;
	}

	public void setHtBegin(Integer htBegin) {
		this.htBegin = htBegin;
	}

	@Column(name = "HT_end")
	public Integer getHtEnd() {
		return this.htEnd;
	}

	public void setHtEnd(Integer htEnd) {
		this.htEnd = htEnd;
	}

	@Column(name = "HT_label_begin", nullable = false, length = 30)
	public String getHtLabelBegin() {
		return this.htLabelBegin;
	}

	public void setHtLabelBegin(String htLabelBegin) {
		this.htLabelBegin = htLabelBegin;
	}

	@Column(name = "HT_label_end", nullable = false, length = 30)
	public String getHtLabelEnd() {
		return this.htLabelEnd;
	}

	public void setHtLabelEnd(String htLabelEnd) {
		this.htLabelEnd = htLabelEnd;
	}

	/**
	 * Float equality below goes through Float.equals, which compares bit patterns: two NaN values
	 * are equal, while 0.0f and -0.0f are not.
	 */
	@Column(name = "HT_GC", precision = 12, scale = 0)
	public Float getHtGc() {
		return this.htGc;
	}

	public void setHtGc(Float htGc) {
		this.htGc = htGc;
	}

	@Column(name = "HT_insertion_site", nullable = false)
	public String getHtInsertionSite() {
		return this.htInsertionSite;
	}

	public void setHtInsertionSite(String htInsertionSite) {
		this.htInsertionSite = htInsertionSite;
	}

	@Column(name = "HT_function", nullable = false, length = 65535)
	public String getHtFunction() {
		return this.htFunction;
	}

	public void setHtFunction(String htFunction) {
		this.htFunction = htFunction;
	}

	/**
	 * Each field is compared null-safely. The == test accepts two nulls or the same object;
	 * otherwise both must be non-null and equal by value, so null against a value is unequal.
	 * Boxed Integer and Float need the equals branch because == on distinct boxes compares
	 * references, not values.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof HorizontalTransferId))
			return false;
		HorizontalTransferId castOther = (HorizontalTransferId) other;

		return (this.getSId() == castOther.getSId())
				&& ((this.getHtBegin() == castOther.getHtBegin()) || (this
						.getHtBegin() != null
						&& castOther.getHtBegin() != null && this.getHtBegin()
						.equals(castOther.getHtBegin())))
				&& ((this.getHtEnd() == castOther.getHtEnd()) || (this
						.getHtEnd() != null && castOther.getHtEnd() != null && this
						.getHtEnd().equals(castOther.getHtEnd())))
				&& ((this.getHtLabelBegin() == castOther.getHtLabelBegin()) || (this
						.getHtLabelBegin() != null
						&& castOther.getHtLabelBegin() != null && this
						.getHtLabelBegin().equals(castOther.getHtLabelBegin())))
				&& ((this.getHtLabelEnd() == castOther.getHtLabelEnd()) || (this
						.getHtLabelEnd() != null
						&& castOther.getHtLabelEnd() != null && this
						.getHtLabelEnd().equals(castOther.getHtLabelEnd())))
				&& ((this.getHtGc() == castOther.getHtGc()) || (this.getHtGc() != null
						&& castOther.getHtGc() != null && this.getHtGc()
						.equals(castOther.getHtGc())))
				&& ((this.getHtInsertionSite() == castOther
						.getHtInsertionSite()) || (this.getHtInsertionSite() != null
						&& castOther.getHtInsertionSite() != null && this
						.getHtInsertionSite().equals(
								castOther.getHtInsertionSite())))
				&& ((this.getHtFunction() == castOther.getHtFunction()) || (this
						.getHtFunction() != null
						&& castOther.getHtFunction() != null && this
						.getHtFunction().equals(castOther.getHtFunction())));
	}

	/**
	 * Folds the fields in the same order as equals, multiplying by 37 before each addition and
	 * counting null as 0. Example: SId 5 with every other field null gives 17 * 37 + 5 = 634; then
	 * 634 is multiplied by 37 seven more times with nothing added. int overflow wraps silently,
	 * which is harmless for a hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getSId();
		result = 37 * result
				+ (getHtBegin() == null ? 0 : this.getHtBegin().hashCode());
		result = 37 * result
				+ (getHtEnd() == null ? 0 : this.getHtEnd().hashCode());
		result = 37
				* result
				+ (getHtLabelBegin() == null ? 0 : this.getHtLabelBegin()
						.hashCode());
		result = 37 * result
				+ (getHtLabelEnd() == null ? 0 : this.getHtLabelEnd().hashCode());
		result = 37 * result
				+ (getHtGc() == null ? 0 : this.getHtGc().hashCode());
		result = 37
				* result
				+ (getHtInsertionSite() == null ? 0 : this
						.getHtInsertionSite().hashCode());
		result = 37 * result
				+ (getHtFunction() == null ? 0 : this.getHtFunction().hashCode());
		return result;
	}

}
