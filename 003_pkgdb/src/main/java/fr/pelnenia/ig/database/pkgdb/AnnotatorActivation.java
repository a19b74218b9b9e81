/*
 * Maps one row of Annotator_Activation, which holds profile fields similar to Annotator's plus an
 * activation key, an expiry date and A_prevscript. The database generates the id when the row is
 * inserted, so activationId is null until the entity has been persisted and its insert has run.
 * Here A_name is not unique, so several rows may share one name. AnnotatorActivationHome saves
 * these rows and finds them by Integer id.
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
@Table(name = "Annotator_Activation", catalog = "pkgdb_dev")
public class AnnotatorActivation implements Serializable {

	/**
	 * Integer rather than int, so a not-yet-saved entity has a null id instead of 0.
	 */
	private Integer activationId;
	private String AName;
	private String AMail;
	private String AFirstname;
	private String ALastname;
	private String ALaboratory;
	private String AAddress;
	private String ACountry;
	private Date ADate;
	private String AActivationKey;
	private Date AExpiredate;
	private String APrevscript;

	public AnnotatorActivation() {
	}

	/**
	 * Omits AMail, the only nullable non-id column, and leaves it null. Every other required
	 * column is set.
	 */
	public AnnotatorActivation(String AName, String AFirstname,
			String ALastname, String ALaboratory, String AAddress,
			String ACountry, Date ADate, String AActivationKey,
			Date AExpiredate, String APrevscript) {
		this.AName = AName;
		this.AFirstname = AFirstname;
		this.ALastname = ALastname;
		this.ALaboratory = ALaboratory;
		this.AAddress = AAddress;
		this.ACountry = ACountry;
		this.ADate = ADate;
		this.AActivationKey = AActivationKey;
		this.AExpiredate = AExpiredate;
		this.APrevscript = APrevscript;
	}

	/**
	 * Sets every property except the id, which only the database assigns.
	 */
	public AnnotatorActivation(String AName, String AMail, String AFirstname,
			String ALastname, String ALaboratory, String AAddress,
			String ACountry, Date ADate, String AActivationKey,
			Date AExpiredate, String APrevscript) {
		this.AName = AName;
		this.AMail = AMail;
		this.AFirstname = AFirstname;
		this.ALastname = ALastname;
		this.ALaboratory = ALaboratory;
		this.AAddress = AAddress;
		this.ACountry = ACountry;
		this.ADate = ADate;
		this.AActivationKey = AActivationKey;
		this.AExpiredate = AExpiredate;
		this.APrevscript = APrevscript;
	}

	/**
	 * With IDENTITY, the value comes from the database's auto-increment column. It becomes
	 * available only after the insert executes, and setting it by hand before persist is not how
	 * new rows get keys.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "Activation_id", unique = true, nullable = false)
	public Integer getActivationId() {
		return this.activationId;
	}

	public void setActivationId(Integer activationId) {
		this.activationId = activationId;
	}

	/**
	 * Required and 30 characters, as on Annotator, but without a unique flag here.
	 */
	@Column(name = "A_name", nullable = false, length = 30)
	public String getAName() {
		return this.AName;
	}

	public void setAName(String AName) {
		this.AName = AName;
	}

	/**
	 * The only data column left nullable.
	 */
	@Column(name = "A_mail")
	public String getAMail() {
		return this.AMail;
	}

	public void setAMail(String AMail) {
		this.AMail = AMail;
	}

	@Column(name = "A_firstname", nullable = false)
	public String getAFirstname() {
		return this.AFirstname;
	}

	public void setAFirstname(String AFirstname) {
		this.AFirstname = AFirstname;
	}

	@Column(name = "A_lastname", nullable = false)
	public String getALastname() {
		return this.ALastname;
	}

	public void setALastname(String ALastname) {
		this.ALastname = ALastname;
	}

	@Column(name = "A_laboratory", nullable = false)
	public String getALaboratory() {
		return this.ALaboratory;
	}

	public void setALaboratory(String ALaboratory) {
		this.ALaboratory = ALaboratory;
	}

	@Column(name = "A_address", nullable = false)
	public String getAAddress() {
		return this.AAddress;
	}

	public void setAAddress(String AAddress) {
		this.AAddress = AAddress;
	}

	/**
	 * Required and capped at three characters.
	 */
	@Column(name = "A_country", nullable = false, length = 3)
	public String getACountry() {
		return this.ACountry;
	}

	public void setACountry(String ACountry) {
		this.ACountry = ACountry;
	}

	/**
	 * DATE precision: the time of day is dropped on save.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "A_date", nullable = false, length = 10)
	public Date getADate() {
		return this.ADate;
	}

	public void setADate(Date ADate) {
		this.ADate = ADate;
	}

	/**
	 * Required, at most 40 characters.
	 */
	@Column(name = "A_activation_key", nullable = false, length = 40)
	public String getAActivationKey() {
		return this.AActivationKey;
	}

	public void setAActivationKey(String AActivationKey) {
		this.AActivationKey = AActivationKey;
	}

	/**
	 * Required, and stored with DATE precision, so only the day survives a round trip.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "A_expiredate", nullable = false, length = 10)
	public Date getAExpiredate() {
		return this.AExpiredate;
	}

	public void setAExpiredate(Date AExpiredate) {
		this.AExpiredate = AExpiredate;
	}

	/**
	 * Required, at most 40 characters.
	 */
	@Column(name = "A_prevscript", nullable = false, length = 40)
	public String getAPrevscript() {
		return this.APrevscript;
	}

	public void setAPrevscript(String APrevscript) {
		this.APrevscript = APrevscript;
	}

}
