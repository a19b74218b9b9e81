/*
 * Maps one row of the Predicted_eSsential table in the pkgdb_dev catalog to an entity whose entire
 * identity is one embedded PredictedESsentialId value. The entity holds no other state: every
 * column is reached through getId(). The overrides on that getter fix the column name, nullability
 * and size for each property of the key.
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
@Table(name = "Predicted_eSsential",catalog="pkgdb_dev")
public class PredictedESsential implements Serializable {

	private PredictedESsentialId id;

	public PredictedESsential() {
	}

	public PredictedESsential(PredictedESsentialId id) {
		this.id = id;
	}

	/**
	 * Each override applies only to the PredictedESsentialId property whose name it matches
	 * exactly, including the capitalised SId. psMapPosition is declared with precision 12 and
	 * scale 0, so it holds whole numbers only. Most columns here are non-null, while synonyms,
	 * pid, product, swissprot and pmid may be null.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)),
			@AttributeOverride(name = "psGeneName", column = @Column(name = "PS_gene_name", nullable = false, length = 30)),
			@AttributeOverride(name = "psSynonyms", column = @Column(name = "PS_synonyms")),
			@AttributeOverride(name = "psMapPosition", column = @Column(name = "PS_map_position", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "psBegin", column = @Column(name = "PS_begin", nullable = false)),
			@AttributeOverride(name = "psEnd", column = @Column(name = "PS_end", nullable = false)),
			@AttributeOverride(name = "psLength", column = @Column(name = "PS_length", nullable = false)),
			@AttributeOverride(name = "psStrand", column = @Column(name = "PS_strand", nullable = false, length = 2)),
			@AttributeOverride(name = "psStatus", column = @Column(name = "PS_status", nullable = false)),
			@AttributeOverride(name = "psPid", column = @Column(name = "PS_pid")),
			@AttributeOverride(name = "psProduct", column = @Column(name = "PS_product")),
			@AttributeOverride(name = "psSwissprot", column = @Column(name = "PS_swissprot", length = 30)),
			@AttributeOverride(name = "psPmid", column = @Column(name = "PS_pmid", length = 65535)) })
	public PredictedESsentialId getId() {
		return this.id;
	}

	public void setId(PredictedESsentialId id) {
		this.id = id;
	}

}
