/*
 * JPA entity for the G_RSP_CPD table in the pkgdb_dev catalog. It is keyed by a two-int GRspCpdId
 * and has one more non-null int column.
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
@Table(name = "G_RSP_CPD", catalog = "pkgdb_dev")
public class GRspCpd implements Serializable {

	private GRspCpdId id;
	private int AChange;

	public GRspCpd() {
	}

	public GRspCpd(GRspCpdId id, int AChange) {
		this.id = id;
		this.AChange = AChange;
	}

	/**
	 * The override names must match the key's property names, GId and rspId, as derived from its
	 * getters. Renaming a getter there breaks this mapping.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "GId", column = @Column(name = "G_id", nullable = false)),
			@AttributeOverride(name = "rspId", column = @Column(name = "RSP_id", nullable = false)) })
	public GRspCpdId getId() {
		return this.id;
	}

	public void setId(GRspCpdId id) {
		this.id = id;
	}

	@Column(name = "A_change", nullable = false)
	public int getAChange() {
		return this.AChange;
	}

	public void setAChange(int AChange) {
		this.AChange = AChange;
	}

}
