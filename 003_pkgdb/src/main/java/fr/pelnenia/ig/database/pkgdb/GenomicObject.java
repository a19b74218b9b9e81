/*
 * Maps one row of the Genomic_Object table in the pkgdb_dev catalog to a plain bean that a JPA
 * provider loads and saves. The mapping annotations sit on the getters, so the provider reads and
 * writes every column through the getter and setter pairs rather than through the fields directly.
 * The primary key is generated by the database, and GO_ori_id is the only other column declared
 * not null. Column names, text lengths and the timestamp type all come from the annotations. The
 * class itself holds no logic, no validation and no links to other entities, and the S_id, A_id
 * and CA_id columns are kept as bare integers.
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

/**
 * The table is bound to the pkgdb_dev catalog here rather than by configuration, so moving the
 * data to another catalog means changing this annotation.
 */
@Entity
@Table(name = "Genomic_Object", catalog = "pkgdb_dev")
public class GenomicObject implements Serializable {

    /**
     * Null on a new instance until the database assigns the identity value when the row is
     * inserted; no constructor sets it.
     */
    private Integer goId;
    /**
     * A primitive int, so it can never be null and defaults to 0 after the no-argument
     * constructor; a row saved without calling setGoOriId stores 0 instead of failing the not-null
     * constraint.
     */
    private int goOriId;
    /**
     * Stored as plain integer columns, not as entity relationships, so loading this object never
     * loads the rows these ids may refer to, and nothing here checks that those rows exist.
     */
    private Integer SId;
    private Integer AId;
    private Integer caId;
    private String goType;
    private String goFrame;
    /**
     * Begin, end and goLength are stored independently and no setter derives one from another, so
     * a caller that changes a coordinate must also update the length if the values are meant to
     * agree.
     */
    private Integer goBegin;
    private Integer goEnd;
    private String goStatus;
    private String goMutation;
    private String goLocation;
    private String goLabel;
    private String goGeneName;
    private String goSynonyms;
    private String goProduct;
    private String goProductType;
    private String goNote;
    private String goComments;
    private String goFunction;
    private String goLocalization;
    private String goClass;
    private Integer goLength;
    private String goEc;
    private String goReaction;
    private String goEvidence;
    /**
     * Kept as text, unlike goCreationDate, so the provider does no date conversion and stores
     * whatever string the caller sets.
     */
    private String goUpdate;
    private Date goCreationDate;
    private String goAutomaticUpdate;
    private String goAmigaStatus;
    private String goPmid;
    private String goProcess;

    /**
     * Required by JPA so the provider can instantiate the entity before filling it through the
     * setters.
     */
    public GenomicObject() {
    }

    /**
     * Sets only the one non-nullable column that the database does not generate, which is the
     * minimum an insert needs to satisfy the schema.
     */
    public GenomicObject(int goOriId) {
        this.goOriId = goOriId;
    }

    /**
     * Takes every column except goId, which the database generates. Many parameters share a type,
     * so a swapped argument still compiles; the argument order must follow the field order above.
     */
    public GenomicObject(int goOriId, Integer SId, Integer AId, Integer caId, String goType, String goFrame, Integer goBegin, Integer goEnd, String goStatus, String goMutation, String goLocation, String goLabel, String goGeneName, String goSynonyms, String goProduct, String goProductType, String goNote, String goComments, String goFunction, String goLocalization, String goClass, Integer goLength, String goEc, String goReaction, String goEvidence, String goUpdate, Date goCreationDate, String goAutomaticUpdate, String goAmigaStatus, String goPmid, String goProcess) {
        this.goOriId = goOriId;
        this.SId = SId;
        this.AId = AId;
        this.caId = caId;
        this.goType = goType;
        this.goFrame = goFrame;
        this.goBegin = goBegin;
        this.goEnd = goEnd;
        this.goStatus = goStatus;
        this.goMutation = goMutation;
        this.goLocation = goLocation;
        this.goLabel = goLabel;
        this.goGeneName = goGeneName;
        this.goSynonyms = goSynonyms;
        this.goProduct = goProduct;
        this.goProductType = goProductType;
        this.goNote = goNote;
        this.goComments = goComments;
        this.goFunction = goFunction;
        this.goLocalization = goLocalization;
        this.goClass = goClass;
        this.goLength = goLength;
        this.goEc = goEc;
        this.goReaction = goReaction;
        this.goEvidence = goEvidence;
        this.goUpdate = goUpdate;
        this.goCreationDate = goCreationDate;
        this.goAutomaticUpdate = goAutomaticUpdate;
        this.goAmigaStatus = goAmigaStatus;
        this.goPmid = goPmid;
        this.goProcess = goProcess;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "GO_id", unique = true, nullable = false)
    public Integer getGoId() {
        return this.goId;
    }

    /**
     * Under property access the provider writes the key through this setter after insert and on
     * load.
     */
    public void setGoId(Integer goId) {
        this.goId = goId;
    }

    @Column(name = "GO_ori_id", nullable = false)
    public int getGoOriId() {
        return this.goOriId;
    }

    public void setGoOriId(int goOriId) {
        this.goOriId = goOriId;
    }

    /**
     * Nullable columns use Integer wrappers, so a database null comes back as null instead of 0.
     */
    @Column(name = "S_id")
    public Integer getSId() {
        return this.SId;
    }

    public void setSId(Integer SId) {
        this.SId = SId;
    }

    @Column(name = "A_id")
    public Integer getAId() {
        return this.AId;
    }

