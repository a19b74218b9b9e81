package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.entity.InternalReferential;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceValue;
import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;

import java.util.List;
import java.util.Set;

/**
 * Service used to access the ResourcesReferential and Resources from the BIRDS database.
 */
public interface IResourcesService {

    /**
     * Checks if a ResourceType exists.
     * 
     * @param resourceTypeName
     *            the name of the ResourceType.
     * @return true if the ResourceType exists.
     * @throws ResourceServiceException
     * @throws FatalException
     */
    public boolean resourceTypeExists(String resourceTypeName)
            throws ResourceServiceException, FatalException;

    /**
     * Gets a ResourceType by a name.
     * 
     * @param resourceTypeName
     *            the name of the ResourceType.
     * @return the ResourceType.
     * @throws ResourceServiceException
     * @throws FatalException
     */
    public ResourceType getResourceType(String resourceTypeName)
            throws ResourceServiceException, FatalException;

    /**
     * Gets all the ResourceTypes.
     * 
     * @return a List of ResourceType.
     * @throws FatalException
     */
    public List<ResourceType> getResourceTypes() throws FatalException;

    /**
     * Gets all the Resources of an InternalReferential. Must be called within a transaction.
     * 
     * @param ref
     *            the InternalReferential.
     * @return a Set of Resources.
     * @throws ResourceServiceException
     * @throws FatalException
     */
    public Set<Resource> getResources(InternalReferential ref) throws ResourceServiceException, FatalException;

    /**
     * Gets a Resources with the given type from the InternalReferential. Must be Called within a persistence context.
     * 
     * @param type
     *            the type of the given Resources.
     * @param ref
     *            the InternalReferential to get the Resources from.
     * @return a List of Resources.
     * @throws ResourceServiceException
     * @throws FatalException
     */
    public List<Resource> getResourcesWithType(String type, InternalReferential ref) throws ResourceServiceException,
            FatalException;

    /**
     * Removes a Resources. The method must be called within a BirdsTransaction.
     * 
     * @param resource
     *            the Resources to remove.
     * @throws ResourceServiceException
     * @throws PersistenceException
     * @throws FatalException
     */
    public void remove(Resource resource) throws ResourceServiceException, PersistenceException, FatalException;

    /**
     * Retrieve jobResourceValues. MUST BE CALLED WITHIN A TRANSACTION
     * @return a List of JobResourceValue
     * @throws FatalException
     * @throws ResourceServiceException
     */
    public List<JobResourceValue> getJobResourceValues() throws ResourceServiceException, FatalException;
}
