/*
 * Maps rows of the Horizontal_Transfer table as a JPA entity whose whole state is an embedded
 * HorizontalTransferId key of eight mapped properties. No column lies outside the key, so every
 * value takes part in identity, and a changed row is stored as a new entity rather than an update
 * of the old one.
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
@Table(name = "Horizontal_Transfer", catalog = "pkgdb_dev")
public class HorizontalTransfer   implements Serializable {

	private HorizontalTransferId id;
	
     // Constructors

    /** default constructor */
    public HorizontalTransfer() {
    }

    /** full constructor */
    public HorizontalTransfer(final HorizontalTransferId id) {
        this.id = id;
    }
   
    /**
     * Among the eight overrides, HT_begin, HT_end and HT_GC lack nullable=false, so they are the
     * only columns these overrides leave nullable; HT_GC has precision 12 and scale 0, the labels
     * are capped at 30 characters and the function at 65535.
     */
    @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="SId", column=@Column(name="S_id", nullable=false) ), 
        @AttributeOverride(name="htBegin", column=@Column(name="HT_begin") ), 
        @AttributeOverride(name="htEnd", column=@Column(name="HT_end") ), 
        @AttributeOverride(name="htLabelBegin", column=@Column(name="HT_label_begin", nullable=false, length=30) ), 
        @AttributeOverride(name="htLabelEnd", column=@Column(name="HT_label_end", nullable=false, length=30) ), 
        @AttributeOverride(name="htGc", column=@Column(name="HT_GC", precision=12, scale=0) ), 
        @AttributeOverride(name="htInsertionSite", column=@Column(name="HT_insertion_site", nullable=false) ), 
        @AttributeOverride(name="htFunction", column=@Column(name="HT_function", nullable=false, length=65535) ) } )
    public HorizontalTransferId getId() {
        return this.id;
    }
    
    public void setId(final HorizontalTransferId id) {
        this.id = id;
    }

}
