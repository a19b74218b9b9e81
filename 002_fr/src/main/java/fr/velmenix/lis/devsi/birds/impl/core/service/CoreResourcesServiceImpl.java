package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourcesService;
import fr.velmenix.lis.devsi.birds.api.entity.IIOSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InternalReferential;
import fr.velmenix.lis.devsi.birds.api.entity.InternalResource;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceSet;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceValue;
import fr.velmenix.lis.devsi.birds.api.entity.RequiredResourceProperty;
import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.DBException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.specification.xml.DeclarationType;
import fr.velmenix.lis.devsi.birds.api.util.ListCombination;
import fr.velmenix.lis.devsi.birds.api.util.MD5Util;
import fr.velmenix.lis.devsi.birds.api.util.RecordSet;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.IdProperties;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;

/**
 * Holds no state besides the logger; each method fetches the persistence service from its factory
 * on every call, so nothing is carried between calls.
 */
public class CoreResourcesServiceImpl implements ICoreResourcesService
{

	private static Logger								log	= Logger.getLogger(CoreResourcesServiceImpl.class);

	/**
	 * Exactly one type is expected per name; an absent one surfaces as NoResultException from the
	 * single-result query and is rethrown as ResourceServiceException naming the missing type.
	 */
	@Override
	public ResourceType getResourceType(String resourceTypeName, EntityManager em) throws ResourceServiceException, FatalException
	{

		try
		{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("resourceTypeName", resourceTypeName);

			return (ResourceType) persistenceService.querySingleResult("get.resourceType.by.name", parameters, em);
		}
		catch (NoResultException e)
		{
			throw new ResourceServiceException("Resource type with name " + resourceTypeName + " doesn't exist");
		}

	}

	@Override
	public ResourceType getResourceType(String resourceTypeName) throws ResourceServiceException, FatalException
	{
		try
		{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("resourceTypeName", resourceTypeName);

			return (ResourceType) persistenceService.querySingleResult("get.resourceType.by.name", parameters);
		}
		catch (NoResultException e)
		{
			throw new ResourceServiceException("Resource type with name " + resourceTypeName + " doesn't exist");
		}
	}

	/**
	 * Goes through the factory's service instance rather than this object, and both a raw
	 * NoResultException and the wrapped ResourceServiceException count as "does not exist", so any
	 * lookup failure of those kinds yields false.
	 */
	@Override
	public boolean resourceTypeExists(String resourceTypeName, EntityManager em) throws ResourceServiceException, FatalException
	{

		try
		{
			CoreResourcesServicesFactory.getInstance().getResourceType(resourceTypeName, em);
			return true;
		}
		catch (NoResultException e)
		{

			return false;
		}
		catch (ResourceServiceException e)
		{

			return false;
		}
	}

	@Override
	public boolean resourceTypeExists(String resourceTypeName) throws ResourceServiceException, FatalException
	{
		try
		{
			CoreResourcesServicesFactory.getInstance().getResourceType(resourceTypeName);
			return true;
		}
		catch (NoResultException e)
		{

			return false;
		}
		catch (ResourceServiceException e)
		{

			return false;
		}
	}

	/**
	 * Rejects a name already present in the given persistence context, then builds an unsaved
	 * ResourceType; persisting it is left to the caller, so two calls for the same new name before
	 * a save both pass the existence check.
	 */
	@Override
	public ResourceType createResourceType(String resourceTypename, DeclarationType.ResourceType resourceTypeXml, EntityManager em) throws ResourceServiceException, FatalException
	{
		if (resourceTypeExists(resourceTypename, em))
			throw new ResourceServiceException("Resource type " + resourceTypename + " already exists.");

		ResourceType resourceType = new ResourceType(resourceTypename);

		// A null property list from the XML yields a type with no required properties;
		// isKeyProperty is only applied when the XML sets it, otherwise the property's default key
		// flag stays.
		if (resourceTypeXml.getRequiredProperty() != null)
			for (DeclarationType.ResourceType.RequiredProperty requiredProperty : resourceTypeXml.getRequiredProperty())
			{
				RequiredResourceProperty requiredResourceProperty = resourceType.addRequiredResourceProperty(requiredProperty.getPropertyName());

				if (requiredProperty.isKeyProperty() != null)
					requiredResourceProperty.setKeyProperty(requiredProperty.isKeyProperty());

			}

		return resourceType;
	}

