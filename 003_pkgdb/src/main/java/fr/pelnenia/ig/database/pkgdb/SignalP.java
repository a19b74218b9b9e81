/*
 * JPA entity for the SignalP table with no separate key column: the whole row, all seven columns,
 * forms the embedded SignalPId identity.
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
@Table(name = "SignalP", catalog = "pkgdb_dev")
public class SignalP implements Serializable {

	private SignalPId id;

	public SignalP() {
	}

	public SignalP(SignalPId id) {
		this.id = id;
	}

	@EmbeddedId

	@AttributeOverrides( {
			// Only GO_id is non-null; the other six key columns may hold null, and these overrides
			// repeat the column names, length and precision declared on SignalPId.
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id")),
			@AttributeOverride(name = "anId", column = @Column(name = "AN_id")),
			@AttributeOverride(name = "spType", column = @Column(name = "SP_type", length = 6)),
			@AttributeOverride(name = "spProba", column = @Column(name = "SP_proba", precision = 12, scale = 0)),
			@AttributeOverride(name = "spPos1", column = @Column(name = "SP_pos1")),
			@AttributeOverride(name = "spPos2", column = @Column(name = "SP_pos2")) })
	public SignalPId getId() {
		return this.id;
	}

	public void setId(SignalPId id) {
		this.id = id;
	}

}
