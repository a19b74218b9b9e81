/*
 * A JPA entity for table ProFed in catalog pkgdb_dev, keyed by a database-generated PF_id. Every
 * other column is nullable and held in a wrapper type or String, so each one may be null. The
 * constructor sets all fields except the key, which the database fills on insert.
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
@Table(name = "ProFed", catalog = "pkgdb_dev")

public class ProFed implements Serializable {

	private Integer pfId;
	/**
	 * Unlike the required int columns of the entities above, S_id here is an Integer mapped
	 * without nullable = false, so a null value is stored as NULL.
	 */
	private Integer SId;
	private Integer pfLength;
	private Integer pfPos;
	private String pfType;
	private String pfStrength;
	private String pfComment;
	private Integer goIdL;
	private Integer goIdR;

	public ProFed() {
	}

	/**
	 * The argument order matters for callers: the two GO id values come last, with goIdL before
	 * goIdR.
	 */
	public ProFed(Integer SId, Integer pfLength, Integer pfPos, String pfType, String pfStrength, String pfComment,
			Integer goIdL, Integer goIdR) {
		this.SId = SId;
		this.pfLength = pfLength;
		this.pfPos = pfPos;
		this.pfType = pfType;
		this.pfStrength = pfStrength;
		this.pfComment = pfComment;
		this.goIdL = goIdL;
		this.goIdR = goIdR;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)

	@Column(name = "PF_id", unique = true, nullable = false)

	public Integer getPfId() {
		return this.pfId;
	}

	public void setPfId(Integer pfId) {
		this.pfId = pfId;
	}

	@Column(name = "S_id")

	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "PF_length")

	public Integer getPfLength() {
		return this.pfLength;
	}

	public void setPfLength(Integer pfLength) {
		this.pfLength = pfLength;
	}

	@Column(name = "PF_pos")

	public Integer getPfPos() {
		return this.pfPos;
	}

	public void setPfPos(Integer pfPos) {
		this.pfPos = pfPos;
	}

	/**
	 * Both PF_type and PF_strength declare a length of 20, which applies only when a schema is
	 * generated from these mappings.
	 */
	@Column(name = "PF_type", length = 20)

	public String getPfType() {
		return this.pfType;
	}

	public void setPfType(String pfType) {
		this.pfType = pfType;
	}

	@Column(name = "PF_strength", length = 20)

	public String getPfStrength() {
		return this.pfStrength;
	}

	public void setPfStrength(String pfStrength) {
		this.pfStrength = pfStrength;
	}

	@Column(name = "PF_comment")

	public String getPfComment() {
		return this.pfComment;
	}

	public void setPfComment(String pfComment) {
		this.pfComment = pfComment;
	}

	/**
	 * Two separate nullable foreign-style integer columns, GO_idL and GO_idR, each set on its own.
	 */
	@Column(name = "GO_idL")

	public Integer getGoIdL() {
		return this.goIdL;
	}

	public void setGoIdL(Integer goIdL) {
		this.goIdL = goIdL;
	}

	@Column(name = "GO_idR")

	public Integer getGoIdR() {
		return this.goIdR;
	}

	public void setGoIdR(Integer goIdR) {
		this.goIdR = goIdR;
	}

}
