/*
 * Maps one row of the Sequence table in the pkgdb_dev catalog to a JPA entity. The mapping
 * annotations sit on the getters, so the provider reads and writes state through these
 * getter/setter pairs rather than through the fields directly. SId comes from a database identity
 * column, so it stays null until the row is inserted. S_status_OLD is the only non-generated
 * column declared non-null; every other column may be null.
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
@Table(name = "Sequence", catalog = "pkgdb_dev")
public class Sequence implements Serializable {

	/**
	 * Neither value constructor sets this; the provider fills it from the identity column once the
	 * insert has run.
	 */
	private Integer SId;
	private Integer RId;
	private String SName;
	private Integer SLength;
	private String SLabelTag;
	private String SLabelAmiga;
	private Integer SNNb;
	private Date SDate;
	private Date SCreationDate;
	private String SComment;
	private String SStatus;
	private String SStatusOld;

	/**
	 * JPA needs a no-argument constructor to create instances when it loads rows.
	 */
	public Sequence() {
	}

	/**
	 * Sets only SStatusOld, the one non-generated column mapped with nullable = false, so this is
	 * the smallest instance the mapping allows; every other property stays null.
	 */
	public Sequence(String SStatusOld) {
		this.SStatusOld = SStatusOld;
	}

	/**
	 * Fills every column except SId, which the database generates. Optional columns can be given
	 * as null because all of them use wrapper or reference types.
	 */
	public Sequence(Integer RId, String SName, Integer SLength,
			String SLabelTag, String SLabelAmiga, Integer SNNb, Date SDate,
			Date SCreationDate, String SComment, String SStatus,
			String SStatusOld) {
		this.RId = RId;
		this.SName = SName;
		this.SLength = SLength;
		this.SLabelTag = SLabelTag;
		this.SLabelAmiga = SLabelAmiga;
		this.SNNb = SNNb;
		this.SDate = SDate;
		this.SCreationDate = SCreationDate;
		this.SComment = SComment;
		this.SStatus = SStatus;
		this.SStatusOld = SStatusOld;
	}

	/**
	 * With IDENTITY generation the key is known only after the row is inserted, so getSId()
	 * returns null on a new instance before that point.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "S_id", unique = true, nullable = false)
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "R_id")
	public Integer getRId() {
		return this.RId;
	}

	public void setRId(Integer RId) {
		this.RId = RId;
	}

	@Column(name = "S_name")
	public String getSName() {
		return this.SName;
	}

	public void setSName(String SName) {
		this.SName = SName;
	}

	@Column(name = "S_length")
	public Integer getSLength() {
		return this.SLength;
	}

	public void setSLength(Integer SLength) {
		this.SLength = SLength;
	}

	@Column(name = "S_label_tag")
	public String getSLabelTag() {
		return this.SLabelTag;
	}

	public void setSLabelTag(String SLabelTag) {
		this.SLabelTag = SLabelTag;
	}

	@Column(name = "S_label_amiga")
	public String getSLabelAmiga() {
		return this.SLabelAmiga;
	}

	public void setSLabelAmiga(String SLabelAmiga) {
		this.SLabelAmiga = SLabelAmiga;
	}

	@Column(name = "S_N_nb")
	public Integer getSNNb() {
		return this.SNNb;
	}

	public void setSNNb(Integer SNNb) {
		this.SNNb = SNNb;
	}

	/**
	 * TemporalType.DATE maps to a date-only column, so any time of day in the Date is not kept; a
	 * value read back carries only the calendar day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "S_date", length = 10)
	public Date getSDate() {
		return this.SDate;
	}

	public void setSDate(Date SDate) {
		this.SDate = SDate;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "S_creation_date", length = 10)
	public Date getSCreationDate() {
		return this.SCreationDate;
	}

	public void setSCreationDate(Date SCreationDate) {
		this.SCreationDate = SCreationDate;
	}

	@Column(name = "S_comment")
	public String getSComment() {
		return this.SComment;
	}

	public void setSComment(String SComment) {
		this.SComment = SComment;
	}

	/**
	 * Both status columns hold at most 12 characters. Nothing in this class checks the length of a
	 * value before it reaches the database.
	 */
	@Column(name = "S_status", length = 12)
	public String getSStatus() {
		return this.SStatus;
	}

	public void setSStatus(String SStatus) {
		this.SStatus = SStatus;
	}

	/**
	 * Unlike S_status above, this column is declared non-null, so a new row needs a value here
	 * before it is stored.
	 */
	@Column(name = "S_status_OLD", nullable = false, length = 12)
	public String getSStatusOld() {
		return this.SStatusOld;
	}

	public void setSStatusOld(String SStatusOld) {
		this.SStatusOld = SStatusOld;
	}

}
