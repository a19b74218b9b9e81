/*
 * Runs the default resource selection for a referential device. It wraps the input specification
 * element and the referential in a new fact, adds both to the caller's fact list, and runs the
 * "selectionRule" rule set through the core business rule service.
 */
package fr.velmenix.lis.devsi.birds.api.device;

import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSetFact;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import java.util.List;

import org.apache.log4j.Logger;

public abstract class AbstractReferentialDevice extends ReferentialDevice {

	private static final long serialVersionUID = 1L;
	/** Class logger. */
	private static Logger log = Logger
			.getLogger(AbstractReferentialDevice.class);

	@Override
	public ResourcePropertiesSetFact getResourcesOnDevice(
			ResourcesReferential resourcesReferential,
			IInputSpecificationElement inputSpecificationElement,
			List<Object> facts) throws BirdsException, PersistenceException {
		// Create resourcePropertiesSetFact.
		ResourcePropertiesSetFact resourcePropertiesSet = new ResourcePropertiesSetFact(
				inputSpecificationElement, resourcesReferential);
		// Add parameters to facts.
		facts.add(inputSpecificationElement);
		// Both objects must be in the list before the rules run. The same fact is then returned,
		// so whatever the rules put into it reaches the caller.
		facts.add(resourcePropertiesSet);
		// Call rule.
		CoreBusinessRuleServiceFactory.getInstance().callRules(
				"selectionRule",
				facts);
		// The set stays null if no rule filled it, so its size is logged only when present, and
		// callers may receive a fact whose set is null.
		if (resourcePropertiesSet.getResourcePropertiesSet() != null) {
			log.debug("ResourcePropertiesSet "
					+ resourcePropertiesSet.getResourcePropertiesSet().size());
		}
		return resourcePropertiesSet;

	}
}
