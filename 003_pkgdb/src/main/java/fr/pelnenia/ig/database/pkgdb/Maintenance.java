/*
 * Maps a Maintenance row as an entity whose key is the whole row: both maintenance_id and value
 * live in the embedded MaintenanceId.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "Maintenance", catalog = "pkgdb_dev")
public class Maintenance implements java.io.Serializable {

	private MaintenanceId id;

	public Maintenance() {
	}

	public Maintenance(MaintenanceId id) {
		this.id = id;
	}

	/**
	 * These overrides take precedence over MaintenanceId's own column annotations, so a column
	 * rename made only there does not affect this table.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "maintenanceId", column = @Column(name = "maintenance_id", nullable = false, length = 64)),
			@AttributeOverride(name = "value", column = @Column(name = "value", nullable = false)) })
	public MaintenanceId getId() {
		return this.id;
	}

	public void setId(MaintenanceId id) {
		this.id = id;
	}

}
