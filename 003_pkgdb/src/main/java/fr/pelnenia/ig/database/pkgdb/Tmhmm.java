/*
 * JPA entity for the TMhmm table whose whole row, six columns, is the embedded TmhmmId identity;
 * there is no separate key column.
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
@Table(name = "TMhmm", catalog = "pkgdb_dev")
public class Tmhmm implements Serializable {

	private TmhmmId id;

	public Tmhmm() {
	}

	public Tmhmm(TmhmmId id) {
		this.id = id;
	}

	@EmbeddedId

	@AttributeOverrides( {
			// GO_id is the only non-null column; the overrides repeat the names and the length of
			// 8 for TM_position that TmhmmId declares.
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id")),
			@AttributeOverride(name = "anId", column = @Column(name = "AN_id")),
			@AttributeOverride(name = "tmPosition", column = @Column(name = "TM_position", length = 8)),
			@AttributeOverride(name = "tmBegin", column = @Column(name = "TM_begin")),
			@AttributeOverride(name = "tmEnd", column = @Column(name = "TM_end")) })
	public TmhmmId getId() {
		return this.id;
	}

	public void setId(TmhmmId id) {
		this.id = id;
	}

}
