/*
 * Holds the column values of one table row as a single embeddable value, so that an entity can use
 * the whole row as its identifier. Mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through these accessors rather than through the fields. equals
 * and hashCode both walk all seventeen properties in the same order. Two instances therefore match
 * only when every column matches, with two nulls counting as equal. A property that is added or
 * removed must change in the constructors, equals and hashCode together to keep that pairing
 * intact.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Embeddable means this type has no table of its own; its columns are stored in the table of
 * whatever entity embeds it.
 */
@Embeddable
public class PhotorhabdusLuminescensTt01Id implements Serializable {

	/**
	 * goId and plIpf are primitives, so they read 0 when never set and can never be null, which
	 * fits the non-null columns they map to. Every other property is a reference type and may be
	 * null.
	 */
	private int goId;
	private int plIpf;
	private String goLabel;
	private String goGeneName;
	private String goStrand;
	/**
	 * Boxed Integer lets the begin and end positions be absent (null) rather than forcing 0.
	 */
	private Integer goBegin;
	private Integer goEnd;
	private String goNote;
	private String plTerm;
	private String goSynonyms;
	private String goComments;
	private String plBrevet;
	private String goProduct;
	private String plRbs;
	private String plCommentsCds;
	private String plFunction;
	private String plMslocalization;

	/**
	 * JPA needs a no-argument constructor to create the instance before filling its properties;
	 * every property starts at its default here, 0 or null.
	 */
	public PhotorhabdusLuminescensTt01Id() {
	}

	/**
	 * Sets only the two non-null columns and leaves the other fifteen null. equals treats each of
	 * those nulls as a value that matches only another null.
	 */
	public PhotorhabdusLuminescensTt01Id(int goId, int plIpf) {
		this.goId = goId;
		this.plIpf = plIpf;
	}

	/**
	 * Parameters follow the field declaration order. Many adjacent String parameters mean a
	 * swapped pair still compiles, so callers must keep this order exactly.
	 */
	public PhotorhabdusLuminescensTt01Id(int goId, int plIpf, String goLabel,
			String goGeneName, String goStrand, Integer goBegin,
			Integer goEnd, String goNote, String plTerm, String goSynonyms,
			String goComments, String plBrevet, String goProduct,
			String plRbs, String plCommentsCds, String plFunction,
			String plMslocalization) {
		this.goId = goId;
		this.plIpf = plIpf;
		this.goLabel = goLabel;
		this.goGeneName = goGeneName;
		this.goStrand = goStrand;
		this.goBegin = goBegin;
		this.goEnd = goEnd;
		this.goNote = goNote;
		this.plTerm = plTerm;
		this.goSynonyms = goSynonyms;
		this.goComments = goComments;
		this.plBrevet = plBrevet;
		this.goProduct = goProduct;
		this.plRbs = plRbs;
		this.plCommentsCds = plCommentsCds;
		this.plFunction = plFunction;
		this.plMslocalization = plMslocalization;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "PL_IPF", nullable = false)
	public int getPlIpf() {
		return this.plIpf;
	}

	public void setPlIpf(int plIpf) {
		this.plIpf = plIpf;
	}

	@Column(name = "GO_label", length = 30)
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

	/**
	 * length = 2 is the declared column size used for schema generation; nothing here trims or
	 * checks a longer value before it reaches the database.
	 */
	@Column(name = "GO_strand", length = 2)
	public String getGoStrand() {
		return this.goStrand;
	}

	public void setGoStrand(String goStrand) {
		this.goStrand = goStrand;
	}

	@Column(name = "GO_begin")
	public Integer getGoBegin() {
		return this.goBegin;
	}

	public void setGoBegin(Integer goBegin) {
		this.goBegin = goBegin;
	}

	@Column(name = "GO_end")
	public Integer getGoEnd() {
		return this.goEnd;
	}

	public void setGoEnd(Integer goEnd) {
		this.goEnd = goEnd;
	}

	/**
	 * The 65535 length marks the large free-text columns (note, comments, brevet, product, CDS
	 * comments, function), as opposed to the short 2-, 4- and 30-character ones.
	 */
	@Column(name = "GO_note", length = 65535)
	public String getGoNote() {
		return this.goNote;
	}

