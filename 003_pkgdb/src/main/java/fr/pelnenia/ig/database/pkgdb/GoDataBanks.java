/*
 * Maps one row of the GO_DataBanks table in the pkgdb_dev catalog to a JPA entity. JPA reads and
 * writes its state through the annotated getters and setters, because the @Id sits on a getter and
 * so selects property access. The key is assigned by the caller rather than generated.
 * GoDataBanksHome stores, merges, removes and looks up these objects by that key.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "GO_DataBanks", catalog = "pkgdb_dev")
public class GoDataBanks implements Serializable {

	/**
	 * Primary key of the row. Nothing generates it, so it must be set through a constructor or
	 * setGoId before persist, and two instances with the same value clash in the table.
	 */
	private int goId;
	private int SId;
	private String goType;
	private String goFrame;
	private int goBegin;
	private int goEnd;
	private String goLabel;
	private String goGeneName;
	private String goSynonyms;
	private String goProduct;
	private String goNote;
	private int goLength;
	private String goEc;
	private Date goCreationDate;
	/**
	 * Boxed so that a row with no GO_RefSeq_id value can be held as null; the primitive int fields
	 * cannot be null and default to 0 when left unset.
	 */
	private Integer goRefSeqId;
	private String pbIdSp;
	private String pbIdTrEmbl;
	private String externalId;

	/**
	 * No-argument constructor that JPA uses to build instances when loading rows; every field
	 * starts at null or 0.
	 */
	public GoDataBanks() {
	}

	/**
	 * Sets exactly the fields whose columns are declared nullable = false, so an object built this
	 * way can be inserted without breaking those column rules. The other strings and goRefSeqId
	 * stay null.
	 */
	public GoDataBanks(int goId, int SId, String goType, String goFrame,
			int goBegin, int goEnd, String goLabel, int goLength,
			Date goCreationDate) {
		this.goId = goId;
		this.SId = SId;
		this.goType = goType;
		this.goFrame = goFrame;
		this.goBegin = goBegin;
		this.goEnd = goEnd;
		this.goLabel = goLabel;
		this.goLength = goLength;
		this.goCreationDate = goCreationDate;
	}

	/**
	 * Sets every field, including the caller-chosen key, following the order of the column
	 * mappings below.
	 */
	public GoDataBanks(int goId, int SId, String goType, String goFrame,
			int goBegin, int goEnd, String goLabel, String goGeneName,
			String goSynonyms, String goProduct, String goNote, int goLength,
			String goEc, Date goCreationDate, Integer goRefSeqId,
			String pbIdSp, String pbIdTrEmbl, String externalId) {
		this.goId = goId;
		this.SId = SId;
		this.goType = goType;
		this.goFrame = goFrame;
		this.goBegin = goBegin;
		this.goEnd = goEnd;
		this.goLabel = goLabel;
		this.goGeneName = goGeneName;
		this.goSynonyms = goSynonyms;
		this.goProduct = goProduct;
		this.goNote = goNote;
		this.goLength = goLength;
		this.goEc = goEc;
		this.goCreationDate = goCreationDate;
		this.goRefSeqId = goRefSeqId;
		this.pbIdSp = pbIdSp;
		this.pbIdTrEmbl = pbIdTrEmbl;
		this.externalId = externalId;
	}

  @Id

  
	@Column(name = "GO_id", unique = true, nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}

	@Column(name = "GO_type", nullable = false, length = 20)
	public String getGoType() {
		return this.goType;
	}

	public void setGoType(String goType) {
		this.goType = goType;
	}

	/**
	 * The length values here and below feed schema generation only. Nothing in this class checks
	 * them, so a longer string, such as a four-character frame, is refused or cut only by the
	 * database.
	 */
	@Column(name = "GO_frame", nullable = false, length = 3)
	public String getGoFrame() {
		return this.goFrame;
	}

	public void setGoFrame(String goFrame) {
		this.goFrame = goFrame;
	}

	@Column(name = "GO_begin", nullable = false)
	public int getGoBegin() {
		return this.goBegin;
	}

	public void setGoBegin(int goBegin) {
		this.goBegin = goBegin;
	}

	@Column(name = "GO_end", nullable = false)
	public int getGoEnd() {
		return this.goEnd;
	}

	public void setGoEnd(int goEnd) {
		this.goEnd = goEnd;
	}

	@Column(name = "GO_label", nullable = false, length = 30)
	public String getGoLabel() {
		return this.goLabel;
	}

	public void setGoLabel(String goLabel) {
		this.goLabel = goLabel;
	}

	@Column(name = "GO_gene_name", length = 30)
	public String getGoGeneName() {
		return this.goGeneName;
	}

	public void setGoGeneName(String goGeneName) {
		this.goGeneName = goGeneName;
	}

	@Column(name = "GO_synonyms")
	public String getGoSynonyms() {
		return this.goSynonyms;
	}

	public void setGoSynonyms(String goSynonyms) {
		this.goSynonyms = goSynonyms;
	}

	@Column(name = "GO_product", length = 65535)
	public String getGoProduct() {
		return this.goProduct;
	}

	public void setGoProduct(String goProduct) {
		this.goProduct = goProduct;
	}

	@Column(name = "GO_note", length = 65535)
	public String getGoNote() {
		return this.goNote;
	}

	public void setGoNote(String goNote) {
		this.goNote = goNote;
	}

	@Column(name = "GO_length", nullable = false)
	public int getGoLength() {
		return this.goLength;
	}

	public void setGoLength(int goLength) {
		this.goLength = goLength;
	}

	@Column(name = "GO_ec")
	public String getGoEc() {
		return this.goEc;
	}

	public void setGoEc(String goEc) {
		this.goEc = goEc;
	}

  /**
   * TIMESTAMP keeps both the date and the time of day of the java.util.Date, not just the date.
   */
  @Temporal(TemporalType.TIMESTAMP)
  
	@Column(name = "GO_creation_date", nullable = false, length = 19)
	public Date getGoCreationDate() {
		return this.goCreationDate;
	}

	public void setGoCreationDate(Date goCreationDate) {
		this.goCreationDate = goCreationDate;
	}

	@Column(name = "GO_RefSeq_id")
	public Integer getGoRefSeqId() {
		return this.goRefSeqId;
	}

	public void setGoRefSeqId(Integer goRefSeqId) {
		this.goRefSeqId = goRefSeqId;
	}

	@Column(name = "PB_id_SP", length = 10)
	public String getPbIdSp() {
		return this.pbIdSp;
	}

	public void setPbIdSp(String pbIdSp) {
		this.pbIdSp = pbIdSp;
	}

	@Column(name = "PB_id_TrEMBL", length = 10)
	public String getPbIdTrEmbl() {
		return this.pbIdTrEmbl;
	}

	public void setPbIdTrEmbl(String pbIdTrEmbl) {
		this.pbIdTrEmbl = pbIdTrEmbl;
	}

	@Column(name = "External_id", length = 25)
	public String getExternalId() {
		return this.externalId;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

}
