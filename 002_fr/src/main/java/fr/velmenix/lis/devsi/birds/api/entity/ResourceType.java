/*
 * Persists a named kind of resource in birds_resrcType, with a free-form key/value bag, a set of
 * required property names, and the referentials that support it. The unique, non-null name is the
 * only input to equals and hashCode, so instances compare by name whether or not they have a
 * generated id yet. Required properties are owned and cascaded from here, while the referential
 * link is written only from the ResourcesReferential side.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.hibernate.annotations.Index;

@Entity
@Table(name="birds_resrcType")
public class ResourceType implements IEntity
{
	static private Logger log = Logger.getLogger(ResourceType.class);
 	private static final long serialVersionUID = 7055262483605966513L;
    private long id;
    private String name;
	private ResourceTypeProperties resourceTypeProperties;
	private Set<RequiredResourceProperty> requiredResourceProperties;
	private Set<ResourcesReferential> resourcesReferentials;
	
    /**
     * All three collections start non-null, so add and iterate calls work on a new instance before
     * Hibernate fills it.
     */
    public ResourceType()
	{
		super();
		resourceTypeProperties = new ResourceTypeProperties();
		requiredResourceProperties = new HashSet<RequiredResourceProperty>();
		resourcesReferentials = new HashSet<ResourcesReferential>();
	}
	
	public ResourceType(String name)
	{
		this();
		this.name = name;
	}

	@Override
	@Id
	@GeneratedValue
	@Column(name="resrcType_id",nullable=false)
	public long getId()
	{
		return id;
	}

	@Override
	public void setId(long resourceTypeId)
	{
		this.id = resourceTypeId;
	}
	
	public ResourceTypeProperties getResourceTypeProperties()
	{
		return resourceTypeProperties;
	}

	public void setResourceTypeProperties(ResourceTypeProperties resourceTypeProperties)
	{
		this.resourceTypeProperties = resourceTypeProperties;
	}

    /**
     * Copies every key of the given bag into this type's bag, overwriting values for keys already
     * present and keeping keys the argument lacks.
     */
    public void addProperties(ResourceTypeProperties properties)
    throws BirdsException
    {
		Set<String> keys = properties.stringPropertyNames();
        for ( String key : keys )
        {
            resourceTypeProperties.setProperty(key, properties.getProperty(key));
        }
    }
	
	@Column(name="name",nullable=false,unique=true)
	@Index(name="idx_resrcName")
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Hash of the name alone, matching equals; a null name gives 31*1+0 = 31.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ( ( getName() == null ) ? 0 : getName().hashCode() );
		return result;
	}

	@Override
	public boolean equals( Object obj )
	{
		if ( this == obj )
			return true;
		if ( obj == null )
			return false;
		ResourceType other = ( ResourceType ) obj;
		if ( getName() == null )
		{
			if ( other.getName() != null )
				return false;
		}
		else if ( !getName().equals( other.getName() ) )
		{
			return false;
		}
		return true;
	}
	
	@Override
	public String toString()
	{
		return "ResourceType [name=" + name + "]";
	}

	/**
	 * Inverse side of supportedResourceTypes, so adding here alone is not stored. Left out of
	 * JSON, so serialising a type does not walk back into its referentials.
	 */
	@JsonIgnore
	@ManyToMany(mappedBy="supportedResourceTypes")
	public Set<ResourcesReferential> getResourcesReferentials()
	{
		return resourcesReferentials;
	}

	public void setResourcesReferentials(Set<ResourcesReferential> resourcesReferentials)
	{
		this.resourcesReferentials = resourcesReferentials;
	}

	/**
	 * Each required property row carries resrcType_id pointing at this type; with cascade ALL,
	 * saving or deleting the type does the same to its required properties, which load together
	 * with it.
	 */
	@OneToMany(cascade={CascadeType.ALL}, fetch=FetchType.EAGER)
	@JoinColumn(name="resrcType_id")
	public Set<RequiredResourceProperty> getRequiredResourceProperties()
	{
		return requiredResourceProperties;
	}

	public void setRequiredResourceProperties(Set<RequiredResourceProperty> requiredResourceProperties)
	{
		this.requiredResourceProperties = requiredResourceProperties;
	}
	
	/**
	 * Rebuilt on each call and not mapped; repeated names collapse into one entry, and an empty
	 * set comes back when none are defined.
	 */
	@Transient
	public Set<String> getKeyNames()
	{
		Set<String> keyNames = new HashSet<String>();
		for ( RequiredResourceProperty req : requiredResourceProperties )
		{
			keyNames.add(req.getPropertyName());
		}
		return keyNames;
	}
	
	/**
	 * Sets the back-reference after adding, so both ends agree before the next save.
	 */
	public RequiredResourceProperty addRequiredResourceProperty(String propertyName)
	{
		RequiredResourceProperty requiredResourceProperty = new RequiredResourceProperty(propertyName);
		getRequiredResourceProperties().add(requiredResourceProperty);
		requiredResourceProperty.setResourceType(this);
		return requiredResourceProperty;
	}
	
    public void setProperty(String key, String value)
    throws BirdsException
    {
        resourceTypeProperties.setProperty(key, value);
    }
}
