/*
 * Persists one job resource as a row of birds_job_resource_value: its resource type name, its
 * referential name and a set of key/value child rows. The row is linked to an input value or an
 * output value of a job. The child rows are the stored form; getProperties derives the inherited
 * properties map from them and caches it. convertToJobResource goes the other way: it resolves the
 * type name through the core resources service, rebuilds a JobResource and checks it against the
 * job's matching input or output specification element. equals and hashCode rely on the names and
 * the property contents, never on the id or the owners.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
 * Entity Class representing an element of a JobResourceValue. It only stores the identification of the job's resource through the resource
 * type, the resources referential in charge of this one and the map of properties needed to identify the resource.
 *
 */
@Entity
@Table(name = "birds_job_resource_value")
public class JobResourceValue extends Properties implements IEntity
{

	private static final long	serialVersionUID	= 1L;
	private static Logger	log	= Logger.getLogger(JobResourceValue.class);
	/**
	 * Primary key, written to job_resource_value_id. No generation strategy is declared, so the
	 * value comes from the constructor or setId.
	 */
	private long									id;
	private String												resourceTypeName;
	/**
	 * One child row per property. The rows are cascaded with this entity for every operation,
	 * loaded eagerly and joined on job_resource_value_id.
	 */
	private Set<JobResourceValueProperties>						jobResourceValueProperties	= new HashSet<JobResourceValueProperties>( );
	private String												resourceReferentialName;
	private InputValue											inputValue;
	private OutputValue											outputValue;

	public JobResourceValue( )
	{

	}

	public JobResourceValue( long id, String resourceTypeName, String resourceReferentialName )
	{
		this.id = id;
		this.resourceTypeName = resourceTypeName;
		this.resourceReferentialName = resourceReferentialName;
	}

	@Override
	@Id
	@Column (name = "job_resource_value_id", nullable = false)
	public long getId( )
	{
		return id;
	}

	@Override
	public void setId( long id )
	{
		this.id = id;
	}

