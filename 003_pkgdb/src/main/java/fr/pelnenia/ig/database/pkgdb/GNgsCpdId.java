/*
 * Composite key of three non-null int columns, used as an embedded id. Equality and hashing cover
 * all three values, so two instances with the same triple stand for the same row.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GNgsCpdId implements Serializable {

	private int GId;
	private int projectId;
	private int AChange;

	public GNgsCpdId() {
	}

	public GNgsCpdId(int GId, int projectId, int AChange) {
		this.GId = GId;
		this.projectId = projectId;
		this.AChange = AChange;
	}

	@Column(name = "G_id", nullable = false)
	public int getGId() {
		return this.GId;
	}

	public void setGId(int GId) {
		this.GId = GId;
	}

	@Column(name = "Project_id", nullable = false)
	public int getProjectId() {
		return this.projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	@Column(name = "A_change", nullable = false)
	public int getAChange() {
		return this.AChange;
	}

	public void setAChange(int AChange) {
		this.AChange = AChange;
	}

	/**
	 * The instanceof test lets a subclass with the same three values compare equal. A field added
	 * to the key must also be added here and in hashCode.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GNgsCpdId))
			return false;
		GNgsCpdId castOther = (GNgsCpdId) other;

		return (this.getGId() == castOther.getGId())
				&& (this.getProjectId() == castOther.getProjectId())
				&& (this.getAChange() == castOther.getAChange());
	}

	/**
	 * The values are folded with 17 and 37: (1, 2, 3) gives 630, then 23312, then 862547. Large
	 * values wrap around silently.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGId();
		result = 37 * result + this.getProjectId();
		result = 37 * result + this.getAChange();
		return result;
	}

}
