/*
 * Maps a row of the Glimmer table in the pkgdb_dev catalog, with a database-generated GL_id key.
 * Each row holds an integer begin and end, an optional strand string, and the S_id and AM_id
 * integers. As in the other entities here, the annotations on the getters give property access,
 * and the class carries no logic.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Glimmer", catalog = "pkgdb_dev")
public class Glimmer implements Serializable {

    private Integer glId;
    private Integer amId;
    /**
     * S_id, begin and end are primitives matching their not-null columns, so an unset value is
     * stored as 0 rather than rejected.
     */
    private int SId;
    private int glBegin;
    private int glEnd;
    private String glStrand;

    public Glimmer() {
    }

    /**
     * Covers exactly the three not-null columns that are not generated, leaving amId and glStrand
     * null.
     */
    public Glimmer(int SId, int glBegin, int glEnd) {
        this.SId = SId;
        this.glBegin = glBegin;
        this.glEnd = glEnd;
    }

    public Glimmer(Integer amId, int SId, int glBegin, int glEnd, String glStrand) {
        this.amId = amId;
        this.SId = SId;
        this.glBegin = glBegin;
        this.glEnd = glEnd;
        this.glStrand = glStrand;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "GL_id", unique = true, nullable = false)
    public Integer getGlId() {
        return this.glId;
    }

    public void setGlId(Integer glId) {
        this.glId = glId;
    }

    @Column(name = "AM_id")
    public Integer getAmId() {
        return this.amId;
    }

    public void setAmId(Integer amId) {
        this.amId = amId;
    }

    @Column(name = "S_id", nullable = false)
    public int getSId() {
        return this.SId;
    }

    public void setSId(int SId) {
        this.SId = SId;
    }

    @Column(name = "GL_begin", nullable = false)
    public int getGlBegin() {
        return this.glBegin;
    }

    public void setGlBegin(int glBegin) {
        this.glBegin = glBegin;
    }

    @Column(name = "GL_end", nullable = false)
    public int getGlEnd() {
        return this.glEnd;
    }

    public void setGlEnd(int glEnd) {
        this.glEnd = glEnd;
    }

    /**
     * Limited to two characters in generated DDL, but the setter accepts any string.
     */
    @Column(name = "GL_strand", length = 2)
    public String getGlStrand() {
        return this.glStrand;
    }

    public void setGlStrand(String glStrand) {
        this.glStrand = glStrand;
    }

}
