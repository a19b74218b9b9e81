/*
 * Maps one row of the Predicted_eSsential_BSU table in pkgdb_dev to an entity identified entirely
 * by an embedded PredictedESsentialBsuId holding all six of its columns.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "Predicted_eSsential_BSU", catalog="pkgdb_dev")
public class PredictedESsentialBsu implements Serializable {

	private PredictedESsentialBsuId id;

	public PredictedESsentialBsu() {
	}

	public PredictedESsentialBsu(PredictedESsentialBsuId id) {
		this.id = id;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)),
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "goLabel", column = @Column(name = "GO_label")),
			@AttributeOverride(name = "psStatus", column = @Column(name = "PS_status", length = 30)),
			@AttributeOverride(name = "psSource", column = @Column(name = "PS_source", length = 15)),
			@AttributeOverride(name = "psPmid", column = @Column(name = "PS_pmid", length = 65535)) })
	public PredictedESsentialBsuId getId() {
		return this.id;
	}

	public void setId(PredictedESsentialBsuId id) {
		this.id = id;
	}

}
