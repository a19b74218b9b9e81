/*
 * JPA entity for table GO_COG_CPD in catalog pkgdb_dev that holds nothing but an embedded
 * composite key, so a row's identity is the full set of its six columns.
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
 * Entity mapped to table GO_COG_CPD.
 */
@Entity
@Table(name = "GO_COG_CPD", catalog = "pkgdb_dev")
public class GoCogCpd implements Serializable {

	private GoCogCpdId id;

	/**
	 * Empty constructor.
	 */
	public GoCogCpd() {}

	/**
	 * Mandatory fields constructor.
	 */
	public GoCogCpd(GoCogCpdId id) {
		this.id = id;
	}

	@EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="goId", column=@Column(name="GO_id", nullable=false) ), 
        @AttributeOverride(name="SId", column=@Column(name="S_id") ), 
        @AttributeOverride(name="cogId", column=@Column(name="COG_id", nullable=false, length=7) ), 
        @AttributeOverride(name="score", column=@Column(name="score", nullable=false) ), 
        @AttributeOverride(name="begin", column=@Column(name="begin") ), 
        @AttributeOverride(name="end", column=@Column(name="end") ) } )

	public GoCogCpdId getId() {
		return id;
	}

	public void setId(GoCogCpdId id) {
		this.id = id;
	}
}