	@OneToMany (cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn (name = "job_resource_value_id")
	public Set<JobResourceValueProperties> getJobResourceValueProperties( )
	{
		return jobResourceValueProperties;
	}

	public void setJobResourceValueProperties( Set<JobResourceValueProperties> jobResourceValueProperties )
	{
		this.jobResourceValueProperties = jobResourceValueProperties;
	}

	public String getResourceTypeName( )
	{
		return resourceTypeName;
	}

	public void setResourceTypeName( String resourceTypeName )
	{
		this.resourceTypeName = resourceTypeName;
	}

	public String getResourceReferentialName( )
	{
		return resourceReferentialName;
	}

	public void setResourceReferentialName( String resourceReferentialName )
	{
		this.resourceReferentialName = resourceReferentialName;
	}

	@JsonIgnore
	@ManyToOne (fetch = FetchType.LAZY)
	@JoinColumn (name = "inputValue_id")
	@ForeignKey (name = "FK_jobResourceValueInputValue")
	public InputValue getInputValue( )
	{
		// Owning input value, left out of JSON and fetched lazily. convertToJobResource checks the
		// resource against each owner, input or output, that is non-null.
		return inputValue;
	}

	public void setInputValue( InputValue inputValue )
	{
		this.inputValue = inputValue;
	}

	@JsonIgnore
	@ManyToOne (fetch = FetchType.LAZY)
	@JoinColumn (name = "outputValue_id")
	@ForeignKey (name = "FK_jobResourceValueOutputValue")
	public OutputValue getOutputValue( )
	{
		return outputValue;
	}

	public void setOutputValue( OutputValue outputValue )
	{
		this.outputValue = outputValue;
	}

	public void addProperties( ResourceProperties resourceProperties )
	{
		// Each key of the given properties becomes a new child row that points back to this value
		// through setJobResourceValue, so the join is filled when the rows are cascaded. Rows
		// already in the set are kept.
		for( String key : resourceProperties.keysSet( ) )
		{
			JobResourceValueProperties propertiesValue = new JobResourceValueProperties( key, resourceProperties.get( key ) );
			propertiesValue.setJobResourceValue( this );
			getJobResourceValueProperties( ).add( propertiesValue );
		}
	}

	@Override
	@JsonIgnore
	@Transient
	public Map<String, String> getProperties( )
	{
		// Rebuilds the cached map from the child rows when the map is missing or empty, or when
		// its key count differs from the row count. Example: rows {host=a, port=1} against a cache
		// holding only host give 1 ≠ 2, so the map is rebuilt with both entries. Two rows with the
		// same key collapse into one map entry, the one iterated last, so the counts stay
		// different and the map is rebuilt on every call.
		if ( this.properties == null || this.properties.keySet( ).size( ) == 0
			|| ( this.properties.keySet( ).size( ) != this.jobResourceValueProperties.size( ) ) )
		{
			properties = new HashMap<String, String>( );
			for( JobResourceValueProperties jobResourceValueProperty : this.jobResourceValueProperties )
			{
				this.properties.put( jobResourceValueProperty.getKey( ), jobResourceValueProperty.getValue( ) );
			}
		}
		return properties;
	}

	@Override
	public void setProperties( Map<String, String> properties )
	{
		// Replaces the cache directly. The next getProperties keeps this map only if it is
		// non-empty and has as many keys as there are child rows.
		this.properties = properties;
	}

	public JobResource convertToJobResource( ) throws ResourceServiceException, FatalException
	{
		// Looks up the live ResourceType by its stored name. Its key names tell the new
		// ResourceProperties which properties identify the resource.
		ResourceType resourceType = CoreResourcesServicesFactory.getInstance( ).getResourceType( resourceTypeName );
		JobResource jobResource = new JobResource( resourceType, resourceReferentialName );
		ResourceProperties resourceProperties = new ResourceProperties( );
		resourceProperties.setKeyNames( resourceType.getKeyNames( ) );
		for( JobResourceValueProperties properties : this.jobResourceValueProperties )
		{
			log.debug( "add resource " + properties.getKey( ) + "/" + properties.getValue( ) );
			resourceProperties.put( properties.getKey( ), properties.getValue( ) );
		}
		// The checks below run on the resource with its rebuilt properties already attached.
		jobResource.addResourceProperties( resourceProperties );
		try
		{
			// The specification element is found, under the owning value's job treatment
			// specification, by the element name stored on that value. When both owners are set
			// both checks run; when neither is set the resource is returned unchecked.
			if( inputValue != null )
			{
				jobResource.checkResource( inputValue.getJob( ).getTreatmentSpecification( ).getInputSpecification( ).getInput(
					this.getInputValue( ).getInputSpecEltName( ) ) );
			}
			if( outputValue != null )
			{
				jobResource.checkResource( outputValue.getJob( ).getTreatmentSpecification( ).getOutputSpecification( ).getOutput(
					this.getOutputValue( ).getOutputSpecEltName( ) ) );
			}
			return jobResource;
		}
		catch( BirdsException e )
		{
			// A BirdsException raised by a check is rethrown wrapped in ResourceServiceException.
			throw new ResourceServiceException( e );
		}
	}

	@Override
	public String toString( )
	{
		return resourceTypeName + " " + resourceReferentialName + " " + jobResourceValueProperties;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode( )
	{
		final int prime = 31;
		int result = 1;
		// Combines the child-row set with both names; the id and the owners are left out.
		result = prime * result + ( ( jobResourceValueProperties == null ) ? 0 : jobResourceValueProperties.hashCode( ) );
		result = prime * result + ( ( resourceReferentialName == null ) ? 0 : resourceReferentialName.hashCode( ) );
		result = prime * result + ( ( resourceTypeName == null ) ? 0 : resourceTypeName.hashCode( ) );
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object obj )
	{
		if( this == obj ) return true;
		if( obj == null ) return false;
		if( getClass( ) != obj.getClass( ) ) return false;
		JobResourceValue other = (JobResourceValue) obj;
		// The names are compared first, null-safely: a null name matches only a null name.
		if( resourceReferentialName == null )
		{
			if( other.resourceReferentialName != null ) return false;
		}
		else if( !resourceReferentialName.equals( other.resourceReferentialName ) ) return false;
		if( resourceTypeName == null )
		{
			if( other.resourceTypeName != null ) return false;
		}
		else if( !resourceTypeName.equals( other.resourceTypeName ) ) return false;

		// Compare the keys and values of the properties map

		Set<String> keys = this.getProperties( ).keySet( );
		Set<String> otherKeys = other.getProperties( ).keySet( );
		if( !keys.equals( otherKeys ) ) return false;

		for( String key : keys )
		{
			if( this.getProperties( ).get( key ) == null && other.getProperties( ).get( key ) != null ) return false;
			if( this.getProperties( ).get( key ) != null && other.getProperties( ).get( key ) == null ) return false;
			if( this.getProperties( ).get( key ) != null && other.getProperties( ).get( key ) != null
				&& !this.getProperties( ).get( key ).equals( other.getProperties( ).get( key ) ) ) return false;
		}

		// Finally, a value with no child rows never equals one that has some.
		if( this.jobResourceValueProperties.size( ) == 0 && other.jobResourceValueProperties.size( ) != 0 ) return false;
		return true;
	}
}
