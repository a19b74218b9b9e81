package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.Set;

/**
 * Input file element when a tree processing is launched.
 */
public interface IInputSpecificationElement extends IIOSpecificationElement, IEntity {

    /**
     * Gets the resourcesReferentials
     * 
     * @return resourcesReferentials
     */
    @Override
    Set<ResourcesReferential> getResourcesReferentials();

    /**
     * Gets the inputSpecification.
     * 
     * @return the inputSpecification
     */
    InputSpecification getInputSpecification();

    /**
     * Sets the inputSpecification.
     * 
     * @param inputSpecification
     *            the new inputSpecification
     */
    void setInputSpecification(InputSpecification inputSpecification);

    /**
     * Gets the resourcesCount.
     * 
     * @return the resourcesCount
     */
    int getResourcesCount();

    /**
     * Sets the resourcesCount.
     * 
     * @param resourcesCount
     *            the new resourcesCount
     */
    void setResourcesCount(int resourcesCount);

    /**
     * Sets the supportedFormats.
     * 
     * @param supportedFormats
     *            the supportedFormats to set
     */
    void setSupportedFormats(Set<Format> supportedFormats);

    /**
     * Gets the classNameMapImpl.
     * 
     * @return the classNameMapImpl
     */
    String getClassNameMapImpl();

    /**
     * Sets the classNameMapImpl.
     * 
     * @param classNameMapImpl
     *            the classNameMapImpl to set
     */
    void setClassNameMapImpl(String classNameMapImpl);

    /**
     * Gets the resourceReferential by device name.
     * 
     * @param name
     *            the name of device.
     * @return the resourceReferential
     * @throws BirdsException
     */
    ResourcesReferential getResourceReferential(String name) throws BirdsException;

}
