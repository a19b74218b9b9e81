/*
 * Embeddable composite key for EcoCycArborescence made of A_id, EP_id, Super_Pathway and Level.
 * equals and hashCode both cover all four properties, so two ids with the same values land on the
 * same row and hash alike, as the persistence context requires. String parts are compared
 * null-safely.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EcoCycArborescenceId implements Serializable {

    /**
     * The field name AId matters because property access derives the property name from getAId,
     * and the overrides in EcoCycArborescence refer to it by that name.
     */
    private int AId;
    private String epId;
    private String superPathway;
    private int level;

    public EcoCycArborescenceId() {
    }

    /**
     * Leaves epId null; EP_id is the only key column not declared non-null.
     */
    public EcoCycArborescenceId(int AId, String superPathway, int level) {
        this.AId = AId;
        this.superPathway = superPathway;
        this.level = level;
    }

    public EcoCycArborescenceId(int AId, String epId, String superPathway, int level) {
        this.AId = AId;
        this.epId = epId;
        this.superPathway = superPathway;
        this.level = level;
    }
    

    
    @Column(name="A_id", nullable=false)
    public int getAId() {
        return this.AId;
    }
    
    public void setAId(int AId) {
        this.AId = AId;
    }

    
    @Column(name="EP_id", length=50)
    public String getEpId() {
        return this.epId;
    }
    
    public void setEpId(String epId) {
        this.epId = epId;
    }

    
    @Column(name="Super_Pathway", nullable=false, length=50)
    public String getSuperPathway() {
        return this.superPathway;
    }
    
    public void setSuperPathway(String superPathway) {
        this.superPathway = superPathway;
    }

    
    @Column(name="Level", nullable=false)
    public int getLevel() {
        return this.level;
    }
    
    public void setLevel(int level) {
        this.level = level;
    }


   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof EcoCycArborescenceId) ) return false;
		 EcoCycArborescenceId castOther = ( EcoCycArborescenceId ) other; 
         
		 // Two null epIds or superPathways count as equal, while a null and a non-null value do
		 // not.
		 return 
		 	(this.getAId()==castOther.getAId()) && 
		 	( (this.getEpId()==castOther.getEpId()) || ( this.getEpId()!=null && castOther.getEpId()!=null && this.getEpId().equals(castOther.getEpId()) ) ) &&
            ( (this.getSuperPathway()==castOther.getSuperPathway()) || ( this.getSuperPathway()!=null && castOther.getSuperPathway()!=null && this.getSuperPathway().equals(castOther.getSuperPathway()) ) ) &&
            ( (this.getLevel()==castOther.getLevel()) );
    }
    
   /**
    * Starts at 17 and multiplies by 37 before adding each part, with 0 for a null string; for AId
    * 1, both strings null and level 2: 17*37+1=630, 630*37=23310, 23310*37=862470,
    * 862470*37+2=31911392. Larger values overflow and wrap silently, which still keeps the result
    * consistent with equals.
    */
   public int hashCode() {
        int result = 17;
        
        result = 37 * result + this.getAId();

        result = 37 * result + ( this.getEpId() == null ? 0 : this.getEpId().hashCode() );         result = 37 * result + ( this.getSuperPathway() == null ? 0 : this.getSuperPathway().hashCode() );         result = 37 * result + (int)this.getLevel();         return result;
    }


}
