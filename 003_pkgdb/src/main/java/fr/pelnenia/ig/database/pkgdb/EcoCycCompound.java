/*
 * JPA entity for one row of the EcoCyc_Compound table in the microcyc catalog, keyed by the C_id
 * string and also holding formula, name and type text. All mappings sit on getters, so the
 * provider works through the getter and setter pairs, and EcoCycCompoundHome loads and stores rows
 * by C_id.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "EcoCyc_Compound", catalog = "microcyc")
public class EcoCycCompound implements Serializable {

    private String CId;
    private String CFormule;
    private String CName;
    private String CType;

    public EcoCycCompound() {
    }

    /**
     * Supplies exactly the two columns declared non-null, C_id and C_name, so an instance built
     * this way can be persisted with formula and type left null.
     */
    public EcoCycCompound(String CId, String CName) {
        this.CId = CId;
        this.CName = CName;
    }

    public EcoCycCompound(String CId, String CFormule, String CName, String CType) {
        this.CId = CId;
        this.CFormule = CFormule;
        this.CName = CName;
        this.CType = CType;
    }
   
    @Id 

    
    @Column(name="C_id", unique=true, nullable=false)
    public String getCId() {
        return this.CId;
    }
    
    public void setCId(String CId) {
        this.CId = CId;
    }

    
    @Column(name="C_formule")
    public String getCFormule() {
        return this.CFormule;
    }
    
    public void setCFormule(String CFormule) {
        this.CFormule = CFormule;
    }

    
    @Column(name="C_name", nullable=false)
    public String getCName() {
        return this.CName;
    }
    
    public void setCName(String CName) {
        this.CName = CName;
    }

    
    /**
     * Type values are limited to 14 characters in the schema; C_formule and C_name take the
     * default length of 255.
     */
    @Column(name="C_Type", length=14)
    public String getCType() {
        return this.CType;
    }
    
    public void setCType(String CType) {
        this.CType = CType;
    }




}
