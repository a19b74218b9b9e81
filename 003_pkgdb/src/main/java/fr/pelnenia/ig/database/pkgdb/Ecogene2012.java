/*
 * Maps the Ecogene2012 table in pkgdb_dev to an entity whose entire state is a composite key.
 * Every column lives in the embedded Ecogene2012Id, and this class holds only that key. Two rows
 * are therefore the same entity only when all twenty-three column values match. Changing any
 * column means replacing the key object rather than updating a field. The column overrides on
 * getId repeat the names and sizes declared in Ecogene2012Id, and Ecogene2012Home uses that key
 * for lookups.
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
@Table(name="Ecogene2012"
    ,catalog="pkgdb_dev"
)
public class Ecogene2012  implements Serializable {


     /**
      * The only state of the entity. Nothing generates it, so it must be set before persist.
      */
     private Ecogene2012Id id;

    /**
     * No-argument constructor that JPA needs when it loads rows; the key stays null until setId or
     * the provider fills it.
     */
    public Ecogene2012() {
    }

    public Ecogene2012(Ecogene2012Id id) {
       this.id = id;
    }
   
     @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="eg", column=@Column(name="EG", length=7) ), 
        @AttributeOverride(name="gn", column=@Column(name="GN", length=6) ), 
        @AttributeOverride(name="eck", column=@Column(name="ECK", length=7) ), 
        @AttributeOverride(name="sp", column=@Column(name="SP", length=6) ), 
        @AttributeOverride(name="wisc", column=@Column(name="WISC", length=65) ), 
        @AttributeOverride(name="cg", column=@Column(name="CG", length=7) ), 
        @AttributeOverride(name="gi", column=@Column(name="GI", length=10) ), 
        @AttributeOverride(name="jw", column=@Column(name="JW", length=13) ), 
        @AttributeOverride(name="asap", column=@Column(name="ASAP", length=50) ), 
        @AttributeOverride(name="eb", column=@Column(name="EB", length=20) ), 
        @AttributeOverride(name="type", column=@Column(name="Type", length=3) ), 
        @AttributeOverride(name="status", column=@Column(name="Status", length=40) ), 
        @AttributeOverride(name="len", column=@Column(name="Len") ), 
        @AttributeOverride(name="ori", column=@Column(name="Ori", length=16) ), 
        @AttributeOverride(name="leftEnd", column=@Column(name="LeftEnd") ), 
        @AttributeOverride(name="rightEnd", column=@Column(name="RightEnd") ), 
        @AttributeOverride(name="cs", column=@Column(name="Cs", precision=4) ), 
        @AttributeOverride(name="syn", column=@Column(name="Syn", length=80) ), 
        @AttributeOverride(name="mn", column=@Column(name="MN", length=80) ), 
        @AttributeOverride(name="description", column=@Column(name="Description", length=300) ), 
        @AttributeOverride(name="comments", column=@Column(name="Comments", length=65535) ), 
        @AttributeOverride(name="mw", column=@Column(name="MW", precision=12, scale=0) ), 
        @AttributeOverride(name="ecocycId", column=@Column(name="ecocyc_id", length=10) ) } )
    public Ecogene2012Id getId() {
        return this.id;
    }
    
    public void setId(Ecogene2012Id id) {
        this.id = id;
    }




}
