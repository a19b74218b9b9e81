/*
 * Maps a row of Sequence_History. Each row has an identity-generated shId, the SId and AName it
 * refers to, an SStatus/SStatusOld pair and the timestamp shDate. SId and AName are the only
 * non-generated columns declared non-null, and the two-argument constructor sets exactly those
 * two. Rows are stored and loaded through SequenceHistoryHome.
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
@Table(name = "Sequence_History", catalog = "pkgdb_dev")
public class SequenceHistory implements Serializable {

	private Integer shId;
	/**
	 * This is a primitive int, so a SId that was never set is stored as 0 rather than null.
	 */
	private int SId;
	private String AName;
	private String SStatus;
	private String SStatusOld;
	private Date shDate;

	public SequenceHistory() {
	}

	/**
	 * This is the smallest form the mapping allows: it sets only the columns declared non-null and
	 * leaves the statuses and the date null.
	 */
	public SequenceHistory(int SId, String AName) {
		this.SId = SId;
		this.AName = AName;
	}

	public SequenceHistory(int SId, String AName, String SStatus,
			String SStatusOld, Date shDate) {
		this.SId = SId;
		this.AName = AName;
		this.SStatus = SStatus;
		this.SStatusOld = SStatusOld;
		this.shDate = shDate;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SH_id", unique = true, nullable = false)
	public Integer getShId() {
		return this.shId;
	}

	public void setShId(Integer shId) {
		this.shId = shId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	/**
	 * The column definition caps AName at 30 characters.
	 */
	@Column(name = "A_name", nullable = false, length = 30)
	public String getAName() {
		return this.AName;
	}

	public void setAName(String AName) {
		this.AName = AName;
	}

	@Column(name = "S_status", length = 12)
	public String getSStatus() {
		return this.SStatus;
	}

	public void setSStatus(String SStatus) {
		this.SStatus = SStatus;
	}

	@Column(name = "S_status_OLD", length = 12)
	public String getSStatusOld() {
		return this.SStatusOld;
	}

	public void setSStatusOld(String SStatusOld) {
		this.SStatusOld = SStatusOld;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date. Unlike cpDate in the validation entity,
	 * shDate may be null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SH_date", length = 19)
	public Date getShDate() {
		return this.shDate;
	}

	public void setShDate(Date shDate) {
		this.shDate = shDate;
	}

}
