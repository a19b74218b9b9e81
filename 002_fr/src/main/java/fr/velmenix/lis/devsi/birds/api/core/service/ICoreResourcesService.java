package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.IIOSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InternalReferential;
import fr.velmenix.lis.devsi.birds.api.entity.InternalResource;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceSet;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceValue;
import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.specification.xml.DeclarationType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;

/**
 * The Interface ICoreResourcesService.
 */
public interface ICoreResourcesService {

    /**
     * Gets the resource type.
     * 
     * @param typeName
     *            the type name
     * @param manager
     *            the manager
     * @return the resource type
     * @throws ResourceServiceException
     *             the resource service exception
     * @throws FatalException
     */
    public ResourceType getResourceType(String typeName, EntityManager manager) throws ResourceServiceException,
            FatalException;

    /**
     * Gets the resource type.
     * 
     * @param typeName
     *            the type name
     * @return the resource type
     * @throws ResourceServiceException
     *             the resource service exception
     * @throws FatalException
     */
    public ResourceType getResourceType(String typeName) throws ResourceServiceException, FatalException;

    /**
     * Resource type exists.
     * 
     * @param typeName
     *            the type name
     * @param manager
     *            the manager
     * @return the boolean
     * @throws ResourceServiceException
     *             the resource service exception
     * @throws FatalException
     */
    public boolean resourceTypeExists(String typeName, EntityManager manager) throws ResourceServiceException,
            FatalException;

    /**
     * Resource type exists.
     * 
     * @param typeName
     *            the type name
     * @return the boolean
     * @throws ResourceServiceException
     *             the resource service exception
     * @throws FatalException
     */
    public boolean resourceTypeExists(String typeName) throws ResourceServiceException, FatalException;

    /**
     * Create a resource type and his properties given by the parameters
     * 
     * @param typeName
     *            the type name
     * @param resourceType
     *            the resource type declaration
     * @param manager
     *            the manager
     * @return the resource type created
     * @throws ResourceServiceException
     *             the resource service exception
     * @throws FatalException
     */
    public ResourceType createResourceType(String typeName, DeclarationType.ResourceType resourceType,
            EntityManager manager) throws ResourceServiceException, FatalException;

    /**
     * Remove all internal resources.
     * 
     * @throws ResourceServiceException
     *             the resource service exception
     * @throws FatalException
     */
    void removeInternalResources() throws ResourceServiceException, FatalException;

    public List<ResourceType> getResourceTypes(EntityManager manager) throws ResourceServiceException, FatalException;

    public List<ResourceType> getResourceTypes() throws FatalException;

    /**
     * remove all persisted Resource Types
     * 
     * @throws ResourceServiceException
     *             the resource service exception
     * @throws FatalException
     */
    public void removeAllResourceTypes() throws ResourceServiceException, FatalException;

    /**
     * Method return persisted Resource Properties
     * 
     * @return all persisted resource properties
     * @param manager
     *            the manager
     * @throws ResourceServiceException
     *             the resource service exception
     * @throws FatalException
     */
    public List<ResourceProperties> getAllResourceProperties(EntityManager manager) throws ResourceServiceException,
            FatalException;

    /**
     * index is a plain int with no range stated in this contract.
     */
    List<JobResourceSet> getResourceSets(List<JobResource> jobResources, int index);

    /**
     * Takes candidate resource sets per input element and returns combinations, each mapping an
     * input element to one chosen set. combineAllInSet changes how the combinations are built.
     */
    List<Map<IInputSpecificationElement, JobResourceSet>> createResourceSetCombination(
            Map<IInputSpecificationElement, List<JobResourceSet>> resources, boolean combineAllInSet)
            throws BirdsException;

    /**
     * Declares PersistenceException as well as ResourceServiceException, so callers must handle a
     * failed write.
     */
    void remove(Resource resource) throws ResourceServiceException, PersistenceException, FatalException;

    /**
     * Overload without an EntityManager. Unlike the overload that takes one, it declares only
     * FatalException.
     */
    public Set<Resource> getResources(InternalReferential referential) throws FatalException;

    /**
     * Method return resources
     * 
     * @return list
     * @param resType
     *            the resourceType name
     * @param referential
     *            the referential
     * @throws FatalException
     */
    public List<Resource> getResourcesWithType(String resType, InternalReferential referential) throws FatalException;

    /**
     * Takes a resource type, an input element name, resource properties and the current IO
     * specification element.
     */
    public JobResourceSet createJobResourceSet(ResourceType resourceType, String inElementName,
            ResourceProperties resourcesProperties, IIOSpecificationElement currentInSpec)
            throws ResourceServiceException;

