package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;

import java.util.List;
import java.util.Set;

/**
 * Service used to access the ResourcesReferential from the BIRDS database.
 */
public interface IResourceReferentialService {
	/**
	 * Checks if a ResourcesReferential exists.
	 * 
	 * @param name
	 *            the name of the ResourcesReferential.
	 * @return true if the ResourcesReferential exists, false else.
	 * @throws ResourcesReferentialServiceException
	 * @throws FatalException
	 */
	public boolean resourcesReferentialExist(String name)
			throws ResourcesReferentialServiceException, FatalException;

	/**
	 * Gets all the ResourcesReferential of a ResourceType.
	 * 
	 * @param rt
	 *            the ResourceType
	 * @return a Set of ResourcesReferential
	 * @throws ResourcesReferentialServiceException
	 * @throws FatalException
	 */
	public Set<ResourcesReferential> getResourcesReferentials(ResourceType rt)
			throws ResourcesReferentialServiceException, FatalException;

	/**
	 * Gets all the ResourcesReferential of a ResourceType. Must be called within a transaction
	 * 
	 * @param rtName
	 *            the name of the ResourceType
	 * @return a List of ResourcesReferential
	 * @throws FatalException
	 */
	public List<ResourcesReferential> getResourcesReferentialsFromResourceType(
			String rtName) throws FatalException;

	/**
	 * Get all the ResourcesReferentials. Must be called within a transaction.
	 * @return a List of ResourcesReferential.
	 * @throws FatalException
	 */
	public List<ResourcesReferential> getResourcesReferentials()
			throws FatalException;
	
	/**
	 * Gets a ResourcesReferential by a name.
	 * 
	 * @param name
	 *            the name of the ResourcesReferential.
	 * @return the ResourcesReferential
	 * @throws ResourcesReferentialServiceException
	 * @throws FatalException
	 */
	public ResourcesReferential getResourcesReferential(String name)
			throws ResourcesReferentialServiceException, FatalException;

	/**
	 * Add a set of resources to an internalReferential. Resources must exist as
	 * resourceProperties in the group
	 * @param internalReferentialName the name of the ResourcesReferential to associate the new resources with.
	 * @param rpset the ResourceProperties of the resources
	 * @param rt the ResourceType of the resources
	 * @param groupJobId the id of the group
	 * @throws BirdsException 
	 * @throws FatalException 
	 */
	public void addResourcesForGroupToInternalReferential(String internalReferentialName,
			Set<ResourceProperties> rpset, ResourceType rt, long groupJobId) throws FatalException, BirdsException;
}
