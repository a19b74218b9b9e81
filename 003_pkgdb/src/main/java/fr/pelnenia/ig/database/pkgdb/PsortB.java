/*
 * Maps table PsortB in catalog pkgdb_dev as an entity whose entire state is its embedded PsortBId,
 * so there are no non-key columns and changing any value means a different identity rather than an
 * update.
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
@Table(name = "PsortB", catalog = "pkgdb_dev")
public class PsortB implements Serializable {

	private PsortBId id;

	public PsortB() {
	}

	public PsortB(PsortBId id) {
		this.id = id;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id")),
			@AttributeOverride(name = "psLocalization", column = @Column(name = "PS_localization", length = 19)),
			@AttributeOverride(name = "psScore", column = @Column(name = "PS_score", nullable = false, precision = 12, scale = 0)),
			@AttributeOverride(name = "psGram", column = @Column(name = "PS_gram", length = 2)) })
	public PsortBId getId() {
		return this.id;
	}

	public void setId(PsortBId id) {
		this.id = id;
	}

}
