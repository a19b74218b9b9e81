/*
 * Maps one row of the EcoCyc18_Genomic_Object table in the microcyc catalog onto a JPA entity
 * keyed by the Frame_id string, with three Integer columns and twenty-one text columns around it.
 * Every mapping annotation sits on a getter, so the provider reads and writes state through the
 * getter and setter pairs rather than the fields. EcoCyc18GenomicObjectHome persists, merges,
 * removes and loads these objects by Frame_id. Only the key column is declared non-null, so any
 * other property may come back null.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Being Serializable lets detached instances be serialized; with no serialVersionUID declared, the
 * runtime derives one from the class structure, so adding or renaming a member makes copies
 * serialized earlier unreadable.
 */
@Entity
@Table(name = "EcoCyc18_Genomic_Object", catalog = "microcyc")
public class EcoCyc18GenomicObject implements Serializable {

    /**
     * Primary key value; under property access the provider fills it through setFrameId when
     * loading, like every other column here.
     */
    private String frameId;
    /**
     * Boxed Integer rather than int, so a NULL in GO_begin, GO_end or GO_length loads as null
     * instead of failing to fit a primitive; unboxing these getters without a null check throws
     * NullPointerException.
     */
    private Integer goBegin;
    private Integer goEnd;
    private Integer goLength;
    private String goFrame;
    private String goGeneName;
    private String goSynonyms;
    private String goEckLabel;
    private String goBnumLabel;
    private String goFunction;
    private String goType;
    private String goXrefDbs;
    private String goEcoGeneLabel;
    private String goEcoCycProduct;
    private String goReaction;
    private String goEc;
    private String goClass;
    private String goLocalization;
    private String goPmid;
    private String goEcoCycDirectProduct;
    private String goProduct;
    private String goUniProtProduct;
    private String goUniProtEc;
    private String goComments;
    private String goRules;

    /**
     * JPA needs this no-argument constructor to instantiate the entity before filling it through
     * the setters.
     */
    public EcoCyc18GenomicObject() {
    }

    /**
     * Sets only the key and leaves every other property null, which is enough for persist because
     * Frame_id is the one column declared non-null.
     */
    public EcoCyc18GenomicObject(String frameId) {
        this.frameId = frameId;
    }

    /**
     * Assigns all twenty-five properties in column order; the parameters are positional and
     * twenty-one of them are String, so swapping two text arguments still compiles and stores
     * values in the wrong columns.
     */
    public EcoCyc18GenomicObject(String frameId, Integer goBegin, Integer goEnd, Integer goLength, String goFrame, String goGeneName, String goSynonyms, String goEckLabel, String goBnumLabel, String goFunction, String goType, String goXrefDbs, String goEcoGeneLabel, String goEcoCycProduct, String goReaction, String goEc, String goClass, String goLocalization, String goPmid, String goEcoCycDirectProduct, String goProduct, String goUniProtProduct, String goUniProtEc, String goComments, String goRules) {
        this.frameId = frameId;
        this.goBegin = goBegin;
        this.goEnd = goEnd;
        this.goLength = goLength;
        this.goFrame = goFrame;
        this.goGeneName = goGeneName;
        this.goSynonyms = goSynonyms;
        this.goEckLabel = goEckLabel;
        this.goBnumLabel = goBnumLabel;
        this.goFunction = goFunction;
        this.goType = goType;
        this.goXrefDbs = goXrefDbs;
        this.goEcoGeneLabel = goEcoGeneLabel;
        this.goEcoCycProduct = goEcoCycProduct;
        this.goReaction = goReaction;
        this.goEc = goEc;
        this.goClass = goClass;
        this.goLocalization = goLocalization;
        this.goPmid = goPmid;
        this.goEcoCycDirectProduct = goEcoCycDirectProduct;
        this.goProduct = goProduct;
        this.goUniProtProduct = goUniProtProduct;
        this.goUniProtEc = goUniProtEc;
        this.goComments = goComments;
        this.goRules = goRules;
    }
   
    @Id 

    
    @Column(name="Frame_id", unique=true, nullable=false, length=20)
    public String getFrameId() {
        return this.frameId;
    }
    
    /**
     * JPA does not allow the key of a managed instance to change, so call this only before persist
     * or on a detached copy.
     */
    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    
    @Column(name="GO_begin")
    public Integer getGoBegin() {
        return this.goBegin;
    }
    
    public void setGoBegin(Integer goBegin) {
        this.goBegin = goBegin;
    }

    
    @Column(name="GO_end")
    public Integer getGoEnd() {
        return this.goEnd;
    }
    
    public void setGoEnd(Integer goEnd) {
        this.goEnd = goEnd;
    }

    
    @Column(name="GO_length")
    public Integer getGoLength() {
        return this.goLength;
    }
    
    public void setGoLength(Integer goLength) {
        this.goLength = goLength;
    }

    
    /**
     * GO_frame is the shortest text column at length 3; length only guides schema generation, and
     * nothing in this class stops a longer value from reaching the database.
     */
    @Column(name="GO_frame", length=3)
    public String getGoFrame() {
        return this.goFrame;
    }
    
