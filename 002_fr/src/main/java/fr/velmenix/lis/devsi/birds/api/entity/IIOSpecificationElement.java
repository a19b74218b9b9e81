package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Set;

/**
 * Input/output file element when a tree processing is launched.
 */
public interface IIOSpecificationElement extends IEntity {

    /**
     * Gets the name.
     * 
     * @return the name
     */
    String getName();

    /**
     * Gets the resourceType.
     * 
     * @return the enumerated resourceType
     */
    ResourceType getResourceType();

    /**
     * Gets the supportedFormats.
     * 
     * @return the supportedFormats
     */
    Set<Format> getSupportedFormats();

    /**
     * Adds a resourcesReferential
     * 
     * @param resourcesReferential
     */
    void addResourcesReferential(ResourcesReferential resourcesReferential);

    /**
     * Gets the treatmentSpecification.
     * 
     * @return the treatmentSpecification
     */
    TreatmentSpecification getTreatmentSpecification();

    /**
     * Gets the project.
     * 
     * @return the project
     */
    Project getProject();

    /**
     * Gets the resourcesReferentials
     * 
     * @return resourcesReferentials
     */
    Set<ResourcesReferential> getResourcesReferentials();

}
