/*
 * Maps one row of antiSMASH_ASC_Knowncluster in the pkgdb_dev catalog as a JPA entity whose
 * integer key the database generates on insert. The other columns are nullable wrappers and
 * strings. S_id and ASC_cluster_id are held as plain integers rather than entity relationships.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * AntiSmashAscKnowncluster entity mapped to table antiSMASH_ASC_Knowncluster.
 */
@Entity
@Table(name = "antiSMASH_ASC_Knowncluster", catalog = "pkgdb_dev")
public class AntiSmashAscKnowncluster implements Serializable {

	/**
	 * Left null on new instances; the IDENTITY column supplies it when the row is inserted.
	 */
	private Integer asckId;
	private Integer SId;
	private Integer ascClusterId;
	private String mibiGId;
	private Float asckCompletion;
	private String asckMibigNum;

	public AntiSmashAscKnowncluster() {
	}

	/**
	 * Omits the key so that new rows get it from the database.
	 */
	public AntiSmashAscKnowncluster(Integer SId, Integer ascClusterId,
			String mibiGId, Float asckCompletion, String asckMibigNum) {
		this.SId = SId;
		this.ascClusterId = ascClusterId;
		this.mibiGId = mibiGId;
		this.asckCompletion = asckCompletion;
		this.asckMibigNum = asckMibigNum;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ASCK_id", unique = true, nullable = false)
	public Integer getAsckId() {
		return this.asckId;
	}

	public void setAsckId(Integer asckId) {
		this.asckId = asckId;
	}

	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "ASC_cluster_id")
	public Integer getAscClusterId() {
		return this.ascClusterId;
	}

	public void setAscClusterId(Integer ascClusterId) {
		this.ascClusterId = ascClusterId;
	}

	/**
	 * MIBiG_id allows up to 80 characters in the column.
	 */
	@Column(name = "MIBiG_id", length = 80)
	public String getMibiGId() {
		return this.mibiGId;
	}

	public void setMibiGId(String mibiGId) {
		this.mibiGId = mibiGId;
	}

	@Column(name = "ASCK_completion", precision = 12, scale = 0)
	public Float getAsckCompletion() {
		return this.asckCompletion;
	}

	public void setAsckCompletion(Float asckCompletion) {
		this.asckCompletion = asckCompletion;
	}

	/**
	 * ASCK_Mibig_num is a string column only 3 characters wide, so longer values do not fit;
	 * nothing here checks the length.
	 */
	@Column(name = "ASCK_Mibig_num", length = 3)
	public String getAsckMibigNum() {
		return this.asckMibigNum;
	}

	public void setAsckMibigNum(String asckMibigNum) {
		this.asckMibigNum = asckMibigNum;
	}

}
