/*
 * Embeddable five-string composite key for PRCRPCpd, mapped through its getters to columns MP_id1,
 * MR_id1, MC_id, MR_id2 and MP_id2. equals and hashCode cover all five fields in declaration
 * order, treating null as a value, so keys with identical fields match in lookups and hash
 * collections.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite primary key for domain model class PRCRPCpd.
 */
@Embeddable
public class PRCRPCpdId implements Serializable {

    /** identifier field */
    private String mpId1;

    /** identifier field */
    private String mrId1;

    /** identifier field */
    private String mcId;

    /** identifier field */
    private String mrId2;

    /** identifier field */
    private String mpId2;

    /** default constructor */
    public PRCRPCpdId() {
    }

    /** full constructor */
    public PRCRPCpdId(String mpId1, String mrId1, String mcId, String mrId2, String mpId2) {
        // Arguments are positional and all Strings: swapping mpId1 with mpId2, or mrId1 with
        // mrId2, compiles but builds a different key.
        this.mpId1 = mpId1;
        this.mrId1 = mrId1;
        this.mcId = mcId;
        this.mrId2 = mrId2;
        this.mpId2 = mpId2;
    }

    @Column(name="MP_id1", nullable=false, length=50)
    public String getMpId1() {
        return this.mpId1;
    }

    public void setMpId1(String mpId1) {
        this.mpId1 = mpId1;
    }

    @Column(name="MR_id1", nullable=false, length=50)
    public String getMrId1() {
        return this.mrId1;
    }

    public void setMrId1(String mrId1) {
        this.mrId1 = mrId1;
    }

    /**
     * The only column here without an explicit length, so it takes the provider default rather
     * than 50.
     */
    @Column(name="MC_id", nullable=false)
    public String getMcId() {
        return this.mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    @Column(name="MR_id2", nullable=false, length=50)
    public String getMrId2() {
        return this.mrId2;
    }

    public void setMrId2(String mrId2) {
        this.mrId2 = mrId2;
    }

    @Column(name="MP_id2", nullable=false, length=50)
    public String getMpId2() {
        return this.mpId2;
    }

    public void setMpId2(String mpId2) {
        this.mpId2 = mpId2;
    }

    /**
     * Null-tolerant field equality: both null counts as a match, one null does not; position
     * matters, so a key with its 1 and 2 values swapped is unequal.
     */
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof PRCRPCpdId) ) return false;
        PRCRPCpdId castOther = (PRCRPCpdId) other;

        return ( (this.getMpId1()==castOther.getMpId1()) || ( this.getMpId1()!=null && castOther.getMpId1()!=null && this.getMpId1().equals(castOther.getMpId1()) ) )
                && ( (this.getMrId1()==castOther.getMrId1()) || ( this.getMrId1()!=null && castOther.getMrId1()!=null && this.getMrId1().equals(castOther.getMrId1()) ) )
                && ( (this.getMcId()==castOther.getMcId()) || ( this.getMcId()!=null && castOther.getMcId()!=null && this.getMcId().equals(castOther.getMcId()) ) )
                && ( (this.getMrId2()==castOther.getMrId2()) || ( this.getMrId2()!=null && castOther.getMrId2()!=null && this.getMrId2().equals(castOther.getMrId2()) ) )
                && ( (this.getMpId2()==castOther.getMpId2()) || ( this.getMpId2()!=null && castOther.getMpId2()!=null && this.getMpId2().equals(castOther.getMpId2()) ) );
    }

    /**
     * Same 37-multiplier fold over the fields in equals' order, nulls as 0: with every field null
     * the result is 17 * 37^5 = 1178847269, and non-null strings let the int wrap around, which
     * only changes the hash value. Setters make the key mutable, so changing a field after the key
     * is stored in a hash collection leaves it unfindable.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + ( getMpId1() == null ? 0 : this.getMpId1().hashCode() );
        result = 37 * result + ( getMrId1() == null ? 0 : this.getMrId1().hashCode() );
        result = 37 * result + ( getMcId() == null ? 0 : this.getMcId().hashCode() );
        result = 37 * result + ( getMrId2() == null ? 0 : this.getMrId2().hashCode() );
        result = 37 * result + ( getMpId2() == null ? 0 : this.getMpId2().hashCode() );
        return result;
    }
}
