/*
 * JPA entity for table GO_reaction, identified only by its embedded key of GO_id and MR_id, with
 * no other columns.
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
@Table(name = "GO_reaction", catalog = "pkgdb_dev")
public class GoReaction implements Serializable {

	private GoReactionId id;

	public GoReaction() {
	}

	public GoReaction(GoReactionId id) {
		this.id = id;
	}

	@EmbeddedId
	@AttributeOverrides({
			// GO_id lacks nullable=false, unlike MR_id, and GoReactionId holds it as an Integer so
			// that it can be null.
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id")),
			@AttributeOverride(name = "mrId", column = @Column(name = "MR_id", nullable = false)) })
	public GoReactionId getId() {
		return this.id;
	}

	public void setId(GoReactionId id) {
		this.id = id;
	}

}
