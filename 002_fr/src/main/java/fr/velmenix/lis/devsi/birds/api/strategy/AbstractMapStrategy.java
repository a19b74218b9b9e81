package fr.velmenix.lis.devsi.birds.api.strategy;

import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceSet;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This abstract class implements the map step when the map/reduce parallelization scheme is used.
 *
 */
public abstract class AbstractMapStrategy {

	/**
	 * Splits one ResourceProperties into the properties of each scattered part. An empty list
	 * yields no JobResourceSet, and the result order fixes the order of the returned sets.
	 */
	public abstract List<ResourceProperties> mapResourceProperties(ResourceProperties resourceProperties);

	/**
	 * Apply a map on the ResourceProperties set contained in the specified JobResourceSet. This map must be consistent with the reduce method
	 * defined in the AbstractReduceStrategy.
	 *
	 * @param jobResourceSet the JobResourceSet to map
	 * @return one JobResourceSet per mapped ResourceProperties, empty if the set does not hold exactly one resource
	 * @throws BirdsException
	 */
	public List<JobResourceSet> mapJobResourceSetForUniqueResource(JobResourceSet jobResourceSet) throws BirdsException {
		// A new list is returned even when nothing is mapped, so callers never receive null.
		List<JobResourceSet> jobResourceSets = new ArrayList<JobResourceSet>();
		// apply map only on JobResourceSet containing exactly 1 resource (scatter)
		if (jobResourceSet.getResources().size() != 1) {
			// Sets with zero or several resources are not scattered; the caller gets an empty list
			// rather than an exception.
			return jobResourceSets;
		}
		JobResource resource = jobResourceSet.getResources().iterator().next();
		List<ResourceProperties> newMapResourceProperties = mapResourceProperties(resource.getResourceProperties());

		// create each JobResourceSet from previously map Resource Properties (ie a list of ResourceProperties)
		for (ResourceProperties newResourcePropeties : newMapResourceProperties) {
			// Each new set keeps the type, referential name and IO specification element of the
			// source resource, so only the properties differ between the mapped sets.
			JobResourceSet newJobResourceSet = CoreResourcesServicesFactory.getInstance().createJobResourceSet(resource
					.getResourceType(), resource.getResourcesReferentialName(), newResourcePropeties, jobResourceSet
					.getIoSpecificationElement());
			jobResourceSets.add(newJobResourceSet);
		}
		return jobResourceSets;
	}

}
