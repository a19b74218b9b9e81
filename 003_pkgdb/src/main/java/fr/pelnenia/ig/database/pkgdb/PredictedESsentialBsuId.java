/*
 * Embeddable value carrying every column of a Predicted_eSsential_BSU row, used as that entity's
 * identifier. The two int properties map to non-null columns and default to 0, while the four
 * strings may be null. equals and hashCode both cover all six properties in the same order, so a
 * lookup key must match each column, with nulls matching only nulls.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PredictedESsentialBsuId implements Serializable {

	private int SId;
	private int goId;
	private String goLabel;
	private String psStatus;
	private String psSource;
	private String psPmid;

	public PredictedESsentialBsuId() {
	}

	/**
	 * Leaves label, status, source and pmid null. A key built this way equals only a row whose
	 * four text columns are also null.
	 */
	public PredictedESsentialBsuId(int SId, int goId) {
		this.SId = SId;
		this.goId = goId;
	}

	public PredictedESsentialBsuId(int SId, int goId, String goLabel,
			String psStatus, String psSource, String psPmid) {
		this.SId = SId;
		this.goId = goId;
		this.goLabel = goLabel;
		this.psStatus = psStatus;
		this.psSource = psSource;
		this.psPmid = psPmid;
	}

	/**
	 * Under JavaBeans naming, getSId yields the property name SId because its first two letters
	 * are capitals. That is the name the override in PredictedESsentialBsu refers to, so renaming
	 * this accessor breaks the link.
	 */
	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "GO_label")
	public String getGoLabel() {
		return this.goLabel;
	}

	public void setGoLabel(String goLabel) {
		this.goLabel = goLabel;
	}

	@Column(name = "PS_status", length = 30)
	public String getPsStatus() {
		return this.psStatus;
	}

	public void setPsStatus(String psStatus) {
		this.psStatus = psStatus;
	}

	@Column(name = "PS_source", length = 15)
	public String getPsSource() {
		return this.psSource;
	}

	public void setPsSource(String psSource) {
		this.psSource = psSource;
	}

	@Column(name = "PS_pmid", length = 65535)
	public String getPsPmid() {
		return this.psPmid;
	}

	public void setPsPmid(String psPmid) {
		this.psPmid = psPmid;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PredictedESsentialBsuId))
			return false;
		PredictedESsentialBsuId castOther = (PredictedESsentialBsuId) other;

		// The ids compare as ints. Each string passes when both sides are the same reference
		// (including both null) or both are non-null and equal.
		return (this.getSId() == castOther.getSId())
				&& (this.getGoId() == castOther.getGoId())
				&& ((this.getGoLabel() == castOther.getGoLabel()) || (this
						.getGoLabel() != null
						&& castOther.getGoLabel() != null && this.getGoLabel()
						.equals(castOther.getGoLabel())))
				&& ((this.getPsStatus() == castOther.getPsStatus()) || (this
						.getPsStatus() != null
						&& castOther.getPsStatus() != null && this
						.getPsStatus().equals(castOther.getPsStatus())))
				&& ((this.getPsSource() == castOther.getPsSource()) || (this
						.getPsSource() != null
						&& castOther.getPsSource() != null && this
						.getPsSource().equals(castOther.getPsSource())))
				&& ((this.getPsPmid() == castOther.getPsPmid()) || (this
						.getPsPmid() != null
						&& castOther.getPsPmid() != null && this.getPsPmid()
						.equals(castOther.getPsPmid())));
	}

	/**
	 * For example, with SId=3, goId=5 and all strings null: 17 becomes 37*17+3=632, then
	 * 37*632+5=23389. The four null strings each add 0 but still multiply by 37; the fourth
	 * multiplication exceeds int range and wraps, as int arithmetic does.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getSId();
		result = 37 * result + this.getGoId();
		result = 37 * result
				+ (getGoLabel() == null ? 0 : this.getGoLabel().hashCode());
		result = 37 * result
				+ (getPsStatus() == null ? 0 : this.getPsStatus().hashCode());
		result = 37 * result
				+ (getPsSource() == null ? 0 : this.getPsSource().hashCode());
		result = 37 * result
				+ (getPsPmid() == null ? 0 : this.getPsPmid().hashCode());
		return result;
	}

}
