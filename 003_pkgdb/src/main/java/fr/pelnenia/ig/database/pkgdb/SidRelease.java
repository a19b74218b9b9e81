/*
 * JPA entity for table SID_Release in catalog pkgdb_dev holding nothing but its SidReleaseId, so
 * rows are stored and found by that id alone.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Links a sequence id to the obsolete sequence id it replaces; both columns make the key.
 */
@Entity
@Table(name = "SID_Release", catalog = "pkgdb_dev")
public class SidRelease implements Serializable {

	private SidReleaseId id;

	public SidRelease() {
	}

	public SidRelease(SidReleaseId id) {
		this.id = id;
	}

	@EmbeddedId
	@AttributeOverrides({
		// Both key properties are non-null columns; keys (7, 3) and (3, 7) are different rows, as
		// HomeBeansTest checks.
		@AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)),
		@AttributeOverride(name = "SIdObsolete", column = @Column(name = "S_id_obsolete", nullable = false)) })
	public SidReleaseId getId() {
		return this.id;
	}

	public void setId(SidReleaseId id) {
		this.id = id;
	}
}
