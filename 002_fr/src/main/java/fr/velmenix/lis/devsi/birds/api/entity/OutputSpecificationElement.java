/*
 * One output slot of an OutputSpecification, stored as its own table and joined to the
 * IOSpecificationElement parent row through outputSpecElt_id. It links many-to-many to
 * ResourcesReferential objects, and addResourcesReferential and removeReferentials keep both sides
 * of that link in step. setIOContent walks each linked referential, has a
 * ResourceRecordingStrategy fill a JobResourceSet with this element's resources for the job, and
 * appends them to the job's OutputValue of the same name. getTreatmentSpecification and getProject
 * reach up through the owning OutputSpecification, so that owner must be set first, as
 * OutputSpecification.addOutputSpecificationElement does.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.strategy.ResourceRecordingStrategy;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.hibernate.annotations.Proxy;

/**
 * This class defines an element of an {@link OutputSpecification}.
 * 
 * 
 */
@Entity
@Table(name = "birds_outputSpecElt")
@PrimaryKeyJoinColumn(name = "outputSpecElt_id")
@Proxy(lazy = false)
public class OutputSpecificationElement extends IOSpecificationElement implements IOutputSpecificationElement,
		IEntity
{
	private static final long					serialVersionUID	= -5644903942511722156L;
	private static Logger						log					= Logger.getLogger( OutputSpecificationElement.class );

	/** container of output specification */
	private OutputSpecification					outputSpecification;

	/** referential name of resources linked to this output */
	private Set<ResourcesReferential>			resourcesReferentials	= new HashSet<ResourcesReferential>();

	/** path in LocalUri format */
	private String								path;
	/**
	 * Class name that OutputSpecification.getOutputSpecificationElementToReduce instantiates and
	 * tests against AbstractReduceStrategy; null or an empty string means this element takes no
	 * reduce step.
	 */
	private String								classNameReduceImpl;

	/**
	 * Constructor
	 */
	public OutputSpecificationElement()
	{
	}

	/**
	 * Constructor
	 * @param name name
	 * @param resourceType {@link ResourceType}
	 */
	public OutputSpecificationElement( final String name, final ResourceType resourceType )
	{
		super( name, resourceType );
	}

	/**
	 * (non Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = super.hashCode();
		// Only the resource type is added to the parent hash, so path, referentials and reduce
		// class do not affect it, but changing the resource type while the element sits in a
		// HashSet leaves it in the wrong bucket.
		result = prime * result + ( ( getResourceType() == null ) ? 0 : getResourceType().hashCode() );
		return result;
	}

	/**
	 * (non Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj)
	{
		if ( this == obj )
			return true;
		if ( !super.equals( obj ) )
			return false;
		// The cast is reached only when super.equals accepted obj, so obj must be an
		// OutputSpecificationElement here or a ClassCastException is thrown.
		final OutputSpecificationElement other = ( OutputSpecificationElement ) obj;
		if ( getResourceType() == null )
		{
			if ( other.getResourceType() != null )
				return false;
		}
		else if ( !getResourceType().equals( other.getResourceType() ) )
			return false;
		return true;
	}


	/**
	 * {@inheritDoc}
	 */
	@JsonIgnore
	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "outputSpec_id", insertable = false, updatable = false)
	public OutputSpecification getOutputSpecification()
	{
		return outputSpecification;
	}
	

	/**
	 * @param outputSpecification the outputSpecification to set
	 */
	@Override
	public void setOutputSpecification( final OutputSpecification outputSpecification )
	{
		this.outputSpecification = outputSpecification;
	}

	/**
	 * {@inheritDoc}
	 * @throws FatalException 
	 */
	@Override
	public void setIOContent(final Job job) throws BirdsException, PersistenceException, FatalException
	{
		// Each referential gets a fresh JobResourceSet and one recording pass; with no
		// referentials the job is left unchanged.
		final Set<ResourcesReferential> resourcesReferentials = getResourcesReferentials();
		for (final Iterator iterator = resourcesReferentials.iterator(); iterator.hasNext();)
		{
			final ResourcesReferential resourcesReferential = (ResourcesReferential) iterator.next();
			log.debug( "saving to referential : " + resourcesReferential.getName() + " for specification "
					+ job.getTreatmentSpecification().getName() );
			// record the output resources into this referential
			final ResourceRecordingStrategy resourceRecordingStrategy= new ResourceRecordingStrategy();
			final JobResourceSet resourceSet= new JobResourceSet(this);
			//TODO check if job Resource already exists
			final OutputValue outputValue= job.getOutputValue(getName());			
			// Recording must run before addResources, which reads resourceSet's resources to build
			// the JobResourceValues.
			resourceRecordingStrategy.recordOutputResource( job, this, resourcesReferential, resourceSet );
			log.debug("setIO resource set size "+resourceSet.getResources().size());
			outputValue.addResources(resourceSet);
			log.debug("set IO size resources outputValue "+outputValue.getOutputJobResourceValues().size());
			// The value is appended once per referential, not once per element.
			job.getOutputValues().add(outputValue);
		}
	}

	/**
	 * @return the path
	 */
	@Override
	@Column(name = "path")
	public String getPath()
	{
		return path;
	}

	/**
	 * @param path the path to set
	 */
	@Override
	public void setPath(final String path)
	{
		this.path = path;
	}

	/**
	 * (non Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return "OutputSpecificationElement [getName()=" + getName() + ", getResourceType()=" + getResourceType() +
				"]";
	}

	/**
	 * @return the resourcesReferentials
	 */
	@Override
	@ManyToMany(fetch = FetchType.EAGER, cascade = { CascadeType.MERGE, CascadeType.PERSIST })
	@JoinTable(name = "birds_output_referential", joinColumns = @JoinColumn(name = "outputSpecElt_id"), inverseJoinColumns = @JoinColumn(name = "resrcsRef_id"))	
	public Set<ResourcesReferential> getResourcesReferentials()
	{
		return resourcesReferentials;
	}

	/**
	 * @param resourcesReferentialsToSet the resourcesReferentials to set
	 */
	public void setResourcesReferentials(final Set<ResourcesReferential> resourcesReferentialsToSet)
	{
		resourcesReferentials = resourcesReferentialsToSet;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addResourcesReferential(final ResourcesReferential resourcesReferential)
	{
		// Both sides are updated so the in-memory link matches what the join table on this side
		// will store.
		resourcesReferentials.add(resourcesReferential);
		resourcesReferential.getOutputSpecificationElements().add(this);
	}

	public void removeReferentials()
	{
		// Each referential drops this element before the set is cleared, otherwise those
		// referentials would still list it.
		for (final ResourcesReferential resourcesReferential: resourcesReferentials)
		{
			resourcesReferential.getOutputSpecificationElements().remove(this);
		}
		resourcesReferentials.clear();
	}

	@Override
	@Transient
	@JsonIgnore
	public TreatmentSpecification getTreatmentSpecification()
	{
		// Requires outputSpecification to be set; with it null this throws a NullPointerException.
		return outputSpecification.getTreatmentSpecification();
	}

	@Override
	public @Transient @JsonIgnore Project getProject()
	{
		return outputSpecification.getTreatmentSpecification().getProject();
	}

	@Column(name = "classNameReduce")
	@Override
	public String getClassNameReduceImpl()
	{
		return classNameReduceImpl;
	}

	@Override
	public void setClassNameReduceImpl(String classNameReduceImpl)
	{
		this.classNameReduceImpl=classNameReduceImpl;
	}
	


}
