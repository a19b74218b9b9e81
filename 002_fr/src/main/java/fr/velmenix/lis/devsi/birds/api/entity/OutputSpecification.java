package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.api.strategy.AbstractReduceStrategy;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * Objects of this class define Output specification object (content of resource
 * output set) of {@link TreatmentSpecification}
 * 
 */
@Entity
@Table(name = "birds_outputSpec")
public class OutputSpecification implements IEntity
{

	private static final long								serialVersionUID	= -1797325222803874794L;
	private static Logger									log					= Logger.getLogger( OutputSpecification.class );

	/** bdd identifier */
	private long											id;

	/** contain file or directory which are used by other Treatment */
	private Set<OutputSpecificationElement>					outputs				= new HashSet<OutputSpecificationElement>();

	/** container treatementSpecification */
	private TreatmentSpecification							treatmentSpecification;

	/** identifies the OutputSpecification */
	private String											name				= "io";

	/**
	 * Constructor
	 */
	public OutputSpecification()
	{
	}

	@Override
	@Id
	@GeneratedValue
	@Column(name = "outputSpec_id", nullable = false)
	public long getId()
	{
		return id;
	}

	@Override
	public void setId(final long id)
	{
		this.id = id;
	}

	/**
	 * (non Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// The hash mixes in super.hashCode(), which is the Object identity hash unless IEntity's
		// implementer defines otherwise, so two distinct instances with equal outputs usually hash
		// differently.
		final int prime = 31;
		int result = super.hashCode();
		// Hashing the outputs set makes the hash change whenever an element is added, so an
		// instance stored in a HashSet must not gain outputs while it is there.
		result = prime * result + ( ( getOutputs() == null ) ? 0 : getOutputs().hashCode() );
		return result;
	}

	/**
	 * (non Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj)
	{
		if ( this == obj )
			return true;
		// super.equals is Object.equals here, so this test fails for any other instance and the
		// outputs comparison below only runs when obj is this.
		if ( !super.equals( obj ) )
			return false;
		if ( !( obj instanceof OutputSpecification ) )
			return false;
		final OutputSpecification other = ( OutputSpecification ) obj;
		if ( getOutputs() == null )
		{
			if ( other.getOutputs() != null )
				return false;
		}
		else if ( !getOutputs().equals( other.getOutputs() ) )
			return false;
		return true;
	}

	/**
	 * @return the outputs
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, targetEntity = OutputSpecificationElement.class)
	@JoinColumn(name = "outputSpec_id")
	public Set<OutputSpecificationElement> getOutputs()
	{
		return outputs;
	}

	/**
	 * @param outputs
	 *            the outputs to set
	 */
	public void setOutputs(final Set<OutputSpecificationElement> outputs)
	{
		this.outputs = outputs;
	}

