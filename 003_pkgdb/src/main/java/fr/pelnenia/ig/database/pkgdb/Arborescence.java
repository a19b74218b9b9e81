/*
 * Maps the Arborescence table of the microcyc catalog, unlike its pkgdb_dev neighbours, as an
 * entity whose whole identity is the four-column ArborescenceId, with no other columns. The
 * table's unique constraint covers only A_id, MP_id and Super_Pathway, so two rows that differ
 * only in Level conflict.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * Arborescence Java object
 *
 */
@Entity
@Table(name = "Arborescence"
, catalog = "microcyc"
, uniqueConstraints = @UniqueConstraint(columnNames = { "A_id", "MP_id", "Super_Pathway" }) 
)
public class Arborescence implements java.io.Serializable {

	private ArborescenceId id;

	public Arborescence() {
	}

	public Arborescence(ArborescenceId id) {
		this.id = id;
	}

	// The override names must match the JavaBeans property names of ArborescenceId. getAId yields
	// AId, not aId, because a name starting with two capitals keeps its case, so renaming a getter
	// there breaks this mapping.
	@EmbeddedId

	@AttributeOverrides( {
		@AttributeOverride(name = "AId", column = @Column(name = "A_id", nullable = false) ), 
		@AttributeOverride(name = "mpId", column = @Column(name = "MP_id", nullable = false, length = 50) ), 
		@AttributeOverride(name = "superPathway", column = @Column(name = "Super_Pathway", nullable = false, length = 50) ), 
		@AttributeOverride(name = "level", column = @Column(name = "Level", nullable = false) ) } )
	public ArborescenceId getId() {
		return this.id;
	}

	// JPA does not allow the key of a managed entity to change, so set it before persist.
	public void setId(ArborescenceId id) {
		this.id = id;
	}

}
