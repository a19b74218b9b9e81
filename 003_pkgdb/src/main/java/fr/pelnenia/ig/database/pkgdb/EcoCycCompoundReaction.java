/*
 * JPA entity for the EcoCyc_Compound_Reaction table in the microcyc catalog whose entire state is
 * an embedded EcoCycCompoundReactionId. The key spans five columns: ER_id, C_id, Coefficient,
 * Nature and Compartment. EcoCycCompoundReactionHome creates, finds and removes these rows.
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

@Entity
@Table(name = "EcoCyc_Compound_Reaction", catalog = "microcyc", uniqueConstraints = @UniqueConstraint(columnNames = {"ER_id", "C_id", "Coefficient", "Nature", "Compartment"}))
public class EcoCycCompoundReaction implements Serializable {

    private EcoCycCompoundReactionId id;

    public EcoCycCompoundReaction() {
    }

    public EcoCycCompoundReaction(EcoCycCompoundReactionId id) {
        this.id = id;
    }
    
    @EmbeddedId
    
    @AttributeOverrides( {
        // Only Nature and Compartment are declared non-null; ER_id, C_id and Coefficient may be
        // null in this mapping. Override names must match the id class's property names, with
        // getCId giving CId.
        @AttributeOverride(name="erId", column=@Column(name="ER_id") ), 
        @AttributeOverride(name="CId", column=@Column(name="C_id") ), 
        @AttributeOverride(name="coefficient", column=@Column(name="Coefficient", length=20) ), 
        @AttributeOverride(name="nature", column=@Column(name="Nature", nullable=false, length=10) ), 
        @AttributeOverride(name="compartment", column=@Column(name="Compartment", nullable=false) ) } )
    public EcoCycCompoundReactionId getId() {
        return this.id;
    }
    
    public void setId(EcoCycCompoundReactionId id) {
        this.id = id;
    }




}
