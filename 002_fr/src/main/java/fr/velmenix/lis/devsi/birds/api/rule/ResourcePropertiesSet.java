package fr.velmenix.lis.devsi.birds.api.rule;

import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;

import java.util.Set;

/**
 * The properties of the resources of one type found in one referential. Two sets are equal only
 * when they are the same object.
 */
public class ResourcePropertiesSet {

	private Set<ResourceProperties> resourcePropertiesSet;

	private ResourceType resourceType;

	private ResourcesReferential resourcesReferential;

	/**
	 * Leaves every field null.
	 */
	public ResourcePropertiesSet() {
	}

	public ResourcePropertiesSet(ResourceType resourceType) {
		this.resourceType = resourceType;
	}

	/**
	 * @return the properties found, null while nothing was looked up
	 */
	public Set<ResourceProperties> getResourcePropertiesSet() {
		return resourcePropertiesSet;
	}

	/**
	 * The set is kept as given, not copied, so later changes to it show here.
	 */
	public void setResourcePropertiesSet(Set<ResourceProperties> resourcePropertiesSet) {
		this.resourcePropertiesSet = resourcePropertiesSet;
	}

	public ResourceType getResourceType() {
		return resourceType;
	}

	public void setResourceType(ResourceType resourceType) {
		this.resourceType = resourceType;
	}

	public ResourcesReferential getResourcesReferential() {
		return resourcesReferential;
	}

	public void setResourcesReferential(ResourcesReferential resourcesReferential) {
		this.resourcesReferential = resourcesReferential;
	}
}
