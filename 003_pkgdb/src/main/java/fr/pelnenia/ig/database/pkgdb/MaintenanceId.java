/*
 * Composite key value holding maintenanceId and value, both mapped as non-null strings, with
 * equality and hashing defined over the two fields together.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MaintenanceId implements java.io.Serializable {

	private String maintenanceId;
	private String value;

	public MaintenanceId() {
	}

	public MaintenanceId(String maintenanceId, String value) {
		this.maintenanceId = maintenanceId;
		this.value = value;
	}

	@Column(name = "maintenance_id", nullable = false, length = 64)
	public String getMaintenanceId() {
		return this.maintenanceId;
	}

	public void setMaintenanceId(String maintenanceId) {
		this.maintenanceId = maintenanceId;
	}

	@Column(name = "value", nullable = false)
	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Compares each field null-safely: two nulls match, null against a string does not, and
	 * otherwise String.equals decides.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MaintenanceId))
			return false;
		MaintenanceId castOther = (MaintenanceId) other;

		return ((this.getMaintenanceId() == castOther.getMaintenanceId()) || (this
				.getMaintenanceId() != null
				&& castOther.getMaintenanceId() != null && this
				.getMaintenanceId().equals(castOther.getMaintenanceId())))
				&& ((this.getValue() == castOther.getValue()) || (this
						.getValue() != null && castOther.getValue() != null && this
						.getValue().equals(castOther.getValue())));
	}

	/**
	 * Computes 37 * (37 * 17 + hash of maintenanceId) + hash of value, counting null as 0. It uses
	 * the same two fields as equals, so equal keys hash alike.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getMaintenanceId() == null ? 0 : this.getMaintenanceId()
						.hashCode());
		result = 37 * result
				+ (getValue() == null ? 0 : this.getValue().hashCode());
		return result;
	}

}
