/*
 * Maps one Leading_Lagging row as a JPA entity keyed by goId, with SId and a short status. All
 * three columns are non-null and held in primitives.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Leading_Lagging", catalog = "pkgdb_dev")
public class LeadingLagging implements java.io.Serializable {

	private int goId;
	private int SId;
	private short llStatus;

	public LeadingLagging() {
	}

	public LeadingLagging(int goId, int SId, short llStatus) {
		this.goId = goId;
		this.SId = SId;
		this.llStatus = llStatus;
	}

	/**
	 * No generated-value strategy is set, so the caller must assign goId before persisting; an
	 * unset key is 0.
	 */
	@Id
	@Column(name = "GO_id", unique = true, nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "LL_status", nullable = false)
	public short getLlStatus() {
		return this.llStatus;
	}

	public void setLlStatus(short llStatus) {
		this.llStatus = llStatus;
	}

}
