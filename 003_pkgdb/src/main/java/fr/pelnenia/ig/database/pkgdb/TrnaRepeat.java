/*
 * Maps one row of table tRNA_Repeat in catalog pkgdb_dev to a JPA entity whose key is an integer
 * generated by the database. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through the getter and setter pairs rather than the fields.
 * Instances are built with either constructor and stored through TrnaRepeatHome, and they get
 * their key only once the insert runs.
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
@Table(name="tRNA_Repeat"
    ,catalog="pkgdb_dev"
)
public class TrnaRepeat  implements Serializable {


     private Integer trId;
     private Integer SId;
     private Integer trnaGoOriId;
     private String trnaLabel;
     private Integer trRepeatBegin;
     private Integer trRepeatEnd;

    /**
     * JPA needs this no-argument constructor to create the objects for rows it loads; it leaves
     * every field null.
     */
    public TrnaRepeat() {
    }

	
    /**
     * Sets every column except the key, which stays null until the database assigns it on insert.
     */
    public TrnaRepeat(Integer SId, Integer trnaGoOriId, String trnaLabel, Integer trRepeatBegin, Integer trRepeatEnd) {
        this.SId = SId;
        this.trnaGoOriId = trnaGoOriId;
        this.trnaLabel = trnaLabel;
        this.trRepeatBegin = trRepeatBegin;
        this.trRepeatEnd = trRepeatEnd;
    }
    

     /**
      * IDENTITY lets the database fill TR_id during the insert, so a new object has a null id
      * until persist has run.
      */
     @Id @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name="TR_id", unique=true, nullable=false)
    public Integer getTrId() {
        return this.trId;
    }
    
    public void setTrId(Integer trId) {
        this.trId = trId;
    }

    
    @Column(name="S_id")
    public Integer getSId() {
        return this.SId;
    }
    
    public void setSId(Integer SId) {
        this.SId = SId;
    }

    
    @Column(name="tRNA_GO_ori_id")
    public Integer getTrnaGoOriId() {
        return this.trnaGoOriId;
    }
    
    public void setTrnaGoOriId(Integer trnaGoOriId) {
        this.trnaGoOriId = trnaGoOriId;
    }

    
    /**
     * length=22 limits the column only when the schema is generated from this mapping; the setter
     * accepts any length.
     */
    @Column(name="tRNA_label", length=22)
    public String getTrnaLabel() {
        return this.trnaLabel;
    }
    
    public void setTrnaLabel(String trnaLabel) {
        this.trnaLabel = trnaLabel;
    }

    
    @Column(name="TR_repeat_begin")
    public Integer getTrRepeatBegin() {
        return this.trRepeatBegin;
    }
    
    public void setTrRepeatBegin(Integer trRepeatBegin) {
        this.trRepeatBegin = trRepeatBegin;
    }

    
    @Column(name="TR_repeat_end")
    public Integer getTrRepeatEnd() {
        return this.trRepeatEnd;
    }
    
    public void setTrRepeatEnd(Integer trRepeatEnd) {
        this.trRepeatEnd = trRepeatEnd;
    }




}
