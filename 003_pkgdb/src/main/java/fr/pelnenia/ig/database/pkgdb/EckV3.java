/*
 * JPA entity mapping one row of table Eck_v3 in catalog pkgdb_dev, with one property per column.
 * The @Id sits on a getter, so the provider uses property access: it reads and writes state
 * through these getters and setters, and the @Column annotations on them, not the fields, decide
 * the mapping. Columns hold identifiers, labels and free text as nullable Strings, and positions
 * and counts as nullable Integers. Instances are built with the no-argument constructor plus
 * setters, or with the full constructor, and EckV3Home stores and loads them.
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
@Table(name = "Eck_v3", catalog = "pkgdb_dev")
public class EckV3 implements Serializable {

	/**
	 * Primary key, left null on new instances until the database assigns it on insert.
	 */
	private Integer eckId;
	private Integer goId;
	private String goType;
	private String goLabel;
	private String goGeneName;
	private String eckLocusName;
	private String goSynonyms;
	private String eckLocusTagMg;
	/**
	 * Two parallel groups of locus fields follow, one suffixed Mg and one suffixed W, each holding
	 * a locus tag, left and right positions, a direction and a comment.
	 */
	private Integer eckLeftMg;
	private Integer eckRigthMg;
	private String eckDirectionMg;
	private String eckCommentMg;
	private String eckLocusTagW;
	private Integer eckLeftW;
	private Integer eckRigthW;
	private String eckDirectionW;
	private String eckCommentW;
	private String goProductType;
	private String goProduct;
	private String eckCommentProduct;
	private String eckEvidence;
	private String eckLiterature;
	private String goLocalization;
	private String eckContext;
	private String goEc;
	private String eckCofactor;
	private String eckComplex;
	private String eckTransporter;
	private String eckTranscription;
	private String eckProteases;
	private String eckSignalP;
	/**
	 * Integer properties here and below map numeric columns; as wrapper types they can carry SQL
	 * NULL, which a primitive int could not.
	 */
	private Integer eckCleavageSite;
	private Integer eckHmmtop;
	private Integer eckTmhmm;
	private String eckTmcterm;
	private String eckTransUnitRegul;
	private String eckOperon;
	private String eckModulFunc;
	private String eckPdbId;
	private String eckCog;
	private String eckScop;
	private String eckPfam;
	private String eckTigrfam;
	private String eckGocc;
	private String eckGocp;
	private String eckGomf;

	/**
	 * No-argument constructor that JPA needs to instantiate entities when loading rows; every
	 * property starts null.
	 */
	public EckV3() {
	}

	/**
	 * Sets every column except eckId, which the database generates; arguments are stored as given,
	 * with no checks on nulls, lengths or the order of left and right values.
	 */
	public EckV3(Integer goId, String goType, String goLabel, String goGeneName,
			String eckLocusName, String goSynonyms, String eckLocusTagMg,
			Integer eckLeftMg, Integer eckRigthMg, String eckDirectionMg,
			String eckCommentMg, String eckLocusTagW, Integer eckLeftW,
			Integer eckRigthW, String eckDirectionW, String eckCommentW,
			String goProductType, String goProduct, String eckCommentProduct,
			String eckEvidence, String eckLiterature, String goLocalization,
			String eckContext, String goEc, String eckCofactor,
			String eckComplex, String eckTransporter, String eckTranscription,
			String eckProteases, String eckSignalP, Integer eckCleavageSite,
			Integer eckHmmtop, Integer eckTmhmm, String eckTmcterm,
			String eckTransUnitRegul, String eckOperon, String eckModulFunc,
			String eckPdbId, String eckCog, String eckScop, String eckPfam,
			String eckTigrfam, String eckGocc, String eckGocp, String eckGomf) {
		this.goId = goId;
		this.goType = goType;
		this.goLabel = goLabel;
		this.goGeneName = goGeneName;
		this.eckLocusName = eckLocusName;
		this.goSynonyms = goSynonyms;
		this.eckLocusTagMg = eckLocusTagMg;
		this.eckLeftMg = eckLeftMg;
		this.eckRigthMg = eckRigthMg;
		this.eckDirectionMg = eckDirectionMg;
		this.eckCommentMg = eckCommentMg;
		this.eckLocusTagW = eckLocusTagW;
		this.eckLeftW = eckLeftW;
		this.eckRigthW = eckRigthW;
		this.eckDirectionW = eckDirectionW;
		this.eckCommentW = eckCommentW;
		this.goProductType = goProductType;
		this.goProduct = goProduct;
		this.eckCommentProduct = eckCommentProduct;
		this.eckEvidence = eckEvidence;
		this.eckLiterature = eckLiterature;
		this.goLocalization = goLocalization;
		this.eckContext = eckContext;
		this.goEc = goEc;
		this.eckCofactor = eckCofactor;
		this.eckComplex = eckComplex;
		this.eckTransporter = eckTransporter;
		this.eckTranscription = eckTranscription;
		this.eckProteases = eckProteases;
		this.eckSignalP = eckSignalP;
		this.eckCleavageSite = eckCleavageSite;
		this.eckHmmtop = eckHmmtop;
		this.eckTmhmm = eckTmhmm;
		this.eckTmcterm = eckTmcterm;
		this.eckTransUnitRegul = eckTransUnitRegul;
		this.eckOperon = eckOperon;
		this.eckModulFunc = eckModulFunc;
		this.eckPdbId = eckPdbId;
		this.eckCog = eckCog;
		this.eckScop = eckScop;
		this.eckPfam = eckPfam;
		this.eckTigrfam = eckTigrfam;
		this.eckGocc = eckGocc;
		this.eckGocp = eckGocp;
		this.eckGomf = eckGomf;
	}

	/**
	 * IDENTITY means the key comes from the table's auto-increment column at insert time; unique
	 * and nullable only shape generated DDL.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "eck_id", unique = true, nullable = false)
	public Integer getEckId() {
		// The mapping annotations sit on this getter because of property access; moving @Id onto
		// the field would switch the whole entity to field access.
		return this.eckId;
	}

	/**
	 * Under property access the provider calls this setter to write the generated key back after
	 * insert and to fill the key when loading a row.
	 */
	public void setEckId(Integer eckId) {
		this.eckId = eckId;
	}

	/**
	 * GO_id is a plain nullable Integer column, not a relation to another entity.
	 */
	@Column(name = "GO_id")
	public Integer getGoId() {
		return this.goId;
	}

	public void setGoId(Integer goId) {
		this.goId = goId;
	}

	/**
	 * length = 20 only affects generated schema; this class does not reject longer values.
	 */
	@Column(name = "GO_type", length = 20)
	public String getGoType() {
		return this.goType;
	}

	public void setGoType(String goType) {
		this.goType = goType;
	}

	/**
	 * GO_label and GO_gene_name are 30-character columns; like every column except eck_id, they
	 * accept NULL.
	 */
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

	@Column(name = "eck_locus_name", length = 30)
	public String getEckLocusName() {
		return this.eckLocusName;
	}

	public void setEckLocusName(String eckLocusName) {
		this.eckLocusName = eckLocusName;
	}

	/**
	 * With no length given, JPA's default of 255 characters applies to this String column.
	 */
	@Column(name = "GO_synonyms")
	public String getGoSynonyms() {
		return this.goSynonyms;
	}

	public void setGoSynonyms(String goSynonyms) {
		this.goSynonyms = goSynonyms;
	}

	/**
	 * Locus tag columns for both groups are 30 characters wide.
	 */
	@Column(name = "eck_locus_tag_MG", length = 30)
	public String getEckLocusTagMg() {
		return this.eckLocusTagMg;
	}

	public void setEckLocusTagMg(String eckLocusTagMg) {
		this.eckLocusTagMg = eckLocusTagMg;
	}

	/**
	 * Left and right positions for the Mg group; nothing in this class requires left to be smaller
	 * than right.
	 */
	@Column(name = "eck_left_MG")
	public Integer getEckLeftMg() {
		return this.eckLeftMg;
	}

	public void setEckLeftMg(Integer eckLeftMg) {
		this.eckLeftMg = eckLeftMg;
	}

	@Column(name = "eck_rigth_MG")
	public Integer getEckRigthMg() {
		return this.eckRigthMg;
	}

	public void setEckRigthMg(Integer eckRigthMg) {
		this.eckRigthMg = eckRigthMg;
	}

	/**
	 * The direction column is only two characters wide in the generated schema.
	 */
	@Column(name = "eck_direction_MG", length = 2)
	public String getEckDirectionMg() {
		return this.eckDirectionMg;
	}

	public void setEckDirectionMg(String eckDirectionMg) {
		this.eckDirectionMg = eckDirectionMg;
	}

	@Column(name = "eck_comment_MG")
	public String getEckCommentMg() {
		return this.eckCommentMg;
	}

	public void setEckCommentMg(String eckCommentMg) {
		this.eckCommentMg = eckCommentMg;
	}

	/**
	 * The W group repeats the Mg group's column shapes: a tag of length 30, unsized integer
	 * positions, a direction of length 2 and a default-length comment.
	 */
	@Column(name = "eck_locus_tag_W", length = 30)
	public String getEckLocusTagW() {
		return this.eckLocusTagW;
	}

	public void setEckLocusTagW(String eckLocusTagW) {
		this.eckLocusTagW = eckLocusTagW;
	}

	@Column(name = "eck_left_W")
	public Integer getEckLeftW() {
		return this.eckLeftW;
	}

	public void setEckLeftW(Integer eckLeftW) {
		this.eckLeftW = eckLeftW;
	}

	@Column(name = "eck_rigth_W")
	public Integer getEckRigthW() {
		return this.eckRigthW;
	}

	public void setEckRigthW(Integer eckRigthW) {
		this.eckRigthW = eckRigthW;
	}

	@Column(name = "eck_direction_W", length = 2)
	public String getEckDirectionW() {
		return this.eckDirectionW;
	}

	public void setEckDirectionW(String eckDirectionW) {
		this.eckDirectionW = eckDirectionW;
	}

	@Column(name = "eck_comment_W")
	public String getEckCommentW() {
		return this.eckCommentW;
	}

	public void setEckCommentW(String eckCommentW) {
		this.eckCommentW = eckCommentW;
	}

	@Column(name = "GO_product_type")
	public String getGoProductType() {
		return this.goProductType;
	}

	public void setGoProductType(String goProductType) {
		this.goProductType = goProductType;
	}

	/**
	 * length = 65535 asks generated DDL for a text column of up to 65535 characters instead of the
	 * 255 default.
	 */
	@Column(name = "GO_product", length = 65535)
	public String getGoProduct() {
		return this.goProduct;
	}

	public void setGoProduct(String goProduct) {
		this.goProduct = goProduct;
	}

	/**
	 * Unsized comment columns such as this one get the 255-character default.
	 */
	@Column(name = "eck_comment_product")
	public String getEckCommentProduct() {
		return this.eckCommentProduct;
	}

	public void setEckCommentProduct(String eckCommentProduct) {
		this.eckCommentProduct = eckCommentProduct;
	}

	/**
	 * Evidence is limited to two characters in the generated schema.
	 */
	@Column(name = "eck_evidence", length = 2)
	public String getEckEvidence() {
		return this.eckEvidence;
	}

	public void setEckEvidence(String eckEvidence) {
		this.eckEvidence = eckEvidence;
	}

	/**
	 * Literature, like product, complex and the eckCog through eckGomf columns below, is declared
	 * with length 65535.
	 */
	@Column(name = "eck_literature", length = 65535)
	public String getEckLiterature() {
		return this.eckLiterature;
	}

	public void setEckLiterature(String eckLiterature) {
		this.eckLiterature = eckLiterature;
	}

	/**
	 * The localization, context, EC, cofactor, transporter, transcription and proteases columns
	 * all use the 255 default length.
	 */
	@Column(name = "GO_localization")
	public String getGoLocalization() {
		return this.goLocalization;
	}

	public void setGoLocalization(String goLocalization) {
		this.goLocalization = goLocalization;
	}

	@Column(name = "eck_context")
	public String getEckContext() {
		return this.eckContext;
	}

	public void setEckContext(String eckContext) {
		this.eckContext = eckContext;
	}

	@Column(name = "GO_ec")
	public String getGoEc() {
		return this.goEc;
	}

	public void setGoEc(String goEc) {
		this.goEc = goEc;
	}

	@Column(name = "eck_cofactor")
	public String getEckCofactor() {
		return this.eckCofactor;
	}

	public void setEckCofactor(String eckCofactor) {
		this.eckCofactor = eckCofactor;
	}

	@Column(name = "eck_complex", length = 65535)
	public String getEckComplex() {
		return this.eckComplex;
	}

	public void setEckComplex(String eckComplex) {
		this.eckComplex = eckComplex;
	}

	@Column(name = "eck_transporter")
	public String getEckTransporter() {
		return this.eckTransporter;
	}

	public void setEckTransporter(String eckTransporter) {
		this.eckTransporter = eckTransporter;
	}

	@Column(name = "eck_transcription")
	public String getEckTranscription() {
		return this.eckTranscription;
	}

	public void setEckTranscription(String eckTranscription) {
		this.eckTranscription = eckTranscription;
	}

	@Column(name = "eck_proteases")
	public String getEckProteases() {
		return this.eckProteases;
	}

	public void setEckProteases(String eckProteases) {
		this.eckProteases = eckProteases;
	}

	/**
	 * The SignalP column is 20 characters wide in generated DDL, while the cleavage site below is
	 * a nullable Integer.
	 */
	@Column(name = "eck_signalP", length = 20)
	public String getEckSignalP() {
		return this.eckSignalP;
	}

	public void setEckSignalP(String eckSignalP) {
		this.eckSignalP = eckSignalP;
	}

	@Column(name = "eck_cleavage_site")
	public Integer getEckCleavageSite() {
		return this.eckCleavageSite;
	}

	public void setEckCleavageSite(Integer eckCleavageSite) {
		this.eckCleavageSite = eckCleavageSite;
	}

	/**
	 * HMMTOP and TMHMM columns are nullable Integers, so an absent result is stored as NULL rather
	 * than 0.
	 */
	@Column(name = "eck_HMMTOP")
	public Integer getEckHmmtop() {
		return this.eckHmmtop;
	}

	public void setEckHmmtop(Integer eckHmmtop) {
		this.eckHmmtop = eckHmmtop;
	}

	@Column(name = "eck_TMHMM")
	public Integer getEckTmhmm() {
		return this.eckTmhmm;
	}

	public void setEckTmhmm(Integer eckTmhmm) {
		this.eckTmhmm = eckTmhmm;
	}

	/**
	 * Three-character column in the generated schema.
	 */
	@Column(name = "eck_TMcterm", length = 3)
	public String getEckTmcterm() {
		return this.eckTmcterm;
	}

	public void setEckTmcterm(String eckTmcterm) {
		this.eckTmcterm = eckTmcterm;
	}

	/**
	 * The transcription-unit, operon and modul_func columns carry no length, so they also default
	 * to 255.
	 */
	@Column(name = "eck_trans_unit_regul")
	public String getEckTransUnitRegul() {
		return this.eckTransUnitRegul;
	}

	public void setEckTransUnitRegul(String eckTransUnitRegul) {
		this.eckTransUnitRegul = eckTransUnitRegul;
	}

	@Column(name = "eck_operon")
	public String getEckOperon() {
		return this.eckOperon;
	}

	public void setEckOperon(String eckOperon) {
		this.eckOperon = eckOperon;
	}

	@Column(name = "eck_modul_func")
	public String getEckModulFunc() {
		return this.eckModulFunc;
	}

	public void setEckModulFunc(String eckModulFunc) {
		this.eckModulFunc = eckModulFunc;
	}

	/**
	 * The PDB id column is 30 characters wide.
	 */
	@Column(name = "eck_PDB_id", length = 30)
	public String getEckPdbId() {
		return this.eckPdbId;
	}

	public void setEckPdbId(String eckPdbId) {
		this.eckPdbId = eckPdbId;
	}

	/**
	 * Each 65535-length column from here to eckGomf maps a large text value and is nullable, since
	 * no column below sets nullable = false.
	 */
	@Column(name = "eck_COG", length = 65535)
	public String getEckCog() {
		return this.eckCog;
	}

	public void setEckCog(String eckCog) {
		this.eckCog = eckCog;
	}

	@Column(name = "eck_SCOP", length = 65535)
	public String getEckScop() {
		return this.eckScop;
	}

	public void setEckScop(String eckScop) {
		this.eckScop = eckScop;
	}

	@Column(name = "eck_PFAM", length = 65535)
	public String getEckPfam() {
		return this.eckPfam;
	}

	public void setEckPfam(String eckPfam) {
		this.eckPfam = eckPfam;
	}

	@Column(name = "eck_TIGRFAM", length = 65535)
	public String getEckTigrfam() {
		return this.eckTigrfam;
	}

	public void setEckTigrfam(String eckTigrfam) {
		this.eckTigrfam = eckTigrfam;
	}

	@Column(name = "eck_GOcc", length = 65535)
	public String getEckGocc() {
		return this.eckGocc;
	}

	public void setEckGocc(String eckGocc) {
		this.eckGocc = eckGocc;
	}

	@Column(name = "eck_GOcp", length = 65535)
	public String getEckGocp() {
		return this.eckGocp;
	}

	public void setEckGocp(String eckGocp) {
		this.eckGocp = eckGocp;
	}

	@Column(name = "eck_GOmf", length = 65535)
	public String getEckGomf() {
		return this.eckGomf;
	}

	public void setEckGomf(String eckGomf) {
		this.eckGomf = eckGomf;
	}

}
