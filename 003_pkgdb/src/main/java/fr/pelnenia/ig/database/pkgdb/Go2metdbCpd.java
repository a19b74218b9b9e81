/*
 * Maps the GO_2METDB_CPD table, whose rows have no surrogate key. Every mapped column lives inside
 * the embedded Go2metdbCpdId, and the entity itself holds only that id. Finding a row by id
 * therefore needs an id object that matches every key column.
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
@Table(name = "GO_2METDB_CPD", catalog = "pkgdb_dev")
public class Go2metdbCpd implements Serializable {

    private Go2metdbCpdId id;

    public Go2metdbCpd() {
    }

    public Go2metdbCpd(Go2metdbCpdId id) {
        this.id = id;
    }

    /**
     * Because all the columns form the primary key, no value may be changed on a managed instance.
     * Altering one means removing the row and persisting a new entity with a new id.
     */
    @EmbeddedId
    @AttributeOverrides({
        // Each override name must match a property of the id class. Begin2, end2, score and eval
        // are the only overrides without nullable=false, and score and eval use precision 22 with
        // scale 0.
        @AttributeOverride(name = "SId", column = @Column(name = "S_id", nullable = false)),
        @AttributeOverride(name = "goId", column = @Column(name = "GO_id", nullable = false)),
        @AttributeOverride(name = "domainName", column = @Column(name = "Domain_name", nullable = false, length = 20)),
        @AttributeOverride(name = "domainShortname", column = @Column(name = "Domain_shortname", nullable = false, length = 3)),
        @AttributeOverride(name = "domainNumber", column = @Column(name = "Domain_number", nullable = false)),
        @AttributeOverride(name = "begin1", column = @Column(name = "begin_1", nullable = false)),
        @AttributeOverride(name = "end1", column = @Column(name = "end_1", nullable = false)),
        @AttributeOverride(name = "begin2", column = @Column(name = "begin_2")),
        @AttributeOverride(name = "end2", column = @Column(name = "end_2")),
        @AttributeOverride(name = "score", column = @Column(name = "score", precision = 22, scale = 0)),
        @AttributeOverride(name = "eval", column = @Column(name = "eval", precision = 22, scale = 0))})
    public Go2metdbCpdId getId() {
        return this.id;
    }

    public void setId(Go2metdbCpdId id) {
        this.id = id;
    }

}
