/*
 * Maps one row of the Amiga table in catalog pkgdb_dev to a JPA entity, with the mapping placed on
 * the getters. Only the key amId is required, and the database generates it on insert. Every other
 * column is nullable, which is why all fields use wrapper types that can hold null instead of
 * defaulting to zero.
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
@Table(name = "Amiga", catalog = "pkgdb_dev")
public class Amiga implements Serializable {

	private Integer amId;
	private Integer SId;
	private Integer anId;
	private Integer amBegin;
	private Integer amStart;
	private Integer amEnd;
	private String amStrand;
	private String amFrame;
	private String amLabel;
	private Float amLpcod;
	private Float amApcod;
	private Integer amCumatrix;

	public Amiga() {
	}

	/**
	 * Takes every column except the key, which stays null until the identity column assigns it on
	 * insert.
	 */
	public Amiga(Integer SId, Integer anId, Integer amBegin, Integer amStart,
			Integer amEnd, String amStrand, String amFrame, String amLabel,
			Float amLpcod, Float amApcod, Integer amCumatrix) {
		this.SId = SId;
		this.anId = anId;
		this.amBegin = amBegin;
		this.amStart = amStart;
		this.amEnd = amEnd;
		this.amStrand = amStrand;
		this.amFrame = amFrame;
		this.amLabel = amLabel;
		this.amLpcod = amLpcod;
		this.amApcod = amApcod;
		this.amCumatrix = amCumatrix;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "AM_id", unique = true, nullable = false)
	public Integer getAmId() {
		return this.amId;
	}

	public void setAmId(Integer amId) {
		this.amId = amId;
	}

	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "AN_id")
	public Integer getAnId() {
		return this.anId;
	}

	public void setAnId(Integer anId) {
		this.anId = anId;
	}

	@Column(name = "AM_begin")
	public Integer getAmBegin() {
		return this.amBegin;
	}

	public void setAmBegin(Integer amBegin) {
		this.amBegin = amBegin;
	}

	@Column(name = "AM_start")
	public Integer getAmStart() {
		return this.amStart;
	}

	public void setAmStart(Integer amStart) {
		this.amStart = amStart;
	}

	@Column(name = "AM_end")
	public Integer getAmEnd() {
		return this.amEnd;
	}

	public void setAmEnd(Integer amEnd) {
		this.amEnd = amEnd;
	}

	/**
	 * The mapping allows at most 2 characters; this class does not check the length, so a longer
	 * value is left to the database.
	 */
	@Column(name = "AM_strand", length = 2)
	public String getAmStrand() {
		return this.amStrand;
	}

	public void setAmStrand(String amStrand) {
		this.amStrand = amStrand;
	}

	/**
	 * Declared at most 3 characters, also unchecked here.
	 */
	@Column(name = "AM_frame", length = 3)
	public String getAmFrame() {
		return this.amFrame;
	}

	public void setAmFrame(String amFrame) {
		this.amFrame = amFrame;
	}

	/**
	 * No length is given, so the JPA default of 255 applies when a schema is generated from this
	 * mapping.
	 */
	@Column(name = "AM_label")
	public String getAmLabel() {
		return this.amLabel;
	}

	public void setAmLabel(String amLabel) {
		this.amLabel = amLabel;
	}

	@Column(name = "AM_Lpcod", precision = 12, scale = 0)
	public Float getAmLpcod() {
		return this.amLpcod;
	}

	public void setAmLpcod(Float amLpcod) {
		this.amLpcod = amLpcod;
	}

	/**
	 * Like the column above, this Float wrapper lets the value stay null.
	 */
	@Column(name = "AM_Apcod", precision = 12, scale = 0)
	public Float getAmApcod() {
		return this.amApcod;
	}

	public void setAmApcod(Float amApcod) {
		this.amApcod = amApcod;
	}

	/**
	 * A nullable integer column, kept as Integer so that an absent value is stored as NULL rather
	 * than 0.
	 */
	@Column(name = "AM_CUmatrix")
	public Integer getAmCumatrix() {
		return this.amCumatrix;
	}

	public void setAmCumatrix(Integer amCumatrix) {
		this.amCumatrix = amCumatrix;
	}

}
