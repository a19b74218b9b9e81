/*
 * Adds no members: it gets all its behaviour from CoreRuleServiceImpl and exposes it as a
 * SpecificationConfigurationService.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.SpecificationConfigurationService;

public class CoreSpecificationConfigurationServiceImpl extends CoreRuleServiceImpl
		implements SpecificationConfigurationService {

}
