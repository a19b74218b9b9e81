/*
 * Entity for the GO_function table whose only state is a two-part key, so each row is identified
 * wholly by its GO_id and GO_function values.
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
@Table(name = "GO_function", catalog = "pkgdb_dev")
public class GoFunction implements Serializable {

	private GoFunctionId id;

	public GoFunction() {
	}

	public GoFunction(GoFunctionId id) {
		this.id = id;
	}

	/**
	 * The overrides name the GoFunctionId properties goId and goFunction and map them to the same
	 * columns their getters already declare.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
			@AttributeOverride(name = "goFunction", column = @Column(name = "GO_function", nullable = false)) })
	public GoFunctionId getId() {
		return this.id;
	}

	public void setId(GoFunctionId id) {
		this.id = id;
	}

}
