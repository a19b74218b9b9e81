/*
 * Maps table Workflows in catalog pkgdb_dev to a JPA entity made of two required strings, a name
 * and a step, each capped at 50 characters in a generated schema.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="Workflows"
    ,catalog="pkgdb_dev"
)
public class Workflows  implements Serializable {


     private String wfName;
     private String wfStep;

    public Workflows() {
    }

    public Workflows(String wfName, String wfStep) {
       this.wfName = wfName;
       this.wfStep = wfStep;
    }
   
     @Id 

    
    @Column(name="WF_name", unique=true, nullable=false, length=50)
    public String getWfName() {
        return this.wfName;
    }
    
    public void setWfName(String wfName) {
        this.wfName = wfName;
    }

    
    @Column(name="WF_step", nullable=false, length=50)
    public String getWfStep() {
        return this.wfStep;
    }
    
    public void setWfStep(String wfStep) {
        this.wfStep = wfStep;
    }




}
