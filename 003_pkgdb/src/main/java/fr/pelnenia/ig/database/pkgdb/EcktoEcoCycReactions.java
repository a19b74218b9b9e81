/*
 * JPA entity for table ECKtoEcoCycReactions in catalog microcyc whose whole row is its key: all
 * four columns live in the embedded EcktoEcoCycReactionsId, and the entity has no other state.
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
@Table(name = "ECKtoEcoCycReactions", catalog = "microcyc")
public class EcktoEcoCycReactions implements Serializable {

	private EcktoEcoCycReactionsId id;

	public EcktoEcoCycReactions() {
	}

	public EcktoEcoCycReactions(EcktoEcoCycReactionsId id) {
		this.id = id;
	}

	/**
	 * These overrides restate the column mappings already on EcktoEcoCycReactionsId's getters and
	 * take precedence over them, so a column change must be made in both places to stay
	 * consistent.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "goLabel", column = @Column(name = "GO_label", nullable = false)),
			@AttributeOverride(name = "reactions", column = @Column(name = "Reactions", length = 50)),
			@AttributeOverride(name = "inMetaCyc", column = @Column(name = "InMetaCyc", nullable = false, length = 5)) })
	public EcktoEcoCycReactionsId getId() {
		return this.id;
	}

	public void setId(EcktoEcoCycReactionsId id) {
		this.id = id;
	}

}