    /**
     * Takes the full consumed list and the treatment specification, and returns a List.
     */
    List<ResourceConsumed> removeResourceConsumedAlreadyPerformed(List<ResourceConsumed> resourcesConsumed,
            TreatmentSpecification treatmentSpecification) throws ResourceServiceException, PersistenceException,
            FatalException;

    /**
     * Returns all consumed resources for one treatment specification.
     */
    public List<ResourceConsumed> getResourceConsumed(TreatmentSpecification treatmentSpecification)
            throws ResourceServiceException, FatalException;

    /**
     * Lookup keyed by md5Properties, scoped to one treatment specification.
     */
    ResourceConsumed getResourceConsumed(String md5Properties, TreatmentSpecification treatmentSpecification)
            throws ResourceServiceException, FatalException;

    /**
     * Overload of the md5Properties lookup with a caller-supplied EntityManager.
     */
    ResourceConsumed getResourceConsumed(String md5Properties, TreatmentSpecification treatmentSpecification,
            EntityManager manager) throws ResourceServiceException, FatalException;

    /**
     * Takes a list of md5 strings for one spec and returns a list of strings.
     */
    public List<String> getResourceConsumedFromList(List<String> resourcesMD5, TreatmentSpecification spec)
            throws ResourceServiceException, FatalException;

    /**
     * Overload with an EntityManager. It declares ResourceServiceException, which the manager-less
     * overload does not.
     */
    Set<Resource> getResources(InternalReferential referential, EntityManager manager) throws ResourceServiceException,
            FatalException;

    /**
     * Overload without an EntityManager.
     */
    List<ResourceProperties> getAllResourceProperties() throws ResourceServiceException, FatalException;

    /**
     * Each map in the list is one combination of input element to resource set, as built by
     * createResourceSetCombination.
     */
    List<ResourceConsumed> createResourceConsumed(List<Map<IInputSpecificationElement, JobResourceSet>> combinations,
            TreatmentSpecification treatmentSpecification) throws ResourceServiceException;

    /**
     * Declares no checked exceptions, unlike createResourceConsumed.
     */
    ResourceConsumed createNewResourceConsumed(Map<IInputSpecificationElement, JobResourceSet> jobResourceSets,
            TreatmentSpecification treatmentSpecification);

    /**
     * Turns one combination into a single String.
     */
    String convertCombinaisonToPropertiesValue(Map<IInputSpecificationElement, JobResourceSet> resources);

    /**
     * Lookup from a job with a caller-supplied EntityManager.
     */
    ResourceConsumed getResourceConsumedFromJob(Job job, EntityManager manager) throws ResourceServiceException,
            FatalException;

    /**
     * Declares only FatalException.
     */
    List<JobResourceValue> getJobResourceValues() throws FatalException;

    /**
     * Declares PersistenceException, so callers must handle a failed write.
     */
    void removeAllResourceConsumed() throws ResourceServiceException, PersistenceException, FatalException;

    /**
     * Takes a caller-supplied EntityManager and returns a List.
     */
    List<ResourceConsumed> getAllResourceConsumed(EntityManager manager) throws FatalException;

    /**
     * Returns a List for one referential with a caller-supplied EntityManager.
     */
    List<Resource> getDistinctResources(InternalReferential referential, EntityManager manager) throws FatalException;

    /**
     * Declares no checked exceptions and returns the properties as a String.
     */
    String convertResourceProperties(ResourceProperties resourceProperties);

    /**
     * Takes job ids and returns a List<String>.
     */
    List<String> convertJobsToMd5Properties(List<Long> jobIds) throws ResourceServiceException, FatalException;

    /**
     * Takes a List<String> and declares only FatalException.
     */
    void removeResourceConsumedWithNoJob(List<String> resourceConsumed) throws FatalException;

    /**
     * Takes a list and returns a list.
     */
    List<ResourceConsumed> sortResourceConsumedByPriority(List<ResourceConsumed> resourcesConsumed);

    /**
     * Scoped to one referential and one group job id.
     */
    List<Resource> getResourcesGroup(InternalReferential referential, long groupJobId, EntityManager manager)
            throws FatalException;

    /**
     * Same as getResourcesGroup with an extra type filter passed as a String.
     */
    List<Resource> getResourcesGroupType(InternalReferential referential, long groupJobId, String type,
            EntityManager manager) throws FatalException;

    /**
     * Overload with an EntityManager.
     */
    List<InternalResource> getAllResourcesGroup(long groupJobId, EntityManager internalEntityManager)
            throws FatalException;

    /**
     * Overload without an EntityManager.
     */
    List<InternalResource> getAllResourcesGroup(long groupJobId) throws FatalException;

}
