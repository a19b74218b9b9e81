/*
 * Maps one row of the Admin_Query table in catalog pkgdb_dev to a JPA entity, with the annotations
 * on the getters so the provider reads and writes state through these accessors. The key aqId is
 * generated by the database on insert. AId and aqSql must be set before saving because their
 * columns are not nullable.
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
@Table(name = "Admin_Query", catalog = "pkgdb_dev")
public class AdminQuery implements Serializable {

	private Integer aqId;
	private int AId;
	private Date aqDate;
	private String aqSql;

	public AdminQuery() {
	}

	/**
	 * Leaves aqId and aqDate null; the identity column fills in the key when the row is inserted.
	 */
	public AdminQuery(int AId, String aqSql) {
		this.AId = AId;
		this.aqSql = aqSql;
	}

	public AdminQuery(int AId, Date aqDate, String aqSql) {
		this.AId = AId;
		this.aqDate = aqDate;
		this.aqSql = aqSql;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "AQ_id", unique = true, nullable = false)
	public Integer getAqId() {
		return this.aqId;
	}

	public void setAqId(Integer aqId) {
		this.aqId = aqId;
	}

	@Column(name = "A_id", nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}

	/**
	 * Stored with both date and time; this column accepts null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "AQ_date", length = 19)
	public Date getAqDate() {
		return this.aqDate;
	}

	public void setAqDate(Date aqDate) {
		this.aqDate = aqDate;
	}

	@Column(name = "AQ_sql", nullable = false, length = 65535)
	public String getAqSql() {
		return this.aqSql;
	}

	public void setAqSql(String aqSql) {
		this.aqSql = aqSql;
	}

}
