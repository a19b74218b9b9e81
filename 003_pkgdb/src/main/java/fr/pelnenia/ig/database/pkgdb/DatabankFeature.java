/*
 * Maps one row of the Databank_Feature table: a feature with a type, a label, a location string of
 * up to 10000 characters, optional begin and end positions and a strand field of up to 2
 * characters. The key is generated by the database on insert. S_id is a plain integer column here,
 * not a mapped relationship, so this class enforces no link to another entity.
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
@Table(name = "Databank_Feature", catalog = "pkgdb_dev")
public class DatabankFeature implements Serializable {

	private Integer dfId;
	private Integer SId;
	private String dfType;
	private String dfLabel;
	private String dfLocation;
	/**
	 * Wrapper types let these columns hold NULL, unlike the primitive positions in Contig.
	 * Unboxing a null value into an int throws NullPointerException.
	 */
	private Integer dfBegin;
	private Integer dfEnd;
	private String dfStrand;

	public DatabankFeature() {
	}

	/**
	 * Sets every column except the generated key.
	 */
	public DatabankFeature(Integer SId, String dfType, String dfLabel,
			String dfLocation, Integer dfBegin, Integer dfEnd, String dfStrand) {
		this.SId = SId;
		this.dfType = dfType;
		this.dfLabel = dfLabel;
		this.dfLocation = dfLocation;
		this.dfBegin = dfBegin;
		this.dfEnd = dfEnd;
		this.dfStrand = dfStrand;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "DF_id", unique = true, nullable = false)
	public Integer getDfId() {
		return this.dfId;
	}

	public void setDfId(Integer dfId) {
		this.dfId = dfId;
	}

	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "DF_type", length = 20)
	public String getDfType() {
		return this.dfType;
	}

	public void setDfType(String dfType) {
		this.dfType = dfType;
	}

	@Column(name = "DF_label")
	public String getDfLabel() {
		return this.dfLabel;
	}

	public void setDfLabel(String dfLabel) {
		this.dfLabel = dfLabel;
	}

	@Column(name = "DF_location", length = 10000)
	public String getDfLocation() {
		return this.dfLocation;
	}

	public void setDfLocation(String dfLocation) {
		this.dfLocation = dfLocation;
	}

	@Column(name = "DF_begin")
	public Integer getDfBegin() {
		return this.dfBegin;
	}

	public void setDfBegin(Integer dfBegin) {
		this.dfBegin = dfBegin;
	}

	@Column(name = "DF_end")
	public Integer getDfEnd() {
		return this.dfEnd;
	}

	public void setDfEnd(Integer dfEnd) {
		this.dfEnd = dfEnd;
	}

	@Column(name = "DF_strand", length = 2)
	public String getDfStrand() {
		return this.dfStrand;
	}

	public void setDfStrand(String dfStrand) {
		this.dfStrand = dfStrand;
	}

}
