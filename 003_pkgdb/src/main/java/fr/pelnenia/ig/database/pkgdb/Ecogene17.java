/*
 * Maps one row of the Ecogene17 table in the pkgdb_dev catalog to a JPA entity with nineteen
 * properties, and only the key column is declared non-null. The mapping annotations sit on the
 * getters, so the persistence provider reads and writes state through the getter/setter pairs
 * rather than directly through the fields. The database generates the EG17_id key on insert. For
 * that reason the full constructor takes the other eighteen values and leaves the key null for a
 * new row. Ecogene17Home persists, merges, removes and loads instances of this class.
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
@Table(name="Ecogene17"
    ,catalog="pkgdb_dev"
)
public class Ecogene17  implements Serializable {


     /**
      * Stays null on a new instance until persist inserts the row and the provider fills in the
      * value the database generated.
      */
     private Integer eg17Id;
     private Integer goId;
     private String goLabel;
     private String goGeneName;
     private String goSynonyms;
     private Integer SId;
     private String goType;
     private String goFrame;
     private Integer goBegin;
     private Integer goEnd;
     private String goProduct;
     private Integer goLength;
     private String egBnum;
     private String egSwissprot;
     private String egComments;
     private String egMn;
     private String egCg;
     private Integer egGi;
     private String egStatus;

    /**
     * No-argument constructor that JPA needs to create the entity when it loads rows; it leaves
     * every property null.
     */
    public Ecogene17() {
    }

	
    /**
     * Sets every column except the generated key, so the object can go straight to persist. Each
     * null argument becomes a SQL NULL in its column, since only EG17_id is declared non-null.
     */
    public Ecogene17(Integer goId, String goLabel, String goGeneName, String goSynonyms, Integer SId, String goType, String goFrame, Integer goBegin, Integer goEnd, String goProduct, Integer goLength, String egBnum, String egSwissprot, String egComments, String egMn, String egCg, Integer egGi, String egStatus) {
        this.goId = goId;
        this.goLabel = goLabel;
        this.goGeneName = goGeneName;
        this.goSynonyms = goSynonyms;
        this.SId = SId;
        this.goType = goType;
        this.goFrame = goFrame;
        this.goBegin = goBegin;
        this.goEnd = goEnd;
        this.goProduct = goProduct;
        this.goLength = goLength;
        this.egBnum = egBnum;
        this.egSwissprot = egSwissprot;
        this.egComments = egComments;
        this.egMn = egMn;
        this.egCg = egCg;
        this.egGi = egGi;
        this.egStatus = egStatus;
    }
   
    @Id @GeneratedValue(strategy=GenerationType.IDENTITY)

    
    @Column(name="EG17_id", unique=true, nullable=false)
    public Integer getEg17Id() {
        return this.eg17Id;
    }
    
    /**
     * The provider calls this to fill in the key when it loads a row and after an insert.
     */
    public void setEg17Id(Integer eg17Id) {
        this.eg17Id = eg17Id;
    }

    
    @Column(name="GO_id")
    public Integer getGoId() {
        return this.goId;
    }
    
    public void setGoId(Integer goId) {
        this.goId = goId;
    }

    
    /**
     * The length values on these columns size the VARCHAR only when the schema is generated from
     * the mapping. This class neither checks nor truncates strings, so a longer value reaches the
     * database unchanged.
     */
    @Column(name="GO_label", length=30)
    public String getGoLabel() {
        return this.goLabel;
    }
    
    public void setGoLabel(String goLabel) {
        this.goLabel = goLabel;
    }

    
    @Column(name="GO_gene_name", length=30)
    public String getGoGeneName() {
        return this.goGeneName;
    }
    
    public void setGoGeneName(String goGeneName) {
        this.goGeneName = goGeneName;
    }

    
    @Column(name="GO_synonyms", length=100)
    public String getGoSynonyms() {
        return this.goSynonyms;
    }
    
    public void setGoSynonyms(String goSynonyms) {
        this.goSynonyms = goSynonyms;
    }

    
    /**
     * Stored as a bare integer, not as an association, so loading an Ecogene17 never loads another
     * entity through this column.
     */
    @Column(name="S_id")
    public Integer getSId() {
        return this.SId;
    }
    
    public void setSId(Integer SId) {
        this.SId = SId;
    }

    
    @Column(name="GO_type", length=30)
    public String getGoType() {
        return this.goType;
    }
    
    public void setGoType(String goType) {
        this.goType = goType;
    }

    
    @Column(name="GO_frame", length=3)
    public String getGoFrame() {
        return this.goFrame;
    }
    
    public void setGoFrame(String goFrame) {
        this.goFrame = goFrame;
    }

    
    /**
     * GO_begin and GO_end are independent nullable integers. Nothing here orders them or checks
     * them against GO_length.
     */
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

    
    /**
     * length=65535 lets a generated schema use a large text type for this column; EG_comments is
     * declared the same way.
     */
    @Column(name="GO_product", length=65535)
    public String getGoProduct() {
        return this.goProduct;
    }
    
    public void setGoProduct(String goProduct) {
        this.goProduct = goProduct;
    }

    
    @Column(name="GO_length")
    public Integer getGoLength() {
        return this.goLength;
    }
    
    public void setGoLength(Integer goLength) {
        this.goLength = goLength;
    }

    
    @Column(name="EG_bnum", length=30)
    public String getEgBnum() {
        return this.egBnum;
    }
    
    public void setEgBnum(String egBnum) {
        this.egBnum = egBnum;
    }

    
    @Column(name="EG_swissprot", length=30)
    public String getEgSwissprot() {
        return this.egSwissprot;
    }
    
    public void setEgSwissprot(String egSwissprot) {
        this.egSwissprot = egSwissprot;
    }

    
    @Column(name="EG_comments", length=65535)
    public String getEgComments() {
        return this.egComments;
    }
    
    public void setEgComments(String egComments) {
        this.egComments = egComments;
    }

    
    /**
     * EG_MN declares no length, so a generated schema uses the JPA default of 255 characters.
     */
    @Column(name="EG_MN")
    public String getEgMn() {
        return this.egMn;
    }
    
    public void setEgMn(String egMn) {
        this.egMn = egMn;
    }

    
    @Column(name="EG_CG", length=30)
    public String getEgCg() {
        return this.egCg;
    }
    
    public void setEgCg(String egCg) {
        this.egCg = egCg;
    }

    
    /**
     * EG_GI is an integer here, while the Ecogene2012 key maps GI as a string of at most 10
     * characters. Comparing the two values therefore needs a conversion.
     */
    @Column(name="EG_GI")
    public Integer getEgGi() {
        return this.egGi;
    }
    
    public void setEgGi(Integer egGi) {
        this.egGi = egGi;
    }

    
    @Column(name="EG_status", length=100)
    public String getEgStatus() {
        return this.egStatus;
    }
    
    public void setEgStatus(String egStatus) {
        this.egStatus = egStatus;
    }




}
