/*
 * Maps one row of the Contig table, identified by the pair of C_id and S_id held in a ContigId.
 * Besides the key it stores an SC_id, a required label, integer begin and end positions and an
 * optional type of up to 11 characters. The annotations on the getters make the provider use
 * property access, so these accessors, including those of the embedded key, carry the mapping.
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
@Table(name = "Contig", catalog = "pkgdb_dev")
public class Contig implements Serializable {

	private ContigId id;
	private int scId;
	private String CLabel;
	private int CBegin;
	private int CEnd;
	private String CType;

	public Contig() {
	}

	/**
	 * Leaves CType null, which its column allows; every other column here is declared not null and
	 * is supplied.
	 */
	public Contig(ContigId id, int scId, String CLabel, int CBegin, int CEnd) {
		this.id = id;
		this.scId = scId;
		this.CLabel = CLabel;
		this.CBegin = CBegin;
		this.CEnd = CEnd;
	}

	public Contig(ContigId id, int scId, String CLabel, int CBegin, int CEnd,
			String CType) {
		this.id = id;
		this.scId = scId;
		this.CLabel = CLabel;
		this.CBegin = CBegin;
		this.CEnd = CEnd;
		this.CType = CType;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "CId", column = @Column(name = "C_id", nullable = false)),
			@AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)) })
	public ContigId getId() {
		return this.id;
	}

	public void setId(ContigId id) {
		this.id = id;
	}

	@Column(name = "SC_id", nullable = false)
	public int getScId() {
		return this.scId;
	}

	public void setScId(int scId) {
		this.scId = scId;
	}

	@Column(name = "C_label", nullable = false)
	public String getCLabel() {
		return this.CLabel;
	}

	public void setCLabel(String CLabel) {
		this.CLabel = CLabel;
	}

	@Column(name = "C_begin", nullable = false)
	public int getCBegin() {
		return this.CBegin;
	}

	public void setCBegin(int CBegin) {
		this.CBegin = CBegin;
	}

	@Column(name = "C_end", nullable = false)
	public int getCEnd() {
		return this.CEnd;
	}

	public void setCEnd(int CEnd) {
		this.CEnd = CEnd;
	}

	@Column(name = "C_type", length = 11)
	public String getCType() {
		return this.CType;
	}

	public void setCType(String CType) {
		this.CType = CType;
	}

}