	public void setGoNote(String goNote) {
		this.goNote = goNote;
	}

	@Column(name = "PL_term", length = 4)
	public String getPlTerm() {
		return this.plTerm;
	}

	public void setPlTerm(String plTerm) {
		this.plTerm = plTerm;
	}

	@Column(name = "GO_synonyms")
	public String getGoSynonyms() {
		return this.goSynonyms;
	}

	public void setGoSynonyms(String goSynonyms) {
		this.goSynonyms = goSynonyms;
	}

	@Column(name = "GO_comments", length = 65535)
	public String getGoComments() {
		return this.goComments;
	}

	public void setGoComments(String goComments) {
		this.goComments = goComments;
	}

	@Column(name = "PL_brevet", length = 65535)
	public String getPlBrevet() {
		return this.plBrevet;
	}

	public void setPlBrevet(String plBrevet) {
		this.plBrevet = plBrevet;
	}

	@Column(name = "GO_product", length = 65535)
	public String getGoProduct() {
		return this.goProduct;
	}

	public void setGoProduct(String goProduct) {
		this.goProduct = goProduct;
	}

	@Column(name = "PL_rbs")
	public String getPlRbs() {
		return this.plRbs;
	}

	public void setPlRbs(String plRbs) {
		this.plRbs = plRbs;
	}

	@Column(name = "PL_comments_CDS", length = 65535)
	public String getPlCommentsCds() {
		return this.plCommentsCds;
	}

	public void setPlCommentsCds(String plCommentsCds) {
		this.plCommentsCds = plCommentsCds;
	}

	@Column(name = "PL_function", length = 65535)
	public String getPlFunction() {
		return this.plFunction;
	}

	public void setPlFunction(String plFunction) {
		this.plFunction = plFunction;
	}

	@Column(name = "PL_MSlocalization", length = 30)
	public String getPlMslocalization() {
		return this.plMslocalization;
	}

	public void setPlMslocalization(String plMslocalization) {
		this.plMslocalization = plMslocalization;
	}

