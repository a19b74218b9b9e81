/*
 * Pairs a ResourceType with the name of a resources referential and carries the resource's
 * property map in the resourceType and resourceProperties fields that come from Resource.
 * Properties leave this object in two ways. cloneResource builds another JobResource with a fresh
 * property map. getResourceFrom resolves the referential name through the core factory into an
 * InternalResource and fills it through copyPropertiesTo. Several methods dereference
 * resourceProperties and resourceType, so both must be set before those methods are called; the
 * no-argument constructor leaves both to the setters.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * This class is the association between a ResourceType and a ResourcesReferentialName. It's an instance of a
 * ResourceType. The state of this resource is the state of a job execution. So, this resource is not a result.
 */
public class JobResource extends Resource implements Serializable
{
	private static final long	serialVersionUID	= 5019593093917303740L;
	private static Logger log = Logger.getLogger(JobResource.class) ;
	
	/**
	 * Name of the ResourcesReferential where the properties of this resource will be searched. It's the physical
	 * location of a resource.
	 */
	private String				resourcesReferentialName;

	public JobResource()
	{
	}

	public JobResource(ResourceType resourceType, String resourcesReferentialName)
	{
		// Only the type and referential name are assigned here; resourceProperties is not touched,
		// so it must be set through setResourceProperties before any property access.
		this.resourceType = resourceType;
		this.resourcesReferentialName = resourcesReferentialName;
	}

	public void copyPropertiesTo(Resource resource)
	{
		// Copies entry by entry through put on the target, so keys the target already has are
		// overwritten and its other keys are kept. The key-properties map is then merged into the
		// target's the same way.
		Set<String> keys = getResourceProperties().getProperties().keySet();
		for (String key : keys)
		{
			String value = getResourceProperties().get(key);
			resource.getResourceProperties().put(key, value);
		}
		resource.getResourceProperties().getKeysProperties().putAll(getResourceProperties().getKeysProperties());

	}

	@Override
	public String getResourcesReferentialName()
	{
		return resourcesReferentialName;
	}

	public void setResourcesReferentialName(String resourcesReferentialName)
	{
		this.resourcesReferentialName = resourcesReferentialName;
	}

	@Override
	public ResourceType getResourceType()
	{
		return resourceType;
	}

	@Override
	public void setResourceType(ResourceType resourceType)
	{
		this.resourceType = resourceType;
	}

	@Override
	public ResourceProperties getResourceProperties()
	{
		return resourceProperties;
	}

	@Override
	public void setResourceProperties(ResourceProperties resourceProperties)
	{
		this.resourceProperties = resourceProperties;
	}

	@Override
	public String getProperty(String key)
	{
		return getResourceProperties().get(key);
	}

	public JobResource cloneResource() throws CloneNotSupportedException
	{
		JobResource clone = new JobResource(getResourceType(), getResourcesReferentialName());
		ResourceProperties resourceProperties = new ResourceProperties();
		// The clone takes its key names from its resource type, not from this resource's
		// properties. Only the plain property map is copied, into a new map, so later puts on the
		// clone leave this resource unchanged.
		resourceProperties.setKeyNames(getResourceType().getKeyNames());
		clone.setResourceProperties(resourceProperties);
		clone.getResourceProperties().getProperties().putAll(getResourceProperties().getProperties());
		return clone;
	}

	@Transient
	public InternalResource getResourceFrom() throws ResourcesReferentialServiceException, FatalException
	{
		// The referential is looked up by name on every call, and a failed lookup surfaces through
		// the declared exceptions. The result is an InternalResource of the same type carrying a
		// copy of these properties.
		ResourcesReferential resourcesRef = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(getResourcesReferentialName());
		InternalResource resource = new InternalResource(resourceType, resourcesRef);
		copyPropertiesTo(resource);
		return resource;
	}

	@Override
	public String toString()
	{
		// Dereferences both resourceType and resourceProperties, so it needs both to be set.
		return "Resource [resourceType= id " + resourceType.getId() + " " + resourceType.getName() + ", resourceProperties= id " + resourceProperties.getId() +" " + resourceProperties
				+ "]";
	}

}
