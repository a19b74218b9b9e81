/*
 * Maps one row of Genomic_Region in the pkgdb_dev catalog to a bean that JPA reads and writes
 * through its annotated getters and setters. It has the same shape as GenomicObject: a
 * database-generated GR_id key, a primitive not-null GR_ori_id, and integer S_id and A_id columns
 * with no entity relationships. Its free-text columns have lengths that only guide schema
 * generation. No method holds logic or validation.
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
@Table(name = "Genomic_Region", catalog = "pkgdb_dev")
public class GenomicRegion implements Serializable {

    /**
     * Stays null until the database assigns it on insert.
     */
    private Integer grId;
    /**
     * Primitive, so an unset value is written as 0 instead of being rejected by the not-null
     * column.
     */
    private int grOriId;
    private Integer SId;
    private Integer AId;
    private String grType;
    /**
     * grBegin, grEnd and grLength are independent columns; nothing recomputes the length when a
     * coordinate changes.
     */
    private Integer grBegin;
    private Integer grEnd;
    private String grStatus;
    private String grLabel;
    private String grDescription;
    private String grComments;
    private Integer grLength;
    private String grEvidence;
    /**
     * Text rather than a date, so no conversion or format check is applied.
     */
    private String grUpdate;
    private Date grCreationDate;
    private String grPmid;
    private String grColor;

    public GenomicRegion() {
    }

    /**
     * Fills only the required column that the database does not generate.
     */
    public GenomicRegion(int grOriId) {
        this.grOriId = grOriId;
    }

    /**
     * Omits grId because the database generates it. The parameters follow the field order and many
     * share a type, so a swapped argument still compiles.
     */
    public GenomicRegion(int grOriId, Integer SId, Integer AId, String grType, Integer grBegin, Integer grEnd, String grStatus, String grLabel, String grDescription, String grComments, Integer grLength, String grEvidence, String grUpdate, Date grCreationDate, String grPmid, String grColor) {
        this.grOriId = grOriId;
        this.SId = SId;
        this.AId = AId;
        this.grType = grType;
        this.grBegin = grBegin;
        this.grEnd = grEnd;
        this.grStatus = grStatus;
        this.grLabel = grLabel;
        this.grDescription = grDescription;
        this.grComments = grComments;
        this.grLength = grLength;
        this.grEvidence = grEvidence;
        this.grUpdate = grUpdate;
        this.grCreationDate = grCreationDate;
        this.grPmid = grPmid;
        this.grColor = grColor;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "GR_id", unique = true, nullable = false)
    public Integer getGrId() {
        return this.grId;
    }

    public void setGrId(Integer grId) {
        this.grId = grId;
    }

    @Column(name = "GR_ori_id", nullable = false)
    public int getGrOriId() {
        return this.grOriId;
    }

    public void setGrOriId(int grOriId) {
        this.grOriId = grOriId;
    }

    /**
     * Wrapper types let a database null come back as null rather than 0.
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

    @Column(name = "GR_type")
    public String getGrType() {
        return this.grType;
    }

    public void setGrType(String grType) {
        this.grType = grType;
    }

    @Column(name = "GR_begin")
    public Integer getGrBegin() {
        return this.grBegin;
    }

    public void setGrBegin(Integer grBegin) {
        this.grBegin = grBegin;
    }

    @Column(name = "GR_end")
    public Integer getGrEnd() {
        return this.grEnd;
    }

    public void setGrEnd(Integer grEnd) {
        this.grEnd = grEnd;
    }

    @Column(name = "GR_status", length = 10)
    public String getGrStatus() {
        return this.grStatus;
    }

    public void setGrStatus(String grStatus) {
        this.grStatus = grStatus;
    }

    @Column(name = "GR_label", length = 30)
    public String getGrLabel() {
        return this.grLabel;
    }

    public void setGrLabel(String grLabel) {
        this.grLabel = grLabel;
    }

    /**
     * The 65535 length asks generated DDL for a much wider column than the 10- and 30-character
     * limits elsewhere; the setters never check any length.
     */
    @Column(name = "GR_description", length = 65535)
    public String getGrDescription() {
        return this.grDescription;
    }

    public void setGrDescription(String grDescription) {
        this.grDescription = grDescription;
    }

    @Column(name = "GR_comments", length = 65535)
    public String getGrComments() {
        return this.grComments;
    }

    public void setGrComments(String grComments) {
        this.grComments = grComments;
    }

    @Column(name = "GR_length")
    public Integer getGrLength() {
        return this.grLength;
    }

    public void setGrLength(Integer grLength) {
        this.grLength = grLength;
    }

    @Column(name = "GR_evidence", length = 10)
    public String getGrEvidence() {
        return this.grEvidence;
    }

    public void setGrEvidence(String grEvidence) {
        this.grEvidence = grEvidence;
    }

    @Column(name = "GR_update", length = 8)
    public String getGrUpdate() {
        return this.grUpdate;
    }

    public void setGrUpdate(String grUpdate) {
        this.grUpdate = grUpdate;
    }

    /**
     * Stores both the date and the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "GR_creation_date", length = 19)
    public Date getGrCreationDate() {
        return this.grCreationDate;
    }

    public void setGrCreationDate(Date grCreationDate) {
        this.grCreationDate = grCreationDate;
    }

    @Column(name = "GR_pmid")
    public String getGrPmid() {
        return this.grPmid;
    }

    public void setGrPmid(String grPmid) {
        this.grPmid = grPmid;
    }

    @Column(name = "GR_color")
    public String getGrColor() {
        return this.grColor;
    }

    public void setGrColor(String grColor) {
        this.grColor = grColor;
    }

}