	/**
	 * Identity and null checks come first, so comparing an instance with itself or with null never
	 * calls any getter.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PhotorhabdusLuminescensTt01Id))
			return false;
		PhotorhabdusLuminescensTt01Id castOther = (PhotorhabdusLuminescensTt01Id) other;

		// Primitive ids compare with ==. Each reference property passes when both sides hold the
		// same reference (which covers both null) or both are non-null and equals agrees. For
		// goBegin and goEnd, == on Integer compares references, so two equal boxed values that are
		// different objects still pass through the equals branch.
		return (this.getGoId() == castOther.getGoId())
				&& (this.getPlIpf() == castOther.getPlIpf())
				&& ((this.getGoLabel() == castOther.getGoLabel()) || (this
						.getGoLabel() != null
						&& castOther.getGoLabel() != null && this.getGoLabel()
						.equals(castOther.getGoLabel())))
				&& ((this.getGoGeneName() == castOther.getGoGeneName()) || (this
						.getGoGeneName() != null
						&& castOther.getGoGeneName() != null && this
						.getGoGeneName().equals(castOther.getGoGeneName())))
				&& ((this.getGoStrand() == castOther.getGoStrand()) || (this
						.getGoStrand() != null
						&& castOther.getGoStrand() != null && this
						.getGoStrand().equals(castOther.getGoStrand())))
				&& ((this.getGoBegin() == castOther.getGoBegin()) || (this
						.getGoBegin() != null
						&& castOther.getGoBegin() != null && this.getGoBegin()
						.equals(castOther.getGoBegin())))
				&& ((this.getGoEnd() == castOther.getGoEnd()) || (this
						.getGoEnd() != null
						&& castOther.getGoEnd() != null && this.getGoEnd()
						.equals(castOther.getGoEnd())))
				&& ((this.getGoNote() == castOther.getGoNote()) || (this
						.getGoNote() != null
						&& castOther.getGoNote() != null && this.getGoNote()
						.equals(castOther.getGoNote())))
				&& ((this.getPlTerm() == castOther.getPlTerm()) || (this
						.getPlTerm() != null
						&& castOther.getPlTerm() != null && this.getPlTerm()
						.equals(castOther.getPlTerm())))
				&& ((this.getGoSynonyms() == castOther.getGoSynonyms()) || (this
						.getGoSynonyms() != null
						&& castOther.getGoSynonyms() != null && this
						.getGoSynonyms().equals(castOther.getGoSynonyms())))
				&& ((this.getGoComments() == castOther.getGoComments()) || (this
						.getGoComments() != null
						&& castOther.getGoComments() != null && this
						.getGoComments().equals(castOther.getGoComments())))
				&& ((this.getPlBrevet() == castOther.getPlBrevet()) || (this
						.getPlBrevet() != null
						&& castOther.getPlBrevet() != null && this
						.getPlBrevet().equals(castOther.getPlBrevet())))
				&& ((this.getGoProduct() == castOther.getGoProduct()) || (this
						.getGoProduct() != null
						&& castOther.getGoProduct() != null && this
						.getGoProduct().equals(castOther.getGoProduct())))
				&& ((this.getPlRbs() == castOther.getPlRbs()) || (this
						.getPlRbs() != null
						&& castOther.getPlRbs() != null && this.getPlRbs()
						.equals(castOther.getPlRbs())))
				&& ((this.getPlCommentsCds() == castOther.getPlCommentsCds()) || (this
						.getPlCommentsCds() != null
						&& castOther.getPlCommentsCds() != null && this
						.getPlCommentsCds().equals(
								castOther.getPlCommentsCds())))
				&& ((this.getPlFunction() == castOther.getPlFunction()) || (this
						.getPlFunction() != null
						&& castOther.getPlFunction() != null && this
						.getPlFunction().equals(castOther.getPlFunction())))
				&& ((this.getPlMslocalization() == castOther
						.getPlMslocalization()) || (this.getPlMslocalization() != null
						&& castOther.getPlMslocalization() != null && this
						.getPlMslocalization().equals(
								castOther.getPlMslocalization())));
	}

	/**
	 * Starts at 17 and, for each property in turn, multiplies by 37 and adds that property's hash,
	 * using 0 for null. For example, with goId=1, plIpf=2 and all else null: 17 becomes
	 * 37*17+1=630, then 37*630+2=23312. Each null still multiplies by 37, so after three more
	 * steps (1180822736) the next step exceeds int range and wraps silently. Changing any property
	 * while the instance sits in a hash-based collection moves its bucket.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getGoId();
		result = 37 * result + this.getPlIpf();
		result = 37 * result
				+ (getGoLabel() == null ? 0 : this.getGoLabel().hashCode());
		result = 37
				* result
				+ (getGoGeneName() == null ? 0 : this.getGoGeneName()
						.hashCode());
		result = 37 * result
				+ (getGoStrand() == null ? 0 : this.getGoStrand().hashCode());
		result = 37 * result
				+ (getGoBegin() == null ? 0 : this.getGoBegin().hashCode());
		result = 37 * result
				+ (getGoEnd() == null ? 0 : this.getGoEnd().hashCode());
		result = 37 * result
				+ (getGoNote() == null ? 0 : this.getGoNote().hashCode());
		result = 37 * result
				+ (getPlTerm() == null ? 0 : this.getPlTerm().hashCode());
		result = 37
				* result
				+ (getGoSynonyms() == null ? 0 : this.getGoSynonyms()
						.hashCode());
		result = 37
				* result
				+ (getGoComments() == null ? 0 : this.getGoComments()
						.hashCode());
		result = 37
				* result
				+ (getPlBrevet() == null ? 0 : this.getPlBrevet().hashCode());
		result = 37
				* result
				+ (getGoProduct() == null ? 0 : this.getGoProduct().hashCode());
		result = 37 * result
				+ (getPlRbs() == null ? 0 : this.getPlRbs().hashCode());
		result = 37
				* result
				+ (getPlCommentsCds() == null ? 0 : this.getPlCommentsCds()
						.hashCode());
		result = 37
				* result
				+ (getPlFunction() == null ? 0 : this.getPlFunction()
						.hashCode());
		result = 37
				* result
				+ (getPlMslocalization() == null ? 0 : this
						.getPlMslocalization().hashCode());
		return result;
	}

}
