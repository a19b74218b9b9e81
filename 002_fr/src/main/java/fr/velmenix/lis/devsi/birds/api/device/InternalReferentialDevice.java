package fr.velmenix.lis.devsi.birds.api.device;

import fr.velmenix.lis.devsi.birds.api.entity.InternalReferential;
import fr.velmenix.lis.devsi.birds.api.entity.InternalResource;
import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

/**
 * The device of referentials whose resources are stored in the Birds database itself. Writable
 * referentials on this device are InternalReferentials; resources are selected by the rules.
 */
public class InternalReferentialDevice extends AbstractReferentialDevice {

	private static final long serialVersionUID = 1L;

	/**
	 * Links the resource to the internal referential, with which it is stored when it is saved.
	 */
	@Override
	public void appendResource(Resource resource, ResourcesReferential resourcesReferential) throws BirdsException {
		// Both the referential and the resource must be internal. Either mismatch is refused
		// before the resource is changed.
		if (!(resourcesReferential instanceof InternalReferential) || !(resource instanceof InternalResource)) {
			throw new BirdsException("Only internal resources can be appended to an internal referential : " + resourcesReferential.getName());
		}
		((InternalResource) resource).setResourcesReferential(resourcesReferential);
	}
}