    public void setAId(Integer AId) {
        this.AId = AId;
    }

    @Column(name = "CA_id")
    public Integer getCaId() {
        return this.caId;
    }

    public void setCaId(Integer caId) {
        this.caId = caId;
    }

    /**
     * The length values only shape generated schema DDL. The setters neither truncate nor check
     * them, so an oversized string is passed to the database unchanged.
     */
    @Column(name = "GO_type", length = 20)
    public String getGoType() {
        return this.goType;
    }

    public void setGoType(String goType) {
        this.goType = goType;
    }

    @Column(name = "GO_frame", length = 3)
    public String getGoFrame() {
        return this.goFrame;
    }

    public void setGoFrame(String goFrame) {
        this.goFrame = goFrame;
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

    @Column(name = "GO_status", length = 10)
    public String getGoStatus() {
        return this.goStatus;
    }

    public void setGoStatus(String goStatus) {
        this.goStatus = goStatus;
    }

    @Column(name = "GO_mutation", length = 14)
    public String getGoMutation() {
        return this.goMutation;
    }

    public void setGoMutation(String goMutation) {
        this.goMutation = goMutation;
    }

    @Column(name = "GO_location")
    public String getGoLocation() {
        return this.goLocation;
    }

    public void setGoLocation(String goLocation) {
        this.goLocation = goLocation;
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

    @Column(name = "GO_synonyms")
    public String getGoSynonyms() {
        return this.goSynonyms;
    }

    public void setGoSynonyms(String goSynonyms) {
        this.goSynonyms = goSynonyms;
    }

    /**
     * A length of 65535 asks schema generation for a far wider column than the 30-character limits
     * on label and gene name.
     */
    @Column(name = "GO_product", length = 65535)
    public String getGoProduct() {
        return this.goProduct;
    }

    public void setGoProduct(String goProduct) {
        this.goProduct = goProduct;
    }

    @Column(name = "GO_product_type")
    public String getGoProductType() {
        return this.goProductType;
    }

    public void setGoProductType(String goProductType) {
        this.goProductType = goProductType;
    }

    @Column(name = "GO_note", length = 65535)
    public String getGoNote() {
        return this.goNote;
    }

    public void setGoNote(String goNote) {
        this.goNote = goNote;
    }

    @Column(name = "GO_comments", length = 65535)
    public String getGoComments() {
        return this.goComments;
    }

    public void setGoComments(String goComments) {
        this.goComments = goComments;
    }

    @Column(name = "GO_function", length = 65535)
    public String getGoFunction() {
        return this.goFunction;
    }

    public void setGoFunction(String goFunction) {
        this.goFunction = goFunction;
    }

    @Column(name = "GO_localization")
    public String getGoLocalization() {
        return this.goLocalization;
    }

    public void setGoLocalization(String goLocalization) {
        this.goLocalization = goLocalization;
    }

    @Column(name = "GO_class")
    public String getGoClass() {
        return this.goClass;
    }

    public void setGoClass(String goClass) {
        this.goClass = goClass;
    }

    @Column(name = "GO_length")
    public Integer getGoLength() {
        return this.goLength;
    }

    public void setGoLength(Integer goLength) {
        this.goLength = goLength;
    }

    @Column(name = "GO_ec")
    public String getGoEc() {
        return this.goEc;
    }

    public void setGoEc(String goEc) {
        this.goEc = goEc;
    }

    @Column(name = "GO_reaction", length = 65535)
    public String getGoReaction() {
        return this.goReaction;
    }

    public void setGoReaction(String goReaction) {
        this.goReaction = goReaction;
    }

    @Column(name = "GO_evidence", length = 10)
    public String getGoEvidence() {
        return this.goEvidence;
    }

    public void setGoEvidence(String goEvidence) {
        this.goEvidence = goEvidence;
    }

    /**
     * Eight characters of text; no format is enforced here.
     */
    @Column(name = "GO_update", length = 8)
    public String getGoUpdate() {
        return this.goUpdate;
    }

    public void setGoUpdate(String goUpdate) {
        this.goUpdate = goUpdate;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day when the value is written.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "GO_creation_date", length = 19)
    public Date getGoCreationDate() {
        return this.goCreationDate;
    }

    public void setGoCreationDate(Date goCreationDate) {
        this.goCreationDate = goCreationDate;
    }

    /**
     * Although its 19-character length matches the creation date column, this value is a String,
     * so callers must format it themselves and no timestamp conversion happens.
     */
    @Column(name = "GO_automatic_update", length = 19)
    public String getGoAutomaticUpdate() {
        return this.goAutomaticUpdate;
    }

    public void setGoAutomaticUpdate(String goAutomaticUpdate) {
        this.goAutomaticUpdate = goAutomaticUpdate;
    }

    @Column(name = "GO_amiga_status", length = 20)
    public String getGoAmigaStatus() {
        return this.goAmigaStatus;
    }

    public void setGoAmigaStatus(String goAmigaStatus) {
        this.goAmigaStatus = goAmigaStatus;
    }

    @Column(name = "GO_pmid")
    public String getGoPmid() {
        return this.goPmid;
    }

    public void setGoPmid(String goPmid) {
        this.goPmid = goPmid;
    }

    @Column(name = "GO_process", length = 65535)
    public String getGoProcess() {
        return this.goProcess;
    }

    public void setGoProcess(String goProcess) {
        this.goProcess = goProcess;
    }

}
