/*
 * Maps one row of the Annotator table to an object that the persistence provider reads and writes
 * through its getters, because every mapping annotation sits on a getter. The id is not generated,
 * so callers assign AId before saving, and AnnotatorHome loads and saves rows by that int. A_name
 * is declared unique twice, at table level and on its column. Any duplicate is rejected by the
 * database's unique constraint, not by this class.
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
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "Annotator", catalog = "pkgdb_dev", uniqueConstraints = @UniqueConstraint(columnNames = "A_name"))
public class Annotator implements Serializable {

	private int AId;
	private String AName;
	private String AMail;
	private String APass;
	private String AFirstname;
	private String ALastname;
	private String ALaboratory;
	private String AAddress;
	private String ACountry;
	private String ASummary;
	private String AType;
	private String ATypeOld;
	private Date ADate;
	private String ANewpassKey;
	private Date ANewpassExpiredate;

	public Annotator() {
	}

	/**
	 * Sets exactly the four properties whose columns are nullable = false, so this is the smallest
	 * constructor that yields an insertable row. All other properties stay null.
	 */
	public Annotator(int AId, String AName, String APass, String ATypeOld) {
		this.AId = AId;
		this.AName = AName;
		this.APass = APass;
		this.ATypeOld = ATypeOld;
	}

	public Annotator(int AId, String AName, String AMail, String APass,
			String AFirstname, String ALastname, String ALaboratory,
			String AAddress, String ACountry, String ASummary, String AType,
			String ATypeOld, Date ADate, String ANewpassKey,
			Date ANewpassExpiredate) {
		this.AId = AId;
		this.AName = AName;
		this.AMail = AMail;
		this.APass = APass;
		this.AFirstname = AFirstname;
		this.ALastname = ALastname;
		this.ALaboratory = ALaboratory;
		this.AAddress = AAddress;
		this.ACountry = ACountry;
		this.ASummary = ASummary;
		this.AType = AType;
		this.ATypeOld = ATypeOld;
		this.ADate = ADate;
		this.ANewpassKey = ANewpassKey;
		this.ANewpassExpiredate = ANewpassExpiredate;
	}

	@Id
	@Column(name = "A_id", unique = true, nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}

	/**
	 * Length 30 and unique. Saving a second Annotator with an existing name fails at the database,
	 * which can surface at flush or commit rather than at the persist call.
	 */
	@Column(name = "A_name", unique = true, nullable = false, length = 30)
	public String getAName() {
		return this.AName;
	}

	public void setAName(String AName) {
		this.AName = AName;
	}

	@Column(name = "A_mail")
	public String getAMail() {
		return this.AMail;
	}

	public void setAMail(String AMail) {
		this.AMail = AMail;
	}

	@Column(name = "A_pass", nullable = false)
	public String getAPass() {
		return this.APass;
	}

	public void setAPass(String APass) {
		this.APass = APass;
	}

	@Column(name = "A_firstname")
	public String getAFirstname() {
		return this.AFirstname;
	}

	public void setAFirstname(String AFirstname) {
		this.AFirstname = AFirstname;
	}

	@Column(name = "A_lastname")
	public String getALastname() {
		return this.ALastname;
	}

	public void setALastname(String ALastname) {
		this.ALastname = ALastname;
	}

	@Column(name = "A_laboratory")
	public String getALaboratory() {
		return this.ALaboratory;
	}

	public void setALaboratory(String ALaboratory) {
		this.ALaboratory = ALaboratory;
	}

	@Column(name = "A_address")
	public String getAAddress() {
		return this.AAddress;
	}

	public void setAAddress(String AAddress) {
		this.AAddress = AAddress;
	}

	/**
	 * Limited to three characters in the mapped column definition.
	 */
	@Column(name = "A_country", length = 3)
	public String getACountry() {
		return this.ACountry;
	}

	public void setACountry(String ACountry) {
		this.ACountry = ACountry;
	}

	@Column(name = "A_summary")
	public String getASummary() {
		return this.ASummary;
	}

	public void setASummary(String ASummary) {
		this.ASummary = ASummary;
	}

	@Column(name = "A_type", length = 10)
	public String getAType() {
		return this.AType;
	}

	public void setAType(String AType) {
		this.AType = AType;
	}

	/**
	 * Unlike A_type, this column is non-nullable, so it must be set even when AType is also filled
	 * in.
	 */
	@Column(name = "A_type_OLD", nullable = false, length = 10)
	public String getATypeOld() {
		return this.ATypeOld;
	}

	public void setATypeOld(String ATypeOld) {
		this.ATypeOld = ATypeOld;
	}

	/**
	 * TemporalType.DATE keeps only the calendar day. Any time of day in the Date is dropped on
	 * save, so a reloaded value reads as midnight of that day.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "A_date", length = 10)
	public Date getADate() {
		return this.ADate;
	}

	public void setADate(Date ADate) {
		this.ADate = ADate;
	}

	/**
	 * A 40-character nullable column. It is mapped independently of the expiry date below, so
	 * nothing here forces the two to be set together.
	 */
	@Column(name = "A_newpass_key", length = 40)
	public String getANewpassKey() {
		return this.ANewpassKey;
	}

	public void setANewpassKey(String ANewpassKey) {
		this.ANewpassKey = ANewpassKey;
	}

	/**
	 * Same DATE precision as A_date: the time of day is not stored.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "A_newpass_expiredate", length = 10)
	public Date getANewpassExpiredate() {
		return this.ANewpassExpiredate;
	}

	public void setANewpassExpiredate(Date ANewpassExpiredate) {
		this.ANewpassExpiredate = ANewpassExpiredate;
	}

}
