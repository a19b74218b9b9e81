package fr.velmenix.lis.devsi.birds.api.core.service;

/**
 * The Interface SpecificationConfigurationService.
 */
public interface SpecificationConfigurationService extends ICoreRuleService{

}
