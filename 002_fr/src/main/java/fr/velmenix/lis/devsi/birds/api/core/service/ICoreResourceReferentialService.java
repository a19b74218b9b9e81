package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSet;

import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;

/**
 * The Interface ICoreResourceReferentialService.
 */
public interface ICoreResourceReferentialService {

	/**
	 * Get the list of all persisted resources referentials.
	 * 
	 * @param manager
	 *            the manager
	 * @return the resources providers
	 * @throws ResourcesReferentialServiceException
	 *             the resources provider service exception
	 * @throws FatalException 
	 */
	List<ResourcesReferential> getResourcesReferentials(EntityManager manager)
			throws ResourcesReferentialServiceException, FatalException;

	/**
	 * Get the list of all persisted resource providers.
	 * 
	 * @return the resources providers
	 * @throws FatalException 
	 */
	List<ResourcesReferential> getResourcesReferentials()
			throws FatalException;

	/**
	 * Get a persisted resource provider with its name and attached to the default Manager.
	 * 
	 * @param referentialName
	 *            the resource provider name
	 * @return the resources provider
	 * @throws ResourcesReferentialServiceException
	 *             the resources provider service exception
	 * @throws FatalException 
	 */
	ResourcesReferential getResourcesReferential(String referentialName)
			throws  ResourcesReferentialServiceException, FatalException;

	/**
	 * Get a persisted resources provider with its name and attached to the given
	 * entity manager.
	 * 
	 * @param referentialName
	 *            the name
	 * @param manager
	 *            the manager
	 * @return the resources providers
	 * @throws ResourcesReferentialServiceException
	 *             the resources provider service exception
	 * @throws FatalException 
	 */
	ResourcesReferential getResourcesReferential(String referentialName,
			EntityManager manager) throws  ResourcesReferentialServiceException, FatalException;
 
	/**
	 * test if a resource provider exist in database
	 * 
	 * @param referentialName
	 *            the resource provider name
	 * @return true, if successful
	 * @throws ResourcesReferentialServiceException
	 *             the resources provider service exception
	 * @throws FatalException 
	 */
	boolean resourcesReferentialExist(String referentialName)
			throws ResourcesReferentialServiceException, FatalException;
 
	/**
	 * test if a resource provider exist in database
	 * 
	 * @param referentialName
	 *            the resource provider name
	 * @param manager
	 *            the manager
	 * @return the boolean
	 * @throws ResourcesReferentialServiceException
	 *             the resources provider service exception
	 * @throws FatalException 
	 */
	boolean resourcesReferentialExist(String referentialName,
			EntityManager manager) throws ResourcesReferentialServiceException, FatalException;

	/**
	 * Create a resource provider.
	 * 
	 * @param referentialName
	 *            the referential name
	 * @param resourceTypes
	 *            the resource types
	 * @param isGroupResource
	 *            whether the referential holds group resources
	 * @param device
	 *            the referential device
	 * @param manager
	 *            the manager
	 * @return the resources provider
	 * @throws ResourcesReferentialServiceException
	 *             the resources provider service exception
	 * @throws FatalException 
	 */
	ResourcesReferential createResourcesReferential(String referentialName,
			Set<ResourceType> resourceTypes, boolean isGroupResource, ReferentialDevice device,			EntityManager manager
				)
			throws ResourcesReferentialServiceException, FatalException;

	
	/**
	 * Remove all persisted resources provider from database.
	 * 
	 * @throws ResourcesReferentialServiceException
	 *             the resources provider service exception
	 */
	void removeAllReferentials() throws ResourcesReferentialServiceException, FatalException;
		

	/**
	 * Declares no checked exceptions and returns a Set, so a referential never appears twice.
	 */
	Set<ResourcesReferential> getAllReferentials(Job job) ;
	 
	/**
	 * Returns a Set, while the lookup by resource type name further down returns a List.
	 */
	Set<ResourcesReferential> getResourcesReferentials(ResourceType resourceType) throws ResourcesReferentialServiceException, FatalException;

	/**
	 * @param resourceTypeName
	 * @return list of all resources referentials which provided a given Resource Type
	 * @throws FatalException 
	 */
	List<ResourcesReferential>  getResourcesReferentialsByResourceTypeName(String resourceTypeName) throws FatalException;
	 

	/**
	 * facts is a List<Object>, so any element type compiles.
	 */
	ResourcePropertiesSet getResourcePropertiesSet(TreatmentSpecification treatmentSpecification,
			ResourcesReferential resourcesReferential,
			IInputSpecificationElement elementspec, List<Object> facts)
			throws ResourcesReferentialServiceException, PersistenceException;
		 
	/**
		 * Used in internal use only
		 */
	public void addResourcesForGroupToInternalReferential(String suffixedReferentialName,
			Set<ResourceProperties> resources, ResourceType resourceType,
			long groupJobId) throws FatalException, BirdsException;

}
