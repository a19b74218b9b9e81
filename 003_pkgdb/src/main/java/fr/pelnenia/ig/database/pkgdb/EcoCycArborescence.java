/*
 * JPA entity for the EcoCyc_Arborescence table in the microcyc catalog whose entire state is its
 * composite key, an embedded EcoCycArborescenceId of four columns. EcoCycArborescenceHome creates,
 * finds and removes these rows.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint covers A_id, EP_id and Super_Pathway but not Level, so the table rejects
 * two rows that differ only in Level even though their ids are unequal.
 */
@Entity
@Table(name = "EcoCyc_Arborescence", catalog = "microcyc", uniqueConstraints = @UniqueConstraint(columnNames = {"A_id", "EP_id", "Super_Pathway"}))
public class EcoCycArborescence implements Serializable {

    private EcoCycArborescenceId id;

    public EcoCycArborescence() {
    }

    public EcoCycArborescence(EcoCycArborescenceId id) {
        this.id = id;
    }
    
    // Override names must equal the id class's JavaBeans property names; getAId yields the
    // property AId with both capitals kept.
    @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="AId", column=@Column(name="A_id", nullable=false) ), 
        @AttributeOverride(name="epId", column=@Column(name="EP_id", length=50) ), 
        @AttributeOverride(name="superPathway", column=@Column(name="Super_Pathway", nullable=false, length=50) ), 
        @AttributeOverride(name="level", column=@Column(name="Level", nullable=false) ) } )
    public EcoCycArborescenceId getId() {
        return this.id;
    }
    
    public void setId(EcoCycArborescenceId id) {
        this.id = id;
    }




}
