/*
 * Embeddable key holding all ten columns of a GenProtEc row: nine nullable values and a non-null
 * short S_id. Equality and hashing take in every field, with nulls handled field by field, so two
 * keys match only when all ten agree. The column mapping is carried by the getters, and GenProtEc
 * repeats it in its overrides.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GenProtEcId implements Serializable {

	/**
	 * The boxed and String fields may be null. SId is a primitive short, so it is 0 after the
	 * no-argument constructor.
	 */
	private Integer goId;
	private short SId;
	private String goLabel;
	private Integer gpGi;
	private String goGeneName;
	private String goProductType;
	private String goProduct;
	private String goEc;
	private String egLabel;
	private String goFunction;

	public GenProtEcId() {
	}

	/**
	 * Sets only the one non-nullable column. The other nine fields stay null, which both equals
	 * and hashCode accept.
	 */
	public GenProtEcId(short SId) {
		this.SId = SId;
	}

	public GenProtEcId(Integer goId, short SId, String goLabel, Integer gpGi,
			String goGeneName, String goProductType, String goProduct,
			String goEc, String egLabel, String goFunction) {
		this.goId = goId;
		this.SId = SId;
		this.goLabel = goLabel;
		this.gpGi = gpGi;
		this.goGeneName = goGeneName;
		this.goProductType = goProductType;
		this.goProduct = goProduct;
		this.goEc = goEc;
		this.egLabel = egLabel;
		this.goFunction = goFunction;
	}

	@Column(name = "GO_id")
	public Integer getGoId() {
		return this.goId;
	}

	public void setGoId(Integer goId) {
		this.goId = goId;
	}

	/**
	 * The only non-null column and the only primitive field, so equals compares it directly with
	 * ==.
	 */
	@Column(name = "S_id", nullable = false)
	public short getSId() {
		return this.SId;
	}

	public void setSId(short SId) {
		this.SId = SId;
	}

	/**
	 * Declared unique and limited to 10 characters, matching the table-level constraint on
	 * GenProtEc.
	 */
	@Column(name = "GO_label", unique = true, length = 10)
	public String getGoLabel() {
		return this.goLabel;
	}

	public void setGoLabel(String goLabel) {
		this.goLabel = goLabel;
	}

	@Column(name = "GP_GI")
	public Integer getGpGi() {
		return this.gpGi;
	}

	public void setGpGi(Integer gpGi) {
		this.gpGi = gpGi;
	}

	@Column(name = "GO_gene_name", length = 30)
	public String getGoGeneName() {
		return this.goGeneName;
	}

	public void setGoGeneName(String goGeneName) {
		this.goGeneName = goGeneName;
	}

	@Column(name = "GO_product_type")
	public String getGoProductType() {
		return this.goProductType;
	}

	public void setGoProductType(String goProductType) {
		this.goProductType = goProductType;
	}

	@Column(name = "GO_product")
	public String getGoProduct() {
		return this.goProduct;
	}

	public void setGoProduct(String goProduct) {
		this.goProduct = goProduct;
	}

	@Column(name = "GO_ec")
	public String getGoEc() {
		return this.goEc;
	}

	public void setGoEc(String goEc) {
		this.goEc = goEc;
	}

	@Column(name = "EG_label", length = 30)
	public String getEgLabel() {
		return this.egLabel;
	}

	public void setEgLabel(String egLabel) {
		this.egLabel = egLabel;
	}

	@Column(name = "GO_function", length = 65535)
	public String getGoFunction() {
		return this.goFunction;
	}

	public void setGoFunction(String goFunction) {
		this.goFunction = goFunction;
	}

	/**
	 * The explicit null check comes before instanceof. A subclass instance with equal fields still
	 * compares equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GenProtEcId))
			return false;
		GenProtEcId castOther = (GenProtEcId) other;

		// Each object field matches when both sides are the same reference, which covers both
		// being null, or when both are non-null and equals agrees. One null and one non-null is
		// unequal. For Integer, == alone is only a reference test, so the equals branch is what
		// compares values outside the Integer cache.
		return ((this.getGoId() == castOther.getGoId()) || (this.getGoId() != null
				&& castOther.getGoId() != null && this.getGoId().equals(
				castOther.getGoId())))
				&& (this.getSId() == castOther.getSId())
				&& ((this.getGoLabel() == castOther.getGoLabel()) || (this
						.getGoLabel() != null && castOther.getGoLabel() != null && this
						.getGoLabel().equals(castOther.getGoLabel())))
				&& ((this.getGpGi() == castOther.getGpGi()) || (this.getGpGi() != null
						&& castOther.getGpGi() != null && this.getGpGi()
						.equals(castOther.getGpGi())))
				&& ((this.getGoGeneName() == castOther.getGoGeneName()) || (this
						.getGoGeneName() != null
						&& castOther.getGoGeneName() != null && this
						.getGoGeneName().equals(castOther.getGoGeneName())))
				&& ((this.getGoProductType() == castOther.getGoProductType()) || (this
						.getGoProductType() != null
						&& castOther.getGoProductType() != null && this
						.getGoProductType().equals(
								castOther.getGoProductType())))
				&& ((this.getGoProduct() == castOther.getGoProduct()) || (this
						.getGoProduct() != null
						&& castOther.getGoProduct() != null && this
						.getGoProduct().equals(castOther.getGoProduct())))
				&& ((this.getGoEc() == castOther.getGoEc()) || (this.getGoEc() != null
						&& castOther.getGoEc() != null && this.getGoEc()
						.equals(castOther.getGoEc())))
				&& ((this.getEgLabel() == castOther.getEgLabel()) || (this
						.getEgLabel() != null && castOther.getEgLabel() != null && this
						.getEgLabel().equals(castOther.getEgLabel())))
				&& ((this.getGoFunction() == castOther.getGoFunction()) || (this
						.getGoFunction() != null
						&& castOther.getGoFunction() != null && this
						.getGoFunction().equals(castOther.getGoFunction())));
	}

	/**
	 * Mirrors equals: a null field adds 0 and the short SId is widened to int. For a key with only
	 * SId = 5: 17*37 + 0 = 629, then 629*37 + 5 = 23278, then eight more steps that each multiply
	 * by 37 and add 0, wrapping on overflow.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getGoId() == null ? 0 : this.getGoId().hashCode());
		result = 37 * result + this.getSId();
		result = 37 * result
				+ (getGoLabel() == null ? 0 : this.getGoLabel().hashCode());
		result = 37 * result
				+ (getGpGi() == null ? 0 : this.getGpGi().hashCode());
		result = 37
				* result
				+ (getGoGeneName() == null ? 0 : this.getGoGeneName()
						.hashCode());
		result = 37
				* result
				+ (getGoProductType() == null ? 0 : this.getGoProductType()
						.hashCode());
		result = 37
				* result
				+ (getGoProduct() == null ? 0 : this.getGoProduct().hashCode());
		result = 37 * result
				+ (getGoEc() == null ? 0 : this.getGoEc().hashCode());
		result = 37 * result
				+ (getEgLabel() == null ? 0 : this.getEgLabel().hashCode());
		result = 37
				* result
				+ (getGoFunction() == null ? 0 : this.getGoFunction().hashCode());
		return result;
	}

}
