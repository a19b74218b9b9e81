/*
 * Maps one row of birds_job_properties: a generated id and a lazy, JSON-ignored link to its Job,
 * added to the key and value inherited from KeyValueProperty.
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
 * One key/value property row of a Job; the Job side owns the join column.
 */
@Entity
@Table(name = "birds_job_properties")
public class JobProperties extends KeyValueProperty {

    private static final long serialVersionUID = 1L;
    private long id;
    private Job job;

    public JobProperties() {

    }

    public JobProperties(String key, String value, Job job) {
        super(key, value);
        this.job = job;
    }

    @Override
    @Id
    @GeneratedValue
    @Column(name = "job_properties_id", nullable = false)
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Read-only from this side: job_id is neither inserted nor updated through this field, so
     * setting the job here does not link the row; the Job's own mapping writes the column.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "job_id", insertable = false, updatable = false)
    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }
}
