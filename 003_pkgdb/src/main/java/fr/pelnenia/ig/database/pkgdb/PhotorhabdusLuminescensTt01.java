/*
 * Entity for table Photorhabdus_luminescens_TT01 in catalog pkgdb_dev in which every mapped
 * column, from GO_id to PL_MSlocalization, lives inside the embedded
 * PhotorhabdusLuminescensTt01Id. Identity therefore depends on all seventeen columns, so changing
 * any column value of a row means changing its key.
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
@Table(name="Photorhabdus_luminescens_TT01"
    ,catalog="pkgdb_dev"
)
public class PhotorhabdusLuminescensTt01  implements Serializable {


     private PhotorhabdusLuminescensTt01Id id;

    public PhotorhabdusLuminescensTt01() {
    }

    public PhotorhabdusLuminescensTt01(PhotorhabdusLuminescensTt01Id id) {
       this.id = id;
    }


    /**
     * Placing this annotation on the getter selects property access, so the provider reads and
     * writes the key through getId and setId.
     */
    @EmbeddedId

    @AttributeOverrides( {
        // Each name must match a property of the key class. Only GO_id and PL_IPF are declared
        // non-null; the other fifteen keep the default of nullable, and the lengths set column
        // sizes used when a schema is generated.
        @AttributeOverride(name="goId", column=@Column(name="GO_id", nullable=false) ),
        @AttributeOverride(name="plIpf", column=@Column(name="PL_IPF", nullable=false) ),
        @AttributeOverride(name="goLabel", column=@Column(name="GO_label", length=30) ),
        @AttributeOverride(name="goGeneName", column=@Column(name="GO_gene_name", length=30) ),
        @AttributeOverride(name="goStrand", column=@Column(name="GO_strand", length=2) ),
        @AttributeOverride(name="goBegin", column=@Column(name="GO_begin") ),
        @AttributeOverride(name="goEnd", column=@Column(name="GO_end") ),
        @AttributeOverride(name="goNote", column=@Column(name="GO_note", length=65535) ),
        @AttributeOverride(name="plTerm", column=@Column(name="PL_term", length=4) ),
        @AttributeOverride(name="goSynonyms", column=@Column(name="GO_synonyms") ),
        @AttributeOverride(name="goComments", column=@Column(name="GO_comments", length=65535) ),
        @AttributeOverride(name="plBrevet", column=@Column(name="PL_brevet", length=65535) ),
        @AttributeOverride(name="goProduct", column=@Column(name="GO_product", length=65535) ),
        @AttributeOverride(name="plRbs", column=@Column(name="PL_rbs") ),
        @AttributeOverride(name="plCommentsCds", column=@Column(name="PL_comments_CDS", length=65535) ),
        @AttributeOverride(name="plFunction", column=@Column(name="PL_function", length=65535) ),
        @AttributeOverride(name="plMslocalization", column=@Column(name="PL_MSlocalization", length=30) ) } )
    public PhotorhabdusLuminescensTt01Id getId() {
        return this.id;
    }

    public void setId(PhotorhabdusLuminescensTt01Id id) {
        this.id = id;
    }
}
