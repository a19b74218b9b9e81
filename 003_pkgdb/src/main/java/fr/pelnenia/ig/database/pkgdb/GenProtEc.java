/*
 * JPA entity for the GenProtEC table. Its whole identity is a ten-column embedded key, with no
 * other mapped state, and the table also has a unique constraint on GO_label.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "GenProtEC", catalog = "pkgdb_dev", uniqueConstraints = @UniqueConstraint(columnNames = "GO_label"))
public class GenProtEc implements Serializable {

	private GenProtEcId id;

	public GenProtEc() {
	}

	public GenProtEc(GenProtEcId id) {
		this.id = id;
	}

	/**
	 * Every column is part of the key, so a changed value gives a different identity and cannot be
	 * saved as an update of the same entity. The overrides repeat the column details from
	 * GenProtEcId and must name its properties exactly.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "goId", column = @Column(name = "GO_id")),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)),
			@AttributeOverride(name = "goLabel", column = @Column(name = "GO_label", unique = true, length = 10)),
			@AttributeOverride(name = "gpGi", column = @Column(name = "GP_GI")),
			@AttributeOverride(name = "goGeneName", column = @Column(name = "GO_gene_name", length = 30)),
			@AttributeOverride(name = "goProductType", column = @Column(name = "GO_product_type")),
			@AttributeOverride(name = "goProduct", column = @Column(name = "GO_product")),
			@AttributeOverride(name = "goEc", column = @Column(name = "GO_ec")),
			@AttributeOverride(name = "egLabel", column = @Column(name = "EG_label", length = 30)),
			@AttributeOverride(name = "goFunction", column = @Column(name = "GO_function", length = 65535)) })
	public GenProtEcId getId() {
		return this.id;
	}

	public void setId(GenProtEcId id) {
		this.id = id;
	}

}
