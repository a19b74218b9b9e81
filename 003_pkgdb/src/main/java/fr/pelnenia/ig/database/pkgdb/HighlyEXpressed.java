/*
 * Maps rows of the Highly_eXpressed table as a JPA entity whose only state is a six-part embedded
 * key. No column sits outside the key, so changing any value produces a different identity, and a
 * row is replaced by removing it and persisting a new one.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "Highly_eXpressed", catalog = "pkgdb_dev")
public class HighlyEXpressed  implements Serializable {

	private HighlyEXpressedId id;
	
     // Constructors

    /** default constructor */
    public HighlyEXpressed() {
    }

    /** full constructor */
    public HighlyEXpressed(final HighlyEXpressedId id) {
        this.id = id;
    }
   
    /**
     * The overrides cap the gene name at 30, the medium at 7 and the phase at 12 characters; all
     * six columns are non-null.
     */
    @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="SId", column=@Column(name="S_id", nullable=false) ), 
        @AttributeOverride(name="hxGeneName", column=@Column(name="HX_gene_name", nullable=false, length=30) ), 
        @AttributeOverride(name="hxFunction", column=@Column(name="HX_function", nullable=false) ), 
        @AttributeOverride(name="hxQuantityPpm", column=@Column(name="HX_quantity_ppm", nullable=false) ), 
        @AttributeOverride(name="hxMedium", column=@Column(name="HX_medium", nullable=false, length=7) ), 
        @AttributeOverride(name="hxPhase", column=@Column(name="HX_phase", nullable=false, length=12) ) } )
    public HighlyEXpressedId getId() {
        return this.id;
    }
    
    public void setId(final HighlyEXpressedId id) {
        this.id = id;
    }

}
