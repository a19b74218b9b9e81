/*
 * Maps a row of SHOW_cds to an entity keyed by the identity-generated swId. Each row holds amId,
 * SId and anId, a swBegin/swEnd pair, a strand code of up to two characters, a label and two Float
 * values. Every column other than SW_id is nullable and every property uses a wrapper type, so a
 * null in the table reads back as null rather than 0. The annotations sit on the getters, so JPA
 * reads and writes through these accessors.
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
@Table(name = "SHOW_cds", catalog = "pkgdb_dev")
public class ShowCds implements Serializable {

	private Integer swId;
	private Integer amId;
	private Integer SId;
	private Integer anId;
	private Integer swBegin;
	private Integer swEnd;
	private String swStrand;
	private String swLabel;
	private Float swPcds;
	private Float swPstart;

	public ShowCds() {
	}

	/**
	 * Takes every column except swId, which the database generates on insert.
	 */
	public ShowCds(Integer amId, Integer SId, Integer anId, Integer swBegin,
			Integer swEnd, String swStrand, String swLabel, Float swPcds,
			Float swPstart) {
		this.amId = amId;
		this.SId = SId;
		this.anId = anId;
		this.swBegin = swBegin;
		this.swEnd = swEnd;
		this.swStrand = swStrand;
		this.swLabel = swLabel;
		this.swPcds = swPcds;
		this.swPstart = swPstart;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SW_id", unique = true, nullable = false)
	public Integer getSwId() {
		return this.swId;
	}

	public void setSwId(Integer swId) {
		this.swId = swId;
	}

	@Column(name = "AM_id")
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

	/**
	 * Nothing here relates swBegin to swEnd; any ordering rule between them is left to callers.
	 */
	@Column(name = "SW_begin")
	public Integer getSwBegin() {
		return this.swBegin;
	}

	public void setSwBegin(Integer swBegin) {
		this.swBegin = swBegin;
	}

	@Column(name = "SW_end")
	public Integer getSwEnd() {
		return this.swEnd;
	}

	public void setSwEnd(Integer swEnd) {
		this.swEnd = swEnd;
	}

	/**
	 * A length of 2 limits the strand code to two characters.
	 */
	@Column(name = "SW_strand", length = 2)
	public String getSwStrand() {
		return this.swStrand;
	}

	public void setSwStrand(String swStrand) {
		this.swStrand = swStrand;
	}

	@Column(name = "SW_label")
	public String getSwLabel() {
		return this.swLabel;
	}

	public void setSwLabel(String swLabel) {
		this.swLabel = swLabel;
	}

	/**
	 * A Float holds about seven significant decimal digits. The precision and scale here describe
	 * the column for schema generation, and nothing checks them when the value is set.
	 */
	@Column(name = "SW_pcds", precision = 12, scale = 0)
	public Float getSwPcds() {
		return this.swPcds;
	}

	public void setSwPcds(Float swPcds) {
		this.swPcds = swPcds;
	}

	@Column(name = "SW_pstart", precision = 12, scale = 0)
	public Float getSwPstart() {
		return this.swPstart;
	}

	public void setSwPstart(Float swPstart) {
		this.swPstart = swPstart;
	}

}
