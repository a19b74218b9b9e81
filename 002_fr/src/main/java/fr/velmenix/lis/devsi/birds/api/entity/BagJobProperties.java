/*
 * Maps one row of birds_bag_job_properties: key and value columns come from KeyValueProperty, and
 * this class adds a generated id and a lazy link back to its BagJob, hidden from JSON output.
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
 * One key/value property row of a BagJob; the BagJob side owns the join column.
 */
@Entity
@Table(name = "birds_bag_job_properties")
public class BagJobProperties extends KeyValueProperty {

    private static final long serialVersionUID = 1L;
    private long id;
    private BagJob bagJob;

    public BagJobProperties() {

    }

    public BagJobProperties(String key, String value, BagJob bagJob) {
        super(key, value);
        this.bagJob = bagJob;
    }

    @Override
    @Id
    @GeneratedValue
    @Column(name = "bag_job_properties_id", nullable = false)
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * The column is neither inserted nor updated from here. Passing a BagJob to the constructor or
     * setter therefore does not by itself store the link; only the BagJob's mapping writes
     * bag_job_id.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "bag_job_id", insertable = false, updatable = false)
    public BagJob getBagJob() {
        return bagJob;
    }

    public void setBagJob(BagJob bagJob) {
        this.bagJob = bagJob;
    }
}
