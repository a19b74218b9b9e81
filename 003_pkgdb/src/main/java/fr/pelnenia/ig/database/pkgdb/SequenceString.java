/*
 * Maps Sequence_String, which holds one non-null S_string per SId. Unlike the other entities here,
 * its key is not generated, so the caller supplies SId.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Sequence_String", catalog = "pkgdb_dev")
public class SequenceString implements Serializable {

	private int SId;
	private String SString;

	public SequenceString() {
	}

	public SequenceString(int SId, String SString) {
		this.SId = SId;
		this.SString = SString;
	}

	/**
	 * The key is a primitive int, so an SId that was never set is 0 and would be stored as key 0.
	 */
	@Id
	@Column(name = "S_id", unique = true, nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "S_string", nullable = false)
	public String getSString() {
		return this.SString;
	}

	public void setSString(String SString) {
		this.SString = SString;
	}

}
