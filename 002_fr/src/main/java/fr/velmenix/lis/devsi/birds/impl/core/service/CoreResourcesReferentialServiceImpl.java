/*
 * Reads, filters, creates and deletes resources referentials through named queries run by the
 * PersistenceServiceFactory singleton. Most lookups come in pairs: one runs on the caller's
 * EntityManager and one lets the persistence service supply its own. Name lookups scan the full
 * "get.resourcesReferentials" result and report absence with NoResultException, which the
 * existence checks turn into false and creation uses to refuse a duplicate name. The class also
 * collects the referentials a job's inputs and outputs use, and it passes rule facts to a
 * referential to build a ResourcePropertiesSet.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourceReferentialService;
import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InternalReferential;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.DBException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSet;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ResourceReferentialFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

import org.apache.log4j.Logger;

public class CoreResourcesReferentialServiceImpl implements
		ICoreResourceReferentialService {

	/**
	 * Shared class logger; only the debug traces in getAllReferentials and
	 * getResourcePropertiesSet use it.
	 */
	private static Logger log = Logger.getLogger(CoreResourcesReferentialServiceImpl.class);
	
	@Override
	public List<ResourcesReferential> getResourcesReferentials(EntityManager em)
			throws ResourcesReferentialServiceException, FatalException {
		// The unchecked cast assumes the named query "get.resourcesReferentials" returns
		// ResourcesReferential rows; a null parameter map means the query takes no parameters.
		return (List<ResourcesReferential>) PersistenceServiceFactory
				.getInstance().queryListResult("get.resourcesReferentials",
						null, em);
	}
	
	@Override
	public List<ResourcesReferential> getResourcesReferentials() throws FatalException {
		return (List<ResourcesReferential>) PersistenceServiceFactory
				.getInstance().queryListResult("get.resourcesReferentials", null);
	}

	@Override
	public ResourcesReferential getResourcesReferential(
			String referentialName, EntityManager em)
			throws ResourcesReferentialServiceException, FatalException {

		// Linear scan over every referential, so the cost grows with the table size; with
		// duplicate names, the first one in query order wins.
		List<ResourcesReferential> resourcesReferentials = getResourcesReferentials(em);
		for (ResourcesReferential resourcesReferential : resourcesReferentials) {
			if (resourcesReferential.getName().equals(referentialName))
				return resourcesReferential;
		}
		// A null or unknown name matches nothing and ends here, because getName().equals(null) is
		// false.
		throw new NoResultException("Referential " + referentialName
				+ " not found.");

	}
	
	@Override
	public ResourcesReferential getResourcesReferential(
			String referentialName) throws ResourcesReferentialServiceException, FatalException {

		// Same scan as the EntityManager overload, but the list comes from the parameterless query
		// variant.
		List<ResourcesReferential> resourcesReferentials = getResourcesReferentials();
		for (ResourcesReferential resourcesReferential : resourcesReferentials) {
			if (resourcesReferential.getName().equals(referentialName))
				return resourcesReferential;
		}
		throw new NoResultException("Referential " + referentialName
				+ " not found.");

	}

	@Override
	public boolean resourcesReferentialExist(
			String resourcesReferentialName, EntityManager em)
			throws ResourcesReferentialServiceException, FatalException {
		try {
			// The lookup goes through the factory's service instance rather than this object; only
			// NoResultException means "absent", and every other exception reaches the caller.
			CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(resourcesReferentialName, em);
		} catch (NoResultException e) {
			return false;
		}

		return true;
	}
	
	@Override
	public boolean resourcesReferentialExist(
			String resourcesReferentialName)
			throws ResourcesReferentialServiceException, FatalException {
		try {
			// Same check as above without an EntityManager, so it relies on the no-EntityManager
			// lookup.
			CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(resourcesReferentialName);
		} catch (NoResultException e) {
			return false;
		}

		return true;
	}

	@Override
	public ResourcesReferential createResourcesReferential(
			String resourcesReferentialName,
			Set<ResourceType> resourceTypes, boolean readOnly, ReferentialDevice referentialDevice, EntityManager em)
			throws ResourcesReferentialServiceException, FatalException {
		try {
			// The duplicate check runs on the caller's EntityManager, so it sees that
			// transaction's state.
			if (resourcesReferentialExist(resourcesReferentialName, em))
				throw new ResourcesReferentialServiceException("Referential "
						+ resourcesReferentialName + " already exists.");
			// The factory builds the referential from the name, types, read-only flag and device;
			// this method itself calls no persist or save.
			ResourcesReferential resourcesReferential = ResourceReferentialFactory.getInstance(resourcesReferentialName, resourceTypes, readOnly, referentialDevice);
					
			resourcesReferential.addReferentialDevice(referentialDevice);
			return resourcesReferential;
		} catch (BirdsException e) {
			// Every BirdsException, including the duplicate-name one thrown above, reaches the
			// caller wrapped in a ResourcesReferentialServiceException.
			throw new ResourcesReferentialServiceException(e);
		}
	}

	@Override
	public void removeAllReferentials() throws ResourcesReferentialServiceException, FatalException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance()
			.createEntityManagerHelper();
		// All deletions share this one transaction, which is committed or closed by endTransaction
		// only after the loop finishes.
		em.beginTransaction();
		List<ResourcesReferential> referentials = getResourcesReferentials(em.getEm());
		for (ResourcesReferential referential : referentials) {
			try {
				// The referential is first detached from its device's back-reference list and its
				// type links are cleared; only then are the device and the referential deleted.
				referential.getReferentialDeviceProxy().getResourcesReferentials().remove(referential);
				referential.getSupportedResourceTypes().clear();
				PersistenceServiceFactory.getInstance().delete(
					referential.getReferentialDeviceProxy(),
							em.getEm());
			
				// The link is nulled before the referential is deleted, so the deleted row no
				// longer points at the device proxy removed just above.
				referential.setReferentialDeviceProxy(null);
				PersistenceServiceFactory.getInstance().delete(
						referential, em.getEm());
				
			} catch (DBException e) {
				// A DBException on any referential stops the loop and reaches the caller wrapped.
				throw new ResourcesReferentialServiceException(e);
			} 
		}
		em.endTransaction();

	}
	
	@Override
	public Set<ResourcesReferential> getResourcesReferentials(ResourceType resourceType)
				throws ResourcesReferentialServiceException, FatalException{
		List<ResourcesReferential> resourcesReferentials = getResourcesReferentials();
		// A HashSet removes duplicates; membership depends on ResourceType.equals, because the
		// filter uses contains.
		Set<ResourcesReferential> resourcesReferentialsPerResourceType = new HashSet<ResourcesReferential>();
		for (ResourcesReferential resourcesReferential : resourcesReferentials) {
			if(resourcesReferential.getSupportedResourceTypes().contains(resourceType))
				resourcesReferentialsPerResourceType.add(resourcesReferential);
			
		}
		return resourcesReferentialsPerResourceType;
	}

	@Override
	public List<ResourcesReferential> getResourcesReferentialsByResourceTypeName(
			String resourceTypeName) throws FatalException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// The parameter key must match the name the named query
		// "get.resourcesReferential.by.resourceTypeName" declares.
		parameters.put("resrcTypeName", resourceTypeName);
		List<ResourcesReferential> resourcesReferentials = (List<ResourcesReferential>) 
			PersistenceServiceFactory.getInstance().queryListResult("get.resourcesReferential.by.resourceTypeName", parameters);
		return resourcesReferentials;
	}
	
	@Override
	public Set <ResourcesReferential> getAllReferentials(Job job){
		
		//Liste tous les référentiels utilisés pour le job
		Set <ResourcesReferential> allResourcesReferential = new HashSet<ResourcesReferential>();
		// Taking the union over the input elements and output elements means a referential used by
		// several of them appears once.
		for (InputSpecificationElement inputSpecificationElt :job.getTreatmentSpecification().getInputSpecification().getInputs()){
			log.debug("For input "+inputSpecificationElt.getName());
			allResourcesReferential.addAll(inputSpecificationElt.getResourcesReferentials());
		}
		for (OutputSpecificationElement outputSpecificationElt: job.getTreatmentSpecification().getOutputSpecification().getOutputs()){
			allResourcesReferential.addAll(outputSpecificationElt.getResourcesReferentials());
		}
		return allResourcesReferential;
	}

	@Override
	public ResourcePropertiesSet getResourcePropertiesSet(
			TreatmentSpecification treatmentSpecification, ResourcesReferential resourceReferential, 
			IInputSpecificationElement inputSpecificationElement,
			List<Object> facts) throws ResourcesReferentialServiceException, PersistenceException {
		ResourcePropertiesSet resourcePropertiesSet = null;
		try {
			// The caller's facts list is changed in place: the referential and its device are
			// appended before the referential evaluates the facts, and they stay in the list
			// afterwards.
			facts.add(resourceReferential);
			facts.add(resourceReferential.getReferentialDevice());
			log.debug("fetching resources of type " + inputSpecificationElement.getResourceType().getName() + " from referential " + resourceReferential.getName() +  
					" for specification " + treatmentSpecification.getName() + ", input " + inputSpecificationElement.getName());
			// The referential itself computes the set from the treatment specification, the input
			// element and the extended facts.
			resourcePropertiesSet = resourceReferential.getResourcePropertiesSet(treatmentSpecification, inputSpecificationElement, facts);
			log.debug("end of fetching resources from referential " + resourceReferential.getName() +  
					" for specification " + treatmentSpecification.getName() + ", input " + inputSpecificationElement.getName());
			return resourcePropertiesSet;
		} catch (BirdsException e) {
			// Any BirdsException raised while fetching is wrapped, so callers see a
			// ResourcesReferentialServiceException.
			throw new ResourcesReferentialServiceException(e);
		}
	}
	
	@Override
	public void addResourcesForGroupToInternalReferential(String referentialName, Set<ResourceProperties> rps, ResourceType resourceType, long groupJobId) throws FatalException, BirdsException{
		// The lookup throws NoResultException for an unknown name, and the cast below fails with
		// ClassCastException unless the named referential is an InternalReferential.
		ResourcesReferential refInt = getResourcesReferential(referentialName);
		((InternalReferential) refInt).addResourcesForGroup(rps, resourceType, groupJobId);
	}
}
