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
 * Objects of this class define Output Value object dor each resource recorded
 * 
 */
@Entity
@Table(name = "birds_outputValue")
public class OutputValue implements IEntity
{
	/** UID */
	private static final long		serialVersionUID	= 1L;
	private static Logger			log					= Logger.getLogger( OutputValue.class );

	/** bdd identifier */
	private long					id;

	/** name of the outputSpecificationElement concerned */
	private String					outputSpecEltName;

	/** container of all OutputValue */
	private Set<JobResourceValue>	outputJobResourceValues	= new HashSet<JobResourceValue>();

	private Job						job;

	/** job resource set */
	private JobResourceSet			jobResourceSet		= new JobResourceSet();

	public OutputValue()
	{
	}

	/**
	 * Constructor
	 * 
	 * @param id
	 *            of persistance
	 * @param outputSpecEltName
	 *            name of the corresponding outputSpecificationElement
	 */
	public OutputValue(final long id, final String outputSpecEltName)
	{
		this.id = id;
		this.outputSpecEltName = outputSpecEltName;
	}

	/**
	 * Adds a {@link JobResourceValue} for each resource of the given set
	 * 
	 * @param jobResourceSetToAdd
	 * @throws FatalException
	 * @throws PersistenceException
	 *             throws by recording of resources
	 */
	public void addResources(final JobResourceSet jobResourceSetToAdd) throws PersistenceException, FatalException
	{
		// The given set replaces the kept set; values already added from earlier sets stay in
		// outputJobResourceValues.
		setJobResourceSet(jobResourceSetToAdd);
		for (final JobResource jobResource : jobResourceSetToAdd.getResources()) 
		{
			// Each resource becomes a value with a new id from IdProperties, holding its type name
			// and referential name.
			final JobResourceValue jobResourceValue = new JobResourceValue(IdProperties.getIdJobResourceValue(), jobResource.getResourceType()
					.getName(), jobResource.getResourcesReferentialName());

			jobResourceValue.addProperties(jobResource.getResourceProperties());
			// The back reference lets the value point at its owner when it is persisted.
			jobResourceValue.setOutputValue(this);
			getOutputJobResourceValues().add(jobResourceValue);
		}

	}

	/**
	 * @return the id
	 */
	@Override
	@Id
	@Column(name = "outputValue_id", nullable = false, unique = false)
	public long getId()
	{
		return id;
	}

	@Override
	public void setId(final long outputValueId)
	{
		this.id = outputValueId;
	}

	/**
	 * @return the outputSpecEltName
	 */
	public String getOutputSpecEltName()
	{
		return outputSpecEltName;
	}

	/**
	 * @param outputSpecEltName
	 *            the outputSpecEltName to set
	 */
	public void setOutputSpecEltName(final String outputSpecEltName)
	{
		this.outputSpecEltName = outputSpecEltName;
	}

	/**
	 * @return the jobResources
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
	@JoinColumn(name = "outputValue_id")
	public Set<JobResourceValue> getOutputJobResourceValues()
	{
		return outputJobResourceValues;
	}

	/**
	 * @param jobResourceValues
	 *            the jobResources to set
	 */
	public void setOutputJobResourceValues(final Set<JobResourceValue> jobResourceValues)
	{
		this.outputJobResourceValues = jobResourceValues;
	}

	/**
	 * @return the job
	 */

	@JsonIgnore
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "job_id")
	@ForeignKey(name = "FK_outputValueJob")
	public Job getJob()
	{
		return job;
	}

	/**
	 * @param job
	 *            the job to set
	 */
	public void setJob(final Job job)
	{
		this.job = job;
	}

	@JsonIgnore
	@Transient
	public JobResourceSet getJobResourceSet()
	{
		return jobResourceSet;
	}

	public void setJobResourceSet(final JobResourceSet jobResourceSet)
	{
		this.jobResourceSet = jobResourceSet;
	}

	/**
	 * create @{link JobResourceSet}
	 * 
	 * @param outputSpecificationElement
	 *            container of resources
	 * @return JobResourceSet container of @{link JobResource}
	 * @throws FatalException
	 * @throws ResourceServiceException
	 *             throws by convertToSetJobResource
	 */
	public JobResourceSet createJobResourceSet(final IOutputSpecificationElement outputSpecificationElement)
			throws ResourceServiceException, FatalException
	{
		// Builds a fresh set from the stored values rather than returning the transient
		// jobResourceSet field.
		final JobResourceSet jobResourceSet = new JobResourceSet(outputSpecificationElement);
		jobResourceSet.setResources(convertToSetJobResource());
		return jobResourceSet;
	}

	/**
	 * All JobResourceValue to JobResource
	 * 
	 * @return list of @{link JobResource}
	 * @throws ResourceServiceException
	 *             throws by convertToJobResource
	 * @throws FatalException
	 */
	public List<JobResource> convertToSetJobResource() throws ResourceServiceException, FatalException
	{
		final List<JobResource> jobResources = new ArrayList<JobResource>();
		// One job resource per stored value, in set iteration order; an empty set gives an empty
		// list.
		for (final JobResourceValue jobResourceValue : outputJobResourceValues)
		{
			jobResources.add(jobResourceValue.convertToJobResource());
		}

		return jobResources;
	}

	/**
	 * (non Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return outputSpecEltName + " resources=" + outputJobResourceValues;
	}

}