	/**
	 * @return the name
	 */
	@Column(name = "name", nullable = false)
	public String getName()
	{
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(final String name)
	{
		this.name = name;
	}

	/**
	 * Adds OutputSpecificationElement in outputs
	 * 
	 * @param outputSpecificationElement
	 */
	public void addOutputSpecificationElement(final OutputSpecificationElement outputSpecificationElement)
	{
		// The back reference is set first so the element knows its container before it joins the
		// set; its hash does not depend on that container.
		outputSpecificationElement.setOutputSpecification( this );
		getOutputs().add( outputSpecificationElement );
	}

	/**
	 * get an OTSpecIO from outputs search by name
	 * 
	 * @param outputSpecificationElementname
	 *            name of the outputSpecificationElement
	 * @return the OutputSpecificationElement or null if does not exist
	 */
	public IOutputSpecificationElement getOutput(final String outputSpecificationElementname)
	{
		// Linear search by name; the first match wins if two elements share a name, and a null
		// element name throws NullPointerException.
		for (final Iterator iterator = getOutputs().iterator(); iterator.hasNext( );)
		{
			final OutputSpecificationElement outputSpecificationElement = ( OutputSpecificationElement ) iterator.next( );
			if ( outputSpecificationElement.getName().equals( outputSpecificationElementname ) )
				return outputSpecificationElement;
		}
		return null;
	}

	/**
	 * Used for Task, Job and Iteration services used to add resources
	 * 
	 * @param outputSpecificationElement
	 *            container of ResourcesRepertory
	 * @param resourcesReferential
	 *            resourcesReferential name
	 */
	public void addResourcesReferential(final IOutputSpecificationElement outputSpecificationElement,
			final ResourcesReferential resourcesReferential)
	{
		outputSpecificationElement.addResourcesReferential( resourcesReferential );
	}

	/**
	 * 
	 * @param job
	 *            uses job in append new OutputValue
	 * @throws BirdsException
	 * @throws PersistenceException
	 *             persistence exception wrapper
	 * @throws FatalException
	 */
	public void setIOContent(final Job job) throws BirdsException, PersistenceException, FatalException
	{
		log.debug( "saving resources for outputs of " + job.getTreatmentSpecification().getName() );
		// One rule service is fetched and reused for every output and for the final call.
		final ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
		for (final Iterator iterator = getOutputs().iterator(); iterator.hasNext( );)
		{
			final IOutputSpecificationElement outputSpecificationElement = ( OutputSpecificationElement ) iterator
					.next( );
			// Each output records its resources into the job before the per-output rules run, so
			// those rules see the appended values.
			outputSpecificationElement.setIOContent( job );

			ExecutionService executionService;
			executionService = ExecutionServiceFactory.getInstance( "POST_OUTPUT_RESOURCES_APPENDING_EXECUTION_STATUS" );
			final List<Object> factsToInsert = new ArrayList<Object>();
			factsToInsert.add( job );
			factsToInsert.add( outputSpecificationElement );
			factsToInsert.add( executionService );
			// The rules get the job, the current output and a status service as facts, once per
			// output.
			businessRuleService.callRules( "ExecutionService", factsToInsert );
		}
		// if one or more output exists:
		if ( getOutputs().size( ) != 0 )
		{
			// The property is set before the rules run so they can read it as done.
			job.setProperty( "ADDING_RESOURCES", "DONE" );
			ExecutionService executionService;
			executionService = ExecutionServiceFactory.getInstance( "POST_RESOURCES_APPENDING_EXECUTION_STATUS" );
			// execution service to add dynamically
			final List<Object> factsToInsert = new ArrayList<Object>();
			factsToInsert.add( job );
			factsToInsert.add( executionService );
			businessRuleService.callRules( "ExecutionService", factsToInsert );
		}
	}

	/**
	 * @return the treatmentSpecification
	 */
	@JsonIgnore
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "treatSpec_id", unique = true, nullable = false)
	public TreatmentSpecification getTreatmentSpecification()
	{
		return treatmentSpecification;
	}

	/**
	 * @param treatmentSpecification
	 *            the treatmentSpecification to set
	 */
	public void setTreatmentSpecification(final TreatmentSpecification treatmentSpecification)
	{
		this.treatmentSpecification = treatmentSpecification;
	}

	/**
	 * @return the first output whose reduce class is an {@link AbstractReduceStrategy}, or null if none
	 */
	@JsonIgnore
	@Transient
	public IOutputSpecificationElement getOutputSpecificationElementToReduce() throws InstantiationException,
			IllegalAccessException,
			ClassNotFoundException
	{

		// Elements with a null or empty reduce class name are skipped; the first match in set
		// iteration order is returned, and HashSet order is not fixed.
		for (final Iterator iterator = outputs.iterator(); iterator.hasNext( );)
		{
			final IOutputSpecificationElement outputSpecificationElement = ( OutputSpecificationElement ) iterator
					.next( );
			if ( ( outputSpecificationElement.getClassNameReduceImpl( ) == null ) ||
					( outputSpecificationElement.getClassNameReduceImpl( ).equals( "" ) ) ) continue;

			// The named class is loaded and instantiated just to test its type, so it needs a
			// public no-argument constructor, and any load failure propagates to the caller.
			if ( Class.forName( outputSpecificationElement.getClassNameReduceImpl( ) ).
					newInstance( ) instanceof AbstractReduceStrategy )
				return outputSpecificationElement;
		}
		return null;
	}
}
