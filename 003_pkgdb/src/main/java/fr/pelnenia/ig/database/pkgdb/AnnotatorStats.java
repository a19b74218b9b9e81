/*
 * Maps one row of Annotator_Stats in the pkgdb_dev catalog as a JPA entity keyed by the composite
 * AnnotatorStatsId. Besides the key it carries two timestamp columns and the A_ip string, all
 * nullable. Because the mapping annotations sit on the getters, JPA reads and writes the fields
 * through these getters and setters.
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

/**
 * AnnotatorStats entity mapped to table Annotator_Stats.
 */
@Entity
@Table(name = "Annotator_Stats", catalog = "pkgdb_dev")
public class AnnotatorStats implements Serializable {

	private AnnotatorStatsId id;
	private Date ASessionStartDate;
	private Date ASessionEndDate;
	private String AIp;

	public AnnotatorStats() {
	}

	/**
	 * Sets only the key and leaves both dates and A_ip null, which the columns allow.
	 */
	public AnnotatorStats(AnnotatorStatsId id) {
		this.id = id;
	}

	public AnnotatorStats(AnnotatorStatsId id, Date ASessionStartDate,
			Date ASessionEndDate, String AIp) {
		this.id = id;
		this.ASessionStartDate = ASessionStartDate;
		this.ASessionEndDate = ASessionEndDate;
		this.AIp = AIp;
	}

	/**
	 * The overrides repeat the column names, nullability and length already declared on
	 * AnnotatorStatsId, so both places must be kept in step when a column changes.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "AId", column = @Column(name = "A_id", nullable = false)),
			@AttributeOverride(name = "ASessionId", column = @Column(name = "A_session_id", nullable = false, length = 32)) })
	public AnnotatorStatsId getId() {
		return this.id;
	}

	public void setId(AnnotatorStatsId id) {
		this.id = id;
	}

	/**
	 * Stored with both date and time; length 19 matters only to schema generation, since JPA
	 * applies length to string columns.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "A_session_start_date", length = 19)
	public Date getASessionStartDate() {
		return this.ASessionStartDate;
	}

	public void setASessionStartDate(Date ASessionStartDate) {
		this.ASessionStartDate = ASessionStartDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "A_session_end_date", length = 19)
	public Date getASessionEndDate() {
		return this.ASessionEndDate;
	}

	public void setASessionEndDate(Date ASessionEndDate) {
		this.ASessionEndDate = ASessionEndDate;
	}

	/**
	 * The A_ip column holds at most 15 characters; this class does no length check, so longer
	 * values reach the database as given.
	 */
	@Column(name = "A_ip", length = 15)
	public String getAIp() {
		return this.AIp;
	}

	public void setAIp(String AIp) {
		this.AIp = AIp;
	}

}
