/*
 * JPA entity for table GO_process in which every column belongs to the embedded key, GO_id with
 * GO_process, so the entity holds no state beyond that pair.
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
@Table(name = "GO_process", catalog = "pkgdb_dev")
public class GoProcess implements Serializable {

	private GoProcessId id;

	public GoProcess() {
	}

	public GoProcess(GoProcessId id) {
		this.id = id;
	}

	@EmbeddedId
	@AttributeOverrides({
			// Both key columns are declared non-null.
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "goProcess", column = @Column(name = "GO_process", nullable = false)) })
	public GoProcessId getId() {
		return this.id;
	}

	public void setId(GoProcessId id) {
		this.id = id;
	}

}
