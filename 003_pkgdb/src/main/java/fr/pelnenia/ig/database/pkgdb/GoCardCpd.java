/*
 * JPA entity for one row of GO_CARD_CPD in catalog pkgdb_dev, mapped through its getters because
 * the annotations sit there. Its single key cpdId is produced by the database on insert and no
 * constructor sets it, so new instances carry a null key until the provider writes the row.
 * GoCardCpdHome persists, merges, removes and finds these entities.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Entity mapped to table GO_CARD_CPD.
 */
@Entity
@Table(name = "GO_CARD_CPD", catalog = "pkgdb_dev")
public class GoCardCpd implements Serializable {

	/**
	 * Integer rather than int, so an entity not yet inserted can hold a null key.
	 */
	private Integer cpdId;
	private int goId;
	private int SId;
	private Integer TId;
	/**
	 * A byte, so the rank must fit in -128 to 127.
	 */
	private byte cardHitRank;
	private String cardHitType;
	private Float bitscore;
	private String cardModel;
	private String cardSnp;
	private String cardDescription;
	private Double eval;
	private Float ident;
	private Integer BId;

	/**
	 * Empty constructor.
	 */
	public GoCardCpd() {}

	/**
	 * Mandatory fields constructor.
	 */
	public GoCardCpd(int goId, int SId, byte cardHitRank) {
		// goId, SId and cardHitRank are the only NOT NULL columns besides the key; every other
		// field stays null here.
		this.goId = goId;
		this.SId = SId;
		this.cardHitRank = cardHitRank;
	}

	/**
	 * All fields constructor.
	 */
	public GoCardCpd(int goId, int SId, Integer TId, byte cardHitRank, String cardHitType, Float bitscore,
 String cardModel, String cardSnp, String cardDescription, Double eval, Float ident, Integer BId) {
		// Sets every column except cpdId, which is left for the database.
		this.goId = goId;
		this.SId = SId;
		this.TId = TId;
		this.cardHitRank = cardHitRank;
		this.cardHitType = cardHitType;
		this.bitscore = bitscore;
		this.cardModel = cardModel;
		this.cardSnp = cardSnp;
		this.cardDescription = cardDescription;
		this.eval = eval;
		this.ident = ident;
		this.BId = BId;
	}

	/**
	 * IDENTITY makes the database assign CPD_id during the insert, so a new instance is persisted
	 * with cpdId still null.
	 */
	@Id @GeneratedValue(strategy = GenerationType.IDENTITY) 

	@Column(name = "CPD_id", unique = true, nullable = false)
	public Integer getCpdId() {
		return cpdId;
	}

	public void setCpdId(Integer cpdId) {
		this.cpdId = cpdId;
	}
	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}
	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return SId;
	}

	public void setSId(int SId) {
		this.SId = SId;
	}
	@Column(name = "T_id")
	public Integer getTId() {
		return TId;
	}

	public void setTId(Integer TId) {
		this.TId = TId;
	}
	@Column(name = "CARD_Hit_rank", nullable = false)
	public byte getCardHitRank() {
		return cardHitRank;
	}

	public void setCardHitRank(byte cardHitRank) {
		this.cardHitRank = cardHitRank;
	}
	@Column(name = "CARD_Hit_type", length = 7)
	public String getCardHitType() {
		return cardHitType;
	}

	public void setCardHitType(String cardHitType) {
		this.cardHitType = cardHitType;
	}
	/**
	 * Precision 12 on this Float and on ident is column metadata; Java still holds these values as
	 * floats, while eval uses a Double.
	 */
	@Column(name = "bitscore", precision = 12, scale = 0)
	public Float getBitscore() {
		return bitscore;
	}

	public void setBitscore(Float bitscore) {
		this.bitscore = bitscore;
	}
	@Column(name = "CARD_model", length = 22)
	public String getCardModel() {
		return cardModel;
	}

	public void setCardModel(String cardModel) {
		this.cardModel = cardModel;
	}
	@Column(name = "CARD_snp", length = 120)
	public String getCardSnp() {
		return cardSnp;
	}

	public void setCardSnp(String cardSnp) {
		this.cardSnp = cardSnp;
	}
	/**
	 * Length 65535 gives the description column room for long text, far beyond the other string
	 * columns.
	 */
	@Column(name = "Card_description", length = 65535)
	public String getCardDescription() {
		return cardDescription;
	}

	public void setCardDescription(String cardDescription) {
		this.cardDescription = cardDescription;
	}
	@Column(name = "eval", precision = 22, scale = 0)
	public Double getEval() {
		return eval;
	}

	public void setEval(Double eval) {
		this.eval = eval;
	}
	@Column(name = "ident", precision = 12, scale = 0)
	public Float getIdent() {
		return ident;
	}

	public void setIdent(Float ident) {
		this.ident = ident;
	}
	@Column(name = "B_id")
	public Integer getBId() {
		return BId;
	}

	public void setBId(Integer BId) {
		this.BId = BId;
	}
}
