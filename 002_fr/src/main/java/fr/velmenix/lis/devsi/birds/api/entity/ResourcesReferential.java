/*
 * Persists a referential of resources in birds_resrcsRef, identified and compared by its unique
 * name. It lists the resource types it supports, holds a string property bag, and links to a
 * device proxy through which resources are fetched. Callers link types through the constructor or
 * addResourceTypes and attach a device with addReferentialDevice; only after a proxy is attached
 * can getReferentialDevice and getResourcePropertiesSet reach the device, which receives this
 * referential and the input element to build the property set.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSet;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.Proxy;

/**
 * A named referential of resources, queried through its referential device.
 * 
 */
@Entity
@Table( name = "birds_resrcsRef" )
@Inheritance( strategy = InheritanceType.JOINED )
@Proxy(lazy=false)
public class ResourcesReferential implements IEntity
{
	private static final long serialVersionUID = 2149178043245964307L;
	static private Logger log = Logger.getLogger(ResourcesReferential.class);
	private long id;
	private String name;
	private Set<InputSpecificationElement> inputSpecificationElements;
	private Set<OutputSpecificationElement> outputSpecificationElements;
	private Set<ResourceType> supportedResourceTypes;
	private ReferentialDeviceProxy referentialDeviceProxy;
	private Boolean hasBeenCalled;
	private ResourcesReferentialProperties resourcesReferentialProperties;

	/**
	 * Default constructor
	 */
	public ResourcesReferential()
	{
		// Every collection and the property bag start non-null, and hasBeenCalled starts as FALSE
		// rather than null, so a new instance can be used before it is loaded or saved.
		inputSpecificationElements = new HashSet<InputSpecificationElement>();
		outputSpecificationElements = new HashSet<OutputSpecificationElement>();
		supportedResourceTypes = new HashSet<ResourceType>();
		hasBeenCalled = Boolean.FALSE;
		resourcesReferentialProperties = new ResourcesReferentialProperties();		
	}

	/**
	 * Needs a non-null set; each type in it is linked on both sides through addResourceTypes.
	 */
	public ResourcesReferential( String name, Set<ResourceType> resourceTypes )
	{
		this();
		this.name = name;
		addResourceTypes( resourceTypes );
	}
	
	/**
	 * Adds each type to the owning set, which fills the join table birds_ref_support_types, and
	 * also registers this referential in the type's inverse set so the in-memory graph matches
	 * what gets stored. A null argument fails in the for-each with a NullPointerException.
	 */
	public void addResourceTypes( Set<ResourceType> resourceTypes )
	{
		for(ResourceType resourceType : resourceTypes)
		{
			supportedResourceTypes.add(resourceType);
			resourceType.getResourcesReferentials().add( this );			
		}
	}

	/**
	 * Name-only hash, as in ResourceType, so two instances with the same name count as one entry
	 * in a type's referential set.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ( ( name == null ) ? 0 : name.hashCode() );
		return result;
	}

	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj ) return true;
		if ( obj == null ) return false;

		ResourcesReferential other = ( ResourcesReferential ) obj;
		if ( name == null )
		{
			if ( other.getName() != null ) return false;
		}
		else if ( !name.equals( other.getName() ) ) return false;
		return true;
	}

	@Override
	@Id
	@GeneratedValue
	@Column( name = "resrcsRef_id", nullable = false )
	public long getId()
	{
		return id;
	}

	@Override
	public void setId( long id )
	{
		this.id = id;
	}

	/**
	 * Takes the device's proxy as this referential's proxy and adds this referential to the
	 * proxy's set; what gets stored is the refDevice_id column on this side.
	 */
	public void addReferentialDevice(ReferentialDevice referentialDevice)
	{
		referentialDeviceProxy = referentialDevice.getReferentialDeviceProxy();
		referentialDeviceProxy.getResourcesReferentials().add(this);
	}
	
