/*
 * Maps one row of birds_treatSpec_properties: a generated id, the key and value inherited from
 * KeyValueProperty, and a lazy back link to the owning TreatmentSpecification that JSON output
 * omits.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One key/value property row of a TreatmentSpecification; the TreatmentSpecification side owns the join column.
 */
@Entity
@Table(name = "birds_treatSpec_properties")
public class TreatmentSpecificationProperties extends KeyValueProperty {

    private static final long serialVersionUID = 1L;
    private long id;
    private TreatmentSpecification treatmentSpecification;

    public TreatmentSpecificationProperties() {

    }

    /**
     * Fills the back link in memory only. With treatSpec_id marked neither insertable nor
     * updatable, saving this row alone does not record its owner.
     */
    public TreatmentSpecificationProperties(String key, String value, TreatmentSpecification treatmentSpecification) {
        super(key, value);
        this.treatmentSpecification = treatmentSpecification;
    }

    @Override
    @Id
    @GeneratedValue
    @Column(name = "treatSpec_properties_id", nullable = false)
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Lazy, so reading the owner may need an open persistence context. JSON-ignored, so
     * serializing a specification's rows does not serialize the specification again.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "treatSpec_id", insertable = false, updatable = false)
    public TreatmentSpecification getTreatmentSpecification() {
        return treatmentSpecification;
    }

    public void setTreatmentSpecification(TreatmentSpecification treatmentSpecification) {
        this.treatmentSpecification = treatmentSpecification;
    }
}
