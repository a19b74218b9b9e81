/*
 * Maps one row of Annotator_Access_Rights to an entity whose identity is the composite
 * AnnotatorAccessRightsId, which pairs O_id with A_id. Each row adds an optional short status and
 * a timestamp. AnnotatorAccessRightsHome finds rows by building that two-part key.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Annotator_Access_Rights", catalog = "pkgdb_dev")
public class AnnotatorAccessRights implements Serializable {

	private AnnotatorAccessRightsId id;
	private String aoStatus;
	private Date aoDate;

	public AnnotatorAccessRights() {
	}

	public AnnotatorAccessRights(AnnotatorAccessRightsId id) {
		this.id = id;
	}

	public AnnotatorAccessRights(AnnotatorAccessRightsId id, String aoStatus,
			Date aoDate) {
		this.id = id;
		this.aoStatus = aoStatus;
		this.aoDate = aoDate;
	}

	/**
	 * These overrides bind the embedded id's OId and AId properties to their columns. The names
	 * must match the property names derived from the id class's getters, or the override does not
	 * apply.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "OId", column = @Column(name = "O_id", nullable = false)),
			@AttributeOverride(name = "AId", column = @Column(name = "A_id", nullable = false)) })
	public AnnotatorAccessRightsId getId() {
		return this.id;
	}

	public void setId(AnnotatorAccessRightsId id) {
		this.id = id;
	}

	/**
	 * Status is capped at 8 characters in the column definition.
	 */
	@Column(name = "AO_status", length = 8)
	public String getAoStatus() {
		return this.aoStatus;
	}

	public void setAoStatus(String aoStatus) {
		this.aoStatus = aoStatus;
	}

	/**
	 * TIMESTAMP keeps both date and time, unlike the DATE-only columns on Annotator.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "AO_date", length = 19)
	public Date getAoDate() {
		return this.aoDate;
	}

	public void setAoDate(Date aoDate) {
		this.aoDate = aoDate;
	}

}