	@Column( name = "name", unique = true, nullable = false )
	@Index( name = "idx_refName" )
	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	@ManyToMany( fetch = FetchType.EAGER )
	@JoinTable( name = "birds_ref_support_types", joinColumns = @JoinColumn( name = "resrcsRef_id" ), inverseJoinColumns = @JoinColumn( name = "resrcType_id" ) )
	public Set<ResourceType> getSupportedResourceTypes()
	{
		return supportedResourceTypes;
	}

	public void setSupportedResourceTypes( Set<ResourceType> resourceTypes )
	{
		this.supportedResourceTypes = resourceTypes;
	}
	
	
	/**
	 * Logs the input name, then resolves the device through the proxy and passes it this
	 * referential, the input element and the facts, and the device builds the result. A proxy must
	 * be attached first.
	 */
	public ResourcePropertiesSet getResourcePropertiesSet(TreatmentSpecification treatmentSpecification, IInputSpecificationElement inputSpecificationElement, List<Object> facts)
	throws BirdsException, PersistenceException
	{
		log.debug("getting referential resources for input : " + inputSpecificationElement.getName() );
		return getReferentialDevice().getResourcePropertiesSet( this, inputSpecificationElement, facts );
	}

	/**
	 * Derived from the proxy on each call, so it is neither mapped nor written to JSON.
	 */
	@JsonIgnore
	@Transient
	public ReferentialDevice getReferentialDevice()
	throws BirdsException
	{
		return referentialDeviceProxy.getReferentialDevice();
	}

	/**
	 * Persist, merge and refresh on this referential cascade to its proxy; remove does not, as the proxy may be shared.
	 */
	@ManyToOne( cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.EAGER )
	@JoinColumn( name = "refDevice_id")
	public ReferentialDeviceProxy getReferentialDeviceProxy()
	{
		return referentialDeviceProxy;
	}

	public void setReferentialDeviceProxy( ReferentialDeviceProxy referentialDeviceProxy )
	{
		this.referentialDeviceProxy = referentialDeviceProxy;
	}

	public Boolean getHasBeenCalled()
	{
		return hasBeenCalled;
	}

	public void setHasBeenCalled(Boolean hasBeenCalled)
	{
		this.hasBeenCalled = hasBeenCalled;
	}

	public ResourcesReferentialProperties getResourcesReferentialProperties()
	{
		return resourcesReferentialProperties;
	}

	public void setResourcesReferentialProperties( ResourcesReferentialProperties resourcesReferentialProperties )
	{
		this.resourcesReferentialProperties = resourcesReferentialProperties;
	}
	
	public String getProperty(String name)
	{
		return resourcesReferentialProperties.getProperty(name);
	}
	
	/**
	 * True only for a non-null value, so a key stored with null reads as not set.
	 */
	public boolean isNotNullProperty(String name)
	{
		return (resourcesReferentialProperties.getProperty(name) != null ? true : false);
	}

	/**
	 * Rejects a null key with BirdsException before writing; null values go on to put.
	 */
	public void setProperty(String key, String value)
	throws BirdsException
	{
		if ( key == null )
		{
			throw new BirdsException( "Property key is null !" );
		}
		getResourcesReferentialProperties().put(key, value);
	}
	
	/**
	 * Inverse side excluded from JSON; to be stored, links must be made on the elements'
	 * resourcesReferentials.
	 */
	@JsonIgnore
	@ManyToMany(mappedBy="resourcesReferentials")
	public Set<InputSpecificationElement> getInputSpecificationElements()
	{
		return inputSpecificationElements;
	}

	public void setInputSpecificationElements( Set<InputSpecificationElement> inputSpecificationElements )
	{
		this.inputSpecificationElements = inputSpecificationElements;
	}

	@JsonIgnore
	@ManyToMany(mappedBy="resourcesReferentials")
	public Set<OutputSpecificationElement> getOutputSpecificationElements()
	{
		return outputSpecificationElements;
	}
	
	public void setOutputSpecificationElements( Set<OutputSpecificationElement> outputSpecificationElements )
	{
		this.outputSpecificationElements = outputSpecificationElements;
	}
	
}
