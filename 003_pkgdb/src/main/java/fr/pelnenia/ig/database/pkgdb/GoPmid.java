/*
 * Entity for the GO_pmid table whose whole state is a composite GoPmidId key, so each row is
 * identified by its GO_id and GO_pmid values together.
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
@Table(name = "GO_pmid", catalog = "pkgdb_dev")
public class GoPmid implements Serializable {

	private GoPmidId id;

	public GoPmid() {
	}

	public GoPmid(GoPmidId id) {
		this.id = id;
	}

	/**
	 * The override names goId and goPmid must match the property names of GoPmidId for these
	 * column mappings to apply.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "goPmid", column = @Column(name = "GO_pmid", nullable = false)) })
	public GoPmidId getId() {
		return this.id;
	}

	public void setId(GoPmidId id) {
		this.id = id;
	}

}
