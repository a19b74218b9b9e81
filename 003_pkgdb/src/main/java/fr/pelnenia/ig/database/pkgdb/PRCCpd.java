/*
 * JPA entity for table P_R_C_CPD in catalog microcyc whose single attribute is its embedded
 * PRCCpdId. Every column of a row is therefore part of its key, and a row is only created, found
 * or removed as a whole.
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
@Table(name="P_R_C_CPD"
    ,catalog="microcyc"
)
public class PRCCpd  implements Serializable {


     private PRCCpdId id;

    public PRCCpd() {
    }

    public PRCCpd(PRCCpdId id) {
       this.id = id;
    }


    @EmbeddedId

    @AttributeOverrides( {
        // Each override maps one PRCCpdId property name to its column and marks that column
        // non-null.
        @AttributeOverride(name="mpId", column=@Column(name="MP_id", nullable=false, length=50) ),
        @AttributeOverride(name="mrId", column=@Column(name="MR_id", nullable=false, length=50) ),
        @AttributeOverride(name="mcId", column=@Column(name="MC_id", nullable=false) ),
        @AttributeOverride(name="mcType", column=@Column(name="MC_type", nullable=false, length=32) ) } )
    public PRCCpdId getId() {
        return this.id;
    }

    public void setId(PRCCpdId id) {
        this.id = id;
    }
}
