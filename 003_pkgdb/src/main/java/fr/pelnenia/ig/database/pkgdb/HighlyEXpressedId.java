/*
 * Embeddable six-part key for Highly_eXpressed: an integer S_id, gene name, function, an integer
 * quantity in ppm, medium and phase. equals and hashCode both walk the parts in the same order, so
 * two keys are equal only when every part matches, and equal keys always give equal hashes. The
 * no-argument constructor and the setters let the persistence provider build instances by property
 * access, and the full constructor builds a complete key for lookups.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HighlyEXpressedId  implements Serializable {


    // Fields    
	private int SId;
	
	private String hxGeneName;
	
	private String hxFunction;
	
	/**
	 * An int, so the equality check compares it with == and the hash adds it directly.
	 */
	private int hxQuantityPpm;
	
	private String hxMedium;
	
	private String hxPhase;

    // Constructors

    /** default constructor */
    public HighlyEXpressedId() {
    }

	/** full constructor */
    public HighlyEXpressedId(final int SId, final String hxGeneName, final String hxFunction, final int hxQuantityPpm, final String hxMedium, final String hxPhase) {
        // The arguments follow the key's column order: S_id, gene name, function, quantity,
        // medium, phase. Swapping two string arguments still compiles but builds a different key.
        this.SId = SId;
        this.hxGeneName = hxGeneName;
        this.hxFunction = hxFunction;
        this.hxQuantityPpm = hxQuantityPpm;
        this.hxMedium = hxMedium;
        this.hxPhase = hxPhase;
    }

   
    // Property accessors

    @Column(name="S_id", nullable=false)

    public int getSId() {
        return this.SId;
    }
    
    public void setSId(final int SId) {
        this.SId = SId;
    }

    @Column(name="HX_gene_name", nullable=false, length=30)

    public String getHxGeneName() {
        return this.hxGeneName;
    }
    
    public void setHxGeneName(final String hxGeneName) {
        this.hxGeneName = hxGeneName;
    }

    @Column(name="HX_function", nullable=false)

    public String getHxFunction() {
        return this.hxFunction;
    }
    
    public void setHxFunction(final String hxFunction) {
        this.hxFunction = hxFunction;
    }

    @Column(name="HX_quantity_ppm", nullable=false)

    public int getHxQuantityPpm() {
        return this.hxQuantityPpm;
    }
    
    public void setHxQuantityPpm(final int hxQuantityPpm) {
        this.hxQuantityPpm = hxQuantityPpm;
    }

    /**
     * The column mapping limits the medium to 7 characters, but the setter stores any length.
     */
    @Column(name="HX_medium", nullable=false, length=7)

    public String getHxMedium() {
        return this.hxMedium;
    }
    
    public void setHxMedium(final String hxMedium) {
        this.hxMedium = hxMedium;
    }

    @Column(name="HX_phase", nullable=false, length=12)

    public String getHxPhase() {
        return this.hxPhase;
    }
    
    public void setHxPhase(final String hxPhase) {
        this.hxPhase = hxPhase;
    }

   
    @Override
    public boolean equals(final Object other) {
         // The same reference is equal at once, which skips the comparison of all six parts.
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof HighlyEXpressedId) ) return false;
		 final HighlyEXpressedId castOther = (HighlyEXpressedId) other; 
         
		 // Each string part follows one null-aware rule (both null match, one null fails,
		 // otherwise String.equals), the int parts use ==, and && stops at the first mismatch.
		 return (this.getSId()==castOther.getSId())
 && ( (this.getHxGeneName()==castOther.getHxGeneName()) || ( this.getHxGeneName()!=null && castOther.getHxGeneName()!=null && this.getHxGeneName().equals(castOther.getHxGeneName()) ) )
 && ( (this.getHxFunction()==castOther.getHxFunction()) || ( this.getHxFunction()!=null && castOther.getHxFunction()!=null && this.getHxFunction().equals(castOther.getHxFunction()) ) )
 && (this.getHxQuantityPpm()==castOther.getHxQuantityPpm())
 && ( (this.getHxMedium()==castOther.getHxMedium()) || ( this.getHxMedium()!=null && castOther.getHxMedium()!=null && this.getHxMedium().equals(castOther.getHxMedium()) ) )
 && ( (this.getHxPhase()==castOther.getHxPhase()) || ( this.getHxPhase()!=null && castOther.getHxPhase()!=null && this.getHxPhase().equals(castOther.getHxPhase()) ) );
   }
   
    @Override
    public int hashCode() {
         // For example, S_id 1 with quantity 0 and all strings null gives 630, 23310, 862470,
         // 31911390 and 1180721430, and the last step, 37 times that, wraps on int overflow to
         // 737019950.
         int result = 17;
         
         result = 37 * result + this.getSId();
         result = 37 * result + ( getHxGeneName() == null ? 0 : this.getHxGeneName().hashCode() );
         result = 37 * result + ( getHxFunction() == null ? 0 : this.getHxFunction().hashCode() );
         result = 37 * result + this.getHxQuantityPpm();
         result = 37 * result + ( getHxMedium() == null ? 0 : this.getHxMedium().hashCode() );
         result = 37 * result + ( getHxPhase() == null ? 0 : this.getHxPhase().hashCode() );
         return result;
   }   
}