	/**
	 * Runs in two separate transactions: the first only collects the internal resources of every
	 * InternalReferential, and the second deletes them.
	 */
	@Override
	public void removeInternalResources() throws ResourceServiceException, FatalException
	{
		try
		{
			EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
			em.beginTransaction();
			List<ResourcesReferential> refs = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferentials(em.getEm());
			// Collecting into a set collapses resources shared between referentials, as judged by
			// InternalResource equality, so each is removed once.
			Set<InternalResource> interResourceToRemove = new HashSet<InternalResource>();
			for (ResourcesReferential ref : refs)
			{
				if (ref instanceof InternalReferential)
				{
					interResourceToRemove.addAll(((InternalReferential) ref).getInternalResources());
				}
			}
			em.endTransaction();
			// The resources gathered above belong to the first entity manager, which has ended;
			// JPA remove only accepts managed entities, so each one is re-read by id in the new
			// manager before removal.
			em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
			em.beginTransaction();
			for (InternalResource resource : interResourceToRemove)
			{
				log.debug("Resource to remove " + resource);
				InternalResource ir = em.getEm().find(InternalResource.class, resource.getId());
				em.getEm().remove(ir);
			}
			em.endTransaction();
		}
		catch (ResourcesReferentialServiceException e)
		{
			throw new ResourceServiceException(e);
		}

	}

