/*
 * Embeddable composite key for Amiga_Params made of all sixteen columns of the row: four strings,
 * nine primitive floats, three nullable Integers and one nullable Float. Two constructors build
 * it, one leaving the four nullable values null and one setting all of them. Because the whole row
 * is the key, equals and hashCode cover every property, and the provider relies on them to match
 * loaded rows to keys. Both methods read values through the getters rather than the fields.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AmigaParamsId implements Serializable {

	private String amigaEnv;
	private String starts;
	private String spatStarts;
	private String stops;
	/**
	 * Primitive floats cannot hold null, which matches the nullable = false columns; an instance
	 * built with the no-argument constructor starts with 0.0f here.
	 */
	private float probaReajust;
	private float probaReajustDiff;
	private float sure1;
	/**
	 * Integer rather than int because L_PRO1 may be null in the table; LSur, LPro2 and srTotPro
	 * use wrapper types for the same reason.
	 */
	private Integer LPro1;
	private Integer LSur;
	private float proba;
	private float sure2;
	private Integer LPro2;
	private float srIncluSure1;
	private float srIncluSure2;
	private float srChevProSur;
	private Float srTotPro;

	public AmigaParamsId() {
	}

	/**
	 * Leaves LPro1, LSur, LPro2 and srTotPro null, for rows whose nullable columns are empty.
	 */
	public AmigaParamsId(String amigaEnv, String starts, String spatStarts,
			String stops, float probaReajust, float probaReajustDiff,
			float sure1, float proba, float sure2, float srIncluSure1,
			float srIncluSure2, float srChevProSur) {
		this.amigaEnv = amigaEnv;
		this.starts = starts;
		this.spatStarts = spatStarts;
		this.stops = stops;
		this.probaReajust = probaReajust;
		this.probaReajustDiff = probaReajustDiff;
		this.sure1 = sure1;
		this.proba = proba;
		this.sure2 = sure2;
		this.srIncluSure1 = srIncluSure1;
		this.srIncluSure2 = srIncluSure2;
		this.srChevProSur = srChevProSur;
	}

	/**
	 * Arguments follow the column order of the table, and many of them share the float type, so a
	 * swapped pair still compiles.
	 */
	public AmigaParamsId(String amigaEnv, String starts, String spatStarts,
			String stops, float probaReajust, float probaReajustDiff,
			float sure1, Integer LPro1, Integer LSur, float proba, float sure2,
			Integer LPro2, float srIncluSure1, float srIncluSure2,
			float srChevProSur, Float srTotPro) {
		this.amigaEnv = amigaEnv;
		this.starts = starts;
		this.spatStarts = spatStarts;
		this.stops = stops;
		this.probaReajust = probaReajust;
		this.probaReajustDiff = probaReajustDiff;
		this.sure1 = sure1;
		this.LPro1 = LPro1;
		this.LSur = LSur;
		this.proba = proba;
		this.sure2 = sure2;
		this.LPro2 = LPro2;
		this.srIncluSure1 = srIncluSure1;
		this.srIncluSure2 = srIncluSure2;
		this.srChevProSur = srChevProSur;
		this.srTotPro = srTotPro;
	}

	@Column(name = "Amiga_env", nullable = false, length = 6)
	public String getAmigaEnv() {
		return this.amigaEnv;
	}

	public void setAmigaEnv(String amigaEnv) {
		this.amigaEnv = amigaEnv;
	}

	@Column(name = "Starts", nullable = false, length = 25)
	public String getStarts() {
		return this.starts;
	}

	public void setStarts(String starts) {
		this.starts = starts;
	}

	@Column(name = "SpatStarts", nullable = false, length = 25)
	public String getSpatStarts() {
		return this.spatStarts;
	}

	public void setSpatStarts(String spatStarts) {
		this.spatStarts = spatStarts;
	}

	@Column(name = "Stops", nullable = false, length = 25)
	public String getStops() {
		return this.stops;
	}

	public void setStops(String stops) {
		this.stops = stops;
	}

	@Column(name = "PROBA_REAJUST", nullable = false, precision = 12, scale = 0)
	public float getProbaReajust() {
		return this.probaReajust;
	}

	public void setProbaReajust(float probaReajust) {
		this.probaReajust = probaReajust;
	}

	@Column(name = "PROBA_REAJUST_diff", nullable = false, precision = 12, scale = 0)
	public float getProbaReajustDiff() {
		return this.probaReajustDiff;
	}

	public void setProbaReajustDiff(float probaReajustDiff) {
		this.probaReajustDiff = probaReajustDiff;
	}

	@Column(name = "SURE1", nullable = false, precision = 12, scale = 0)
	public float getSure1() {
		return this.sure1;
	}

	public void setSure1(float sure1) {
		this.sure1 = sure1;
	}

	@Column(name = "L_PRO1")
	public Integer getLPro1() {
		return this.LPro1;
	}

	public void setLPro1(Integer LPro1) {
		this.LPro1 = LPro1;
	}

	@Column(name = "L_SUR")
	public Integer getLSur() {
		return this.LSur;
	}

	public void setLSur(Integer LSur) {
		this.LSur = LSur;
	}

	@Column(name = "PROBA", nullable = false, precision = 12, scale = 0)
	public float getProba() {
		return this.proba;
	}

	public void setProba(float proba) {
		this.proba = proba;
	}

	@Column(name = "SURE2", nullable = false, precision = 12, scale = 0)
	public float getSure2() {
		return this.sure2;
	}

	public void setSure2(float sure2) {
		this.sure2 = sure2;
	}

	@Column(name = "L_PRO2")
	public Integer getLPro2() {
		return this.LPro2;
	}

	public void setLPro2(Integer LPro2) {
		this.LPro2 = LPro2;
	}

	@Column(name = "SR_INCLU_SURE1", nullable = false, precision = 12, scale = 0)
	public float getSrIncluSure1() {
		return this.srIncluSure1;
	}

	public void setSrIncluSure1(float srIncluSure1) {
		this.srIncluSure1 = srIncluSure1;
	}

	@Column(name = "SR_INCLU_SURE2", nullable = false, precision = 12, scale = 0)
	public float getSrIncluSure2() {
		return this.srIncluSure2;
	}

	public void setSrIncluSure2(float srIncluSure2) {
		this.srIncluSure2 = srIncluSure2;
	}

	@Column(name = "SR_CHEV_PRO_SUR", nullable = false, precision = 12, scale = 0)
	public float getSrChevProSur() {
		return this.srChevProSur;
	}

	public void setSrChevProSur(float srChevProSur) {
		this.srChevProSur = srChevProSur;
	}

	@Column(name = "SR_TOT_PRO", precision = 12, scale = 0)
	public Float getSrTotPro() {
		return this.srTotPro;
	}

	public void setSrTotPro(Float srTotPro) {
		this.srTotPro = srTotPro;
	}

	/**
	 * Equality is tested on all sixteen properties, because any difference in a column makes a
	 * different row.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AmigaParamsId))
			return false;
		AmigaParamsId castOther = (AmigaParamsId) other;

		// Object properties are equal when both are null or when equals agrees, so null matches
		// only null. The primitive floats compare with ==, so 0.0f equals -0.0f but NaN never
		// equals NaN. srTotPro is a Float compared with Float.equals, which treats NaN as equal to
		// NaN and 0.0f as unequal to -0.0f.
		return ((this.getAmigaEnv() == castOther.getAmigaEnv()) ||
				(this.getAmigaEnv() != null && castOther.getAmigaEnv() != null && this
						.getAmigaEnv().equals(castOther.getAmigaEnv())))
				&& ((this.getStarts() == castOther.getStarts()) || (this
						.getStarts() != null
						&& castOther.getStarts() != null && this.getStarts()
						.equals(castOther.getStarts())))
				&& ((this.getSpatStarts() == castOther.getSpatStarts()) || (this
						.getSpatStarts() != null
						&& castOther.getSpatStarts() != null && this
						.getSpatStarts().equals(castOther.getSpatStarts())))
				&& ((this.getStops() == castOther.getStops()) || (this
						.getStops() != null
						&& castOther.getStops() != null && this.getStops()
						.equals(castOther.getStops())))
				&& (this.getProbaReajust() == castOther.getProbaReajust())
				&& (this.getProbaReajustDiff() == castOther
						.getProbaReajustDiff())
				&& (this.getSure1() == castOther.getSure1())
				&& ((this.getLPro1() == castOther.getLPro1()) || (this
						.getLPro1() != null
						&& castOther.getLPro1() != null && this.getLPro1()
						.equals(castOther.getLPro1())))
				&& ((this.getLSur() == castOther.getLSur()) || (this.getLSur() != null
						&& castOther.getLSur() != null && this.getLSur()
						.equals(castOther.getLSur())))
				&& (this.getProba() == castOther.getProba())
				&& (this.getSure2() == castOther.getSure2())
				&& ((this.getLPro2() == castOther.getLPro2()) || (this
						.getLPro2() != null
						&& castOther.getLPro2() != null && this.getLPro2()
						.equals(castOther.getLPro2())))
				&& (this.getSrIncluSure1() == castOther.getSrIncluSure1())
				&& (this.getSrIncluSure2() == castOther.getSrIncluSure2())
				&& (this.getSrChevProSur() == castOther.getSrChevProSur())
				&& ((this.getSrTotPro() == castOther.getSrTotPro()) || (this
						.getSrTotPro() != null
						&& castOther.getSrTotPro() != null && this.getSrTotPro()
						.equals(castOther.getSrTotPro())));
	}

	/**
	 * Combines every property with the 17/37 multiply-and-add scheme. Intermediate values overflow
	 * and wrap silently in int arithmetic, which does no harm here.
	 */
	public int hashCode() {
		int result = 17;

		// Example: with amigaEnv null, result becomes 37 * 17 + 0 = 629. If starts is also null,
		// the next step gives 37 * 629 = 23273.
		result = 37 * result
				+ (getAmigaEnv() == null ? 0 : this.getAmigaEnv().hashCode());
		result = 37 * result
				+ (getStarts() == null ? 0 : this.getStarts().hashCode());
		result = 37
				* result
				+ (getSpatStarts() == null ? 0 : this.getSpatStarts()
						.hashCode());
		result = 37 * result
				+ (getStops() == null ? 0 : this.getStops().hashCode());
		// The cast truncates toward zero, so 0.3f and 0.7f both add 0. Keys that differ only in
		// fractional parts collide in the hash, but equals still tells them apart. Values equal
		// under == always truncate to the same int, so the hash stays consistent with equals.
		result = 37 * result + (int) this.getProbaReajust();
		result = 37 * result + (int) this.getProbaReajustDiff();
		result = 37 * result + (int) this.getSure1();
		result = 37 * result
				+ (getLPro1() == null ? 0 : this.getLPro1().hashCode());
		result = 37 * result
				+ (getLSur() == null ? 0 : this.getLSur().hashCode());
		result = 37 * result + (int) this.getProba();
		result = 37 * result + (int) this.getSure2();
		result = 37 * result
				+ (getLPro2() == null ? 0 : this.getLPro2().hashCode());
		result = 37 * result + (int) this.getSrIncluSure1();
		result = 37 * result + (int) this.getSrIncluSure2();
		result = 37 * result + (int) this.getSrChevProSur();
		// Float.hashCode agrees with the Float.equals used for this property in equals, so the two
		// methods stay consistent here as well.
		result = 37 * result
				+ (getSrTotPro() == null ? 0 : this.getSrTotPro().hashCode());
		return result;
	}

}
