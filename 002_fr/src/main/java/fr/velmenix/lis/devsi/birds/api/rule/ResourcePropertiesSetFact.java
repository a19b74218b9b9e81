package fr.velmenix.lis.devsi.birds.api.rule;

import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;

/**
 * The fact that the selectionRule rules fill with the resources of a device that match an input.
 */
public class ResourcePropertiesSetFact extends ResourcePropertiesSet {

	private IInputSpecificationElement inputSpecificationElement;

	public ResourcePropertiesSetFact(ResourceType resourceType) {
		super(resourceType);
	}

	public ResourcePropertiesSetFact(IInputSpecificationElement inputSpecificationElement, ResourcesReferential resourcesReferential) {
		// The type comes from the input, so a null input throws NullPointerException.
		super(inputSpecificationElement.getResourceType());
		this.inputSpecificationElement = inputSpecificationElement;
		setResourcesReferential(resourcesReferential);
	}

	public IInputSpecificationElement getInputSpecificationElement() {
		return inputSpecificationElement;
	}

	/**
	 * @return a job resource of this fact's type in the referential, holding a copy of the properties
	 */
	public JobResource createJobResource(ResourcesReferential resourcesReferential, ResourceProperties resourceProperties) {
		// The referential passed in names the resource, not the fact's own referential.
		JobResource jobResource = new JobResource(getResourceType(), resourcesReferential.getName());
		ResourceProperties properties = new ResourceProperties();
		// The map is copied, so changes to the job resource's properties do not reach the given
		// ones; the values themselves are shared.
		properties.getProperties().putAll(resourceProperties.getProperties());
		// Key names come from this fact's type, not from the copied properties.
		properties.setKeyNames(getResourceType().getKeyNames());
		jobResource.setResourceProperties(properties);
		return jobResource;
	}
}
