/*
 * Maps one row of Annotator_Session, identified by the composite AnnotatorSessionId formed from
 * A_id and S_id. Each row holds an optional session string and a required timestamp.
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
@Table(name = "Annotator_Session", catalog = "pkgdb_dev")
public class AnnotatorSession implements Serializable {

	private AnnotatorSessionId id;
	private String ASession;
	private Date asDate;

	public AnnotatorSession() {
	}

	/**
	 * Sets the key and the required timestamp, leaving the session string null.
	 */
	public AnnotatorSession(AnnotatorSessionId id, Date asDate) {
		this.id = id;
		this.asDate = asDate;
	}

	public AnnotatorSession(AnnotatorSessionId id, String ASession, Date asDate) {
		this.id = id;
		this.ASession = ASession;
		this.asDate = asDate;
	}

	/**
	 * Binds the id's AId and SId properties to the A_id and S_id columns. These names must match
	 * the properties of AnnotatorSessionId.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "AId", column = @Column(name = "A_id", nullable = false)),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)) })
	public AnnotatorSessionId getId() {
		return this.id;
	}

	public void setId(AnnotatorSessionId id) {
		this.id = id;
	}

	@Column(name = "A_session")
	public String getASession() {
		return this.ASession;
	}

	public void setASession(String ASession) {
		this.ASession = ASession;
	}

	/**
	 * Required, and stored as a timestamp with both date and time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "AS_date", nullable = false, length = 19)
	public Date getAsDate() {
		return this.asDate;
	}

	public void setAsDate(Date asDate) {
		this.asDate = asDate;
	}

}
