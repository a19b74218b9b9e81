package fr.velmenix.lis.devsi.birds.api.strategy;

import fr.velmenix.lis.devsi.birds.api.entity.IIOSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceSet;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This abstract class implements the reduce step when the map/reduce parallelization scheme is used.
 *
 */
public abstract class AbstractReduceStrategy {

	/** Logger */
	private static Logger log = Logger.getLogger(AbstractReduceStrategy.class);

	/**
	 * Merges the properties gathered from the mapped sets back into one; it receives an empty list
	 * when no input set held exactly one resource.
	 */
	public abstract ResourceProperties reduceResourceProperties(List<ResourceProperties> resourcePropertiesSet);

	/**
	 * Apply a reduce on the ResourceProperties set contained in the specified JobResourceSet. This reduce must be consistent with the map
	 * method defined in the AbstractMapStrategy.
	 *
	 * @param job the current job
	 * @param jobResourceSets the JobResourceSets to reduce
	 * @return the reduced JobResourceSet
	 * @throws BirdsException
	 */
	public JobResourceSet reduceJobResourceSetForUniqueResource(Job job, List<JobResourceSet> jobResourceSets)
			throws BirdsException {
		// These stay null if no set qualifies, and the factory is then called with null type,
		// referential name and IO specification element.
		List<ResourceProperties> resourcePropertiesSet = new ArrayList<ResourceProperties>();
		ResourceType resourceType = null;
		String resourcesReferentialName = null;
		IIOSpecificationElement ioSpecElt = null;
		for (JobResourceSet jobResourceSet : jobResourceSets) {
			// apply reduce only on JobResourceSet containing exactly 1 resource (scatter)
			if (jobResourceSet.getResources().size() != 1) {
				continue;
			}
			JobResource resource = jobResourceSet.getResources().iterator().next();
			// Type, referential name and IO element are taken from the first qualifying set only;
			// later sets are assumed to match and contribute just their properties.
			if (resourceType == null && resourcesReferentialName == null) {
				resourceType = resource.getResourceType();
				resourcesReferentialName = resource.getResourcesReferentialName();
				ioSpecElt = jobResourceSet.getIoSpecificationElement();
			}
			// Properties are collected in the order of the input list, which is the order the
			// reduce implementation sees.
			resourcePropertiesSet.add(resource.getResourceProperties());
		}
		ResourceProperties resourceProperties = reduceResourceProperties(resourcePropertiesSet);
		return CoreResourcesServicesFactory.getInstance().createJobResourceSet(resourceType, resourcesReferentialName,
				resourceProperties, ioSpecElt);
	}
}