    public void setGoFrame(String goFrame) {
        this.goFrame = goFrame;
    }

    
    @Column(name="GO_gene_name", length=30)
    public String getGoGeneName() {
        return this.goGeneName;
    }
    
    public void setGoGeneName(String goGeneName) {
        this.goGeneName = goGeneName;
    }

    
    /**
     * Columns declared without a length, such as GO_synonyms, GO_ec, GO_class, GO_localization and
     * GO_UniProt_ec, take the JPA default of 255 characters for strings.
     */
    @Column(name="GO_synonyms")
    public String getGoSynonyms() {
        return this.goSynonyms;
    }
    
    public void setGoSynonyms(String goSynonyms) {
        this.goSynonyms = goSynonyms;
    }

    
    @Column(name="GO_ECK_label", length=30)
    public String getGoEckLabel() {
        return this.goEckLabel;
    }
    
    public void setGoEckLabel(String goEckLabel) {
        this.goEckLabel = goEckLabel;
    }

    
    @Column(name="GO_Bnum_label", length=30)
    public String getGoBnumLabel() {
        return this.goBnumLabel;
    }
    
    public void setGoBnumLabel(String goBnumLabel) {
        this.goBnumLabel = goBnumLabel;
    }

    
    /**
     * Length 65535 is used for the long free-text columns (function, cross references, the product
     * columns, reaction, pmid, comments and rules), so generated schemas size them far beyond the
     * 30-character label columns.
     */
    @Column(name="GO_function", length=65535)
    public String getGoFunction() {
        return this.goFunction;
    }
    
    public void setGoFunction(String goFunction) {
        this.goFunction = goFunction;
    }

    
    @Column(name="GO_type", length=20)
    public String getGoType() {
        return this.goType;
    }
    
    public void setGoType(String goType) {
        this.goType = goType;
    }

    
    @Column(name="GO_xref_dbs", length=65535)
    public String getGoXrefDbs() {
        return this.goXrefDbs;
    }
    
    public void setGoXrefDbs(String goXrefDbs) {
        this.goXrefDbs = goXrefDbs;
    }

    
    @Column(name="GO_EcoGene_label", length=30)
    public String getGoEcoGeneLabel() {
        return this.goEcoGeneLabel;
    }
    
    public void setGoEcoGeneLabel(String goEcoGeneLabel) {
        this.goEcoGeneLabel = goEcoGeneLabel;
    }

    
    @Column(name="GO_EcoCyc_product", length=65535)
    public String getGoEcoCycProduct() {
        return this.goEcoCycProduct;
    }
    
    public void setGoEcoCycProduct(String goEcoCycProduct) {
        this.goEcoCycProduct = goEcoCycProduct;
    }

    
    @Column(name="GO_reaction", length=65535)
    public String getGoReaction() {
        return this.goReaction;
    }
    
    public void setGoReaction(String goReaction) {
        this.goReaction = goReaction;
    }

    
    @Column(name="GO_ec")
    public String getGoEc() {
        return this.goEc;
    }
    
    public void setGoEc(String goEc) {
        this.goEc = goEc;
    }

    
    @Column(name="GO_class")
    public String getGoClass() {
        return this.goClass;
    }
    
    public void setGoClass(String goClass) {
        this.goClass = goClass;
    }

    
    @Column(name="GO_localization")
    public String getGoLocalization() {
        return this.goLocalization;
    }
    
    public void setGoLocalization(String goLocalization) {
        this.goLocalization = goLocalization;
    }

    
    @Column(name="GO_pmid", length=65535)
    public String getGoPmid() {
        return this.goPmid;
    }
    
    public void setGoPmid(String goPmid) {
        this.goPmid = goPmid;
    }

    
    @Column(name="GO_EcoCycDirect_product", length=65535)
    public String getGoEcoCycDirectProduct() {
        return this.goEcoCycDirectProduct;
    }
    
    public void setGoEcoCycDirectProduct(String goEcoCycDirectProduct) {
        this.goEcoCycDirectProduct = goEcoCycDirectProduct;
    }

    
    @Column(name="GO_product", length=65535)
    public String getGoProduct() {
        return this.goProduct;
    }
    
    public void setGoProduct(String goProduct) {
        this.goProduct = goProduct;
    }

    
    @Column(name="GO_UniProt_product", length=65535)
    public String getGoUniProtProduct() {
        return this.goUniProtProduct;
    }
    
    public void setGoUniProtProduct(String goUniProtProduct) {
        this.goUniProtProduct = goUniProtProduct;
    }

    
    @Column(name="GO_UniProt_ec")
    public String getGoUniProtEc() {
        return this.goUniProtEc;
    }
    
    public void setGoUniProtEc(String goUniProtEc) {
        this.goUniProtEc = goUniProtEc;
    }

    
    @Column(name="GO_comments", length=65535)
    public String getGoComments() {
        return this.goComments;
    }
    
    public void setGoComments(String goComments) {
        this.goComments = goComments;
    }

    
    @Column(name="GO_rules", length=65535)
    public String getGoRules() {
        return this.goRules;
    }
    
    /**
     * Like every setter here it stores the reference as given, with no trimming or validation; on
     * a managed instance the change is written at the next flush or commit.
     */
    public void setGoRules(String goRules) {
        this.goRules = goRules;
    }




}
