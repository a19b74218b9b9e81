/*
 * Maps one row of birds_job_resource_value_properties: a generated id plus the inherited key and
 * value, with a lazy link back to the owning JobResourceValue that JSON output leaves out.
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
 * One key/value property row of a JobResourceValue; the JobResourceValue side owns the join column.
 */
@Entity
@Table(name = "birds_job_resource_value_properties")
public class JobResourceValueProperties extends KeyValueProperty {

    private static final long serialVersionUID = 1L;
    private long id;
    private JobResourceValue jobResourceValue;

    public JobResourceValueProperties() {

    }

    /**
     * Unlike the other property rows, this constructor takes no owner, so the back link stays null
     * until setJobResourceValue is called.
     */
    public JobResourceValueProperties(String key, String value) {
        super(key, value);
    }

    @Override
    @Id
    @GeneratedValue
    @Column(name = "job_resource_value_properties_id", nullable = false)
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Never written from here, since the column is neither insertable nor updatable through this
     * mapping.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "job_resource_value_id", insertable = false, updatable = false)
    public JobResourceValue getJobResourceValue() {
        return jobResourceValue;
    }

    public void setJobResourceValue(JobResourceValue jobResourceValue) {
        this.jobResourceValue = jobResourceValue;
    }
}
