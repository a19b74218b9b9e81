/*
 * Maps table Scaffold in catalog pkgdb_dev: each row is identified by the scId and SId pair in
 * ScaffoldId and holds two int columns, SC_begin and SC_end.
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
@Table(name = "Scaffold", catalog = "pkgdb_dev")
public class Scaffold implements Serializable {

	private ScaffoldId id;
	private int scBegin;
	private int scEnd;

	public Scaffold() {
	}

	/**
	 * Takes all three values because no column is nullable; with the no-argument constructor
	 * scBegin and scEnd stay 0 until set.
	 */
	public Scaffold(ScaffoldId id, int scBegin, int scEnd) {
		this.id = id;
		this.scBegin = scBegin;
		this.scEnd = scEnd;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "scId", column = @Column(name = "SC_id", nullable = false)),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)) })
	public ScaffoldId getId() {
		return this.id;
	}

	public void setId(ScaffoldId id) {
		this.id = id;
	}

	@Column(name = "SC_begin", nullable = false)
	public int getScBegin() {
		return this.scBegin;
	}

	public void setScBegin(int scBegin) {
		this.scBegin = scBegin;
	}

	@Column(name = "SC_end", nullable = false)
	public int getScEnd() {
		return this.scEnd;
	}

	public void setScEnd(int scEnd) {
		this.scEnd = scEnd;
	}

}
