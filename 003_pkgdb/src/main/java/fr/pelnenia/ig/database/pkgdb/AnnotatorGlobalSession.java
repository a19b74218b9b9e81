/*
 * Maps one row of Annotator_GlobalSession, keyed directly by A_id, so there is at most one row per
 * id value. Each row holds an optional session string and a required timestamp.
 * AnnotatorGlobalSessionHome saves these rows and finds them by int id.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Annotator_GlobalSession", catalog = "pkgdb_dev")
public class AnnotatorGlobalSession implements Serializable {

	private int AId;
	private String agsSession;
	private Date agsDate;

	public AnnotatorGlobalSession() {
	}

	/**
	 * Sets only the id and the required timestamp, leaving the session string null.
	 */
	public AnnotatorGlobalSession(int AId, Date agsDate) {
		this.AId = AId;
		this.agsDate = agsDate;
	}

	public AnnotatorGlobalSession(int AId, String agsSession, Date agsDate) {
		this.AId = AId;
		this.agsSession = agsSession;
		this.agsDate = agsDate;
	}

	/**
	 * There is no generator, so the caller supplies the id. Persisting a second row with the same
	 * id fails on the primary key.
	 */
	@Id
	@Column(name = "A_id", unique = true, nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}

	@Column(name = "AGS_session")
	public String getAgsSession() {
		return this.agsSession;
	}

	public void setAgsSession(String agsSession) {
		this.agsSession = agsSession;
	}

	/**
	 * Required, and stored with date-and-time precision.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "AGS_date", nullable = false, length = 19)
	public Date getAgsDate() {
		return this.agsDate;
	}

	public void setAgsDate(Date agsDate) {
		this.agsDate = agsDate;
	}

}
