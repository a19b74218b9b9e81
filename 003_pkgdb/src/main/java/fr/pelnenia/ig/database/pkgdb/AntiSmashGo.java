/*
 * Maps one row of the antiSMASH_GO table to a JPA entity handled by AntiSmashGoHome, using
 * property access through the annotated getters. AGO_id is generated by the database on insert.
 * S_id and GO_id are required primitive ints, and GO_id is declared unique on both the table and
 * its column, so each GO_id value may appear in at most one row.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "antiSMASH_GO"
, catalog = "pkgdb_dev"
, uniqueConstraints = @UniqueConstraint(columnNames = "GO_id") 
)
public class AntiSmashGo implements java.io.Serializable {

	private Integer agoId;
	/**
	 * A primitive int, so an object built with the no-argument constructor holds 0 here rather
	 * than null, and 0 is written if the value is never set.
	 */
	private int SId;
	private int goId;
	private Short ascClusterId;
	private Integer agoBegin;
	private Integer agoEnd;
	private String agoStrand;
	private String agoType;
	private String agoDomains;

	public AntiSmashGo() {
	}

	/**
	 * Sets only the two required columns; every optional column stays null, and the key waits for
	 * the database.
	 */
	public AntiSmashGo(int SId, int goId) {
		this.SId = SId;
		this.goId = goId;
	}

	public AntiSmashGo(int SId, int goId, Short ascClusterId, Integer agoBegin, Integer agoEnd, String agoStrand, String agoType, String agoDomains) {
		this.SId = SId;
		this.goId = goId;
		this.ascClusterId = ascClusterId;
		this.agoBegin = agoBegin;
		this.agoEnd = agoEnd;
		this.agoStrand = agoStrand;
		this.agoType = agoType;
		this.agoDomains = agoDomains;
	}

	@Id @GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "AGO_id", unique = true, nullable = false)
	public Integer getAgoId() {
		return this.agoId;
	}

	public void setAgoId(Integer agoId) {
		this.agoId = agoId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	/**
	 * Because the column is unique, persisting a second object with a GO_id that already exists
	 * fails at the database when the insert is flushed.
	 */
	@Column(name = "GO_id", unique = true, nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	/**
	 * Short covers -32768 to 32767, so a cluster number outside that range does not fit this
	 * property.
	 */
	@Column(name = "ASC_cluster_id")
	public Short getAscClusterId() {
		return this.ascClusterId;
	}

	public void setAscClusterId(Short ascClusterId) {
		this.ascClusterId = ascClusterId;
	}

	@Column(name = "AGO_begin")
	public Integer getAgoBegin() {
		return this.agoBegin;
	}

	public void setAgoBegin(Integer agoBegin) {
		this.agoBegin = agoBegin;
	}

	@Column(name = "AGO_end")
	public Integer getAgoEnd() {
		return this.agoEnd;
	}

	public void setAgoEnd(Integer agoEnd) {
		this.agoEnd = agoEnd;
	}

	/**
	 * The column metadata allows only three characters, and this setter does not check the length.
	 */
	@Column(name = "AGO_strand", length = 3)
	public String getAgoStrand() {
		return this.agoStrand;
	}

	public void setAgoStrand(String agoStrand) {
		this.agoStrand = agoStrand;
	}

	@Column(name = "AGO_type", length = 80)
	public String getAgoType() {
		return this.agoType;
	}

	public void setAgoType(String agoType) {
		this.agoType = agoType;
	}

	/**
	 * The 65535 limit is declared metadata only; setAgoDomains accepts a string of any length.
	 */
	@Column(name = "AGO_domains", length = 65535)
	public String getAgoDomains() {
		return this.agoDomains;
	}

	public void setAgoDomains(String agoDomains) {
		this.agoDomains = agoDomains;
	}

}
