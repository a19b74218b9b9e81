/*
 * Embeddable four-string composite key for PRCCpd, mapped through its getters to the MP_id, MR_id,
 * MC_id and MC_type columns. equals and hashCode both cover all four fields in the same order and
 * treat null as a value, so keys with the same field values match in entity lookups and hash
 * collections.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite primary key for domain model class PRCCpd.
 */
@Embeddable
public class PRCCpdId implements Serializable {

    /** identifier field */
    private String mpId;

    /** identifier field */
    private String mrId;

    /** identifier field */
    private String mcId;

    /** identifier field */
    private String mcType;

    /** default constructor */
    public PRCCpdId() {
    }

    /** full constructor */
    public PRCCpdId(String mpId, String mrId, String mcId, String mcType) {
        // Stores the values as given; nothing here rejects null even though every column is
        // declared non-null.
        this.mpId = mpId;
        this.mrId = mrId;
        this.mcId = mcId;
        this.mcType = mcType;
    }

    @Column(name="MP_id", nullable=false)
    public String getMpId() {
        return this.mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    @Column(name="MR_id", nullable=false)
    public String getMrId() {
        return this.mrId;
    }

    public void setMrId(String mrId) {
        this.mrId = mrId;
    }

    @Column(name="MC_id", nullable=false)
    public String getMcId() {
        return this.mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    /**
     * Only this column sets an explicit length (32); the other three take the provider default.
     */
    @Column(name="MC_type", nullable=false, length=32)
    public String getMcType() {
        return this.mcType;
    }

    public void setMcType(String mcType) {
        this.mcType = mcType;
    }

    /**
     * Field-by-field value equality: two null fields count as equal, a null against a non-null as
     * unequal, and instanceof lets subclass instances compare equal too.
     */
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof PRCCpdId) ) return false;
        PRCCpdId castOther = (PRCCpdId) other;

        // Compared through the getters, in the same field order the hash uses.
        return ( (this.getMpId()==castOther.getMpId()) || ( this.getMpId()!=null && castOther.getMpId()!=null && this.getMpId().equals(castOther.getMpId()) ) )
                && ( (this.getMrId()==castOther.getMrId()) || ( this.getMrId()!=null && castOther.getMrId()!=null && this.getMrId().equals(castOther.getMrId()) ) )
                && ( (this.getMcId()==castOther.getMcId()) || ( this.getMcId()!=null && castOther.getMcId()!=null && this.getMcId().equals(castOther.getMcId()) ) )
                && ( (this.getMcType()==castOther.getMcType()) || ( this.getMcType()!=null && castOther.getMcType()!=null && this.getMcType().equals(castOther.getMcType()) ) );
    }

    /**
     * Folds the fields left to right as result = 37 * result + fieldHash, with null as 0; all-null
     * fields give 17 * 37^4 = 31860737, and real strings let the int wrap around, which only
     * changes the hash value. Because the setters make the key mutable, a key must not change
     * while it sits in a hash collection.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + ( getMpId() == null ? 0 : this.getMpId().hashCode() );
        result = 37 * result + ( getMrId() == null ? 0 : this.getMrId().hashCode() );
        result = 37 * result + ( getMcId() == null ? 0 : this.getMcId().hashCode() );
        result = 37 * result + ( getMcType() == null ? 0 : this.getMcType().hashCode() );
        return result;
    }
}
