/*
 * Maps the Analysis table in pkgdb_dev to a JPA entity whose AN_id key is assigned by the database
 * on insert. Other columns hold two nullable integer ids, a parameter text, a date and a comment,
 * all of them optional. Mappings sit on the getters, so the provider uses property access.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Analysis", catalog = "pkgdb_dev")
public class Analysis implements Serializable {

	/**
	 * Stays null on a new instance until the insert runs, because the key comes from the database
	 * identity column.
	 */
	private Integer anId;
	private Integer meId;
	private Integer SId;
	private String anParameter;
	private Date anDate;
	private String anComment;

	public Analysis() {
	}

	/**
	 * Omits anId so that callers do not supply a key the database will generate anyway.
	 */
	public Analysis(Integer meId, Integer SId, String anParameter, Date anDate,
			String anComment) {
		this.meId = meId;
		this.SId = SId;
		this.anParameter = anParameter;
		this.anDate = anDate;
		this.anComment = anComment;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "AN_id", unique = true, nullable = false)
	public Integer getAnId() {
		return this.anId;
	}

	public void setAnId(Integer anId) {
		this.anId = anId;
	}

	@Column(name = "ME_id")
	public Integer getMeId() {
		return this.meId;
	}

	public void setMeId(Integer meId) {
		this.meId = meId;
	}

	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	/**
	 * A length of 65535 describes a long text column; the length applies only when the provider
	 * generates the schema.
	 */
	@Column(name = "AN_parameter", length = 65535)
	public String getAnParameter() {
		return this.anParameter;
	}

	public void setAnParameter(String anParameter) {
		this.anParameter = anParameter;
	}

	/**
	 * TemporalType.DATE keeps only the calendar date, so any time of day set on the Date is not
	 * stored, and reloaded values come back at midnight.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "AN_date", length = 10)
	public Date getAnDate() {
		return this.anDate;
	}

	public void setAnDate(Date anDate) {
		this.anDate = anDate;
	}

	@Column(name = "AN_comment", length = 65535)
	public String getAnComment() {
		return this.anComment;
	}

	public void setAnComment(String anComment) {
		this.anComment = anComment;
	}

}
