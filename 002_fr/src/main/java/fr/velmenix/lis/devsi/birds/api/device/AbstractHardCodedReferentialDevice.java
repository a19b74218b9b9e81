package fr.velmenix.lis.devsi.birds.api.device;

import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSet;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSetFact;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Base for devices whose resource properties are built in code and not read from a store. Such
 * devices are read-only, since appendResource always throws.
 */
public abstract class AbstractHardCodedReferentialDevice extends
		AbstractReferentialDevice {

	private static final long serialVersionUID = 1L;

	/** Class logger */
	private static Logger log = Logger
			.getLogger(AbstractHardCodedReferentialDevice.class);

	/** Set of resourcesProperties hard-coded in this device. */
	public abstract ResourcePropertiesSet getPropertiesSet()
			throws BirdsException, FatalException;

	/**
	 * Get the resourcesProperties hard-coded in this device an return only the
	 * resourcesProperties with a resourceType equal to the resourceType passed
	 * in the parameter.
	 */
	public ResourcePropertiesSet getPropertiesSetByResourceType(
			ResourceType resourceType) throws BirdsException, FatalException {
		// Get all the propertiesSet of this device.
		ResourcePropertiesSet resourcePropertiesSet = this.getPropertiesSet();
		// Create a map for the result
		Map<String, ResourcePropertiesSetFact> resourcePropertiesSetByResourceType = new HashMap<String, ResourcePropertiesSetFact>();
		// For each property of this device.
		for (ResourceProperties resourceProperties : resourcePropertiesSet
				.getResourcePropertiesSet()) {
			String resourceTypeName = resourcePropertiesSet.getResourceType()
					.getName();
			log.debug("resourceTypeName " + resourceTypeName);
			log.debug("resourceType.getName " + resourceType.getName());
			log.debug("resourceProperties " + resourceProperties);
			// If the resourceType with the name resourceTypeName has not yet
			// been created add it.
			if (!resourcePropertiesSetByResourceType
					.containsKey(resourceTypeName)) {
				// The fact is built from the requested resourceType, so the returned set carries
				// the requested type whatever key it was filed under.
				resourcePropertiesSetByResourceType.put(resourceTypeName,
						new ResourcePropertiesSetFact(resourceType));
			}
			// Get the propertiesSet from the map.
			ResourcePropertiesSet propertiesSet = resourcePropertiesSetByResourceType
					.get(resourceTypeName);
			// If the getResourcesProperties Set is null
			if (propertiesSet.getResourcePropertiesSet() == null) {
				// Add an emptySet to avoid NullPointerException
				propertiesSet.setResourcePropertiesSet(new HashSet<ResourceProperties>());
			}
			// Add the resourceProperties to resourcePropertiesSet.
			propertiesSet.getResourcePropertiesSet().add(resourceProperties);
		}
		// Returns null when the set is empty or when the set's resource type name differs from the
		// requested name.
		return resourcePropertiesSetByResourceType.get(resourceType.getName());
	}

	/**
	 * Hard-coded referentials cannot be written to. Any append fails, and the message names the
	 * concrete class.
	 */
	@Override
	public void appendResource(Resource outputResource,
			ResourcesReferential resourcesReferential) throws BirdsException {
		throw new BirdsException(
				"AppendResource method not implemented for such device : "
						+ this.getClass().getName());
	}

}
