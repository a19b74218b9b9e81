/*
 * Maps table Replicon in catalog pkgdb_dev as an entity with a single database-generated Integer
 * key and sixteen other columns. The columns declared nullable=false use primitives (RVersion,
 * RSeqNb) or strings (RType, RTopology, ROrigin). The nullable ones use wrapper types such as
 * Integer and Float, so null can be stored. Neither constructor sets RId; it is assigned when the
 * row is inserted.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Replicon", catalog = "pkgdb_dev")
public class Replicon implements Serializable {

	/**
	 * Null until persist; the provider then writes the value generated by the identity column back
	 * here.
	 */
	private Integer RId;
	private Integer OId;
	private String RName;
	/**
	 * Primitive, so an instance built with the no-argument constructor holds 0, which is saved
	 * as-is rather than as null.
	 */
	private short RVersion;
	private String RType;
	private String RTopology;
	private Integer RGeneticCode;
	private int RSeqNb;
	private Integer RLength;
	private Integer ROriPos;
	private Integer RTerPos;
	private Float RGcPercent;
	private Date RDate;
	private String ROrigin;
	private String RCenter;
	private String RHeader;
	private String RComment;

	public Replicon() {
	}

	/**
	 * Sets exactly the five non-key columns declared nullable=false; every other field stays null.
	 */
	public Replicon(short RVersion, String RType, String RTopology,
			int RSeqNb, String ROrigin) {
		this.RVersion = RVersion;
		this.RType = RType;
		this.RTopology = RTopology;
		this.RSeqNb = RSeqNb;
		this.ROrigin = ROrigin;
	}

	/**
	 * Takes every column except R_id, which the database assigns.
	 */
	public Replicon(Integer OId, String RName, short RVersion, String RType,
			String RTopology, Integer RGeneticCode, int RSeqNb, Integer RLength,
			Integer ROriPos, Integer RTerPos, Float RGcPercent, Date RDate,
			String ROrigin, String RCenter, String RHeader, String RComment) {
		this.OId = OId;
		this.RName = RName;
		this.RVersion = RVersion;
		this.RType = RType;
		this.RTopology = RTopology;
		this.RGeneticCode = RGeneticCode;
		this.RSeqNb = RSeqNb;
		this.RLength = RLength;
		this.ROriPos = ROriPos;
		this.RTerPos = RTerPos;
		this.RGcPercent = RGcPercent;
		this.RDate = RDate;
		this.ROrigin = ROrigin;
		this.RCenter = RCenter;
		this.RHeader = RHeader;
		this.RComment = RComment;
	}

	/**
	 * IDENTITY means the database generates the value during the insert, so RId is only known
	 * after the row is written.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "R_id", unique = true, nullable = false)
	public Integer getRId() {
		return this.RId;
	}

	public void setRId(Integer RId) {
		this.RId = RId;
	}

	@Column(name = "O_id")
	public Integer getOId() {
		return this.OId;
	}

	public void setOId(Integer OId) {
		this.OId = OId;
	}

	@Column(name = "R_name")
	public String getRName() {
		return this.RName;
	}

	public void setRName(String RName) {
		this.RName = RName;
	}

	@Column(name = "R_version", nullable = false)
	public short getRVersion() {
		return this.RVersion;
	}

	public void setRVersion(short RVersion) {
		this.RVersion = RVersion;
	}

	/**
	 * length only sizes the column in a generated schema; the entity itself does not check string
	 * lengths.
	 */
	@Column(name = "R_type", nullable = false, length = 11)
	public String getRType() {
		return this.RType;
	}

	public void setRType(String RType) {
		this.RType = RType;
	}

	@Column(name = "R_topology", nullable = false, length = 8)
	public String getRTopology() {
		return this.RTopology;
	}

	public void setRTopology(String RTopology) {
		this.RTopology = RTopology;
	}

	@Column(name = "R_genetic_code")
	public Integer getRGeneticCode() {
		return this.RGeneticCode;
	}

	public void setRGeneticCode(Integer RGeneticCode) {
		this.RGeneticCode = RGeneticCode;
	}

	@Column(name = "R_seq_nb", nullable = false)
	public int getRSeqNb() {
		return this.RSeqNb;
	}

	public void setRSeqNb(int RSeqNb) {
		this.RSeqNb = RSeqNb;
	}

	@Column(name = "R_length")
	public Integer getRLength() {
		return this.RLength;
	}

	public void setRLength(Integer RLength) {
		this.RLength = RLength;
	}

	@Column(name = "R_ori_pos")
	public Integer getROriPos() {
		return this.ROriPos;
	}

	public void setROriPos(Integer ROriPos) {
		this.ROriPos = ROriPos;
	}

	@Column(name = "R_ter_pos")
	public Integer getRTerPos() {
		return this.RTerPos;
	}

	public void setRTerPos(Integer RTerPos) {
		this.RTerPos = RTerPos;
	}

	/**
	 * Float is a wrapper so R_gc_percent can be null; precision and scale here only feed schema
	 * generation.
	 */
	@Column(name = "R_gc_percent", precision = 12, scale = 0)
	public Float getRGcPercent() {
		return this.RGcPercent;
	}

	public void setRGcPercent(Float RGcPercent) {
		this.RGcPercent = RGcPercent;
	}

	/**
	 * TemporalType.DATE keeps only the calendar day, so any time-of-day part of RDate is not
	 * saved.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "R_date", length = 10)
	public Date getRDate() {
		return this.RDate;
	}

	public void setRDate(Date RDate) {
		this.RDate = RDate;
	}

	@Column(name = "R_origin", nullable = false, length = 18)
	public String getROrigin() {
		return this.ROrigin;
	}

	public void setROrigin(String ROrigin) {
		this.ROrigin = ROrigin;
	}

	@Column(name = "R_center")
	public String getRCenter() {
		return this.RCenter;
	}

	public void setRCenter(String RCenter) {
		this.RCenter = RCenter;
	}

	/**
	 * 65535 sizes the generated column for long header text.
	 */
	@Column(name = "R_header", length = 65535)
	public String getRHeader() {
		return this.RHeader;
	}

	public void setRHeader(String RHeader) {
		this.RHeader = RHeader;
	}

	@Column(name = "R_comment")
	public String getRComment() {
		return this.RComment;
	}

	public void setRComment(String RComment) {
		this.RComment = RComment;
	}

}
