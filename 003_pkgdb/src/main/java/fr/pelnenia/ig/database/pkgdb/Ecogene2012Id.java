/*
 * Holds all twenty-three columns of an Ecogene2012 row as an embeddable composite key, so the
 * identity of a row is its full content. JPA requires such a key to be Serializable, to have a
 * no-argument constructor, and to define equals and hashCode by value. This class compares and
 * hashes every property, in the same order, through the getters. Because identity depends on every
 * field, an instance must not be changed through its setters while it keys a managed entity or
 * sits in a hash-based collection.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Ecogene2012Id  implements Serializable {


     /**
      * The constructor, equals and hashCode all walk the fields in this declaration order.
      */
     private String eg;
     private String gn;
     private String eck;
     private String sp;
     private String wisc;
     private String cg;
     private String gi;
     private String jw;
     private String asap;
     private String eb;
     private String type;
     private String status;
     /**
      * Len is held as a Short, so its values are limited to -32768 through 32767.
      */
     private Short len;
     private String ori;
     private Integer leftEnd;
     private Integer rightEnd;
     /**
      * Cs and MW are Floats, which affects how equals and hashCode treat NaN and negative zero.
      */
     private Float cs;
     private String syn;
     private String mn;
     private String description;
     private String comments;
     private Float mw;
     private String ecocycId;

    /**
     * No-argument constructor that JPA uses before it fills each property through the setters.
     */
    public Ecogene2012Id() {
    }

    
    /**
     * Takes the values in field order. Many neighbouring parameters are Strings, so swapping two
     * of them still compiles but yields a different key that will not match the stored row.
     */
    public Ecogene2012Id(String eg, String gn, String eck, String sp, String wisc, String cg, String gi, String jw, String asap, String eb, String type, String status, Short len, String ori, Integer leftEnd, Integer rightEnd, Float cs, String syn, String mn, String description, String comments, Float mw, String ecocycId) {
       this.eg = eg;
       this.gn = gn;
       this.eck = eck;
       this.sp = sp;
       this.wisc = wisc;
       this.cg = cg;
       this.gi = gi;
       this.jw = jw;
       this.asap = asap;
       this.eb = eb;
       this.type = type;
       this.status = status;
       this.len = len;
       this.ori = ori;
       this.leftEnd = leftEnd;
       this.rightEnd = rightEnd;
       this.cs = cs;
       this.syn = syn;
       this.mn = mn;
       this.description = description;
       this.comments = comments;
       this.mw = mw;
       this.ecocycId = ecocycId;
    }
   
    /**
     * The AttributeOverrides on Ecogene2012.getId override this mapping with the same name and
     * length.
     */
    @Column(name="EG", length=7)
    public String getEg() {
        return this.eg;
    }
    
    public void setEg(String eg) {
        this.eg = eg;
    }

    
    @Column(name="GN", length=6)
    public String getGn() {
        return this.gn;
    }
    
    public void setGn(String gn) {
        this.gn = gn;
    }

    
    @Column(name="ECK", length=7)
    public String getEck() {
        return this.eck;
    }
    
    public void setEck(String eck) {
        this.eck = eck;
    }

    
    @Column(name="SP", length=6)
    public String getSp() {
        return this.sp;
    }
    
    public void setSp(String sp) {
        this.sp = sp;
    }

    
    @Column(name="WISC", length=65)
    public String getWisc() {
        return this.wisc;
    }
    
    public void setWisc(String wisc) {
        this.wisc = wisc;
    }

    
    @Column(name="CG", length=7)
    public String getCg() {
        return this.cg;
    }
    
    public void setCg(String cg) {
        this.cg = cg;
    }

    
    /**
     * GI is text of at most 10 characters here, unlike the integer EG_GI in Ecogene17.
     */
    @Column(name="GI", length=10)
    public String getGi() {
        return this.gi;
    }
    
    public void setGi(String gi) {
        this.gi = gi;
    }

    
    @Column(name="JW", length=13)
    public String getJw() {
        return this.jw;
    }
    
    public void setJw(String jw) {
        this.jw = jw;
    }

    
    @Column(name="ASAP", length=50)
    public String getAsap() {
        return this.asap;
    }
    
    public void setAsap(String asap) {
        this.asap = asap;
    }

    
    @Column(name="EB", length=20)
    public String getEb() {
        return this.eb;
    }
    
    public void setEb(String eb) {
        this.eb = eb;
    }

    
    @Column(name="Type", length=3)
    public String getType() {
        return this.type;
    }
    
    public void setType(String type) {
        this.type = type;
    }

    
    @Column(name="Status", length=40)
    public String getStatus() {
        return this.status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }

    
    /**
     * Len declares no length or precision, so only its Java type Short bounds it.
     */
    @Column(name="Len")
    public Short getLen() {
        return this.len;
    }
    
    public void setLen(Short len) {
        this.len = len;
    }

    
    @Column(name="Ori", length=16)
    public String getOri() {
        return this.ori;
    }
    
    public void setOri(String ori) {
        this.ori = ori;
    }

    
    @Column(name="LeftEnd")
    public Integer getLeftEnd() {
        return this.leftEnd;
    }
    
    public void setLeftEnd(Integer leftEnd) {
        this.leftEnd = leftEnd;
    }

    
    @Column(name="RightEnd")
    public Integer getRightEnd() {
        return this.rightEnd;
    }
    
    public void setRightEnd(Integer rightEnd) {
        this.rightEnd = rightEnd;
    }

    
    /**
     * Precision and scale on Cs and MW only shape a generated column definition; the Java value is
     * a 32-bit float either way.
     */
    @Column(name="Cs", precision=4)
    public Float getCs() {
        return this.cs;
    }
    
    public void setCs(Float cs) {
        this.cs = cs;
    }

    
    @Column(name="Syn", length=80)
    public String getSyn() {
        return this.syn;
    }
    
    public void setSyn(String syn) {
        this.syn = syn;
    }

    
    @Column(name="MN", length=80)
    public String getMn() {
        return this.mn;
    }
    
    public void setMn(String mn) {
        this.mn = mn;
    }

    
    @Column(name="Description", length=300)
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

    
    @Column(name="Comments", length=65535)
    public String getComments() {
        return this.comments;
    }
    
    public void setComments(String comments) {
        this.comments = comments;
    }

    
    @Column(name="MW", precision=12, scale=0)
    public Float getMw() {
        return this.mw;
    }
    
    public void setMw(Float mw) {
        this.mw = mw;
    }

    
    /**
     * The Java property ecocycId maps to the column ecocyc_id.
     */
    @Column(name="ecocyc_id", length=10)
    public String getEcocycId() {
        return this.ecocycId;
    }
    
    public void setEcocycId(String ecocycId) {
        this.ecocycId = ecocycId;
    }


   /**
    * Value equality over all twenty-three properties, read through the getters rather than the
    * fields.
    */
   public boolean equals(Object other) {
         // Same reference: equal without reading any property.
         if ( (this == other ) ) return true;
		 // Never equal to null, as the equals contract requires.
		 if ( (other == null ) ) return false;
		 // instanceof is false for null and true for subclasses, so the cast below cannot fail.
		 if ( !(other instanceof Ecogene2012Id) ) return false;
		 Ecogene2012Id castOther = ( Ecogene2012Id ) other; 
         
		 // For each property, the values are equal when both getters return the same reference,
		 // which covers both null, or when both are non-null and equals agrees. One null and one
		 // non-null makes the whole result false. The equals call matters for boxed numbers: two
		 // separate Integer objects holding 1000 fail == but pass equals. For Cs and MW,
		 // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ.
		 // Evaluation stops at the first property that does not match.
		 return ( (this.getEg()==castOther.getEg()) || ( this.getEg()!=null && castOther.getEg()!=null && this.getEg().equals(castOther.getEg()) ) )
 && ( (this.getGn()==castOther.getGn()) || ( this.getGn()!=null && castOther.getGn()!=null && this.getGn().equals(castOther.getGn()) ) )
 && ( (this.getEck()==castOther.getEck()) || ( this.getEck()!=null && castOther.getEck()!=null && this.getEck().equals(castOther.getEck()) ) )
 && ( (this.getSp()==castOther.getSp()) || ( this.getSp()!=null && castOther.getSp()!=null && this.getSp().equals(castOther.getSp()) ) )
 && ( (this.getWisc()==castOther.getWisc()) || ( this.getWisc()!=null && castOther.getWisc()!=null && this.getWisc().equals(castOther.getWisc()) ) )
 && ( (this.getCg()==castOther.getCg()) || ( this.getCg()!=null && castOther.getCg()!=null && this.getCg().equals(castOther.getCg()) ) )
 && ( (this.getGi()==castOther.getGi()) || ( this.getGi()!=null && castOther.getGi()!=null && this.getGi().equals(castOther.getGi()) ) )
 && ( (this.getJw()==castOther.getJw()) || ( this.getJw()!=null && castOther.getJw()!=null && this.getJw().equals(castOther.getJw()) ) )
 && ( (this.getAsap()==castOther.getAsap()) || ( this.getAsap()!=null && castOther.getAsap()!=null && this.getAsap().equals(castOther.getAsap()) ) )
 && ( (this.getEb()==castOther.getEb()) || ( this.getEb()!=null && castOther.getEb()!=null && this.getEb().equals(castOther.getEb()) ) )
 && ( (this.getType()==castOther.getType()) || ( this.getType()!=null && castOther.getType()!=null && this.getType().equals(castOther.getType()) ) )
 && ( (this.getStatus()==castOther.getStatus()) || ( this.getStatus()!=null && castOther.getStatus()!=null && this.getStatus().equals(castOther.getStatus()) ) )
 && ( (this.getLen()==castOther.getLen()) || ( this.getLen()!=null && castOther.getLen()!=null && this.getLen().equals(castOther.getLen()) ) )
 && ( (this.getOri()==castOther.getOri()) || ( this.getOri()!=null && castOther.getOri()!=null && this.getOri().equals(castOther.getOri()) ) )
 && ( (this.getLeftEnd()==castOther.getLeftEnd()) || ( this.getLeftEnd()!=null && castOther.getLeftEnd()!=null && this.getLeftEnd().equals(castOther.getLeftEnd()) ) )
 && ( (this.getRightEnd()==castOther.getRightEnd()) || ( this.getRightEnd()!=null && castOther.getRightEnd()!=null && this.getRightEnd().equals(castOther.getRightEnd()) ) )
 && ( (this.getCs()==castOther.getCs()) || ( this.getCs()!=null && castOther.getCs()!=null && this.getCs().equals(castOther.getCs()) ) )
 && ( (this.getSyn()==castOther.getSyn()) || ( this.getSyn()!=null && castOther.getSyn()!=null && this.getSyn().equals(castOther.getSyn()) ) )
 && ( (this.getMn()==castOther.getMn()) || ( this.getMn()!=null && castOther.getMn()!=null && this.getMn().equals(castOther.getMn()) ) )
 && ( (this.getDescription()==castOther.getDescription()) || ( this.getDescription()!=null && castOther.getDescription()!=null && this.getDescription().equals(castOther.getDescription()) ) )
 && ( (this.getComments()==castOther.getComments()) || ( this.getComments()!=null && castOther.getComments()!=null && this.getComments().equals(castOther.getComments()) ) )
 && ( (this.getMw()==castOther.getMw()) || ( this.getMw()!=null && castOther.getMw()!=null && this.getMw().equals(castOther.getMw()) ) )
 && ( (this.getEcocycId()==castOther.getEcocycId()) || ( this.getEcocycId()!=null && castOther.getEcocycId()!=null && this.getEcocycId().equals(castOther.getEcocycId()) ) );
   }
   
   /**
    * Combines the same properties in the same order as equals, so equal keys always give equal
    * hashes. A null property adds 0, matching equals treating two nulls as equal. Float.hashCode
    * uses the same bit pattern as Float.equals, so NaN and -0.0f stay consistent with equality.
    */
   public int hashCode() {
         // Starting at 17 and multiplying by 37 at each step makes the position of a value count.
         // For example, with eg null the first step gives 37*17+0 = 629, and if gn is also null
         // the next gives 37*629 = 23273.
         int result = 17;
         
         result = 37 * result + ( getEg() == null ? 0 : this.getEg().hashCode() );
         result = 37 * result + ( getGn() == null ? 0 : this.getGn().hashCode() );
         result = 37 * result + ( getEck() == null ? 0 : this.getEck().hashCode() );
         result = 37 * result + ( getSp() == null ? 0 : this.getSp().hashCode() );
         result = 37 * result + ( getWisc() == null ? 0 : this.getWisc().hashCode() );
         result = 37 * result + ( getCg() == null ? 0 : this.getCg().hashCode() );
         result = 37 * result + ( getGi() == null ? 0 : this.getGi().hashCode() );
         result = 37 * result + ( getJw() == null ? 0 : this.getJw().hashCode() );
         result = 37 * result + ( getAsap() == null ? 0 : this.getAsap().hashCode() );
         result = 37 * result + ( getEb() == null ? 0 : this.getEb().hashCode() );
         result = 37 * result + ( getType() == null ? 0 : this.getType().hashCode() );
         result = 37 * result + ( getStatus() == null ? 0 : this.getStatus().hashCode() );
         result = 37 * result + ( getLen() == null ? 0 : this.getLen().hashCode() );
         result = 37 * result + ( getOri() == null ? 0 : this.getOri().hashCode() );
         result = 37 * result + ( getLeftEnd() == null ? 0 : this.getLeftEnd().hashCode() );
         result = 37 * result + ( getRightEnd() == null ? 0 : this.getRightEnd().hashCode() );
         result = 37 * result + ( getCs() == null ? 0 : this.getCs().hashCode() );
         result = 37 * result + ( getSyn() == null ? 0 : this.getSyn().hashCode() );
         result = 37 * result + ( getMn() == null ? 0 : this.getMn().hashCode() );
         result = 37 * result + ( getDescription() == null ? 0 : this.getDescription().hashCode() );
         result = 37 * result + ( getComments() == null ? 0 : this.getComments().hashCode() );
         result = 37 * result + ( getMw() == null ? 0 : this.getMw().hashCode() );
         result = 37 * result + ( getEcocycId() == null ? 0 : this.getEcocycId().hashCode() );
         // The repeated multiplications overflow int and wrap around silently. The result is still
         // deterministic for the same values, which is all a hash code needs.
         return result;
   }   


}
