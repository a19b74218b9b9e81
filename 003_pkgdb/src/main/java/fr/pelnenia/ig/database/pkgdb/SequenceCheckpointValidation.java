/*
 * Maps a row of Sequence_Checkpoint_Validation, keyed by the composite
 * SequenceCheckpointValidationId of cpId and SId, so each such pair has at most one row. Besides
 * the key, a row holds AId and the timestamp cpDate, and both are declared non-null.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Sequence_Checkpoint_Validation", catalog = "pkgdb_dev")
public class SequenceCheckpointValidation implements Serializable {

	/**
	 * This is an embedded key with no generated value, so the caller must set it before
	 * persisting.
	 */
	private SequenceCheckpointValidationId id;
	private int AId;
	private Date cpDate;

	public SequenceCheckpointValidation() {
	}

	public SequenceCheckpointValidation(
			SequenceCheckpointValidationId id, int AId, Date cpDate) {
		this.id = id;
		this.AId = AId;
		this.cpDate = cpDate;
	}

	/**
	 * The overrides bind the key's cpId and SId properties to CP_id and S_id, the same column
	 * names the embeddable class already declares.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "cpId", column = @Column(name = "CP_id", nullable = false)),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)) })
	public SequenceCheckpointValidationId getId() {
		return this.id;
	}

	public void setId(SequenceCheckpointValidationId id) {
		this.id = id;
	}

	@Column(name = "A_id", nullable = false)
	public int getAId() {
		return this.AId;
	}

	public void setAId(int AId) {
		this.AId = AId;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day, unlike the DATE-typed columns of
	 * Sequence.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CP_date", nullable = false, length = 19)
	public Date getCpDate() {
		return this.cpDate;
	}

	public void setCpDate(Date cpDate) {
		this.cpDate = cpDate;
	}

}
