/*
 * Looks up, creates, lists and configures treatment specifications through named queries run by
 * the shared persistence service, and links their input and output elements to resources
 * referentials. Name lookups turn a missing row into a TreatmentSpecificationServiceException
 * built from the NoSpecificationTrt message, and the exists checks reuse those lookups. Listing
 * rebuilds lightweight specifications from projection rows. getAllEnabledTreatmentSpecifications
 * then runs each one through the SpecificationConfigurationService rules before filtering on the
 * configured, disabled and faulty flags. Writing methods open their own EntityManagerHelper, begin
 * a transaction, merge or delete, and end the transaction in a finally block. After a referential
 * is attached, the configured flag is recomputed from whether every input and output has at least
 * one referential.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreTreatmentSpecificationService;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecificationGroup;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecificationProperties;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ProjectServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.TreatmentSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.util.PropertiesUtil;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreProjectServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

import org.apache.log4j.Logger;

public class CoreTreatmentSpecificationServiceImpl implements ICoreTreatmentSpecificationService{

	/**
	 * Shared by all instances. Debug lines trace creation in addTreatmentSpecification, and info
	 * lines record each filtering decision in getAllEnabledTreatmentSpecifications.
	 */
	private static Logger log = Logger.getLogger(CoreTreatmentSpecificationServiceImpl.class);

	public CoreTreatmentSpecificationServiceImpl() {
		super();
	}

	/**
	 * Runs the by-name query inside the caller's EntityManager, so the returned entity belongs to
	 * that context and can be changed and merged in the caller's transaction. A missing row
	 * becomes a service exception whose message carries the name and the project.
	 */
	@Override
	public TreatmentSpecification getTreatmentSpecification(String name, String projectName,EntityManager em)
			throws TreatmentSpecificationServiceException, FatalException {
		try{
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("name", name);
			parameters.put("projectName", projectName);
			TreatmentSpecification ts = (TreatmentSpecification)PersistenceServiceFactory.getInstance()
					.querySingleResult("get.treatmentSpecification.by.name",parameters, em);
			return ts;
		}
		catch (NoResultException e) {
			throw new TreatmentSpecificationServiceException(PropertiesUtil.getMessage("NoSpecificationTrt",new Object[]{name, projectName}));
		}
	}
	/**
	 * Same query as the overload above but with no EntityManager, so the persistence service
	 * chooses the context; enable and disableFaulty use this form.
	 */
	@Override
	public TreatmentSpecification getTreatmentSpecification(String name, String projectName)
			throws TreatmentSpecificationServiceException, FatalException {
		try{
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("name", name);
			parameters.put("projectName", projectName);
			TreatmentSpecification ts = (TreatmentSpecification)PersistenceServiceFactory.getInstance()
					.querySingleResult("get.treatmentSpecification.by.name",parameters);
			return ts;
		}
		catch (NoResultException e) {
			throw new TreatmentSpecificationServiceException(PropertiesUtil.getMessage("NoSpecificationTrt",new Object[]{name, projectName}));
		}
	}
	/**
	 * Uses the with.fetch variant of the by-name query, so whatever that query fetches is loaded
	 * together with the specification. A missing row is reported the same way as in the plain
	 * lookups.
	 */
	@Override
	public TreatmentSpecification getTreatmentSpecificationWithDetails(String name, String projectName)
			throws TreatmentSpecificationServiceException, FatalException {
		try{
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("name", name);
			parameters.put("projectName", projectName);
			TreatmentSpecification ts = (TreatmentSpecification)PersistenceServiceFactory.getInstance()
					.querySingleResult("get.treatmentSpecification.by.name.with.fetch",parameters);
			return ts;
		}
		catch (NoResultException e) {
			throw new TreatmentSpecificationServiceException(PropertiesUtil.getMessage("NoSpecificationTrt",new Object[]{name, projectName}));
		}
	}

	/**
	 * Existence is decided by attempting the lookup: any BirdsException it raises yields false
	 * instead of propagating. Callers therefore cannot tell a missing specification from another
	 * failure of that kind.
	 */
	@Override
	public boolean treatmentSpecificationExists(String treatmentSpecificationName, String projectName,EntityManager em)
			throws TreatmentSpecificationServiceException, FatalException{
		try{
			getTreatmentSpecification(treatmentSpecificationName, projectName, em);
			return true;
		}
		catch(BirdsException e){
			return false;
		}
	}

	/**
	 * Same check, made through the lookup that takes no EntityManager.
	 */
	@Override
	public boolean treatmentSpecificationExists(String treatmentSpecificationName, String projectName)
			throws TreatmentSpecificationServiceException, FatalException{
		try{
			getTreatmentSpecification(treatmentSpecificationName, projectName);
			return true;
		}
		catch(BirdsException e){
			return false;
		}
	}

	/**
	 * Returns the existing specification with this name in the project, or creates and adds a new one
	 * (a group when a rule flow id is given).
	 */
	@Override
	public TreatmentSpecification addTreatmentSpecification(
			String treatmentSpecificationName, Project project, String ruleFlowId, EntityManager em)
					throws TreatmentSpecificationServiceException, FatalException {
		TreatmentSpecification treatmentSpecification = null;
		try{
			// A missing row is swallowed here so that the method falls through to creation. The
			// lookup uses the caller's EntityManager, while creation below goes through the
			// project service, which receives no EntityManager.
			try {
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("name", treatmentSpecificationName);
				parameters.put("projectName", project.getName());
				treatmentSpecification = (TreatmentSpecification) PersistenceServiceFactory.getInstance().querySingleResult(
						"get.treatmentSpecification.by.name",parameters,em);
			} catch (NoResultException e1) {}
			// An existing specification is returned as it is, even when ruleFlowId is given and
			// the stored one is a plain specification, so repeated calls with one name do not
			// create a second entry.
			if(treatmentSpecification != null){
				return treatmentSpecification;
			}
			// A non-null ruleFlowId selects the group subtype, which keeps the flow id. For
			// example, name X with flow id F gives a TreatmentSpecificationGroup for X and F,
			// while a null flow id gives a plain TreatmentSpecification named X.
			if(ruleFlowId != null){
				log.debug("creating spec. from class : " +TreatmentSpecificationGroup.class.getName());
				treatmentSpecification = new TreatmentSpecificationGroup(treatmentSpecificationName, ruleFlowId);
			}
			else{
				log.debug("creating spec. from class : " +TreatmentSpecification.class.getName());
				treatmentSpecification = new TreatmentSpecification(treatmentSpecificationName);
			}
			// Attaching the new specification to the project is delegated to the project service;
			// a ProjectServiceException from it is wrapped in a
			// TreatmentSpecificationServiceException.
			CoreProjectServiceFactory.getInstance().addTreatmentSpecification(treatmentSpecification, project);
			return treatmentSpecification;
		}catch(ProjectServiceException e){
			throw new TreatmentSpecificationServiceException(e);
		}
	}

	@Override
	public Set<TreatmentSpecification> getAllTreatmentSpecifications() throws FatalException {

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		// The minimal query returns projection rows rather than entities and is given a null
		// parameter map, so each specification is rebuilt by hand below.
		List<Object[]> rows = (List<Object[]>) persistenceService.queryListResult("get.minimal.treatmentSpecifications",null);
		Set<TreatmentSpecification> treatsMin = new HashSet<TreatmentSpecification>();
		// each row holds id, name, disabled, configured and project
		for (Object[] row : rows) {
			// The casts follow the column order of that query. For example, a row of 7, X, false,
			// true and project P yields a specification X with id 7 in project P, enabled and
			// configured.
			long id = (Long) row[0];
			String name = (String) row[1];
			boolean disabled = (Boolean) row[2];
			boolean configured = (Boolean) row[3];
			Project project = (Project) row[4];
			TreatmentSpecification treat = new TreatmentSpecification(name);
			treat.setId(id);
			treat.setProject(project);
			treat.setDisabled(disabled);
			treat.setConfigured(configured);
			// Properties come from a second query keyed on the id, one query per row, so the
			// number of queries grows with the number of specifications.
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("id",id);
			List<TreatmentSpecificationProperties> treatmentSpecificationProperties = (List<TreatmentSpecificationProperties>) persistenceService.queryListResult("get.treatmentSpecificationProperties",parameters);
			for(TreatmentSpecificationProperties treatSpecProperty : treatmentSpecificationProperties){
				// A property that cannot be set is printed and skipped, so one bad key does not
				// stop the listing or drop the specification.
				try {
					treat.setProperty(treatSpecProperty.getKey(), treatSpecProperty.getValue());
				} catch (BirdsException e) {
					e.printStackTrace();
				}
			}

			treatsMin.add(treat);

		}

		return treatsMin;

	}
	
	/**
	 * Primary-key lookup through the caller's EntityManager; what comes back for an unknown id is
	 * up to the persistence service's find.
	 */
	@Override
	public TreatmentSpecification getTreatmentSpecification(long id, EntityManager em) throws FatalException{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
			return persistenceService.find(TreatmentSpecification.class, id, em);
	}
	
	/**
	 * Matches groups by name across all projects. Unlike the by-name lookups above, any exception
	 * from querySingleResult, including a missing row, reaches the caller untranslated.
	 */
	@Override
	public TreatmentSpecificationGroup getTreatmentSpecificationGroupByName(String nameSpec) throws FatalException{
			Map<String, Object> parameters = new HashMap<String, Object>();
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
			parameters.put("nameSpec", nameSpec);

			TreatmentSpecificationGroup ts = (TreatmentSpecificationGroup)persistenceService
					.querySingleResult("get.treatmentSpecificationGroup.by.name",parameters);
			return ts;	
	}
	
	/**
	 * Narrows the group lookup to one project, so the same group name used in two projects
	 * resolves to that project's group.
	 */
	@Override
	public TreatmentSpecificationGroup getTreatmentSpecificationGroupByNameAndProject(String nameSpec, String projectName) throws FatalException{
		Map<String, Object> parameters = new HashMap<String, Object>();
		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
		parameters.put("nameSpec", nameSpec);
		parameters.put("projectName", projectName);
		TreatmentSpecificationGroup ts = (TreatmentSpecificationGroup)persistenceService
				.querySingleResult("get.treatmentSpecificationGroup.by.name.and.project",parameters);
		return ts;	
	}

	@Override
	public Set<TreatmentSpecification> getAllEnabledTreatmentSpecifications() throws TreatmentSpecificationServiceException, FatalException {
		// Starts from the minimal specifications, so the rules below see the flags and properties
		// loaded from those rows.
		Set<TreatmentSpecification> treatmentSpecifications = getAllTreatmentSpecifications();
		
		
		
		// A copy is filtered while the original set is iterated, because removing from the set
		// being looped over would break the iteration.
		Set<TreatmentSpecification> specifications = new HashSet<TreatmentSpecification>(treatmentSpecifications);
		
		
		try {
			ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
			for(TreatmentSpecification treatmentSpecification : treatmentSpecifications){
				log.debug("Treatment specification "+treatmentSpecification.getName());
				// Each rules call receives three facts: the specification, the shared copy being
				// filtered, and a new CoreSpecificationConfigurationServiceImpl. The rules can
				// read or update any of them.
				List<Object> factsToInsert = new ArrayList<Object>();
				factsToInsert.add(treatmentSpecification);
				factsToInsert.add(specifications);
				factsToInsert.add(new CoreSpecificationConfigurationServiceImpl());
				log.debug("calling SpecificationConfigurationService rules for specification "+treatmentSpecification.getName());
				businessRuleService.callRules("SpecificationConfigurationService", factsToInsert);
				log.info("specification  : "+treatmentSpecification.getName()+"; project :"+treatmentSpecification.getProject());
				// The three checks run after the rules, so they see any flag the rules changed. A
				// specification that fails several checks is removed more than once, which leaves
				// the set unchanged after the first removal.
				if(!treatmentSpecification.isConfigured()){
					log.info("specification  : "+treatmentSpecification.getName() + " is not configured, removing from the list");
					specifications.remove(treatmentSpecification);
				}
				log.info("specification  : "+treatmentSpecification.getName()+" is faulty ? : "+treatmentSpecification.isFaulty());
				log.info("specification  : "+treatmentSpecification.getName()+" has status property ? : "+treatmentSpecification.hasProperty("STATUS"));
				if(treatmentSpecification.isDisabled()){
					log.info("specification  : "+treatmentSpecification.getName() + " is disabled, removing from the list");
					specifications.remove(treatmentSpecification);
				}
				if(treatmentSpecification.isFaulty()){
					log.info("specification  : "+treatmentSpecification.getName() + " is faulty, removing from the list");
					specifications.remove(treatmentSpecification);
				}
			}
		} catch (BirdsException e) {
			// Any BirdsException from the rules ends the whole listing; no partial set is
			// returned, only the wrapped exception.
			e.printStackTrace();
			throw new TreatmentSpecificationServiceException(e);
		}
		
		
		
		return specifications;
	}

	@Override
	public Set<InputSpecificationElement> getInputSpecificationElements(TreatmentSpecification treatmentSpecification){
		return treatmentSpecification.getInputSpecification().getInputs();
	}

	@Override
	public InputSpecificationElement getInputSpecificationElement(TreatmentSpecification treatmentSpecification,
			String inputSpecificationElementName) throws TreatmentSpecificationServiceException{
		// Elements are matched by exact, case-sensitive name, and the first match wins. A null or
		// empty set and a name with no match raise the same exception text.
		Set<InputSpecificationElement> inputSpecificationElements = getInputSpecificationElements(treatmentSpecification);
		if(inputSpecificationElements != null && inputSpecificationElements.size()>0){
			for(InputSpecificationElement inputSpecificationElement : inputSpecificationElements){
				if(inputSpecificationElement.getName().equals(inputSpecificationElementName)){
					return inputSpecificationElement;
				}
			}
			throw new TreatmentSpecificationServiceException("No inputSpecificationElement "+ inputSpecificationElementName +" for treatmentSpecification " + treatmentSpecification.getName());
		}
		else{
			throw new TreatmentSpecificationServiceException("No inputSpecificationElement "+ inputSpecificationElementName +" for treatmentSpecification " + treatmentSpecification.getName());
		}
	}
	@Override
	public Set<TreatmentSpecification> getTreatmentSpecificationsByProject(String projectName) throws FatalException {
		
		// This empty set is only a placeholder; the query result below replaces it.
		Set<TreatmentSpecification> specs = new HashSet<TreatmentSpecification>();
		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("nameProject", projectName);
		
		specs =  new HashSet<TreatmentSpecification>(persistenceService.queryListResult("get.treatmentSpecifications.by.project",parameters));
		
		// specifications of the parent projects are included as well
		Project project = CoreProjectServiceFactory.getInstance().getProject(projectName);
		// Recursion walks up the parent chain and merges each ancestor's specifications. For a
		// project C whose parent is B, with A as B's parent, the result holds the specifications
		// of C, B and A. The chain must end at a project with no parent for the recursion to stop.
		if(project.getParent() != null){
			specs.addAll(getTreatmentSpecificationsByProject(project.getParent().getName()));
		}
		
		return specs;
		
	}
	@Override
	public Set<TreatmentSpecification> getTreatmentSpecificationsByProjectWithDetails(String projectName) throws FatalException {

		Set<TreatmentSpecification> specs = new HashSet<TreatmentSpecification>();
		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("nameProject", projectName);

		specs =  new HashSet<TreatmentSpecification>(persistenceService.queryListResult("get.treatmentSpecifications.by.project.with.fetch",parameters));

		// Only this project's specifications come from the fetch query. Parents are collected
		// through getTreatmentSpecificationsByProject, so their specifications are loaded with the
		// plain query.
		Project project = CoreProjectServiceFactory.getInstance().getProject(projectName);
		if(project.getParent() != null){
			specs.addAll(getTreatmentSpecificationsByProject(project.getParent().getName()));
		}

		return specs;

	}
	

	/**
	 * Looks up a group by its rule flow id; any exception from querySingleResult passes through
	 * unchanged.
	 */
	@Override
	public TreatmentSpecification getTreatmentSpecificationGroup(String ruleFlowId) throws FatalException{
		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ruleFlowId", ruleFlowId);

		TreatmentSpecification ts = (TreatmentSpecification)persistenceService
				.querySingleResult("get.treatmentSpecificationGroup.by.ruleflowid",parameters);
		return ts;
	}
	
	/**
	 * Returns false at the first input or output with no referential, and true otherwise, so a
	 * specification with no inputs and no outputs counts as connected. For example, two inputs
	 * where one has zero referentials give false.
	 */
	public boolean checkIfAllIOConnectedToReferentials(TreatmentSpecification specification) throws BirdsException{
		Set<InputSpecificationElement> inputSpecificationElements = specification.getInputSpecification().getInputs();
		for(InputSpecificationElement inputSpecificationElement : inputSpecificationElements){
			if(inputSpecificationElement.getResourcesReferentials().size() == 0){
				return false;
			}
		}
		Set<OutputSpecificationElement> outputSpecificationElements = specification.getOutputSpecification().getOutputs();
		for(OutputSpecificationElement outputSpecificationElement : outputSpecificationElements){
			if(outputSpecificationElement.getResourcesReferentials().size() == 0){
				return false;
			}
		}
		return true; 
				
	}
	@Override
	public void addInputReferential(String treatmentSpecificationName, String projectName,String inputSpecificationName, String referentialName) throws TreatmentSpecificationServiceException, PersistenceException, FatalException{
		// Each call owns its helper. The specification and the referential are loaded with the
		// helper's EntityManager, so both belong to the same transaction that merges them.
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try{
			em.beginTransaction();
			TreatmentSpecification treatmentSpecification = getTreatmentSpecification(treatmentSpecificationName, projectName, em.getEm());
			ResourcesReferential resourcesReferential = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(referentialName, em.getEm());
			InputSpecificationElement inputSpecificationElement = this.getInputSpecificationElement(treatmentSpecification, inputSpecificationName);
			// The referential must list the element's resource type among its supported types.
			// Otherwise nothing is attached, and the exception is thrown before any merge.
			if(!resourcesReferential.getSupportedResourceTypes().contains(inputSpecificationElement.getResourceType())){
				throw new TreatmentSpecificationServiceException("Resource type "+inputSpecificationElement.getResourceType().getName()+
						" not supported by referential "+resourcesReferential.getName()+" (input "+inputSpecificationElement.getName()+")");
			}
			inputSpecificationElement.addResourcesReferential(resourcesReferential);
			// Configured is recomputed after attaching: connecting the last unlinked input or
			// output turns it true, while any still-unlinked element keeps it false or sets it
			// false.
			if(checkIfAllIOConnectedToReferentials(treatmentSpecification)){
				treatmentSpecification.setConfigured(true);
			}
			else{
				treatmentSpecification.setConfigured(false);
			}
			em.merge(treatmentSpecification);
			// The referential is merged as well as the specification, so any change on its side of
			// the link is written in the same transaction.
			em.merge(resourcesReferential);
		} catch (ResourcesReferentialServiceException e) {
			throw new TreatmentSpecificationServiceException(e);
		} catch (BirdsException e) {
			throw new TreatmentSpecificationServiceException(e);
		} finally {	
			// Ending the transaction sits in finally, so it runs on success and after every thrown
			// exception alike.
			em.endTransaction();
		}
		

	}
	@Override
	public void addOutputReferential(String treatmentSpecificationName, String projectName, String outputSpecificationName, String referentialName) throws TreatmentSpecificationServiceException, PersistenceException, FatalException{
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try{
			em.beginTransaction();
			TreatmentSpecification treatmentSpecification = getTreatmentSpecification(treatmentSpecificationName, projectName, em.getEm());
			// Unlike the input case, the referential is fetched without the helper's
			// EntityManager, and only the specification is merged afterwards.
			ResourcesReferential resourcesReferential = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(referentialName);
			OutputSpecificationElement outputSpecificationElement = this.getOutputSpecificationElement(treatmentSpecification, outputSpecificationName);
			if(!resourcesReferential.getSupportedResourceTypes().contains(outputSpecificationElement.getResourceType())){
				throw new TreatmentSpecificationServiceException("Resource type "+outputSpecificationElement.getResourceType().getName()+
						" not supported by referential "+resourcesReferential.getName()+" (output "+outputSpecificationElement.getName()+")");
			}
			outputSpecificationElement.addResourcesReferential(resourcesReferential);
			// Same recomputation as for inputs, evaluated over all inputs and outputs after the
			// new link is added.
			if(checkIfAllIOConnectedToReferentials(treatmentSpecification)){
				treatmentSpecification.setConfigured(true);
			}
			else{
				treatmentSpecification.setConfigured(false);
			}
			em.merge(treatmentSpecification);
		} catch (ResourcesReferentialServiceException e) {
			throw new TreatmentSpecificationServiceException(e);
		}catch (BirdsException e) {
			throw new TreatmentSpecificationServiceException(e);
		} finally {
			em.endTransaction();
		}
	}
	@Override
	public OutputSpecificationElement getOutputSpecificationElement(TreatmentSpecification treatmentSpecification,
			String outputSpecificationElementName) throws TreatmentSpecificationServiceException{
		// Matching follows the input case: exact name, first match, and one message for an empty
		// or null set and for no match.
		Set<OutputSpecificationElement> outputSpecificationElements = getOutputsSpecificationElements(treatmentSpecification);
		if(outputSpecificationElements != null && outputSpecificationElements.size()>0){
			for(OutputSpecificationElement outputSpecificationElement : outputSpecificationElements){
				if(outputSpecificationElement.getName().equals(outputSpecificationElementName)){
					return outputSpecificationElement;
				}
			}
			throw new TreatmentSpecificationServiceException("No outputSpecificationElement "+ outputSpecificationElementName +" for treatmentSpecification " + treatmentSpecification.getName());
		}
		else{
			throw new TreatmentSpecificationServiceException("No outputSpecificationElement "+ outputSpecificationElementName +" for treatmentSpecification " + treatmentSpecification.getName());
		}
	}

	@Override
	public Set<OutputSpecificationElement> getOutputsSpecificationElements(TreatmentSpecification treatmentSpecification){
		return treatmentSpecification.getOutputSpecification().getOutputs();
	}
	
	@Override
	public void disable(TreatmentSpecification treatmentSpecification, boolean disabled) throws TreatmentSpecificationServiceException{
		// Only changes the flag on the given object; nothing is merged here, so persisting the
		// change is left to the caller.
		treatmentSpecification.setDisabled(disabled);
	}
	@Override
	public void enable(String projectName, String specificationName) throws TreatmentSpecificationServiceException, PersistenceException, FatalException{
		// The specification is read with the lookup that takes no EntityManager, then handed to
		// the helper's merge inside this transaction. A missing specification propagates as the
		// lookup's service exception.
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try{
			em.beginTransaction();
			TreatmentSpecification treatSpec = getTreatmentSpecification(specificationName, projectName);
			treatSpec.enable();
			em.merge(treatSpec);
		} catch (PersistenceException e) {
			throw new TreatmentSpecificationServiceException(e);

		} finally {	
			em.endTransaction();
		}
	}
	@Override
	public void disableFaulty(String projectName, String specificationName) throws BirdsException, PersistenceException, FatalException{
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try{
			em.beginTransaction();
			TreatmentSpecification treatSpec = getTreatmentSpecification(specificationName, projectName);
			// Sets the STATUS property to SAFE and merges the specification; STATUS is the
			// property whose presence getAllEnabledTreatmentSpecifications logs.
			treatSpec.setProperty("STATUS", "SAFE");
			em.merge(treatSpec);
		} catch (PersistenceException e) {
			throw new TreatmentSpecificationServiceException(e);
		} finally {	
			em.endTransaction();
		}
	}
	@Override
	public void remove(String projectName, String specificationName) throws TreatmentSpecificationServiceException, PersistenceException, FatalException{
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try{
			em.beginTransaction();
			// The lookup goes through the factory instance with the helper's EntityManager, so the
			// entity to delete belongs to this transaction.
			TreatmentSpecification treatmentSpecification = CoreTreatmentSpecificationServiceFactory.getInstance().getTreatmentSpecification(specificationName, projectName, em.getEm());
			// The specification is dropped from its project's collection first, so the loaded
			// project no longer holds the entity being deleted.
			treatmentSpecification.getProject().getTreatmentSpecifications().remove(treatmentSpecification);
			em.delete(treatmentSpecification);

		} catch (TreatmentSpecificationServiceException e) {
			// Both failure paths roll back before rethrowing the original exception, and
			// endTransaction still runs afterwards in finally.
			em.rollback();
			throw e;
		} catch (PersistenceException e) {
			em.rollback();
			throw e;
		} finally {	

			em.endTransaction();
		}
	}

}
