/*
 * Holds an ordered list of JobResource objects together with the input/output specification
 * element they belong to. The set carries that element but never compares it. Resources enter
 * through addResource, or through createJobResource, which builds a JobResource from a type and a
 * referential name and appends it. Equality and hashing depend only on the list contents, in
 * order.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.DBException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Transient;

/**
 * Class containing a list of job's resources. Each element is an object Resource. Note this class has no identifier.
 */

public class JobResourceSet implements Cloneable, Serializable, ResourceSet
{
	private static final long		serialVersionUID	= 4903868530943270627L;
	/**
	 * Starts as an empty list. setResources may replace it with null, which addResource repairs by
	 * allocating a new list. removeResources and removeResourceWithoutRemoveProperties call clear
	 * on it directly and so need it to be non-null.
	 */
	private List<JobResource>			resources			= new ArrayList<JobResource>();
	private IIOSpecificationElement	ioSpecificationElement;

	public JobResourceSet()
	{
	}
	
	public JobResourceSet(IIOSpecificationElement ioSpecificationElement)
	{
		this.ioSpecificationElement = ioSpecificationElement;
	}
	
	
	public JobResourceSet cloneJobResourceSet()
	{
		// The copy holds the same JobResource instances, not clones of them. It is built with the
		// no-argument constructor, so its ioSpecificationElement stays null.
		JobResourceSet resourceSetClone = new JobResourceSet();
		for (JobResource resource: getResources())
		{
			resourceSetClone.addResource(resource);
		}	
		return resourceSetClone;
	}
	
	
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Object.clone gives a shallow copy, so the clone shares this set's resources list and its
		// specification element.
		return super.clone();
	}

	@Override
	@Transient
	public IIOSpecificationElement getIoSpecificationElement()
	{
		return ioSpecificationElement;
	}

	public void setIoSpecificationElement(IIOSpecificationElement ioSpecificationElement)
	{
		this.ioSpecificationElement = ioSpecificationElement;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// The hash comes only from the list, matching equals. Lists compare element by element in
		// order, so [a, b] and [b, a] are not equal.
		result = prime * result + ((resources == null) ? 0 : resources.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		JobResourceSet other = (JobResourceSet) obj;
		// A null list equals only another null list; ioSpecificationElement takes no part in the
		// comparison.
		if (resources == null)
		{
			if (other.getResources() != null) return false;
		} else if (!resources.equals(other.getResources())) return false;
		return true;
	}
	
	// return true if this = obj without test on the identifier
	public boolean equalsWithoutId(Object obj)
	{
		// Applies exactly the same list comparison as equals.
		if (this == obj) return true;
		if (obj == null) return false;
		JobResourceSet other = (JobResourceSet) obj;
		if (resources == null)
		{
			if (other.getResources() != null) return false;
		} else if (!resources.equals(other.getResources())) return false;
		return true;
	}

	/**
	 * Return the resources list.
	 */
	@Override
	public List<JobResource> getResources()
	{
		return resources;
	}

	/**
	 * Set the resources list.
	 * 
	 * @param resources
	 */
	public void setResources(List<JobResource> resources)
	{
		this.resources = resources;
	}

	/**
	 * Add a resource in the resource list.
	 * 
	 * @param resource
	 */
	public void addResource(JobResource resource)
	{
		if (resources == null)
		{
			resources = new ArrayList<JobResource>();
		}
		// Appends at the end, so the list keeps insertion order and accepts the same resource
		// twice.
		resources.add(resource);
	}

	/**
	 * remove all the Resources
	 */
	public void removeResources()
	{
		resources.clear();
	}
	
	/**
	 * remove all the Resources without remove the Properties
	 */
	public void removeResourceWithoutRemoveProperties() throws DBException, PersistenceException
	{
		// Clears the list just as removeResources does and touches nothing else.
		resources.clear();
	}

	@Override
	public String toString()
	{
		return "ResourceSet [resources=" + resources + "]";
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.velmenix.lis.devsi.birds.api.entity.ResourceSet#createJobResource(fr.velmenix.lis.devsi.birds.api.entity
	 * .ResourceType, java.lang.String)
	 */
	@Override
	public JobResource createJobResource(ResourceType resourceType, String resourcesReferentialName)
	{
		// The resource is already in the list when it is returned, so the caller can fill in its
		// properties afterwards.
		JobResource jobResource = new JobResource(resourceType, resourcesReferentialName);
		addResource(jobResource);
		return jobResource;
	}
}
