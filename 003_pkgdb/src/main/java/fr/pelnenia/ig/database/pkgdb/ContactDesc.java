/*
 * Maps one row of the Contact_Desc table: an optional description of up to 40 characters with a
 * required display order, keyed by a database-generated integer. The mapping annotations sit on
 * the getters, so the persistence provider reads and writes state through these accessors.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Contact_Desc", catalog = "pkgdb_dev")
public class ContactDesc implements Serializable {

	private Integer ccdId;
	private String ccdDesc;
	/**
	 * A primitive, so it is 0 unless set, and the not-null column always receives a value.
	 */
	private int ccdDisplayOrder;

	public ContactDesc() {
	}

	public ContactDesc(int ccdDisplayOrder) {
		this.ccdDisplayOrder = ccdDisplayOrder;
	}

	public ContactDesc(String ccdDesc, int ccdDisplayOrder) {
		this.ccdDesc = ccdDesc;
		this.ccdDisplayOrder = ccdDisplayOrder;
	}

	/**
	 * Stays null on a new instance until the database assigns it on insert; no constructor sets
	 * it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CCD_id", unique = true, nullable = false)
	public Integer getCcdId() {
		return this.ccdId;
	}

	public void setCcdId(Integer ccdId) {
		this.ccdId = ccdId;
	}

	@Column(name = "CCD_desc", length = 40)
	public String getCcdDesc() {
		return this.ccdDesc;
	}

	public void setCcdDesc(String ccdDesc) {
		this.ccdDesc = ccdDesc;
	}

	@Column(name = "CCD_display_order", nullable = false)
	public int getCcdDisplayOrder() {
		return this.ccdDisplayOrder;
	}

	public void setCcdDisplayOrder(int ccdDisplayOrder) {
		this.ccdDisplayOrder = ccdDisplayOrder;
	}

}
