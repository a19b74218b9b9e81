/*
 * Holds the concrete resources supplied to one named input of a Job. Incoming JobResources are
 * turned into persisted JobResourceValue children, each with a fresh id, its type name, its
 * referential name and a copy of its properties. They can be turned back into JobResources on
 * demand. A transient JobResourceSet keeps the set most recently passed to addResources and is not
 * stored. Cloning goes through that round trip: it rebuilds JobResources from the stored values
 * and then adds them again under new ids.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.impl.properties.IdProperties;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.hibernate.annotations.ForeignKey;

/**
 * Une entrée idenfiée.
 * 
 * 
 */

@Entity
@Table(name = "birds_inputValue")
public class InputValue implements IEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * identifiant de la valeur de cette entrée
	 * 
	 */
	private long id;

	/**
	 * Name of the input specification element this value fills. cloneInputValue uses it to find
	 * that element again in the job's input specification.
	 */
	private String inputSpecEltName;

	/**
	 * ensembles de resources virtuelles en entrée
	 * 
	 */
	private Set<JobResourceValue> inputJobResourceValues = new HashSet<JobResourceValue>();

	/**
	 * Owning job, joined on job_id. It must be set before cloneInputValue runs, which reads the
	 * treatment specification through it.
	 */
	private Job job;

	/**
	 * Starts empty and is marked transient on its getter, so after loading from storage it does
	 * not reflect the persisted values; use createJobResourceSet to rebuild them.
	 */
	private JobResourceSet jobResourceSet = new JobResourceSet();

	private static Logger log = Logger.getLogger(InputValue.class);

	public InputValue() {
	}

	public InputValue(long id, String inputSpecEltName) {
		this.id = id;
		this.inputSpecEltName = inputSpecEltName;
	}

	/**
	 * Replaces the transient set with the one given, but appends to the stored values rather than
	 * replacing them. Calling it twice with the same two resources leaves four values unless their
	 * equality merges them in the HashSet. Each new value takes an id from
	 * IdProperties.getIdJobResourceValue and points back to this InputValue.
	 */
	public void addResources(JobResourceSet jobResourceSet) throws PersistenceException, FatalException {
		this.setJobResourceSet(jobResourceSet);
		for (JobResource jobResource : jobResourceSet.getResources()) {
			JobResourceValue jobResourceValue = new JobResourceValue(IdProperties.getIdJobResourceValue(),
					jobResource.getResourceType().getName(), jobResource.getResourcesReferentialName());
			jobResourceValue.addProperties(jobResource.getResourceProperties());
			jobResourceValue.setInputValue(this);
			getInputJobResourceValues().add(jobResourceValue);
		}

	}

	@Override
	@Id
	@Column(name = "inputValue_id", nullable = false)
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Cascade ALL with eager fetch: the values are saved, loaded and deleted with this InputValue,
	 * keyed by inputValue_id in their own table.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "inputValue_id")
	public Set<JobResourceValue> getInputJobResourceValues() {
		return inputJobResourceValues;
	}

	public void setInputJobResourceValues(Set<JobResourceValue> inputJob) {
		this.inputJobResourceValues = inputJob;
	}

	public String getInputSpecEltName() {
		return inputSpecEltName;
	}

	public void setInputSpecEltName(String name) {
		this.inputSpecEltName = name;
	}

	@JsonIgnore
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "job_id")
	@ForeignKey(name = "FK_inputValueJob")
	public Job getJob() {
		return job;
	}

	public void setJob(Job job) {
		this.job = job;
	}

	@JsonIgnore
	@Transient
	public JobResourceSet getJobResourceSet() {
		return jobResourceSet;
	}

	public void setJobResourceSet(JobResourceSet jobResourceSet) {
		this.jobResourceSet = jobResourceSet;
	}

	/**
	 * Converts each stored value independently, in HashSet iteration order, so list order is not
	 * stable between runs. An empty value set gives an empty list.
	 */
	public List<JobResource> convertToSetJobResource() throws ResourceServiceException, FatalException {
		List<JobResource> jobResources = new ArrayList<JobResource>();
		for (JobResourceValue jobResourceValue : inputJobResourceValues) {
			jobResources.add(jobResourceValue.convertToJobResource());
		}
		return jobResources;
	}

	/**
	 * The new set is bound to the given specification element, and its resources come from the
	 * stored values, not from the transient jobResourceSet.
	 */
	public JobResourceSet createJobResourceSet(IInputSpecificationElement inputSpecElt) throws ResourceServiceException, FatalException {
		JobResourceSet jobResourceSet = new JobResourceSet(inputSpecElt);
		jobResourceSet.setResources(convertToSetJobResource());
		return jobResourceSet;
	}

	/**
	 * The copy has a new id from IdProperties and the same input name. Its input element is
	 * resolved by that name through job, treatment specification and input specification, and its
	 * values are rebuilt through addResources with fresh ids. The job link is not copied.
	 */
	public InputValue cloneInputValue() throws ResourceServiceException, PersistenceException, FatalException {
		InputValue inputValueClone = new InputValue(IdProperties.getIdInputValue(), this.getInputSpecEltName());
		inputValueClone.addResources(this.createJobResourceSet(
				this.job.getTreatmentSpecification().getInputSpecification().getInput(this.getInputSpecEltName())));
		return inputValueClone;
	}

	/**
	 * Uses the input name and the value set but not the id, matching equals. Changing the value
	 * set after inserting this object into a hash collection changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = (prime * result) + ((this.inputSpecEltName == null) ? 0 : this.inputSpecEltName.hashCode());
		result = (prime * result) + ((this.inputJobResourceValues == null) ? 0 : this.inputJobResourceValues.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so an instance of a subclass never equals an InputValue.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		InputValue other = (InputValue) obj;
		if (this.inputSpecEltName == null) {
			if (other.inputSpecEltName != null) {
				return false;
			}
		} else if (!this.inputSpecEltName.equals(other.inputSpecEltName)) {
			return false;
		}
		if (this.inputJobResourceValues == null) {
			if (other.inputJobResourceValues != null) {
				return false;
			}
		} else if (!this.inputJobResourceValues.equals(other.inputJobResourceValues)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		String toString = this.inputSpecEltName + " resources=" + this.inputJobResourceValues;
		return toString;
	}

}