	/**
	 * The HashSet drops duplicate rows returned by the query and loses their order;
	 * getDistinctResources runs the same named query but returns the raw list.
	 */
	@Override
	public Set<Resource> getResources(InternalReferential internalReferential, EntityManager em) throws FatalException
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("referentialName", internalReferential.getName());

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return new HashSet<Resource>(persistenceService.queryListResult("get.resources.from.internalReferential", parameters, em));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Resource> getResourcesGroup(InternalReferential internalReferential, long idGroup, EntityManager em) throws FatalException
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("referentialName", internalReferential.getName());
		parameters.put("idGroup", idGroup);

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<Resource>) persistenceService.queryListResult("get.resources.from.internalReferential.group", parameters, em);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<InternalResource> getAllResourcesGroup(long idGroup, EntityManager em) throws FatalException
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("idGroup", idGroup);

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<InternalResource>) persistenceService.queryListResult("get.all.resources.from.internalReferential.group", parameters, em);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<InternalResource> getAllResourcesGroup(long idGroup) throws FatalException
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("idGroup", idGroup);

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<InternalResource>) persistenceService.queryListResult("get.all.resources.from.internalReferential.group", parameters);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Resource> getResourcesGroupType(InternalReferential internalReferential, long idGroup, String resourceType, EntityManager em) throws FatalException
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		log.debug("Get group resource for idGroup " + idGroup);
		parameters.put("referentialName", internalReferential.getName());
		parameters.put("resourceTypeName", resourceType);
		parameters.put("idGroup", idGroup);

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<Resource>) persistenceService.queryListResult("get.resources.from.internalReferential.type.group", parameters, em);
	}

	/**
	 * Despite the name, no de-duplication happens here: the result is the query's list exactly as
	 * returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Resource> getDistinctResources(InternalReferential internalReferential, EntityManager em) throws FatalException
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("referentialName", internalReferential.getName());

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<Resource>) persistenceService.queryListResult("get.resources.from.internalReferential", parameters, em);
	}

	@Override
	public Set<Resource> getResources(InternalReferential internalReferential) throws FatalException
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("referentialName", internalReferential.getName());

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return new HashSet<Resource>(persistenceService.queryListResult("get.resources.from.internalReferential", parameters));
	}

	/**
	 * All deletions share one transaction; the first DBException stops the loop and is rethrown
	 * wrapped, before endTransaction is reached.
	 */
	@Override
	public void removeAllResourceTypes() throws ResourceServiceException, FatalException
	{
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();

		List<ResourceType> resourceTypes = this.getResourceTypes(em.getEm());
		for (ResourceType resourceType : resourceTypes)
		{
			try
			{
				PersistenceServiceFactory.getInstance().delete(resourceType, em.getEm());
			}
			catch (DBException e)
			{
				throw new ResourceServiceException(e);
			}
		}

		em.endTransaction();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ResourceType> getResourceTypes(EntityManager em) throws ResourceServiceException, FatalException
	{

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<ResourceType>) persistenceService.queryListResult("get.resourceTypes", null, em);

	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ResourceType> getResourceTypes() throws FatalException
	{

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<ResourceType>) persistenceService.queryListResult("get.resourceTypes", null);

	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ResourceProperties> getAllResourceProperties(EntityManager em) throws ResourceServiceException, FatalException
	{

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<ResourceProperties>) persistenceService.queryListResult("get.resourceProperties", null, em);

	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ResourceProperties> getAllResourceProperties() throws ResourceServiceException, FatalException
	{

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		return (List<ResourceProperties>) persistenceService.queryListResult("get.resourceProperties", null);

	}

	/**
	 * A sizeRecords of 0 means no limit and gives one set holding every resource; any other value
	 * is passed on as the chunk size.
	 */
	@Override
	public List<JobResourceSet> getResourceSets(List<JobResource> resources, int sizeRecords)
	{
		if (sizeRecords == 0)
		{
			return this.getResourceSetsInfinity(resources);
		}

		return this.getResourceSetSize(resources, sizeRecords);

	}

	/**
	 * Returns a one-element list even when resources is empty, so callers always get one set for
	 * an unlimited size.
	 */
	private List<JobResourceSet> getResourceSetsInfinity(List<JobResource> resources)
	{
		List<JobResourceSet> resourceSets = new ArrayList<JobResourceSet>();

		JobResourceSet resourceSet = new JobResourceSet();
		resourceSet.setResources(resources);

		resourceSets.add(resourceSet);

		return resourceSets;
	}

	/**
	 * Cuts resources into consecutive chunks of sizeRecords, keeping order; e.g. five resources
	 * with size 2 give [r1,r2], [r3,r4], [r5]. An empty input or a negative size returns an empty
	 * list, since with a negative size index stays 0 and nothing is added.
	 */
	private List<JobResourceSet> getResourceSetSize(List<JobResource> resources, int sizeRecords)
	{
		List<JobResourceSet> resourceSets = new ArrayList<JobResourceSet>();

		JobResourceSet resourceSet = new JobResourceSet();

		List<JobResource> resourcesForSet = new ArrayList<JobResource>();

		int index = 0;
		for (JobResource resource : resources)
		{

			// index returns to 0 after each full chunk, so a fresh set and list are started for
			// the next resource instead of appending to the chunk already stored.
			if (index == 0)
			{
				resourceSet = new JobResourceSet();
				resourcesForSet = new ArrayList<JobResource>();

			}
			if (index < sizeRecords)
			{
				resourcesForSet.add(resource);
				index++;
			}
			// Checked right after the add so a chunk is stored as soon as it fills, including on
			// the last resource, which then leaves index at 0 and skips the tail step below.
			if (index == sizeRecords)
			{
				resourceSet.setResources(resourcesForSet);
				resourceSets.add(resourceSet);
				index = 0;

			}

		}
		// A non-zero index means a partial last chunk, e.g. r5 in the five-resources-by-two
		// example, which would otherwise be lost.
		if (index != 0)
		{
			resourceSet.setResources(resourcesForSet);
			resourceSets.add(resourceSet);

		}
		return resourceSets;
	}

	/**
	 * Each input's sets become a list of (input, set) records, ListCombination.combination
	 * produces lists of such records, and each resulting list is read back as one map from input
	 * to set.
	 */
	@Override
	public List<Map<IInputSpecificationElement, JobResourceSet>> createResourceSetCombination(
			Map<IInputSpecificationElement, List<JobResourceSet>> resourceSetsByInput, boolean isSameInputs) throws BirdsException
	{
		List<List<RecordSet>> listToProduct = convertMapToList(resourceSetsByInput);
		log.debug("listToProduct size : " + listToProduct.size());
		List<List<RecordSet>> listCombinate = ListCombination.combination(listToProduct);
		log.debug("listCombinate size : " + listCombinate.size());
		List<Map<IInputSpecificationElement, JobResourceSet>> combinaisons = convertListToMap(listCombinate);
		log.debug("Filter combinaison");
		// Filtering only applies when the inputs are declared interchangeable and there are at
		// least two of them; with one input every combination is distinct anyway.
		if (isSameInputs && resourceSetsByInput.keySet().size() > 1)
			combinaisons = filterCombinaison(combinaisons);

		return combinaisons;
	}

	/**
	 * Keeps a combination only if each input got a different set and that unordered group of sets
	 * was not kept before. With inputs A, B and sets s1, s2: {A:s1,B:s2} is kept, {A:s2,B:s1} is
	 * dropped as the same group, and {A:s1,B:s1} is dropped because its set of size 1 differs from
	 * 2 inputs.
	 */
	private List<Map<IInputSpecificationElement, JobResourceSet>> filterCombinaison(List<Map<IInputSpecificationElement, JobResourceSet>> combinaisons)
	{
		List<Map<IInputSpecificationElement, JobResourceSet>> newCombinaisons = new ArrayList<Map<IInputSpecificationElement, JobResourceSet>>();

		Set<Set<JobResourceSet>> setResourcesSet = new HashSet<Set<JobResourceSet>>();
		for (Map<IInputSpecificationElement, JobResourceSet> combinaison : combinaisons)
		{
			Set<JobResourceSet> resourcesSet = new HashSet<JobResourceSet>();
			for (IInputSpecificationElement input : combinaison.keySet())
			{
				resourcesSet.add(combinaison.get(input));
			}
			if (resourcesSet.size() == combinaison.keySet().size() && !setResourcesSet.contains(resourcesSet))
			{
				newCombinaisons.add(combinaison);
				setResourcesSet.add(resourcesSet);
			}
		}

		return newCombinaisons;
	}

	/**
	 * Record keys are cast to the concrete InputSpecificationElement, so any other
	 * IInputSpecificationElement implementation fails with ClassCastException; a later record with
	 * an equal key replaces an earlier one in the map.
	 */
	private List<Map<IInputSpecificationElement, JobResourceSet>> convertListToMap(List<List<RecordSet>> listToConvert)
	{
		List<Map<IInputSpecificationElement, JobResourceSet>> listProduct = new ArrayList<Map<IInputSpecificationElement, JobResourceSet>>();
		for (List<RecordSet> listRecord : listToConvert)
		{
			Map<IInputSpecificationElement, JobResourceSet> map = new HashMap<IInputSpecificationElement, JobResourceSet>();
			for (RecordSet record : listRecord)
			{
				map.put((InputSpecificationElement) record.getKey(), (JobResourceSet) record.getValue());
			}
			listProduct.add(map);
		}
		return listProduct;
	}

	/**
	 * Produces one inner list per input in the map's key iteration order; an input mapped to an
	 * empty list yields an empty inner list, and a null list throws NullPointerException.
	 */
	private List<List<RecordSet>> convertMapToList(Map<IInputSpecificationElement, List<JobResourceSet>> mapToConvert)
	{
		List<List<RecordSet>> listToProduct = new ArrayList<List<RecordSet>>();

		for (IInputSpecificationElement key : mapToConvert.keySet())
		{
			List<RecordSet> list = new ArrayList<RecordSet>();
			List<JobResourceSet> values = mapToConvert.get(key);
			for (JobResourceSet value : values)
			{
				list.add(new RecordSet(key, value));
			}
			listToProduct.add(list);
		}

		return listToProduct;
	}

	/**
	 * The passed resource is only used for its id: the InternalResource with that id is re-read
	 * inside this method's own transaction and deleted there.
	 */
	@Override
	public void remove(Resource resource) throws ResourceServiceException, FatalException
	{

		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();

		resource = em.getEm().find(InternalResource.class, resource.getId());

		em.delete(resource);

		em.endTransaction();

	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Resource> getResourcesWithType(String resourceType, InternalReferential resourcesReferential) throws FatalException
	{
		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("resourceType", resourceType);
		parameters.put("referentialName", resourcesReferential.getName());

		return (List<Resource>) persistenceService.queryListResult("get.resources.with.type", parameters);

	}

	/**
	 * Builds a set with a single JobResource of the given type and referential name, carrying the
	 * given properties and tied to the given input or output element.
	 */
	@Override
	public JobResourceSet createJobResourceSet(ResourceType resourceType, String resourcesReferentialName, ResourceProperties resourceProperties,
			IIOSpecificationElement ioSpecElement) throws ResourceServiceException
	{
		JobResourceSet newJobResourceSet = new JobResourceSet(ioSpecElement);

		JobResource newResource = new JobResource(resourceType, resourcesReferentialName);
		newResource.addResourceProperties(resourceProperties);

		newJobResourceSet.addResource(newResource);

		return newJobResourceSet;
	}

	/**
	 * Each combination yields one record with a new id, its canonical properties string, the MD5
	 * of that string and the combination itself; the MD5 is what
	 * removeResourceConsumedAlreadyPerformed compares, and the combination is what
	 * sortResourceConsumedByPriority reads.
	 */
	@Override
	public List<ResourceConsumed> createResourceConsumed(List<Map<IInputSpecificationElement, JobResourceSet>> combinaisons, TreatmentSpecification treatmentSpecification)
			throws ResourceServiceException
	{
		try
		{
			List<ResourceConsumed> resourcesConsumed = new ArrayList<ResourceConsumed>();
			for (Map<IInputSpecificationElement, JobResourceSet> combinaison : combinaisons)
			{

				ResourceConsumed resourceConsumed = this.createNewResourceConsumed(combinaison, treatmentSpecification);
				resourceConsumed.setMd5PropertiesValue(MD5Util.MD5(resourceConsumed.getPropertiesValue()));
				resourceConsumed.setCombinaison(combinaison);

				resourcesConsumed.add(resourceConsumed);
			}
			return resourcesConsumed;
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new ResourceServiceException(e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new ResourceServiceException(e);
		}
	}

	/**
	 * The id comes from IdProperties on each call, so two calls on the same combination give two
	 * records with different ids but the same properties string.
	 */
	@Override
	public ResourceConsumed createNewResourceConsumed(Map<IInputSpecificationElement, JobResourceSet> combinaison, TreatmentSpecification treatmentSpecification)
	{
		String propertiesValues = this.convertCombinaisonToPropertiesValue(combinaison);
		return new ResourceConsumed(IdProperties.getIdResourceConsumed(), propertiesValues, treatmentSpecification.getId());
	}

	/**
	 * Builds a string independent of map order: input names are sorted and each is followed by its
	 * set's properties in parentheses, e.g. inputs "in2" and "in1" give "in1(a:1#)in2(b:2#)". Two
	 * inputs sharing a name collapse to the last one visited.
	 */
	@Override
	public String convertCombinaisonToPropertiesValue(Map<IInputSpecificationElement, JobResourceSet> combinaison)
	{
		Map<String, String> combinaisonString = new HashMap<String, String>();
		for (IInputSpecificationElement input : combinaison.keySet())
		{
			combinaisonString.put(input.getName(), this.convertJobResourceSetToPropertiesValues(combinaison.get(input)));
		}

		List<String> inputNames = new ArrayList<String>(combinaisonString.keySet());
		Collections.sort(inputNames);
		String propertiesValues = "";
		for (String inputName : inputNames)
		{
			propertiesValues += inputName + "(" + combinaisonString.get(inputName) + ")";
		}
		return propertiesValues;
	}

	/**
	 * Rebuilds the canonical string from the job's inputs and fetches the stored record for it; if
	 * none matches, the NoResultException comes back as ResourceServiceException.
	 */
	@Override
	public ResourceConsumed getResourceConsumedFromJob(Job job, EntityManager em) throws ResourceServiceException, FatalException
	{
		Map<IInputSpecificationElement, JobResourceSet> combinaison = job.convertInputValueToMap();
		String propertiesValue = this.convertCombinaisonToPropertiesValue(combinaison);
		log.debug("find properties value " + propertiesValue + " for job " + job.getId());
		return getResourceConsumed(propertiesValue, job.getTreatmentSpecification(), em);
	}

	/**
	 * Merges the properties of every resource in the set into one ResourceProperties; how repeated
	 * property names are resolved is left to addProperties.
	 */
	private ResourceProperties convertJobResourceSet(JobResourceSet jobResourceSet)
	{
		ResourceProperties resourceProperties = new ResourceProperties();

		for (JobResource jobResource : jobResourceSet.getResources())
			resourceProperties.addProperties(jobResource.getResourceProperties());

		return resourceProperties;

	}

	/**
	 * Writes "name:value#" for each selected property in sorted name order, e.g. keys b=2 and a=1
	 * with no key properties give "a:1#b:2#"; when key properties exist, only they are written,
	 * and an empty properties object gives "".
	 */
	@Override
	public String convertResourceProperties(ResourceProperties resourceProperties)
	{
		String valueProperties = "";
		List<String> keyNamesModifiable = new ArrayList<String>(resourceProperties.getKeyNames());

		// without key properties, every property is used
		if (keyNamesModifiable.size() == 0)
			keyNamesModifiable = new ArrayList<String>(resourceProperties.keysSet());
		// Sorting makes the string, and so its MD5, the same whatever order the property names
		// come back in.
		Collections.sort(keyNamesModifiable);
		for (String keyName : keyNamesModifiable)
		{
			valueProperties += keyName + ":" + resourceProperties.get(keyName) + "#";
		}
		return valueProperties;
	}

	private String convertJobResourceSetToPropertiesValues(JobResourceSet jobResourceSet)
	{
		return this.convertResourceProperties(convertJobResourceSet(jobResourceSet));
	}

	/**
	 * Collects the MD5s of the candidates, asks the database which of them are already stored for
	 * this specification, and keeps only the candidates whose MD5 was not found, in their original
	 * order.
	 */
	@Override
	public List<ResourceConsumed> removeResourceConsumedAlreadyPerformed(List<ResourceConsumed> resourceConsumed, TreatmentSpecification treatmentSpecification) throws ResourceServiceException,
			FatalException
	{
		Set<String> newPropertiesValue = convertResourceConsumedInEncodedPropertiesValue(resourceConsumed);

		// With no candidates the query is skipped, so an empty IN list is never sent to the
		// database.
		if (newPropertiesValue.size() > 0)
		{
			Session session = PersistenceServiceFactory.getInstance().getSession();
			Criteria criteria = session.createCriteria(ResourceConsumed.class, "resourceConsumed");
			criteria.add(Restrictions.eq("idTreatmentSpecification", treatmentSpecification.getId()));
			criteria.add(Property.forName("md5PropertiesValue").in(newPropertiesValue));
			criteria.setProjection(Projections.property("md5PropertiesValue"));

			List<String> propertiesHistory = criteria.list();
			session.close();
			// Whatever is left in the set is exactly the MD5s with no stored record for this
			// specification.
			newPropertiesValue.removeAll(propertiesHistory);
		}
		List<ResourceConsumed> filteredResourcesConsumed = convertEncodedPropertiesValueInResourceConsumed(newPropertiesValue, resourceConsumed);

		log.info("size of new resourceConsumed " + filteredResourcesConsumed.size());

		return filteredResourcesConsumed;

	}

	private Set<String> convertResourceConsumedInEncodedPropertiesValue(List<ResourceConsumed> resourcesConsumed)
	{
		Set<String> encodedPropertiesValue = new HashSet<String>();
		for (ResourceConsumed resrc : resourcesConsumed)
		{
			encodedPropertiesValue.add(resrc.getMd5PropertiesValue());
		}
		return encodedPropertiesValue;
	}

	/**
	 * Filters by membership rather than by distinct MD5, so two candidates sharing an MD5 are both
	 * kept or both dropped.
	 */
	private List<ResourceConsumed> convertEncodedPropertiesValueInResourceConsumed(Set<String> encodedPropertiesValue, List<ResourceConsumed> resourcesConsumed)
	{
		List<ResourceConsumed> newResourceConsumed = new ArrayList<ResourceConsumed>();
		for (ResourceConsumed resrc : resourcesConsumed)
		{
			if (encodedPropertiesValue.contains(resrc.getMd5PropertiesValue()))
			{
				newResourceConsumed.add(resrc);
			}
		}
		return newResourceConsumed;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ResourceConsumed> getResourceConsumed(TreatmentSpecification treatmentSpecification) throws FatalException
	{
		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("idSpec", treatmentSpecification.getId());
		return (List<ResourceConsumed>) persistenceService.queryListResult("get.resourceConsumed.from.spec", parameters);
	}

	/**
	 * Matches on the plain properties string, not its MD5, within one specification; a missing
	 * match becomes ResourceServiceException.
	 */
	@Override
	public ResourceConsumed getResourceConsumed(String propertiesValue, TreatmentSpecification treatmentSpecification) throws ResourceServiceException, FatalException
	{
		try
		{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("idSpec", treatmentSpecification.getId());
			parameters.put("propertiesValue", propertiesValue);

			return (ResourceConsumed) persistenceService.querySingleResult("get.resourceConsumed.from.name.spec", parameters);
		}
		catch (NoResultException e)
		{
			throw new ResourceServiceException(e);
		}
	}

	@Override
	public ResourceConsumed getResourceConsumed(String propertiesValue, TreatmentSpecification treatmentSpecification, EntityManager em) throws ResourceServiceException, FatalException
	{
		try
		{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("idSpec", treatmentSpecification.getId());
			parameters.put("propertiesValue", propertiesValue);

			return (ResourceConsumed) persistenceService.querySingleResult("get.resourceConsumed.from.name.spec", parameters, em);
		}
		catch (NoResultException e)
		{
			throw new ResourceServiceException(e);
		}
	}

	/**
	 * Passes the whole list as the "list" parameter of a single query scoped to the specification
	 * and returns its string results.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<String> getResourceConsumedFromList(List<String> propertiesValues, TreatmentSpecification treatmentSpecification) throws ResourceServiceException, FatalException
	{
		try
		{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("idSpec", treatmentSpecification.getId());
			parameters.put("list", propertiesValues);

			return (List<String>) persistenceService.queryListResult("get.resourceConsumed.from.list", parameters);
		}
		catch (NoResultException e)
		{
			throw new ResourceServiceException(e);
		}
	}

	/**
	 * An empty result is mapped to an empty list instead of an exception.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<JobResourceValue> getJobResourceValues() throws FatalException
	{
		try
		{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
			return (List<JobResourceValue>) persistenceService.queryListResult("get.jobResourceValue", null);

		}
		catch (NoResultException e)
		{
			return new ArrayList<JobResourceValue>();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ResourceConsumed> getAllResourceConsumed(EntityManager em) throws FatalException
	{
		try
		{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
			return (List<ResourceConsumed>) persistenceService.queryListResult("get.resourceConsumed", null, em);

		}
		catch (NoResultException e)
		{
			return new ArrayList<ResourceConsumed>();
		}
	}

	/**
	 * Loads and deletes every ResourceConsumed in one transaction; on PersistenceException it
	 * rolls back and rethrows, and endTransaction in the finally block still runs on both paths.
	 */
	@Override
	public void removeAllResourceConsumed() throws ResourceServiceException, PersistenceException, FatalException
	{
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try
		{

			em.beginTransaction();

			List<ResourceConsumed> rcs = this.getAllResourceConsumed(em.getEm());

			for (ResourceConsumed rc : rcs)
				em.delete(rc);
		}
		catch (PersistenceException e)
		{
			em.rollback();
			throw e;
		}
		finally
		{
			em.endTransaction();
		}

	}

	/**
	 * Each job is read in its own entity manager and transaction, and its inputs are turned into
	 * the same MD5 createResourceConsumed computes; every id must name an existing job, since find
	 * returns null otherwise and the next call fails.
	 */
	@Override
	public List<String> convertJobsToMd5Properties(List<Long> jobIds) throws ResourceServiceException, FatalException
	{
		try
		{
			List<String> md5PropertiesJobs = new ArrayList<String>();
			for (Long jobId : jobIds)
			{
				EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
				em.beginTransaction();
				Job job = em.getEm().find(Job.class, jobId);
				Map<IInputSpecificationElement, JobResourceSet> inputResources = job.convertInputValueToMap();
				md5PropertiesJobs.add(MD5Util.MD5(this.convertCombinaisonToPropertiesValue(inputResources)));
				em.endTransaction();
			}
			return md5PropertiesJobs;

		}
		catch (NoSuchAlgorithmException e)
		{
			throw new ResourceServiceException(e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new ResourceServiceException(e);
		}

	}

	/**
	 * Deletes every ResourceConsumed, of any specification, whose MD5 is not in the given list; an
	 * empty list deletes nothing because the query is skipped.
	 */
	@Override
	public void removeResourceConsumedWithNoJob(List<String> md5Properties) throws FatalException
	{
		if (md5Properties.size() > 0)
		{

			log.debug("Compare with history");
			Session session = PersistenceServiceFactory.getInstance().getSession();
			Criteria criteria = session.createCriteria(ResourceConsumed.class, "resourceConsumed");
			criteria.add(Restrictions.not(Restrictions.in("md5PropertiesValue", md5Properties)));
			List<ResourceConsumed> resourcesWithNoJob = criteria.list();
			session.close();

			// The records were read through a session that is now closed, so each is re-read by id
			// in the new entity manager before deletion.
			EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
			em.beginTransaction();
			for (ResourceConsumed rc : resourcesWithNoJob)
			{
				ResourceConsumed rcToDelete = em.getEm().find(ResourceConsumed.class, rc.getId());
				em.delete(rcToDelete);
			}
			em.endTransaction();
		}
	}

	/**
	 * Orders records by the highest numeric "priority" found among their resources, largest first,
	 * followed by records without one in their original order.
	 */
	@Override
	public List<ResourceConsumed> sortResourceConsumedByPriority(List<ResourceConsumed> resourceConsumeds)
	{
		log.debug("Start sort resourceConsumed");
		Set<ResourceConsumed> sortedResourceConsumed = new LinkedHashSet<ResourceConsumed>();

		// The reversed comparator makes the tree iterate from the largest priority down.
		TreeMap<Integer, List<ResourceConsumed>> treeMap = new TreeMap<Integer, List<ResourceConsumed>>(Collections.reverseOrder());
		List<ResourceConsumed> rcNoPriority = new ArrayList<ResourceConsumed>();
		for (ResourceConsumed rc : resourceConsumeds)
		{
			Map<IInputSpecificationElement, JobResourceSet> combinaison = rc.getCombinaison();
			boolean resourceWithPriority = false;
			for (IInputSpecificationElement input : combinaison.keySet())
			{
				JobResourceSet jobResource = combinaison.get(input);
				List<JobResource> resources = jobResource.getResources();
				for (JobResource resource : resources)
				{
					if (resource.getResourceProperties().containsKey("priority"))
					{
						String valuePriority = resource.getResourceProperties().get("priority");
						// A missing, empty or literal "null" value counts as no priority; any
						// other value must parse as an int or Integer.parseInt throws
						// NumberFormatException.
						if (valuePriority != null && !valuePriority.equals("null") && !valuePriority.equals(""))
						{
							resourceWithPriority = true;
							// A record with several prioritised resources is filed under each of
							// their priorities, possibly more than once.
							int priority = Integer.parseInt(valuePriority);
							List<ResourceConsumed> rcPriority = new ArrayList<ResourceConsumed>();
							if (treeMap.containsKey(priority))
							{
								rcPriority = treeMap.get(priority);
							}
							rcPriority.add(rc);
							treeMap.put(priority, rcPriority);
						}
					}
				}
			}
			if (!resourceWithPriority)
			{
				rcNoPriority.add(rc);
			}
		}
		// The LinkedHashSet keeps only a record's first insertion, which is its highest priority.
		// Example: rc1 with 5, rc2 with 10 and 1, rc3 with none gives rc2, rc1, rc3, the later rc2
		// under 1 being ignored.
		for (Integer priority : treeMap.keySet())
		{
			sortedResourceConsumed.addAll(treeMap.get(priority));
		}
		sortedResourceConsumed.addAll(rcNoPriority);
		return new ArrayList<ResourceConsumed>(sortedResourceConsumed);
	}

}
