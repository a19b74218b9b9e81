/*
 * Maps rows of the HAMAP table as a JPA entity keyed by an embedded HamapId that joins a GO id
 * with an H_id string, plus an integer S_id and several text columns. The minimal constructor
 * fills only the key and the fields mapped as non-null, while the full constructor also fills the
 * optional gene name, EC, comments and keywords. Because the mapping annotations sit on the
 * getters, JPA uses property access and reads and writes every value through these getters and
 * setters.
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
@Table(name = "HAMAP", catalog = "pkgdb_dev")
public class Hamap  implements Serializable {

	/**
	 * Composite key; getId maps its parts to GO_id and H_id.
	 */
	private HamapId id;
	
	private int SId;
	
	private String HDate;
	
	private String HEvidence;
	
	private String HGeneName;
	
	private String HProduct;
	
	private String HEc;
	
	private String HComments;
	
	private String HKeywords;

	// Constructors

	/** default constructor */
	public Hamap() {
	}

	/** minimal constructor */
	public Hamap(final HamapId id, final int SId, final String HDate,
			final String HEvidence, final String HProduct) {
		// The minimal constructor leaves HGeneName, HEc, HComments and HKeywords null, which their
		// column mappings allow.
		this.id = id;
		this.SId = SId;
		this.HDate = HDate;
		this.HEvidence = HEvidence;
		this.HProduct = HProduct;
	}

	/** full constructor */
	public Hamap(final HamapId id, final int SId, final String HDate,
			final String HEvidence, final String HGeneName,
			final String HProduct, final String HEc, final String HComments,
			final String HKeywords) {
		this.id = id;
		this.SId = SId;
		this.HDate = HDate;
		this.HEvidence = HEvidence;
		this.HGeneName = HGeneName;
		this.HProduct = HProduct;
		this.HEc = HEc;
		this.HComments = HComments;
		this.HKeywords = HKeywords;
	}

	/**
	 * Maps goId to GO_id and HId to H_id with a length of 15, the same as the annotations on
	 * HamapId.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
		@AttributeOverride(name = "HId", column = @Column(name = "H_id", nullable = false, length = 15))
	} )
	public HamapId getId() {
		return this.id;
	}

	public void setId(final HamapId id) {
		this.id = id;
	}

	@Column(name = "S_id", nullable = false)
	public int getSId() {
		return this.SId;
	}

	public void setSId(final int SId) {
		this.SId = SId;
	}

	/**
	 * H_date is held as a string of at most 11 characters, so no date parsing or checking takes
	 * place here.
	 */
	@Column(name = "H_date", nullable = false, length = 11)
	public String getHDate() {
		return this.HDate;
	}

	public void setHDate(final String HDate) {
		this.HDate = HDate;
	}

	@Column(name = "H_evidence", nullable = false, length = 20)
	public String getHEvidence() {
		return this.HEvidence;
	}

	public void setHEvidence(final String HEvidence) {
		this.HEvidence = HEvidence;
	}

	@Column(name = "H_gene_name", length = 30)
	public String getHGeneName() {
		return this.HGeneName;
	}

	public void setHGeneName(final String HGeneName) {
		this.HGeneName = HGeneName;
	}

	/**
	 * The length of 65535 only shapes the column definition; the setter stores any string
	 * unchecked.
	 */
	@Column(name = "H_product", nullable = false, length = 65535)
	public String getHProduct() {
		return this.HProduct;
	}

	public void setHProduct(final String HProduct) {
		this.HProduct = HProduct;
	}

	/**
	 * H_ec sets neither length nor nullability, so the JPA defaults apply: a nullable column of
	 * length 255.
	 */
	@Column(name = "H_ec")
	public String getHEc() {
		return this.HEc;
	}

	public void setHEc(final String HEc) {
		this.HEc = HEc;
	}

	@Column(name = "H_comments", length = 65535)
	public String getHComments() {
		return this.HComments;
	}

	public void setHComments(final String HComments) {
		this.HComments = HComments;
	}

	@Column(name = "H_keywords", length = 65535)
	public String getHKeywords() {
		return this.HKeywords;
	}

	public void setHKeywords(final String HKeywords) {
		this.HKeywords = HKeywords;
	}
}
