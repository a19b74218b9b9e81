/*
 * Maps each row of the GO_synonyms table in catalog pkgdb_dev as a JPA entity whose only state is
 * an embedded composite key, so the GoSynonymsId object carries every column the row has and two
 * rows differ only by that key.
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
@Table(name = "GO_synonyms", catalog = "pkgdb_dev")
public class GoSynonyms implements Serializable {

	private GoSynonymsId id;
	
	// Constructors

	/** default constructor */
	public GoSynonyms() {
	}

	/** full constructor */
	public GoSynonyms(final GoSynonymsId id) {
		this.id = id;
	}

	/**
	 * These overrides repeat the mappings found on GoSynonymsId itself: goId to GO_id and
	 * goSynonyms to GO_synonyms, both non-null.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
		@AttributeOverride(name = "goSynonyms", column = @Column(name = "GO_synonyms", nullable = false))
	} )
	public GoSynonymsId getId() {
		return this.id;
	}

	public void setId(final GoSynonymsId id) {
		this.id = id;
	}

}
