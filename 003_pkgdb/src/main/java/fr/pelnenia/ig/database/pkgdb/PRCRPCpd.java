/*
 * Entity for table P_R_C_R_P_CPD in catalog microcyc whose whole row is its key: it holds only a
 * PRCRPCpdId, so a row is created, found or removed solely by its five string columns.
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
@Table(name="P_R_C_R_P_CPD"
    ,catalog="microcyc"
)
public class PRCRPCpd  implements Serializable {


     private PRCRPCpdId id;

    public PRCRPCpd() {
    }

    public PRCRPCpd(PRCRPCpdId id) {
       this.id = id;
    }


    @EmbeddedId

    @AttributeOverrides( {
        // These overrides repeat the names, lengths and nullability already on PRCRPCpdId's
        // getters and take precedence, so a column change must be made here as well.
        @AttributeOverride(name="mpId1", column=@Column(name="MP_id1", nullable=false, length=50) ),
        @AttributeOverride(name="mrId1", column=@Column(name="MR_id1", nullable=false, length=50) ),
        @AttributeOverride(name="mcId", column=@Column(name="MC_id", nullable=false) ),
        @AttributeOverride(name="mrId2", column=@Column(name="MR_id2", nullable=false, length=50) ),
        @AttributeOverride(name="mpId2", column=@Column(name="MP_id2", nullable=false, length=50) ) } )
    public PRCRPCpdId getId() {
        return this.id;
    }

    public void setId(PRCRPCpdId id) {
        this.id = id;
    }
}
