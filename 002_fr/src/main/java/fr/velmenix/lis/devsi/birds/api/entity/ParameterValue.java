package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.factory.ParameterValueFactory;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * The value a job gives to one parameter of its specification. Only the name and the string
 * value are stored; the typed value is rebuilt from the job's specification when it is read
 * after a reload.
 */
@Entity
@Table(name = "birds_parameterValue")
public class ParameterValue implements IEntity {

    private static final long serialVersionUID = 1L;
    private long id;
    private String parameterSpecEltName;
    private String value;
    private Job job;
    private AbstractParameterValue parameterValue;

    public ParameterValue() {

    }

    public ParameterValue(long id, String parameterSpecEltName, String value) {
        this.id = id;
        this.parameterSpecEltName = parameterSpecEltName;
        this.value = value;
    }

    public ParameterValue(long id, String parameterSpecEltName, String value, Job job) {
        this(id, parameterSpecEltName, value);
        this.job = job;
    }

    @Override
    @Id
    @Column(name = "parameterValue_id", nullable = false)
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "parameterSpecEltName")
    public String getParameterSpecEltName() {
        return parameterSpecEltName;
    }

    public void setParameterSpecEltName(String parameterSpecEltName) {
        this.parameterSpecEltName = parameterSpecEltName;
    }

    @Column(name = "value", length = 10000)
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * This side writes job_id, so the job set here is the one stored.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "job_id")
    public Job getJob() {
        return job;
    }

    public void setJob(Job job) {
        this.job = job;
    }

    /**
     * @return the typed value; after a reload it is rebuilt from the job's parameter
     *         specification element of the same name, holding the stored value
     */
    @JsonIgnore
    @Transient
    public AbstractParameterValue getParameterValue() throws BirdsException {
        // Built once and then kept. A later setValue does not change a typed value already built.
        // With no job, or no element of that name, this returns null and tries again on the next
        // call.
        if (parameterValue == null && job != null) {
            IParameterSpecificationElement element = job.getTreatmentSpecification().getExecutableSpecification().getParameterSpecification()
                    .getParameterSpecificationElement(parameterSpecEltName);
            if (element != null) {
                parameterValue = ParameterValueFactory.getInstance(element);
                // The typed value gets the stored string, so the two agree right after the
                // rebuild.
                parameterValue.setParameterValue(value);
            }
        }
        return parameterValue;
    }

    /**
     * Sets only the typed value. The value field is left as it is, and that field is what gets
     * stored.
     */
    public void setParameterValue(AbstractParameterValue parameterValue) {
        this.parameterValue = parameterValue;
    }

    /**
     * Built on the name and the value, as the job's set of values is rehashed when a value changes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((parameterSpecEltName == null) ? 0 : parameterSpecEltName.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ParameterValue other = (ParameterValue) obj;
        // The id, the job and the typed value take no part, so two values with the same name and
        // string are equal even when they belong to different jobs.
        return (parameterSpecEltName == null ? other.parameterSpecEltName == null : parameterSpecEltName.equals(other.parameterSpecEltName))
                && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public String toString() {
        return "ParameterValue [name=" + parameterSpecEltName + ", value=" + value + "]";
    }
}
