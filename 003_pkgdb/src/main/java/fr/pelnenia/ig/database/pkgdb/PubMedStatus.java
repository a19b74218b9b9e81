/*
 * Maps table PubMedStatus in catalog pkgdb_dev: each row is identified by the pmId and pmStatus
 * pair held in PubMedStatusId and carries one non-key column, Valid_PM_id.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "PubMedStatus", catalog = "pkgdb_dev")
public class PubMedStatus implements Serializable {

	private PubMedStatusId id;
	private String validPmId;

	public PubMedStatus() {
	}

	/**
	 * Leaves validPmId null, which the mapping allows since Valid_PM_id is not declared
	 * nullable=false.
	 */
	public PubMedStatus(PubMedStatusId id) {
		this.id = id;
	}

	public PubMedStatus(PubMedStatusId id, String validPmId) {
		this.id = id;
		this.validPmId = validPmId;
	}

	/**
	 * These overrides win over the annotations in PubMedStatusId for the key's column mapping.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "pmId", column = @Column(name = "PM_id", nullable = false)),
			@AttributeOverride(name = "pmStatus", column = @Column(name = "PM_status", nullable = false, length = 3)) })
	public PubMedStatusId getId() {
		return this.id;
	}

	public void setId(PubMedStatusId id) {
		this.id = id;
	}

	@Column(name = "Valid_PM_id")
	public String getValidPmId() {
		return this.validPmId;
	}

	public void setValidPmId(String validPmId) {
		this.validPmId = validPmId;
	}

}
