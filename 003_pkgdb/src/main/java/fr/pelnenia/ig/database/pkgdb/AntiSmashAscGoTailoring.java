/*
 * Maps one row of antiSMASH_ASC_GO_Tailoring in the pkgdb_dev catalog as a JPA entity with a
 * database-generated integer key. Every other column uses a nullable wrapper type, so a SQL NULL
 * reads back as null rather than zero. S_id, ASC_cluster_id and GO_id are stored as plain
 * integers, with no entity relationship declared here.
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
 * AntiSmashAscGoTailoring entity mapped to table antiSMASH_ASC_GO_Tailoring.
 */
@Entity
@Table(name = "antiSMASH_ASC_GO_Tailoring", catalog = "pkgdb_dev")
public class AntiSmashAscGoTailoring implements Serializable {

	/**
	 * Stays null on a new instance until the insert runs, since the database assigns it.
	 */
	private Integer asctId;
	private Integer SId;
	private Integer ascClusterId;
	private String tcLabel;
	private Float asctCompletion;
	private Integer goId;
	private String tcpProtId;
	private Float asctIdent;
	private Float asctCov;
	private Double asctEval;

	public AntiSmashAscGoTailoring() {
	}

	/**
	 * Takes every column except the key, which IDENTITY generation fills on insert; this is the
	 * constructor for building new rows.
	 */
	public AntiSmashAscGoTailoring(Integer SId, Integer ascClusterId,
			String tcLabel, Float asctCompletion, Integer goId,
			String tcpProtId, Float asctIdent, Float asctCov, Double asctEval) {
		this.SId = SId;
		this.ascClusterId = ascClusterId;
		this.tcLabel = tcLabel;
		this.asctCompletion = asctCompletion;
		this.goId = goId;
		this.tcpProtId = tcpProtId;
		this.asctIdent = asctIdent;
		this.asctCov = asctCov;
		this.asctEval = asctEval;
	}

	/**
	 * With IDENTITY the value comes from the column's auto-increment on insert, so getAsctId is
	 * meaningful only after the row has been written.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ASCT_id", unique = true, nullable = false)
	public Integer getAsctId() {
		return this.asctId;
	}

	public void setAsctId(Integer asctId) {
		this.asctId = asctId;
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
	 * TC_label and TCP_prot_id are each capped at 80 characters in the column, and this class does
	 * no length check.
	 */
	@Column(name = "TC_label", length = 80)
	public String getTcLabel() {
		return this.tcLabel;
	}

	public void setTcLabel(String tcLabel) {
		this.tcLabel = tcLabel;
	}

	/**
	 * Precision 12 and scale 0 only shape the generated column; the Java value is a Float and is
	 * not rounded here.
	 */
	@Column(name = "ASCT_completion", precision = 12, scale = 0)
	public Float getAsctCompletion() {
		return this.asctCompletion;
	}

	public void setAsctCompletion(Float asctCompletion) {
		this.asctCompletion = asctCompletion;
	}

	@Column(name = "GO_id")
	public Integer getGoId() {
		return this.goId;
	}

	public void setGoId(Integer goId) {
		this.goId = goId;
	}

	@Column(name = "TCP_prot_id", length = 80)
	public String getTcpProtId() {
		return this.tcpProtId;
	}

	public void setTcpProtId(String tcpProtId) {
		this.tcpProtId = tcpProtId;
	}

	@Column(name = "ASCT_ident", precision = 12, scale = 0)
	public Float getAsctIdent() {
		return this.asctIdent;
	}

	public void setAsctIdent(Float asctIdent) {
		this.asctIdent = asctIdent;
	}

	@Column(name = "ASCT_cov", precision = 12, scale = 0)
	public Float getAsctCov() {
		return this.asctCov;
	}

	public void setAsctCov(Float asctCov) {
		this.asctCov = asctCov;
	}

	/**
	 * Unlike the three Float columns above, this one is a Double, declared with precision 22.
	 */
	@Column(name = "ASCT_eval", precision = 22, scale = 0)
	public Double getAsctEval() {
		return this.asctEval;
	}

	public void setAsctEval(Double asctEval) {
		this.asctEval = asctEval;
	}

}
