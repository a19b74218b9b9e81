/*
 * Maps one row of the Gen_Prot_Features table in the pkgdb_dev catalog to a JPA entity. Each row
 * holds two integer keys, a creation timestamp, a long run of nullable numeric measures, a
 * validity integer and an error-flag string. Because @Id sits on a getter, the provider reads and
 * writes state through the getter/setter pairs, so every mapping annotation lives on the getters
 * and the fields are plain storage. Callers build an instance with a constructor or setters before
 * handing it to the persistence layer, which fills loaded instances through the same setters.
 * Implementing Serializable lets instances be serialized once detached from the persistence
 * context.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Gen_Prot_Features", catalog = "pkgdb_dev")
public class GenProtFeatures implements Serializable {

    /**
     * The table mapping comes from the annotated getters, not these fields. Renaming a field alone
     * changes nothing persistent. Renaming a getter renames the property used in queries, while
     * the explicit column name keeps the table binding.
     */
    private int goId;
    /**
     * goId and SId are primitive ints, so an instance made with the no-argument constructor holds
     * 0 in both, never null, until a setter runs.
     */
    private int SId;
    private Date gpfCreationDate;
    /**
     * Wrapper types are used for every optional column so that a database NULL loads as null.
     * Unboxing one of these to a primitive without a null check throws NullPointerException.
     */
    private Double gpfAtot;
    private Double gpfCtot;
    private Double gpfGtot;
    private Double gpfTtot;
    private Double gpfGctot;
    private Double gpfAttot;
    private Double gpfA1;
    private Double gpfC1;
    private Double gpfG1;
    private Double gpfT1;
    private Double gpfGc1;
    private Double gpfAt1;
    private Double gpfA2;
    private Double gpfC2;
    private Double gpfG2;
    private Double gpfT2;
    private Double gpfGc2;
    private Double gpfAt2;
    private Double gpfA3;
    private Double gpfC3;
    private Double gpfG3;
    private Double gpfT3;
    private Double gpfGc3;
    private Double gpfAt3;
    private Double gpfCai;
    private Integer gpfValid;
    private String gpfErrFlag;
    private Double gpfLength;
    private Double gpfMw;
    private Double gpfKd;
    private Double gpfTiny;
    private Double gpfSmall;
    private Double gpfAliphatic;
    private Double gpfAromatic;
    private Double gpfNonPolar;
    private Double gpfPolar;
    private Double gpfCharged;
    private Double gpfBasic;
    private Double gpfAcidic;
    private Double gpfPi;
    private Double gpfOi;

    /**
     * JPA needs a no-argument constructor to instantiate rows on load. It leaves both ids at 0 and
     * the creation date null, so those must be set before persisting.
     */
    public GenProtFeatures() {
    }

    /**
     * Sets only the three columns declared non-null, leaving every measure, the validity value and
     * the error flag null. This is the smallest instance that meets the table's required columns.
     */
    public GenProtFeatures(int goId, int SId, Date gpfCreationDate) {
        this.goId = goId;
        this.SId = SId;
        this.gpfCreationDate = gpfCreationDate;
    }

    /**
     * Arguments are assigned in declaration order. Since most are Double, swapping two positions
     * at a call site still compiles and stores values under the wrong columns, so check call sites
     * against this exact parameter list.
     */
    public GenProtFeatures(int goId, int SId, Date gpfCreationDate, Double gpfAtot, Double gpfCtot, Double gpfGtot, Double gpfTtot, Double gpfGctot, Double gpfAttot, Double gpfA1, Double gpfC1, Double gpfG1, Double gpfT1, Double gpfGc1, Double gpfAt1, Double gpfA2, Double gpfC2, Double gpfG2, Double gpfT2, Double gpfGc2, Double gpfAt2, Double gpfA3, Double gpfC3, Double gpfG3, Double gpfT3, Double gpfGc3, Double gpfAt3, Double gpfCai, Integer gpfValid, String gpfErrFlag, Double gpfLength, Double gpfMw, Double gpfKd, Double gpfTiny, Double gpfSmall, Double gpfAliphatic, Double gpfAromatic, Double gpfNonPolar, Double gpfPolar, Double gpfCharged, Double gpfBasic, Double gpfAcidic, Double gpfPi, Double gpfOi) {
        this.goId = goId;
        this.SId = SId;
        this.gpfCreationDate = gpfCreationDate;
        this.gpfAtot = gpfAtot;
        this.gpfCtot = gpfCtot;
        this.gpfGtot = gpfGtot;
        this.gpfTtot = gpfTtot;
        this.gpfGctot = gpfGctot;
        this.gpfAttot = gpfAttot;
        this.gpfA1 = gpfA1;
        this.gpfC1 = gpfC1;
        this.gpfG1 = gpfG1;
        this.gpfT1 = gpfT1;
        this.gpfGc1 = gpfGc1;
        this.gpfAt1 = gpfAt1;
        this.gpfA2 = gpfA2;
        this.gpfC2 = gpfC2;
        this.gpfG2 = gpfG2;
        this.gpfT2 = gpfT2;
        this.gpfGc2 = gpfGc2;
        this.gpfAt2 = gpfAt2;
        this.gpfA3 = gpfA3;
        this.gpfC3 = gpfC3;
        this.gpfG3 = gpfG3;
        this.gpfT3 = gpfT3;
        this.gpfGc3 = gpfGc3;
        this.gpfAt3 = gpfAt3;
        this.gpfCai = gpfCai;
        this.gpfValid = gpfValid;
        this.gpfErrFlag = gpfErrFlag;
        this.gpfLength = gpfLength;
        this.gpfMw = gpfMw;
        this.gpfKd = gpfKd;
        this.gpfTiny = gpfTiny;
        this.gpfSmall = gpfSmall;
        this.gpfAliphatic = gpfAliphatic;
        this.gpfAromatic = gpfAromatic;
        this.gpfNonPolar = gpfNonPolar;
        this.gpfPolar = gpfPolar;
        this.gpfCharged = gpfCharged;
        this.gpfBasic = gpfBasic;
        this.gpfAcidic = gpfAcidic;
        this.gpfPi = gpfPi;
        this.gpfOi = gpfOi;
    }
    @Id

    @Column(name = "GO_id", unique = true, nullable = false)
    public int getGoId() {
        return this.goId;
    }

    /**
     * Set the id only before the instance becomes managed, because JPA does not allow changing the
     * primary key of a managed entity.
     */
    public void setGoId(int goId) {
        this.goId = goId;
    }

    /**
     * The column is non-null, but a primitive int can never send NULL, so an unset value is stored
     * as 0 rather than rejected.
     */
    @Column(name = "S_id", nullable = false)
    public int getSId() {
        return this.SId;
    }

    public void setSId(int SId) {
        this.SId = SId;
    }
    /**
     * TIMESTAMP keeps both the date and the time of day of the Date. Length 19 leaves room for a
     * date-time written to the second. The column is non-null, so it must be set before persist,
     * as the three-argument constructor does.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "GPF_creation_date", nullable = false, length = 19)
    public Date getGpfCreationDate() {
        return this.gpfCreationDate;
    }

    public void setGpfCreationDate(Date gpfCreationDate) {
        this.gpfCreationDate = gpfCreationDate;
    }

    @Column(name = "GPF_Atot", precision = 22,scale=0)
    public Double getGpfAtot() {
        return this.gpfAtot;
    }

    public void setGpfAtot(Double gpfAtot) {
        this.gpfAtot = gpfAtot;
    }

    /**
     * Unlike its neighbours, this column has precision 5 and scale 4. In a decimal column it holds
     * at most five digits, four after the point: 0.3125 and 9.9999 fit, but 12.5 becomes 12.5000,
     * which is six digits, and does not.
     */
    @Column(name = "GPF_Ctot", precision = 5,scale=4)
    public Double getGpfCtot() {
        return this.gpfCtot;
    }

    public void setGpfCtot(Double gpfCtot) {
        this.gpfCtot = gpfCtot;
    }

    @Column(name = "GPF_Gtot", precision = 22,scale=0)
    public Double getGpfGtot() {
        return this.gpfGtot;
    }

    public void setGpfGtot(Double gpfGtot) {
        this.gpfGtot = gpfGtot;
    }

    @Column(name = "GPF_Ttot", precision = 22,scale=0)
    public Double getGpfTtot() {
        return this.gpfTtot;
    }

    public void setGpfTtot(Double gpfTtot) {
        this.gpfTtot = gpfTtot;
    }

    @Column(name = "GPF_GCtot", precision = 22,scale=0)
    public Double getGpfGctot() {
        return this.gpfGctot;
    }

    public void setGpfGctot(Double gpfGctot) {
        this.gpfGctot = gpfGctot;
    }

    @Column(name = "GPF_ATtot", precision = 22,scale=0)
    public Double getGpfAttot() {
        return this.gpfAttot;
    }

    public void setGpfAttot(Double gpfAttot) {
        this.gpfAttot = gpfAttot;
    }

    @Column(name = "GPF_A1", precision = 22,scale=0)
    public Double getGpfA1() {
        return this.gpfA1;
    }

    public void setGpfA1(Double gpfA1) {
        this.gpfA1 = gpfA1;
    }

    @Column(name = "GPF_C1", precision = 22,scale=0)
    public Double getGpfC1() {
        return this.gpfC1;
    }

    public void setGpfC1(Double gpfC1) {
        this.gpfC1 = gpfC1;
    }

    @Column(name = "GPF_G1", precision = 22,scale=0)
    public Double getGpfG1() {
        return this.gpfG1;
    }

    public void setGpfG1(Double gpfG1) {
        this.gpfG1 = gpfG1;
    }

    @Column(name = "GPF_T1", precision = 22,scale=0)
    public Double getGpfT1() {
        return this.gpfT1;
    }

    public void setGpfT1(Double gpfT1) {
        this.gpfT1 = gpfT1;
    }

    @Column(name = "GPF_GC1", precision = 22,scale=0)
    public Double getGpfGc1() {
        return this.gpfGc1;
    }

    public void setGpfGc1(Double gpfGc1) {
        this.gpfGc1 = gpfGc1;
    }

    @Column(name = "GPF_AT1", precision = 22,scale=0)
    public Double getGpfAt1() {
        return this.gpfAt1;
    }

    public void setGpfAt1(Double gpfAt1) {
        this.gpfAt1 = gpfAt1;
    }

    @Column(name = "GPF_A2", precision = 22,scale=0)
    public Double getGpfA2() {
        return this.gpfA2;
    }

    public void setGpfA2(Double gpfA2) {
        this.gpfA2 = gpfA2;
    }

    @Column(name = "GPF_C2", precision = 22,scale=0)
    public Double getGpfC2() {
        return this.gpfC2;
    }

    public void setGpfC2(Double gpfC2) {
        this.gpfC2 = gpfC2;
    }

    @Column(name = "GPF_G2", precision = 22,scale=0)
    public Double getGpfG2() {
        return this.gpfG2;
    }

    public void setGpfG2(Double gpfG2) {
        this.gpfG2 = gpfG2;
    }

    @Column(name = "GPF_T2", precision = 22,scale=0)
    public Double getGpfT2() {
        return this.gpfT2;
    }

    public void setGpfT2(Double gpfT2) {
        this.gpfT2 = gpfT2;
    }

    @Column(name = "GPF_GC2", precision = 22,scale=0)
    public Double getGpfGc2() {
        return this.gpfGc2;
    }

    public void setGpfGc2(Double gpfGc2) {
        this.gpfGc2 = gpfGc2;
    }

    @Column(name = "GPF_AT2", precision = 22,scale=0)
    public Double getGpfAt2() {
        return this.gpfAt2;
    }

    public void setGpfAt2(Double gpfAt2) {
        this.gpfAt2 = gpfAt2;
    }

    @Column(name = "GPF_A3", precision = 22,scale=0)
    public Double getGpfA3() {
        return this.gpfA3;
    }

    public void setGpfA3(Double gpfA3) {
        this.gpfA3 = gpfA3;
    }

    @Column(name = "GPF_C3", precision = 22,scale=0)
    public Double getGpfC3() {
        return this.gpfC3;
    }

    public void setGpfC3(Double gpfC3) {
        this.gpfC3 = gpfC3;
    }

    @Column(name = "GPF_G3", precision = 22,scale=0)
    public Double getGpfG3() {
        return this.gpfG3;
    }

    public void setGpfG3(Double gpfG3) {
        this.gpfG3 = gpfG3;
    }

    @Column(name = "GPF_T3", precision = 22,scale=0)
    public Double getGpfT3() {
        return this.gpfT3;
    }

    public void setGpfT3(Double gpfT3) {
        this.gpfT3 = gpfT3;
    }

    @Column(name = "GPF_GC3", precision = 22,scale=0)
    public Double getGpfGc3() {
        return this.gpfGc3;
    }

    public void setGpfGc3(Double gpfGc3) {
        this.gpfGc3 = gpfGc3;
    }

    @Column(name = "GPF_AT3", precision = 22,scale=0)
    public Double getGpfAt3() {
        return this.gpfAt3;
    }

    public void setGpfAt3(Double gpfAt3) {
        this.gpfAt3 = gpfAt3;
    }

    @Column(name = "GPF_CAI", precision = 22,scale=0)
    public Double getGpfCai() {
        return this.gpfCai;
    }

    public void setGpfCai(Double gpfCai) {
        this.gpfCai = gpfCai;
    }

    /**
     * No precision or scale is given, so the column type follows the provider default for Integer,
     * and null is allowed.
     */
    @Column(name = "GPF_Valid")
    public Integer getGpfValid() {
        return this.gpfValid;
    }

    public void setGpfValid(Integer gpfValid) {
        this.gpfValid = gpfValid;
    }

    /**
     * No length is given, so schema generation uses the JPA default of 255 characters, and null is
     * allowed.
     */
    @Column(name = "GPF_Err_flag")
    public String getGpfErrFlag() {
        return this.gpfErrFlag;
    }

    public void setGpfErrFlag(String gpfErrFlag) {
        this.gpfErrFlag = gpfErrFlag;
    }

    @Column(name = "GPF_Length", precision = 22,scale=0)
    public Double getGpfLength() {
        return this.gpfLength;
    }

    public void setGpfLength(Double gpfLength) {
        this.gpfLength = gpfLength;
    }

    @Column(name = "GPF_MW", precision = 22,scale=0)
    public Double getGpfMw() {
        return this.gpfMw;
    }

    public void setGpfMw(Double gpfMw) {
        this.gpfMw = gpfMw;
    }

    @Column(name = "GPF_KD", precision = 22,scale=0)
    public Double getGpfKd() {
        return this.gpfKd;
    }

    public void setGpfKd(Double gpfKd) {
        this.gpfKd = gpfKd;
    }

    @Column(name = "GPF_Tiny", precision = 22,scale=0)
    public Double getGpfTiny() {
        return this.gpfTiny;
    }

    public void setGpfTiny(Double gpfTiny) {
        this.gpfTiny = gpfTiny;
    }

    @Column(name = "GPF_Small", precision = 22,scale=0)
    public Double getGpfSmall() {
        return this.gpfSmall;
    }

    public void setGpfSmall(Double gpfSmall) {
        this.gpfSmall = gpfSmall;
    }

    @Column(name = "GPF_Aliphatic", precision = 22,scale=0)
    public Double getGpfAliphatic() {
        return this.gpfAliphatic;
    }

    public void setGpfAliphatic(Double gpfAliphatic) {
        this.gpfAliphatic = gpfAliphatic;
    }

    @Column(name = "GPF_Aromatic", precision = 22,scale=0)
    public Double getGpfAromatic() {
        return this.gpfAromatic;
    }

    public void setGpfAromatic(Double gpfAromatic) {
        this.gpfAromatic = gpfAromatic;
    }

    @Column(name = "GPF_Non_Polar", precision = 22,scale=0)
    public Double getGpfNonPolar() {
        return this.gpfNonPolar;
    }

    public void setGpfNonPolar(Double gpfNonPolar) {
        this.gpfNonPolar = gpfNonPolar;
    }

    @Column(name = "GPF_Polar", precision = 22,scale=0)
    public Double getGpfPolar() {
        return this.gpfPolar;
    }

    public void setGpfPolar(Double gpfPolar) {
        this.gpfPolar = gpfPolar;
    }

    @Column(name = "GPF_Charged", precision = 22,scale=0)
    public Double getGpfCharged() {
        return this.gpfCharged;
    }

    public void setGpfCharged(Double gpfCharged) {
        this.gpfCharged = gpfCharged;
    }

    @Column(name = "GPF_Basic", precision = 22,scale=0)
    public Double getGpfBasic() {
        return this.gpfBasic;
    }

    public void setGpfBasic(Double gpfBasic) {
        this.gpfBasic = gpfBasic;
    }

    @Column(name = "GPF_Acidic", precision = 22,scale=0)
    public Double getGpfAcidic() {
        return this.gpfAcidic;
    }

    public void setGpfAcidic(Double gpfAcidic) {
        this.gpfAcidic = gpfAcidic;
    }

    @Column(name = "GPF_Pi", precision = 22,scale=0)
    public Double getGpfPi() {
        return this.gpfPi;
    }

    public void setGpfPi(Double gpfPi) {
        this.gpfPi = gpfPi;
    }

    /**
     * This is the last mapped property. A new column needs a field, an annotated getter and a
     * setter, plus a slot in the full constructor if it should be settable there.
     */
    @Column(name = "GPF_OI", precision = 22,scale=0)
    public Double getGpfOi() {
        return this.gpfOi;
    }

    public void setGpfOi(Double gpfOi) {
        this.gpfOi = gpfOi;
    }


}
