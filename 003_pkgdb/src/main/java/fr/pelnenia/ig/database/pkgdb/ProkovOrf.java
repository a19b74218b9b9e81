/*
 * A JPA entity for table Prokov_Orf in catalog pkgdb_dev, keyed by a database-generated PO_id. It
 * stores nullable Integer begin and end positions, two Integer reference columns and a frame
 * string of up to 3 characters. The constructor sets every field except the key.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Prokov_Orf", catalog = "pkgdb_dev")

public class ProkovOrf implements Serializable {

	/**
	 * poId is an Integer so it can stay null until IDENTITY generation fills it on insert.
	 */
	private Integer poId;
	private Integer anId;
	private Integer SId;
	private Integer poBegin;
	private Integer poEnd;
	private String poFrame;

	public ProkovOrf() {
	}

	/**
	 * Every argument may be null, since none of the mapped columns is declared non-null.
	 */
	public ProkovOrf(Integer anId, Integer SId, Integer poBegin, Integer poEnd, String poFrame) {
		this.anId = anId;
		this.SId = SId;
		this.poBegin = poBegin;
		this.poEnd = poEnd;
		this.poFrame = poFrame;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "PO_id", unique = true, nullable = false)

	public Integer getPoId() {
		return this.poId;
	}

	public void setPoId(Integer poId) {
		this.poId = poId;
	}

	@Column(name = "AN_id")

	public Integer getAnId() {
		return this.anId;
	}

	public void setAnId(Integer anId) {
		this.anId = anId;
	}

	@Column(name = "S_id")

	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "PO_begin")

	public Integer getPoBegin() {
		return this.poBegin;
	}

	public void setPoBegin(Integer poBegin) {
		this.poBegin = poBegin;
	}

	@Column(name = "PO_end")

	public Integer getPoEnd() {
		return this.poEnd;
	}

	public void setPoEnd(Integer poEnd) {
		this.poEnd = poEnd;
	}

	/**
	 * The length of 3 sizes the column only when a schema is generated from these mappings.
	 * Setters do not check it.
	 */
	@Column(name = "PO_frame", length = 3)

	public String getPoFrame() {
		return this.poFrame;
	}

	public void setPoFrame(String poFrame) {
		this.poFrame = poFrame;
	}

}
