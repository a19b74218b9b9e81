package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.client.AbstractJobUnixWrapper;
import fr.velmenix.lis.devsi.birds.api.client.BagJobUnixWrapper;
import fr.velmenix.lis.devsi.birds.api.client.JobBuilder;
import fr.velmenix.lis.devsi.birds.api.client.JobUnixWrapperFactory;
import fr.velmenix.lis.devsi.birds.api.client.UniqueDate;
import fr.velmenix.lis.devsi.birds.api.client.UnixWrapperLauncher;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreJobService;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourceReferentialService;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourcesService;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreTreatmentSpecificationService;
import fr.velmenix.lis.devsi.birds.api.dao.InsertJob;
import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.IJob;
import fr.velmenix.lis.devsi.birds.api.entity.IOutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InputValue;
import fr.velmenix.lis.devsi.birds.api.entity.InternalResource;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.JobProperties;
import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceSet;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputValue;
import fr.velmenix.lis.devsi.birds.api.entity.ParameterValue;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.ExecutionServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.JobServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.TreatmentSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.api.execution.CommandRunnerFactory;
import fr.velmenix.lis.devsi.birds.api.execution.UnixCommandExecution;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.JobScheduler;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.JobSchedulerFactory;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSet;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSetFact;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.api.strategy.AbstractMapStrategy;
import fr.velmenix.lis.devsi.birds.api.strategy.AbstractReduceStrategy;
import fr.velmenix.lis.devsi.birds.api.strategy.ResourceRecordingStrategy;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.thread.DataListResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.thread.DataResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.thread.GroupJobToInsertQueue;
import fr.velmenix.lis.devsi.birds.api.thread.JobQueue;
import fr.velmenix.lis.devsi.birds.api.thread.JobToBagQueue;
import fr.velmenix.lis.devsi.birds.api.thread.JobToInsertQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListGroupResourceConsumedQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListJobToMapQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListResourceConsumedQueue;
import fr.velmenix.lis.devsi.birds.api.thread.RuleFlowGroupQueue;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.api.util.FileUtil;
import fr.velmenix.lis.devsi.birds.api.util.ListResourceUtil;
import fr.velmenix.lis.devsi.birds.api.util.PropertiesUtil;
import fr.velmenix.lis.devsi.birds.impl.executable.ExecuteUnixJobLessTreatment;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Job service. The overloads without an EntityManager use the persistence service's default
 * context or open their own EntityManagerHelper. The overloads that take one run inside the
 * caller's transaction and leave the commit to the caller. Generation is split in two: resource
 * combinations are put on queues here, and other threads build and insert the jobs.
 */
@SuppressWarnings("unchecked")
public class CoreJobServiceImpl implements ICoreJobService {
    private static final Logger log = Logger.getLogger(CoreJobServiceImpl.class);


    /**
     * Get a job with the given id.
     *
     * @param id the unique id of the job
     * @param em EntityManager
     * @return job the job or null
     */
    public Job getJob(final long id , EntityManager em) throws FatalException {
        return PersistenceServiceFactory.getInstance().find(Job.class,
                                                           new Long(id) , em);
    }


    /**
     * Change the status of all the jobs corresponding to the arguments.
     * @param specName
     * @param projectName
     * @param oldStatus
     * @param newStatus
     * @throws JobServiceException
     * @throws PersistenceException
     * @throws FatalException
     */
    public Set<Job> changeAllStatusJob(String specName,
                                  String projectName,
                                  String oldStatus,
                                  String newStatus)
        throws JobServiceException, PersistenceException, FatalException {
        // One transaction covers the query and all status changes. The catch only rethrows, with
        // no rollback, so endTransaction closes the transaction in every case.
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        try {
            em.beginTransaction();
            Set<Job> jobOldStatus = this.getJobByStatusAndSpecificationAndProject(oldStatus, specName, projectName,
                                                                                                  em.getEm());
            for (Job job : jobOldStatus) {
                 job.setExecutionState(newStatus);
                 em.merge(job);
             }
            // The returned jobs already carry the new status.
            return jobOldStatus;
        } catch (JobServiceException e) {
            throw e;
        }
        finally {
            em.endTransaction();
        }

    }


    /**
     * Get all the job of a project identified by its name.
     *
     * @param projectName     the name of the project
     * @return                the set of jobs of a project
     */
    public Set<Job> getJobByProject(String projectName) throws JobServiceException, FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameProject", projectName);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.project",
                                                                   parameters));
    }


    /**
     * Get all the job of a project identified by its name.
     *
     * @param projectName     the name of the project
     * @return                the set of jobs of a project
     */
    public Set<Job> getJobByProject(String projectName, EntityManager em) throws JobServiceException , FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameProject", projectName);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.project",
                                                                   parameters , em));
    }


    /**
     * Get all the job of a project identified by its name.
     * @param status         the status of job
     * @param projectName    the name of the project
     * @param em             EntityManager
     * @return               the set of jobs of a project
     */
    public Set<Job> getJobByStatusAndProject(
                                            String status,
                                            String projectName, EntityManager em)
                      throws JobServiceException, FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameProject", projectName);
        parameters.put("status", status);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.status.project",
                                                                   parameters , em));
    }

    /**
     * Get all the job of a project identified by its name.
     * @param status         the status of job
     * @param projectName    the name of the project
     * @return               the set of jobs of a project
     */
    public Set<Job> getJobByStatusAndProject(
                                            String status,
                                            String projectName)
                      throws JobServiceException, FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameProject", projectName);
        parameters.put("status", status);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.status.project",
                                                                   parameters));
    }

    /**
     * Get all the job of a project identified by its status.
     * @param status         the status of job
     * @return               the set of jobs of all project
     */
    public List<Job> getJobByStatus(String status)
        throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("status", status);
        return (List<Job>) persistenceService.queryListResult("get.job.by.status",
                                                              parameters);
    }


    /**
     * Get all the job of a project identified by its name and associated
     * to the treatment specification given in argument.
     *
     * @param specificationName     the name of the treatment specification
     * @param projectName           the name of the project  @return
     */
    public Set<Job> getJobBySpecificationAndProject(
                                                    String specificationName,
                                                    String projectName) throws JobServiceException, FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameProject", projectName);
        parameters.put("nameSpecification", specificationName);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.specification.project",
                                                                   parameters));
    }

    /**
     * Get all the job details of a project identified by its name and associated
     * to the treatment specification given in argument.
     *
     * @param specificationName     the name of the treatment specification
     * @param projectName           the name of the project  @return
     */
    public List<Job> getJobBySpecificationAndProjectWithDetails(
                                                    String specificationName,
                                                    String projectName) throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameProject", projectName);
        parameters.put("nameSpecification", specificationName);
        return (List<Job>) persistenceService.queryListResult("get.job.by.specification.project.with.fetch",
                                                                   parameters);
    }

    /**
     * Get all the job of a project identified by its name and associated
     * to the treatment specification given in argument.
     *
     * @param specificationName     the name of the treatment specification
     * @param projectName           the name of the project
     * @param em       EntityManager
     * @return                      the set of jobs of a project
     */
    public Set<Job> getJobBySpecificationAndProject(
                                                    String specificationName,
                                                    String projectName, EntityManager em)
                      throws JobServiceException, FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameProject", projectName);
        parameters.put("nameSpecification", specificationName);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.specification.project",
                                                                   parameters , em));
    }

    /**
     * Get all the job of a project identified by its name, associated
     * to the treatment specification given in argument and with status given.
     *
     * @param status                of job
     * @param specificationName     the name of the treatment specification
     * @param projectName           the name of the project  @return
     */
    public Set<Job> getJobByStatusAndSpecificationAndProject(
                                                    String status,
                                                    String specificationName,
                                                    String projectName) throws JobServiceException, FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameSpecification", specificationName);
        parameters.put("status", status);
        parameters.put("nameProject", projectName);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.status.specification.project",
                                                                   parameters));
    }

    /**
     * Get all the job details of a project identified by its name, associated
     * to the treatment specification given in argument and with status given.
     *
     * @param status                of job
     * @param specificationName     the name of the treatment specification
     * @param projectName           the name of the project  @return
     */
    public List<Job> getJobByStatusAndSpecificationAndProjectWithDetails(
                                                    String status,
                                                    String specificationName,
                                                    String projectName) throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameSpecification", specificationName);
        parameters.put("status", status);
        parameters.put("nameProject", projectName);
        return (List<Job>) persistenceService.queryListResult("get.job.by.status.specification.project.with.fetch",
                                                                   parameters);
    }


    /**
     * Get all the job of a project identified by its name, associated
     * to the treatment specification given in argument and with status given.
     *
     * @param status                of job
     * @param specificationName     the name of the treatment specification
     * @param projectName           the name of the project  @return
     * @param em   EntityManager
     */
    public Set<Job> getJobByStatusAndSpecificationAndProject(
                                                    String status,
                                                    String specificationName,
                                                    String projectName, EntityManager em)
                      throws JobServiceException, FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameSpecification", specificationName);
        parameters.put("status", status);
        parameters.put("nameProject", projectName);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.status.specification.project",
                                                                   parameters , em));
    }

    /**
     * Get all the job of a specification identified by its name,
     * the malue of a property and with status given.
     *
     * @param  specificationName    the name of specification
     * @param  projectName          the name project
     * @param  key                  key of property
     * @param  value                value of property
     * @return                      the set of jobs of specification and properties values
     */
    public Set<Job> getJobBySpecificationAndProjectAndProperties(
                                            String specificationName,
                                            String projectName, String key, String value)
       throws FatalException
    {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameSpecification", specificationName);
        parameters.put("nameProject", projectName);
        parameters.put("key", key);
        parameters.put("value", value);
        return new HashSet<Job>(persistenceService.queryListResult("get.job.by.specification.project.properties",
                parameters));
    }

    /**
     * Get the value of a property identified by the key with id job given.
     *
     * @param  idJob                the identifier job
     * @param  key                  key of property
     * @return                      the value of the property
     */
    public String getJobProperty(final long idJob, String key) throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", new Long(idJob));
        parameters.put("key", key);
        return (String) persistenceService.querySingleResult("get.job.property",
                parameters);
    }

    /**
     * Get jobs of a specification identified by its name,
     * having a given value for a resource property.
     * @param  specificationName    the name of specification
     * @param  projectName          the project name
     * @param  key                  key of property
     * @param  value                value of property
     * @return                      the set of jobs of specification and properties values
     */
    public List<Job> getJobByResourceValue(String specificationName, String projectName, String key, String value)
    throws FatalException
    {
      List<Job> jobs = new ArrayList<Job>();
      Session session = PersistenceServiceFactory.getInstance().getSession();
      // The joins run from job through specification and project down to input resource property
      // rows. Only jobs with a property row matching both key and value are kept.
      Criteria criteria = session.createCriteria(Job.class,"job");
      criteria.createAlias("treatmentSpecification" , "ts")
      .add(Restrictions.eq("ts.name", specificationName))
      .createAlias("ts.project" , "p")
      .add(Restrictions.eq("p.name", projectName))
      .createCriteria("inputValues")
      .createCriteria("inputJobResourceValues")
      .createCriteria("jobResourceValueProperties")
      .add(Restrictions.eq("key", key))
      .add(Restrictions.eq("value", value));
      // A job matching through several property rows would appear once per row without this.
      criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
      jobs = criteria.list();
      // The session is closed before returning, so the jobs are detached.
      session.close();
      return jobs;
}


    /**
     * Retrieves a given job.
     *
     * @param jobId the unique id of the job
     * @param jobClass the type of the job to be retrieved (it could be a
     * specific type of job)
     * @return the {@link Job} with the given id
     * @throws JobServiceException if the job retrieving failed.
     * @throws FatalException
     */
    public Job getJob(final long jobId, final Class<?> jobClass)
        throws JobServiceException, FatalException
    {
        Job job = null;
        try {
            // init
            IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
            // send a find
            job = (Job) persistenceService.find(jobClass, jobId);
            // A missing id raises an error here rather than returning null, unlike getJob(long,
            // EntityManager).
            if (job == null) {
                throw new JobServiceException("No job found with id = " + jobId);
            }
        } catch (BirdsException e) {
            throw new JobServiceException(e);
        }

        return job;
    }


    /**
     * Retrieves a given job with details objects (JobResourceSets and Resources).
     *
     * @param jobId the unique id of the job
     * @return the {@link Job} with the given id
     * @throws JobServiceException if the job retrieving failed.
     * @throws FatalException
     */
    public Job getJobWithDetails(final long jobId)
            throws JobServiceException, FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("id", new Long(jobId));
        try {
            return (Job) persistenceService.querySingleResult("get.job.by.id.with.fetch",
                                                              parameters);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including no or several results, is reported as "No job found".
            throw new JobServiceException("No job found with id = " + jobId);
        }

    }

 /**
  * Generate jobs for a treatment.
  * For each job, calculate and store its input resource element.
  * For each job calculate and store its output resource element.
  *
  * Call services and the inference engine.
  *
  * @param specificationName treatment
  * @param projectName project
  * @param callSpecConfig call rules of specification configuration
  * @param groupJob :
  *                 - if group job is not null resource consumed with resources of this group can but be
  *                 use. It can be possible if input is not a specification group
  *                 or if insert job has changed resouce consumed to group resources with specification group
  *                 - group job is null when we have the first batch resource consumed and the map on.
  *
  * @param lastDataGroup : if true and sub job is sub group and is last
  *                        sub group in group, we mark this analysis to next time
  *
  * @exception BirdsException
  * @exception JobServiceException, job service exception
  * @exception ResourceServiceException, error during resource sets creation
  * @exception TreatmentSpecificationServiceException, error during accessing treatment specification
  */
    public void generateJobs(final String specificationName, final String projectName, boolean callSpecConfig, Job groupJob, boolean lastDataGroup)
            throws BirdsException,
                   PersistenceException,
                   FatalException {
        log.debug("Start generate jobs for " + specificationName + " and project " + projectName);
        TreatmentSpecification treatmentSpecification = null;
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();

        ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();

        try {
            // get the treatment specification from the database
            em.beginTransaction();
            treatmentSpecification = CoreTreatmentSpecificationServiceFactory
                .getInstance().getTreatmentSpecification(specificationName, projectName , em.getEm());
           log.debug("Get treatmentSpecification " + treatmentSpecification.getId());
           List<Object> factsToInsert = new ArrayList<Object>();
           // Configuration rules run only when asked for. The specification is merged in either
           // case, so changes made by callRules are saved when endTransaction closes.
           if (callSpecConfig) {
               // call specification configuration service selection rules
               factsToInsert.add(new CoreSpecificationConfigurationServiceImpl());
               factsToInsert.add(treatmentSpecification);
               log.debug("calling SpecificationConfigurationService rules for specification "
                         + treatmentSpecification.getName());
               businessRuleService.callRules("SpecificationConfigurationService",
                                             factsToInsert);
           }
           em.merge(treatmentSpecification);
        }
        // if the specification is not found
        catch (TreatmentSpecificationServiceException e) {
            em.rollback();
            throw new JobServiceException(e);
        }
        catch (BirdsException e) {
            em.rollback();
            throw new JobServiceException(e);
        }
        finally {
            em.endTransaction();
        }


        // Second phase, outside the first transaction. The specification is read again, so
        // isConfigured() reflects whatever the configuration rules stored in the merge above.
        try {
            // get the treatment specification from the database
            treatmentSpecification = CoreTreatmentSpecificationServiceFactory
                                          .getInstance()
                                          .getTreatmentSpecification(specificationName, projectName);

            // An unconfigured specification stops generation with an error and produces no jobs.
            if (treatmentSpecification.isConfigured() == false) {
                throw new JobServiceException("Treatment specification " + specificationName + " from project "
                        + projectName + " is not configured");
            }
            else {
                // calculate resources for the treatment specification
                log.debug("begin generate new resources combinaison for treatment " + specificationName);
                // This also persists the consumed resources (see buildJobResourcesSet) before the
                // jobs themselves exist.
                List<ResourceConsumed> resourceConsumeds = this.buildJobResourcesSet(treatmentSpecification, groupJob);

                //order resource consumed by priority
                resourceConsumeds = CoreResourcesServicesFactory.getInstance().sortResourceConsumedByPriority(resourceConsumeds);

                log.info("begin generate new jobs by thread for " + resourceConsumeds.size() + " resources");
                ListResourceConsumedQueue listRCQueue = ListResourceConsumedQueue.getInstance();
                // With no resource combination left, nothing is queued and the method returns
                // without error.
                if (resourceConsumeds.size() > 0) {

                    // Back-pressure for ordinary specifications. This blocks the calling thread
                    // while more than 10000 entries are queued, polling every 5 s, and does not
                    // return until consumers drain the list. An interrupt while sleeping becomes a
                    // FatalException.
                    while (listRCQueue.getRcList().size() > 10000) {
                        log.debug("Wait list resource ");
                        Thread.sleep(5000);
                    }
                    // without group job => we are in first analysis and specification is not specification group
                    // or we have changed specification group to input of this group by previous specification
                    if (groupJob == null && !treatmentSpecification.isSpecificationGroup()) {
                        List<DataResourceConsumed> dataResourcesConsumed = ListResourceUtil.convertToDataResourceConsumed(resourceConsumeds, treatmentSpecification, groupJob);
                        listRCQueue.addResourceConsumed(new DataListResourceConsumed(treatmentSpecification, dataResourcesConsumed));
                        log.debug("NB Data resourceConsumed in list " + ListResourceConsumedQueue.getInstance().getRcList().size());
                    }
                    // with group job => it is a sub job of group
                    else if (groupJob != null && !treatmentSpecification.isSpecificationGroup()) {
                        // Sub job of a group. lastDataGroup travels with each entry so the
                        // consumer can tell which sub group is the last one of the group.
                        List<DataResourceConsumed> dataResourcesConsumed = ListResourceUtil.convertToDataResourceConsumed(resourceConsumeds, treatmentSpecification, groupJob, lastDataGroup);
                        listRCQueue.addResourceConsumed(
                                new DataListResourceConsumed(treatmentSpecification, dataResourcesConsumed));
                        log.debug("NB Data resourceConsumed in list " + ListResourceConsumedQueue.getInstance().getRcList().size());
                    }
                    else if (treatmentSpecification.isSpecificationGroup()) {

                        ListGroupResourceConsumedQueue rcGroupQueue = ListGroupResourceConsumedQueue.getInstance();
                        log.debug("Check size rcGroupQueue " + rcGroupQueue.getNbRCInQueue() + " + " + resourceConsumeds.size());
                        // Group back-pressure. This waits only while the counter is non-zero and
                        // the new batch would push it past 1,000,000. An empty queue accepts a
                        // batch of any size, so 1,500,000 resources go straight in, while 600,000
                        // queued plus 500,000 new makes the thread wait in 5 s steps.
                        while (rcGroupQueue.getNbRCInQueue() != 0 && rcGroupQueue.getNbRCInQueue() + resourceConsumeds.size() > 1000000) {
                            log.debug("Check size rcGroupQueue " + rcGroupQueue.getNbRCInQueue());
                            Thread.sleep(5000);
                            log.debug("Wait size of rcGroupQueue");
                        }
                        // The counter is raised before the batch is added to the queue. The size
                        // check and this update are two separate calls, so they are not atomic
                        // against other threads doing the same.
                        rcGroupQueue.setNbRCInQueue(rcGroupQueue.getNbRCInQueue() + resourceConsumeds.size());

                        List<DataResourceConsumed> dataResourcesConsumed = ListResourceUtil.convertToDataResourceConsumed(resourceConsumeds, treatmentSpecification, groupJob, lastDataGroup);
                        ListGroupResourceConsumedQueue.getInstance().addResourceConsumed(new DataListResourceConsumed(treatmentSpecification, dataResourcesConsumed));
                        log.debug("NB Data groupResourceConsumed in list " + ListGroupResourceConsumedQueue.getInstance().getRcGroupList().size());
                    }
                }

            }
        } catch (JobServiceException e) {
            throw e;
        } catch (BirdsException e) {
            throw new JobServiceException(e);
       } catch (InterruptedException e) {
            // An interrupt during the back-pressure wait is reported as fatal rather than as a job
            // error.
            throw new FatalException(e);
       }
}

    /**
     * Consider each treatments input one by one to build a final set of job resources set.Then, with all the
     * inputs job resources sets, we generate all the combinations.
     *
     * @param treatmentSpecification the treatment specification in its initialization state
     * @param groupJob               : if groupJob is not null,
     *                               we don't select resources from referential but from resources in the group
     * @return a list of lists of resource set.  One such structure per job.
     * @throws ResourcesReferentialServiceException if the resource referential service is not available
     * @throws BirdsException                       if input is not correctly configured
     */
    private List<ResourceConsumed> buildJobResourcesSet(TreatmentSpecification treatmentSpecification, Job groupJob)
            throws BirdsException, FatalException, PersistenceException {
        log.debug("building jobs...");
        // to get hold of the input elements
        ICoreTreatmentSpecificationService treatmentSpecificationServices = CoreTreatmentSpecificationServiceFactory
                .getInstance();
        Set<InputSpecificationElement> inputSpecificationElements =
                treatmentSpecificationServices.getInputSpecificationElements(treatmentSpecification);

        // init service
        ICoreResourceReferentialService resourceReferentialServices = CoreResourcesReferentialServiceFactory.getInstance();
        ICoreResourcesService resourceService   = CoreResourcesServicesFactory.getInstance();


        // init data
        HashMap<IInputSpecificationElement, List<JobResourceSet>> resourceSetsByInput =
                new HashMap<IInputSpecificationElement, List<JobResourceSet>>();
        ICoreBusinessRuleService birdsRuleService = null;
        try {
            birdsRuleService = CoreBusinessRuleServiceFactory.getInstance();
        } catch (BirdsException e) {
            throw new ResourcesReferentialServiceException(e);
        }
        // isSameInput turns false as soon as any input's resource type differs from the first
        // input's. Example: inputs of types A, A stay true, while A, B gives false. The flag is
        // passed to createResourceSetCombination.
        boolean isSameInput = true;
        IInputSpecificationElement currentInput = null;
        log.debug("begin selection resources");
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        em.beginTransaction();
        // The group job is loaded again into this entity manager, so the rules get an attached
        // entity in the facts rather than the caller's instance.
        if (groupJob != null) {
            groupJob = PersistenceServiceFactory.getInstance().find(
                    Job.class,
                    new Long(groupJob.getId()),
                    em.getEm());
        }
        for (Iterator inputElementIterator = inputSpecificationElements.iterator(); inputElementIterator.hasNext();) {
            InputSpecificationElement inputSpecificationElement = (InputSpecificationElement) inputElementIterator.next();
            List<Object> facts = new ArrayList<Object>();
            try {
                    // The first input becomes the reference type that all later inputs are
                    // compared with. Later inputs never replace it.
                    if (currentInput == null) {
                        currentInput = inputSpecificationElement;
                    }
                    else if (!currentInput.getResourceType().equals(inputSpecificationElement.getResourceType())) {
                        isSameInput = false;
                    }
                    facts.add(treatmentSpecification);
                    facts.add(inputSpecificationElement);
                    facts.add(inputSpecificationElement.getResourceType());
                    if (groupJob != null) {
                        // add job fact
                        facts.add(groupJob);
                    }
                    log.debug("inputSpecificationElement : " + inputSpecificationElement.getName());
                    // get the set of resources properties corresponding to this treatment
                    Set<ResourcesReferential> referentials = inputSpecificationElement.getResourcesReferentials();
                    log.debug("referentials size : " + referentials.size());
                    ResourcePropertiesSet resourcePropertiesSet = null;
                    Set<ResourcePropertiesSet> resourcePropertiesSets = new LinkedHashSet<ResourcePropertiesSet>();
                    for (Iterator referentialsIterator = referentials.iterator();
                         referentialsIterator.hasNext();
                            ) {
                        ResourcesReferential referential = (ResourcesReferential) referentialsIterator.next();
                        // for each referential add properties to list resource properties set
                        log.info("getting resources from referential " + referential.getName() + " for input " +
                                 inputSpecificationElement.getName() + " of specification " + treatmentSpecification.getName());
                        resourcePropertiesSet = resourceReferentialServices
                                                .getResourcePropertiesSet(treatmentSpecification,
                                                                          referential,
                                                                          inputSpecificationElement,
                                                                          facts);
                        resourcePropertiesSets.add(resourcePropertiesSet);
                        log.info("end of query to referential " + referential.getName() + " for input " +
                                 inputSpecificationElement.getName() + " of specification " + treatmentSpecification.getName());
                    }
                    ArrayList<ResourcePropertiesSet> fastResourcePropertiesSets = new ArrayList<ResourcePropertiesSet>(resourcePropertiesSets);
                    Map<String, JobResource> mapResources = new HashMap<String, JobResource>();
                    for (Iterator iterator = fastResourcePropertiesSets.iterator(); iterator.hasNext();) {
                        ResourcePropertiesSet resourcePropertiesSet1 = (ResourcePropertiesSet) iterator.next();

                            // The referential service is expected to return a
                            // ResourcePropertiesSetFact. Any other implementation fails here with
                            // a ClassCastException.
                            ResourcePropertiesSetFact resourcePropertiesSetFact = (ResourcePropertiesSetFact) resourcePropertiesSet1;
                            // A null set means no selection rule fired for this referential. The
                            // referential is logged and contributes no resource.
                            if (resourcePropertiesSetFact.getResourcePropertiesSet() == null) {
                                log.warn("no rule has been applied while getting resource for " + inputSpecificationElement.getName() + " from referential " + resourcePropertiesSet1.getResourcesReferential().getName());
                            }
                            if (resourcePropertiesSetFact.getResourcePropertiesSet() != null) log.info("resourcePropertiesSet size = " + resourcePropertiesSetFact.getResourcePropertiesSet().size() + " for type " + resourcePropertiesSetFact.getResourceType() + " inside referential " + resourcePropertiesSet1.getResourcesReferential().getName());
                            if (resourcePropertiesSetFact.getResourcePropertiesSet() != null && resourcePropertiesSetFact.getResourcePropertiesSet().size() > 0) {
                                for (Iterator iterator1 = resourcePropertiesSetFact.getResourcePropertiesSet().iterator(); iterator1.hasNext();) {
                                    ResourceProperties properties = (ResourceProperties) iterator1.next();
                                    JobResource jobResource = resourcePropertiesSetFact.createJobResource(resourcePropertiesSet1.getResourcesReferential(), properties);
                                    String valuePropertiesValue = CoreResourcesServicesFactory.getInstance().convertResourceProperties(jobResource.getResourceProperties());
                                    // Resources are keyed by their converted property values,
                                    // which removes duplicates across referentials. When two
                                    // referentials yield the same values, the one put later
                                    // replaces the earlier one.
                                    mapResources.put(valuePropertiesValue, jobResource);
                                }
                            }

                    }

                    // The order comes from HashMap.values(), so it is unspecified and the resource
                    // sets built from it have no stable order.
                    List<JobResource> resources = new ArrayList<JobResource>(mapResources.values());
                    // create the set of resources sets corresponding to the input
                    List<JobResourceSet> resourceSets = resourceService
                                                        .getResourceSets(resources,
                                                                         inputSpecificationElement.getResourcesCount());

                    // add this set to the input element
                    resourceSetsByInput.put(inputSpecificationElement, resourceSets);
                    log.debug("resourceSets : " + resourceSetsByInput.get(inputSpecificationElement).size());

            }
            catch (BirdsException e) {
                // On a rule or referential error the entity manager is closed instead of ending
                // the transaction. The error is rethrown as ResourcesReferentialServiceException.
                em.close();
                throw new ResourcesReferentialServiceException(e);
            }
        }
        em.endTransaction();
        // create the combinations
        List<Map<IInputSpecificationElement, JobResourceSet>> combinaisons = new ArrayList<Map<IInputSpecificationElement, JobResourceSet>>();

        try {
            // One combination holds one resource set per input. Each combination becomes one
            // ResourceConsumed and later one job.
            combinaisons = resourceService.createResourceSetCombination(resourceSetsByInput, isSameInput);
        }
        catch (BirdsException e) {
            throw e;
        }
        log.debug("Convert combinaison to List of RessourceConsumed");
        List<ResourceConsumed> resourcesConsumed = resourceService.createResourceConsumed(combinaisons, treatmentSpecification);
        log.debug("remove job already performed with resourceConsumed for specification " + treatmentSpecification.getId());
        // If removing already-performed combinations fails, the error is only printed and the
        // full, unfiltered list is kept.
        if (treatmentSpecification.removePreviouslyPerformedTreatmentsIfEquals()) {
            try {
                resourcesConsumed = resourceService.removeResourceConsumedAlreadyPerformed(resourcesConsumed, treatmentSpecification);
            } catch (PersistenceException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        log.debug("Insert batch resourceConsumed");
        InsertJob insertJob = InsertJob.getInstance();
        // Consumed resources are inserted before any job is built. createJobsFromResources deletes
        // the entries whose job could not be created, so those resources can be selected again on
        // a later cycle.
        insertJob.insertResourceConsumeds(resourcesConsumed);

        return resourcesConsumed;
    }


    /**
     * Find all the group job in specification group
     * @return
     */
	public Set<Job> getUnfinishedGroupJobs() throws JobServiceException, FatalException {
		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
	    Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("status", "IN PROGRESS");
	    return new HashSet<Job>(persistenceService.queryListResult("get.specificationGroup.job",
                                                               parameters));
	}

	public Map<String, Map<Job, List<Job>>> getUnfinishedGroupJobSubJobBySpec() throws JobServiceException, FatalException {
	    Map<String, Map<Job, List<Job>>> jobsBySpec = new HashMap<String, Map<Job, List<Job>>>();
	    Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("status", "IN PROGRESS");
        // Only ids are queried first. Each group job is then loaded in its own short transaction.
        Set<Long> jobs = new HashSet<Long>(PersistenceServiceFactory.getInstance().queryListResult(
                "get.specificationGroup.job.id",
                parameters));
        for (Long idJob : jobs) {
            EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
            em.beginTransaction();
            Job job = em.getEm().find(Job.class, idJob);
            List<Job> subGroupJobs = new ArrayList<Job>();
            // Sub jobs are copied into a list while the entity manager is open, so the map holds
            // the list rather than the entity collection.
            subGroupJobs.addAll(job.getSubJobs());
            Map<Job, List<Job>> subJobs = new HashMap<Job, List<Job>>();
            // Result layout: specification name, then group job, then its sub jobs.
            if (jobsBySpec.containsKey(job.getTreatmentSpecification().getName())) {
               subJobs = jobsBySpec.get(job.getTreatmentSpecification().getName());
            }
            subJobs.put(job, subGroupJobs);
            jobsBySpec.put(job.getTreatmentSpecification().getName(), subJobs);
            em.endTransaction();
        }
	    
        return jobsBySpec;
    }

	/**
	 * Add the unique results calculated by the job to the corresponding
	 * outputs of the treatment specification.
	 *
	 * @param job             the unit job executed
	 * @param exitValue     value of return of the program
	 * @param successfullExitValue return value meaning the program succeeded
     * @throws FatalException
	 */
	public void updateOutputs(Job job, int exitValue, int successfullExitValue)
	    throws JobServiceException, PersistenceException, FatalException {
		// Nothing is persisted here. The caller saves the changed state and outputs.
		try {
            log.debug("job id " + job.getId());

            // if the process ended without errors
            if (exitValue == successfullExitValue) {
                // creates the target resources for each output
                if (!job.isGroupJob()) {
	                // Only non-group jobs are set DONE here. Group jobs are settled by
	                // updateGroupJobStatus.
	                log.debug("setting execution state to : DONE");
                    log.debug("-->" + job.getTreatmentSpecification().getClass());
	                job.setExecutionState("DONE");
	                log.debug("saving resources for job with id "+job.getId());
	                // to get hold of the output element
	                job.getTreatmentSpecification()
                                .getOutputSpecification()
                                .setIOContent(job);
                }
                else {
                    log.debug("specification group job, update output and execution state will not be set now");
                }
            }
            // if an error occured
            else {
                // Any exit value other than successfullExitValue marks the job EXITED. No
                // exception is raised for it.
                log.debug("setting execution state to : EXITED");
                job.setExecutionState("EXITED");
                String errorMessage = "Error has occured when processing job with id = " +
                                       job.getId() + ". Unix command = " + job.getUnixCommand();
                log.error(errorMessage);
            }

        }
        catch (JobServiceException e) {
            throw new JobServiceException(e);
        }  catch (ExecutionServiceException e) {
             throw new JobServiceException(e);
        } catch (BirdsException e) {
              throw new JobServiceException(e);
        }
	}


    /***
     * Update group job status if all subJobs are finished. If all job finished with success group job will be ok,
     * or EXITED otherwise.
     *
     * @param idJob : id of group job th ebe update
     * @throws PersistenceException, can't find jobDB or group job id is null
     * @throws BirdsException, can't find resource or property dir or split error of property
     * @throws FatalException error during call execution service
     */
    public void updateGroupJobStatus(long idJob) throws PersistenceException, BirdsException, FatalException {
        log.debug("Update group job status start");
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        // Get all the subjobs of this group and verify if they are finished and successfull
        em.beginTransaction();
        Job groupJob = PersistenceServiceFactory.getInstance().find(Job.class, new Long(idJob), em.getEm());
        Set<Job> subJobs = groupJob.getSubJobs();
        // size() is called while the entity manager is still open. The same set is iterated after
        // endTransaction.
        log.debug("Size subJobs " + subJobs.size());
        em.endTransaction();
        log.debug("Check if all subJobs finished successful " + groupJob.getId() + " status " + groupJob.getExecutionState());
                    // Only group jobs not yet in DONE or EXITED and carrying TREATMENTS_IN_GROUP
                    // are evaluated. Any other group job is left untouched, with no rules called
                    // and no history removed.
                    if (! groupJob.getExecutionState().equals("DONE") && !groupJob.getExecutionState().equals("EXITED") && groupJob.getProperty("TREATMENTS_IN_GROUP") != null) {
                        // default value all subjobs are successful
                        
                        boolean successfulJobsGroup = true;
                        boolean allFinished = true;
                        Map<String, Integer> specNumberInGroup = new HashMap<String, Integer>();
                        log.debug("Group job " + groupJob.getId());
                         for (JobProperties jobProp : groupJob.getJobProperties()) {
                            log.debug("job prop " + jobProp.getKey() + "/" + jobProp.getValue());
                            log.debug("Split " + jobProp.getValue().split(","));
                         }
                            // TREATMENTS_IN_GROUP is a comma list that may repeat a specification.
                            // Example: "A,B,A" gives A=2 and B=1, meaning two sub jobs of A and
                            // one of B are expected.
                            String[] tabSpecInGroup = groupJob.getProperty("TREATMENTS_IN_GROUP").split(",");
                            for (int i = 0; i < tabSpecInGroup.length; i++) {

                                if (specNumberInGroup.containsKey(tabSpecInGroup[i])) {
                                    int nb = specNumberInGroup.get(tabSpecInGroup[i]) + 1;
                                    specNumberInGroup.put(tabSpecInGroup[i], nb);
                                }
                                else {
                                    specNumberInGroup.put(tabSpecInGroup[i], 1);
                                }
                                
                            }

                            log.debug("Spec number in group");
                            for (String key : specNumberInGroup.keySet()) {
                              log.debug(key + "=" + specNumberInGroup.get(key));
                            }
                            
                            Map<String, Integer> specSubJobs = new HashMap<String, Integer>();
                            log.debug("Size subJobs " + subJobs.size());
                            // Sub jobs are counted per specification name. Any finished sub job
                            // that did not succeed marks the whole group as failed, even while
                            // others are still running.
                            for (Job subJob : subJobs) {
                               log.debug("Sub jobs " + subJob.getId() + " = " + subJob.getTreatmentSpecification().getName());
                               log.debug("has finished=" + subJob.hasFinished() + " successful=" + subJob.hasBeenSuccessFull());
                                if (specSubJobs.containsKey(subJob.getTreatmentSpecification().getName())) {
                                    int nbSubJob = specSubJobs.get(subJob.getTreatmentSpecification().getName()) + 1;
                                    specSubJobs.put(subJob.getTreatmentSpecification().getName(), nbSubJob);
                                }
                                else {
                                    specSubJobs.put(subJob.getTreatmentSpecification().getName(), 1);
                                }
                                if (subJob.hasFinished()) {
                                    if (!subJob.hasBeenSuccessFull()) {
                                        successfulJobsGroup = false;
                                    }
                                }
                                else {
                                    allFinished = false;
                                }
                            }
                            log.debug("all finished=" + allFinished + " successfulJobsGroup=" + successfulJobsGroup); 

                            // A specification with fewer sub jobs than expected, or none at all,
                            // keeps the group unfinished. Example: with A=2 and B=1 expected, sub
                            // jobs A and B finished give allFinished=false. Extra sub jobs beyond
                            // the expected count do not matter.
                            for (String specName : specNumberInGroup.keySet()) {
                              int nbExpected = specNumberInGroup.get(specName);
                              if (specSubJobs.containsKey(specName)) {
                                // all sub job is not finished for this specification
                                if (specSubJobs.get(specName) < nbExpected) {
                                     allFinished = false;
                                }
                              }
                              else {
                                 allFinished = false;
                              }
                            }
                            log.debug("Update group job status allFinished=" + allFinished);
                        try {
                            em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
                            em.beginTransaction();
                            // The group job is read again in a new entity manager, because the
                            // first one was closed after the sub jobs were collected.
                            groupJob = PersistenceServiceFactory.getInstance().find(Job.class, new Long(idJob), em.getEm());
                            // check if all sub jobs finished
                            if (allFinished) {

                                // DONE is set only when every expected sub job finished
                                // successfully. Only then are the outputs written to the group
                                // job.
                                if (successfulJobsGroup) {
                                    log.debug("setting status of specification group job to : DONE");
                                    groupJob.setExecutionState("DONE");
                                    // set outputs values to job

                                    groupJob.getTreatmentSpecification().getOutputSpecification().setIOContent(groupJob);
                                }
                                // at least one job of the group has failed
                                else {
                                    groupJob.setExecutionState("EXITED");
                                }
                            } else {
                                // An unfinished group that already has a failed sub job goes to
                                // EXITED at once. An unfinished group without failures keeps its
                                // state.
                                if (!successfulJobsGroup) {
                                    groupJob.setExecutionState("EXITED");
                                }
                            }
                            // POST_JOB_EXECUTION_STATUS rules and the POST_EXECUTION flag are
                            // applied on every evaluation, including when the state did not
                            // change.
                            log.debug("Call POST JOB EXECUTION STATUS FOR GROUP");
                            ExecutionService executionService = ExecutionServiceFactory.getInstance(
                                    "POST_JOB_EXECUTION_STATUS");
                            List<Object> factsToInsert = new ArrayList<Object>();
                            factsToInsert.add(executionService);
                            factsToInsert.add(groupJob);
                            ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
                            businessRuleService.callRules("ExecutionService", factsToInsert);

                              groupJob.setProperty("POST_EXECUTION", "true");
                              em.merge(groupJob);
                        }
                        catch (ExecutionServiceException e) {
                            // An ExecutionServiceException is rethrown without a rollback or state
                            // change. The finally block still ends the transaction.
                            throw e;
                        } catch (BirdsException e) {
                            e.printStackTrace();
                            // After the rollback the group job is set to EXITED and merged through
                            // the persistence service, outside the rolled-back transaction.
                            em.rollback();
                            groupJob.setExecutionState("EXITED");
                            PersistenceServiceFactory.getInstance().merge(groupJob);
                            throw e;
                        } catch (PersistenceException e) {
                            e.printStackTrace();
                            em.rollback();
                            throw e;
                        }
                        finally {
                            em.endTransaction();
                        }
                        // Remove history of group job if option is true
                        log.debug("Remove history");
                        // The state is read again from the database, so the removal checks see
                        // what was committed above.
                        em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
                        em.beginTransaction();
                        groupJob = PersistenceServiceFactory.getInstance().find(Job.class, new Long(idJob), em.getEm());
                        em.endTransaction();
                        log.debug("Group job execution state " + groupJob.getExecutionState());
                        log.debug("Option removeGroup history " + groupJob.getTreatmentSpecification().optionRemoveGroupHistory());
                        // Sub group jobs are removed only for a DONE group whose specification
                        // asks for it. removeSubGroupJobs opens its own transactions, so it runs
                        // outside any open one.
                        if (groupJob.getExecutionState().equals("DONE") && groupJob.getTreatmentSpecification().optionRemoveGroupHistory()) {
                            log.debug("Remove history specification group job " + groupJob.getId());
                            removeSubGroupJobs(groupJob.getId());
                        }

                        // Job history is removed in a separate transaction, after the sub group
                        // jobs are gone.
                        em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
                        em.beginTransaction();
                        groupJob = PersistenceServiceFactory.getInstance().find(Job.class, new Long(idJob), em.getEm());
                        if (groupJob.getExecutionState().equals("DONE") && groupJob.getTreatmentSpecification().optionRemoveHistory()) {
                            log.debug("Remove history job " + groupJob);
                            removeJobHistory(groupJob, em.getEm());
                        }
                        em.endTransaction();
                  
                }

    }


    /***
     * rmeove all the sub group jobs of parent group job
     * @param parentGroupJobId    the id of parent group job
     * @throws JobServiceException, can't remove resource consumed of subJobs
     * @throws FatalException if impossible to get entityManager
     */
     public void removeSubGroupJobs(final long parentGroupJobId) throws JobServiceException, FatalException {
        try {
            log.debug("Remove internal resources");
              // Internal resources of the group are removed before its sub jobs.
              removeInternalReferentialResourcesGroup(parentGroupJobId);

              log.debug("Get all subJobs for groupJob " + parentGroupJobId);

              EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
              em.beginTransaction();
              Job groupJob = em.getEm().find(Job.class, parentGroupJobId);
              Set<Job> subJobs = groupJob.getSubJobs();
              // Ids are collected first, and each sub job is removed afterwards in its own
              // transaction.
              Set<Long> idSubJobs = new HashSet<Long>();
              for (Job subJob : subJobs) {
                idSubJobs.add(subJob.getId());
              }
              em.endTransaction();
              for (long idSubJob: idSubJobs) {
                  log.debug("remove " + idSubJob);
                  // A sub job that is itself a group job is removed recursively through
                  // removeGroupJob.
                  removeJob(idSubJob);
              }


        }catch (BirdsException e) {
          throw new JobServiceException(e);
        }
    }

     /***
     * rmeove all jobs
     * @throws FatalException if impossible to get entityManager
     */
     public void removeAllJobs() throws FatalException, ResourceServiceException {
              EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
              em.beginTransaction();
              List<Job> allJobs = CoreJobServiceFactory.getInstance().getListAllJobs(em.getEm());
              List<Job> groupJobs = new ArrayList<Job>();
              List<Job> jobs = new ArrayList<Job>();
              for (Job job : allJobs) {
                  if (job.isGroupJob()) {
                    groupJobs.add(job);
                  }
                  else {
                     jobs.add(job);
                  }
              }
              log.debug("jobs size to remove " + allJobs.size());
              // Non-group jobs are removed before group jobs, all within one transaction.
              for (Job job : jobs) {
                  log.debug("remove job " + job);
                  em.getEm().remove(job);
              }
              for (Job job : groupJobs) {
                  em.getEm().remove(job);
              }
              em.endTransaction();
    }


     /***
     * rmeove job (job or group)
     * @throws PersistenceException can't remove job output file
     * @throw BirdsException error when instantiate resource service          
     * @throws FatalException  unable to find entity
     */
     public void removeJob(final long idJob) throws PersistenceException, FatalException, BirdsException {

              EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
              em.beginTransaction();
              // The first lookup only decides whether this is a group job.
              Job job = em.getEm().find(Job.class, idJob);
              em.endTransaction();
              if (job.isGroupJob()) {
                removeGroupJob(job.getId());
              }
              else {
                  em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
                  em.beginTransaction();
                  job = em.getEm().find(Job.class, idJob);
                  if (job != null) {
                    // The link to the group job is cleared before removal. The output file and the
                    // consumed resource go before the job row.
                    job.setSpecificationGroupJob(null);
                    log.debug("remove outputFile " + idJob);
                    job.removeOutputFile();
                    log.debug("remove resourceConsumed " + idJob);
                    ResourceConsumed rc = CoreResourcesServicesFactory.getInstance().getResourceConsumedFromJob(job, em.getEm());
                    em.getEm().remove(rc);
                    log.debug("remove job " + idJob);
                    em.getEm().remove(job);

                  }
                  em.endTransaction();
              }
    }



     /***
     * rmeove job (job or group)
     * @throws PersistenceException can't remove job output file
     * @throw BirdsException error when instantiate resource service
     * @throws FatalException unable to find entity
     */
     public void removeGroupJob(final long groupJobId) throws PersistenceException, FatalException, BirdsException {
       log.debug("Remove groupJob " + groupJobId);
       // Sub jobs are removed first, then the group job's own output file, consumed resource and
       // row.
       removeSubGroupJobs(groupJobId);
       EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
       em.beginTransaction();
       Job job = em.getEm().find(Job.class, groupJobId);
       log.debug("remove outputFile " + groupJobId);
       job.removeOutputFile();
       log.debug("remove resourceConsumed " + groupJobId);
       ResourceConsumed rc = CoreResourcesServicesFactory.getInstance().getResourceConsumedFromJob(job, em.getEm());
       em.getEm().remove(rc);
       log.debug("remove job " + groupJobId);
       em.getEm().remove(job);
       em.endTransaction();
    }


  /***
     * rmeove all the internal resource of job
     * @param idGroup remove internal resources for this group job
     * @throws FatalException  if impossible to get entityManager
     */
    private void removeInternalReferentialResourcesGroup(long idGroup) throws FatalException {
      log.debug("Get all resource interne for group " + idGroup);
      List<InternalResource> resourcesToRemove = CoreResourcesServicesFactory.getInstance().getAllResourcesGroup(idGroup);
      for (InternalResource resource : resourcesToRemove) {
          log.debug("remove internal resource " + resource.getId());
          try {
              // One transaction per resource. A failure is logged and skipped, so the remaining
              // resources are still removed.
              EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
              em.beginTransaction();
              InternalResource resourceDB = em.getEm().find(InternalResource.class, new Long(resource.getId()));
              if (resourceDB != null) {
                em.getEm().remove(resourceDB);
                em.endTransaction();
              }
              else {
                // A resource already gone is not an error. The entity manager is just closed.
                em.close();
              }
          } catch (PersistenceException e) {
              log.error("Cannot delete resourceDB " + resource.getId() + " check resource");
              e.printStackTrace();
          } catch (FatalException e) {
              log.error("Cannot delete resourceDB " + resource.getId() + " check resource");
              e.printStackTrace();
          } catch (Exception e) {
              log.error("Cannot delete resourceDB " + resource.getId() + " check resource");
              e.printStackTrace();
          }
      }

    }



    /**
     * Get All the jobs with execution state equals to the arguments
     *
     * @param executionState  the execution state of job
     * @throws FatalException
     */
    public List<Job> getMinimalJobs(final String executionState)
        throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("executionState", executionState);

        List<Object[]> rows = (List<Object[]>)persistenceService
        .queryListResult("get.minimal.job.by.executionState", parameters);

        List<Job> jobs = new ArrayList<Job>();

        for (Object[] row: rows) {
            // Row layout: id, specification id, specification-group flag, map-reduce flag, then
            // the map parent id, which may be null.
            long id = (Long)row[0];
            long idTreatSpec = (Long)row[1];
            boolean specGroup = (Boolean) row[2];
            boolean mapReduce = (Boolean) row[3];
            Job mapJob = null;
            if (row[4] != null) {
                long idMapJob = (Long) row[4];
                mapJob = new Job(idMapJob);
            }

            // The jobs built here are detached and carry only these fields. No other property or
            // relation is loaded.
            TreatmentSpecification treatSpec = new TreatmentSpecification();
            treatSpec.setId(idTreatSpec);
            treatSpec.setSpecificationGroup(specGroup);
            treatSpec.setMapReduce(mapReduce);

            Job job = new Job(id);
            job.setMapJob(mapJob);
            job.setTreatmentSpecification(treatSpec);

            jobs.add(job);
        }
        return jobs;
    }

    /**
     * Get All the jobs with execution state equals to the arguments
     *
     * @param executionState  the execution state of job
     * @throws FatalException
     */
    public List<Job> getJobs(final String executionState)
        throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("executionState", executionState);
        return (List<Job>) persistenceService.queryListResult("get.job.by.executionState",
                parameters);
      }



    /**
     * Get All the jobs with execution state equals to the arguments
     *
     * @param executionState the execution state of job
     * @param em     the entity manager
     * @throws FatalException
     */
    public List<Job> getJobs(final String executionState ,  EntityManager em)
        throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("executionState", executionState);
        return (List<Job>) persistenceService.queryListResult("get.job.by.executionState",
                parameters, em);
    }



    /**
     * Get Jobs  with id contain in id jobs list
     * @param idJobs  a list of id of jobs
     * @param em the entity manager
     * @throws FatalException if get query failed
     */
    public List<Job> getJobsByIds(List<Long> idJobs , EntityManager em)
        throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("idJobs", idJobs);
        // An empty id list returns an empty result without running the query, so the named query
        // is never given an empty list.
        if (idJobs.size() > 0) {
          return (List<Job>) persistenceService.queryListResult("get.job.by.list.id",
                parameters, em);
        }
        else {
          return  new ArrayList<Job>();
        }
       
    }

     /**
     * Get Jobs  with id contain in id jobs list
     * @param idJobs  a list of id of jobs
     * @throws FatalException if get query failed
     */
    public List<Job> getJobsByIds(List<Long> idJobs)
        throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("idJobs", idJobs);
        // Same short-circuit for an empty id list.
        if (idJobs.size() > 0) {
            return (List<Job>) persistenceService.queryListResult("get.job.by.list.id",
                    parameters);
        }
        else {
           return new ArrayList<Job>();
        }

    }



    /**
     * Return the last date of executed sub map job.
     *
     * @param parentMapJob the parent map job
     * @return Date, the last date of channel executed
     * @throws JobServiceException , error when date was parsed
     */
    public Date getLastDateSubMapJobExecuted(final Job parentMapJob) throws JobServiceException {
        Date jobDate = null;
        try {
            for (Job subJob : parentMapJob.getSubMapJobs()) {
                log.debug("subJob " + subJob + " = job end date " + subJob.getProperty("END_DATE"));
                // Only successful sub jobs with a non-empty END_DATE count. A single unparseable
                // date fails the whole call.
                if (subJob != null && subJob.hasBeenSuccessFull() && subJob.getProperty("END_DATE") != null && !subJob.getProperty("END_DATE").equals("")) {
                    if (jobDate == null) {
                        // in case date format cannot be parsed an exception is thrown
                        jobDate = CompareDate.formatDateDatabase(subJob.getProperty("END_DATE"));
                    } else {
                        jobDate = CompareDate.getLastDate(jobDate, CompareDate.formatDateDatabase(subJob.getProperty("END_DATE")));
                    }
                }
            }
            // The result is null when no sub job qualifies.
            return jobDate;
        } catch (ParseException e) {
            throw new JobServiceException(e);
        }
    }

    /**
     * Gets every existing job.
     *
     * @return set of jobs
     * @throws FatalException if get query failed
     */
    public Set<Job> getAllJobs() throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        return new HashSet<Job>(persistenceService.queryListResult("get.all.jobs",
                                                              null));
    }

     public Set<Job> getAllJobs( EntityManager em) throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        return new HashSet<Job>(persistenceService.queryListResult("get.all.jobs" , null, em));
    }

    /**
     * Gets every existing job.
     *
     * @return set of jobs
     */
    public List<Job> getListAllJobs() throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        return (List<Job>) persistenceService.queryListResult("get.all.jobs", null);
    }


     /**
     * Gets every existing job.
     *
     * @return set of jobs
     */
    public List<Job> getListAllJobs(EntityManager em) throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        return (List<Job>) persistenceService.queryListResult("get.all.jobs" , null , em);
    }


    /**
     * Gets all the parent map job unfinished.
     *
     * @return unfinished parent map jobs
     * @throws FatalException if list unfinished paren map job failed
     * @param em
     */
    public Set<Job> getUnfinishedParentMapJobs(EntityManager em)
    throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("status", "IN PROGRESS");
        HashSet<Job> jobs = new HashSet<Job>(persistenceService.queryListResult("get.parentMapJob.unfinished",
                                                              parameters, em));

        HashSet<Job> parentMapJob = new HashSet<Job>();
        for (Job job : jobs) {
            // Parents without any sub map job are dropped from the result.
            if (job.getSubMapJobs() != null && job.getSubMapJobs().size() > 0) {
                 parentMapJob.add(job);
            }
        }
        return parentMapJob;
    }

     /**
     * Gets all the parent map job unfinished.
     * @return unfinished parent map jobs
     * @throws FatalException if list unfinished paren map job failed
     */
    public Set<Long> getUnfinishedParentMapJobs()
    throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("status", "IN PROGRESS");
        HashSet<Long> jobIds = new HashSet<Long>(persistenceService.queryListResult("get.id.parentMapJob.unfinished",
                                                              parameters));

        return jobIds;
    }

    /**
     * Get all the parent map job unfinished with all sub jobs finished.
     *
     * @return unfinished parent map jobs
     * @throws FatalException if list unfinished paren map job failed
     * @throws  JobServiceException   e
     */
    public Set<Job> getUnfinishedParentMapJobsWithSubJobDone()
    throws JobServiceException, FatalException {
       Set<Job> parentJobUnfinishedWithSubTrtDone = new HashSet<Job>();
       Set<Long> idParentJobUnfinished = getUnfinishedParentMapJobs();
       for (long idJob : idParentJobUnfinished) {
           boolean hasFinished = true;
           EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
           em.beginTransaction();
           Job job = em.getEm().find(Job.class, idJob);
           // A parent with no sub map jobs is never returned. The returned jobs are detached once
           // the transaction ends.
           if (job.getSubMapJobs() != null && job.getSubMapJobs().size() > 0) {
               for (Job subJob : job.getSubMapJobs()) {
                  if (! subJob.hasFinished()) {
                      hasFinished = false;
                   }
                }

               if (hasFinished) {
                  parentJobUnfinishedWithSubTrtDone.add(job);
               }
            }
           em.endTransaction();
       }
         return parentJobUnfinishedWithSubTrtDone;
    }

    /**
     * Get all sub jobs generate by a group job for specification specificationName
     * @param idGroupJob the id of group job
     * @param specificationName name of specification to get sub specification group jobs
     * @return the list of group sub jobs issues from group Job and for the specification
     * @throws JobServiceException if list of sub job of group job failed
     * @throws FatalException if list of sub job of group job failed.
     */
    public Set<Job> getSubJobFromGroupJob(long idGroupJob, String specificationName) throws JobServiceException, FatalException {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("idGroup", new Long(idGroupJob));
        parameters.put("nameSpecification", specificationName);
        return new HashSet<Job>(PersistenceServiceFactory.getInstance().queryListResult("get.subJob.by.GroupId.specificationName",
                                                                   parameters) );
    }

    /**
     * Get all sub jobs generate by a group job for specification specificationName
     * @param idGroupJob the id of group job
     * @return the list of group sub jobs issues from group Job and for the specification
     * @throws JobServiceException if list of sub job of group job failed
     * @throws FatalException if list of sub job of group job failed.
     */
    public List<Job>  getSubJobFromGroupJob(long idGroupJob) throws JobServiceException, FatalException {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("idGroup", new Long(idGroupJob));
        return (List<Job>) PersistenceServiceFactory.getInstance().queryListResult("get.subJob.by.GroupId",
                                                                   parameters);
    }

    public List<Job> getSubJobsFromGroupJobWithDetails(long idGroupJob) throws FatalException {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("idGroup", new Long(idGroupJob));
        return (List<Job>) PersistenceServiceFactory.getInstance().queryListResult("get.subJob.by.GroupId.with.fetch",
                                                                                 parameters);
    }

  


    /**
     * Get the unique sub job generate by a group job for a specification specificationName
     * @param idGroupJob    the id of group job
     * @param specificationName     the name of specification to get sub specification group jobs
     * @return the unique sub group job
     * @throws JobServiceException if number of sub jobs group != 1
     * @throws FatalException  if list of sub job of group job failed.
     */
    public Job getUniqueSubJobFromGroupJob(long idGroupJob, String specificationName) throws JobServiceException, FatalException {
        Set<Job> subJobs = getSubJobFromGroupJob(idGroupJob, specificationName);
        // Exactly one match is required. Zero or several raise an error.
        if (subJobs.size() == 1) {
            return subJobs.iterator().next();
        }
        throw new JobServiceException(PropertiesUtil.getMessage("NoUniqueSubJobForGroup", new Object[]{new Long(idGroupJob), specificationName}));
    }


     /**
     * Get the group jobs to execute
     *
     * @return group jobs or sub group job with status NEW
     * @throws FatalException if list of sub job of group job failed.
     */
    public List<Job> getGroupJobToExecute() throws FatalException {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("status", "NEW");
        parameters.put("keyValue", "RUNNING");
        parameters.put("value", "false");
        // Selection order, each step limited to 50: first NEW sub group jobs whose RUNNING
        // property is "false", then NEW group jobs, then IN PROGRESS group jobs.
        List<Job> groupJobsToExecute = (List<Job>) PersistenceServiceFactory.getInstance().queryListResultWithLimit("get.subgroup.job.limit",
                                                                                      parameters, 50);
        log.debug("Get suGroupJobToExecute " + groupJobsToExecute.size());
        if (groupJobsToExecute.size() == 0) {

          groupJobsToExecute = (List<Job>) PersistenceServiceFactory.getInstance().queryListResultWithLimit("get.group.job.limit",
                                                                                      parameters, 50);
          log.debug("Get froup to execute " + groupJobsToExecute.size());
          if (groupJobsToExecute.size() == 0) {

             // IN PROGRESS group jobs are tried by sub job count from 0 to 9. The first count that
             // returns any job wins, so groups with fewer sub jobs come first.
             for (int i = 0; i < 10; i ++) {
                parameters.put("status", "IN PROGRESS");
                parameters.put("size", i);
                List<Job> groupJobsInProgress = (List<Job>) PersistenceServiceFactory.getInstance().queryListResultWithLimit("get.group.job.count.subjobs.limit",
                                                                                      parameters, 50);
                log.debug("Get group job in progress with subJob " + i + " nb " + groupJobsInProgress.size());
                if (groupJobsInProgress.size() > 0) {
                   groupJobsToExecute = groupJobsInProgress;
                   break;
                }
             }

             if (groupJobsToExecute.size() == 0) {
                // The "status" and "size" parameters put in the loop are still in the map here, so
                // this query runs with status "IN PROGRESS" and size 9, the loop's last value.
                groupJobsToExecute  = (List<Job>) PersistenceServiceFactory.getInstance().queryListResultWithLimit("get.group.job.countSup.subjobs.limit",
                                                                                      parameters, 50);
                log.debug("Get group job in progress with more 10 subJobs " + groupJobsToExecute.size());
             }

              return groupJobsToExecute;
          }
        }

        return groupJobsToExecute;
    }
    /**
     * Filter out a job having an input without any resource.
     * @param newJob created by generate method
     * @return the job, or null if one of its inputs has no resource
     */
    private Job filterJobWithNoResource(Job newJob) {
        if (!noResources(newJob)) {
            return newJob;
        } else {
            return null;
        }
    }

  /**
     * Check whether one of the job inputs has no resource.
     * @return true if at least one input value of the job has an empty resource set
     */
    private boolean noResources(Job job) {
        for (InputValue inputValue : job.getInputValues()) {
            // A single input with an empty resource set is enough to reject the job.
            if (inputValue.getJobResourceSet().getResources().size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Create all sub job for parent map jobs.
     *
     * @param  parentMapJob   parent map job
     * @throws JobServiceException if a Job exception or a persistence manager error occurs.
     * @throws PersistenceException if a sub job can not be insert in database
     */
    public void generateMapJobs(Job parentMapJob)
    throws JobServiceException,
            FatalException , PersistenceException
    {
        List<Job> newMapJobs = new ArrayList<Job>();
        int sizeResources;
        String wrapperCommand = null;
        int index = 0;
        InsertJob.getInstance();
        try {
            IInputSpecificationElement inputSpecificationElement =
                parentMapJob.getTreatmentSpecification().getInputSpecification().getInputSpecificationElementToMap();
            if (inputSpecificationElement != null) {
                long groupIteration = 0;
                JobResourceSet jobResourceSetToMap =
                    parentMapJob.getInputJobResourceSet(inputSpecificationElement.getName());

                // The map strategy is created by reflection and needs a public no-argument
                // constructor.
                List<JobResourceSet> jobResourceSetsMapped = ((AbstractMapStrategy)
                    Class.forName(inputSpecificationElement.getClassNameMapImpl())
                    .newInstance())
                    .mapJobResourceSetForUniqueResource(jobResourceSetToMap);
                log.debug("parent map job " +  parentMapJob.getId());
               
                sizeResources = jobResourceSetsMapped.size();
                for (JobResourceSet jobResourceSet : jobResourceSetsMapped) {
                   Job newMapJob = parentMapJob.createSubMapJob(inputSpecificationElement,
                                                             jobResourceSet, parentMapJob);
                   // The wrapper command is built for every sub map job, which also runs the
                   // PRE_SUBMISSION rules. Only the sub jobs of a non-group parent are queued for
                   // execution and set IN PROGRESS.
                   wrapperCommand = createWrapperCommand(newMapJob);
                   if (!parentMapJob.isGroupJob()) {
                     newMapJob.setExecutionState("IN PROGRESS");
                     DataJob dataJob = new DataJob(newMapJob, wrapperCommand, newMapJob.getTreatmentSpecification().isPriority());
                     JobQueue.getInstance().addJob(dataJob);
                   }
                    DataJob dataJobToInsert = new DataJob(newMapJob, newMapJob.getTreatmentSpecification().isPriority());
                     // Every sub map job is queued for insertion. The last one carries lastData.
                     if (index == sizeResources - 1) {
                       dataJobToInsert.setLastData(true);
                     }
                    JobToInsertQueue.getInstance().addJob(dataJobToInsert);
                    index++;
                }
                log.debug("new map job size " + newMapJobs.size());

            } else {
                throw new JobServiceException(PropertiesUtil.getMessage("noInputToMap"));
            }
        } catch (InstantiationException e) {
            // Any failure marks the parent EXITED in a separate transaction before the error is
            // rethrown.
            updateStateExecutionJob(parentMapJob.getId(), "EXITED");
            throw new JobServiceException(e);
        } catch (IllegalAccessException e) {
            updateStateExecutionJob(parentMapJob.getId(), "EXITED");
            throw new JobServiceException(e);
        } catch (ClassNotFoundException e) {
            updateStateExecutionJob(parentMapJob.getId(), "EXITED");
            throw new JobServiceException(e);
        } catch (BirdsException e) {
            e.printStackTrace();
            updateStateExecutionJob(parentMapJob.getId(), "EXITED");
            throw new JobServiceException(e);
        }
    }

    /**
     * Update state execution of job.
     *
     * @param idJob id of job
     * @param state state of job
     * @throws PersistenceException if a Job exception or a persistence manager error occurs.
     */
    public void updateStateExecutionJob(final long idJob, String state)
    throws PersistenceException, FatalException {
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        try {
            em.beginTransaction();
            Job job = PersistenceServiceFactory.getInstance().find(Job.class, new Long(idJob), em.getEm());
            job.setExecutionState(state);
            em.merge(job);
        }
        catch (PersistenceException e) {
            em.rollback();
            throw e;
        }
        finally {
            em.endTransaction();
        }
    }

    /**
     * Get all the job associated to the treatment specification given in argument.
     *
     * @param  specificationName    the name of the treatment specification
     * @return                      the set of jobs associated to a treatment specification
     */
     public Set<Job> getJobBySpecification(final String specificationName)
    throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameSpecification", specificationName);

        return new HashSet<Job>(persistenceService
                                .queryListResult("get.job.by.specification",
                                                 parameters));
    }

/**
     * Get all the job associated to the treatment specification given in argument.
     *
     * @param  specificationName    the name of the treatment specification
     * @param em  EntityManager
     * @return                      the set of jobs associated to a treatment specification
     */
     public Set<Job> getJobBySpecification(final String specificationName, EntityManager em)
    throws FatalException {
        IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("nameSpecification", specificationName);
        return new HashSet<Job>(persistenceService
                                .queryListResult("get.job.by.specification",
                                                 parameters,
                                                 em));
    }


   /**
     * Generate jobs from resourceConsumed.
     * For each job, calculate and store its input resource element.
     * For each job calculate and store its output resource element.
     *
     * Call services and the inference engine.
     *
     * @param treatmentSpecification the treatment specification in its initialization state
     * @param resourcesConsumed      list of all resource consumed
     *
     * @exception BirdsException
     * @exception JobServiceException, job service exception
     * @exception ResourceServiceException, error during resource sets creation
     * @exception TreatmentSpecificationServiceException, error during accessing treatment specification
     * @throws PersistenceException if a Job exception or a persistence manager error occurs.
     * @throws InterruptedException error during thread process
     */
    public void createJobsFromResources(final TreatmentSpecification treatmentSpecification,
                                                      final List<DataResourceConsumed> resourcesConsumed) throws
                                                                     FatalException,
                                                                     BirdsException,
                                                                     PersistenceException,
                                                                     InterruptedException {
            // get ids of input and output symbolic values
            Set<InputSpecificationElement> inputSpecificationElements =
                treatmentSpecification.getInputSpecification().getInputs();
            Set<IParameterSpecificationElement> parameterSpecificationElements =
                treatmentSpecification.getExecutableSpecification().getParameterSpecification().getParameterSpecificationElements();
            Set<OutputSpecificationElement> outputSpecificationElements =
                treatmentSpecification.getOutputSpecification().getOutputs();

            // get the unix command syntax strategy
            String unixSyntaxStrategy  =
                treatmentSpecification.getExecutableSpecification().getCommandSyntaxStrategyName();

            ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
            // index counts every entry, including those whose job was dropped. lastData therefore
            // marks only the job built from the last entry of the list.
            int sizeResources = resourcesConsumed.size();
            log.debug("begin create job with resourceConsumed " + resourcesConsumed.size());

            RuleFlowGroupQueue ruleFlowGroupQueue =  RuleFlowGroupQueue.getInstance();
            log.debug("ruleFlowGroupQueue instance " + ruleFlowGroupQueue);
            String wrapperCommand = null;
            int index = 0;

            List<ResourceConsumed> resourceConsumedsToDelete = new ArrayList<ResourceConsumed>();

            for (DataResourceConsumed dataResourceConsumed : resourcesConsumed) {
                ResourceConsumed resourceConsumed  = dataResourceConsumed.getResourceConsumed();
                Job groupJob             = dataResourceConsumed.getGroupJob();
                log.debug("Create job for resourceConsumed " + resourceConsumed);
                Map<IInputSpecificationElement,JobResourceSet> combinaison =  resourceConsumed.getCombinaison();
                Job job = null;

                try {
                    log.debug("Create job entity");
                    job = Job.createJob(
                            treatmentSpecification,
                            combinaison,
                            inputSpecificationElements,
                            outputSpecificationElements,
                            parameterSpecificationElements,
                            unixSyntaxStrategy, groupJob);
                    // Job.createJob may return null. A null job skips filtering and is treated as
                    // a rejected resource below.
                    if (job != null) {
                        log.debug("filter job");
                        job = filterJob(job, treatmentSpecification, businessRuleService);
                        log.debug("after filter job " + job);
                    }
                } catch (BirdsException e) {
                    e.printStackTrace();
                    job = null;
                    log.debug("job creation failed " + e.getMessage());
                    log.error("Job creation failed for resource " + resourceConsumed.getPropertiesValue());
                    log.error("Creation job will be retry in next cycle");
                }
                
                // A rejected or failed resource is collected and deleted at the end, so it is no
                // longer recorded as consumed.
                if (job == null) {
                    log.debug("add resource to delete to ResourceToRemoveQueue");
                    resourceConsumedsToDelete.add(resourceConsumed);
                } else {
                        try {
                            JobBuilder jobBuilder = new JobBuilder(job, parameterSpecificationElements, unixSyntaxStrategy);
                            log.debug("set unix command");
                            // The JOB_ID placeholder in the unix command is replaced with the job
                            // id taken from the JobBuilder's job.
                            jobBuilder.getJob().setUnixCommand(jobBuilder.getJob().getUnixCommand().replace(BirdsProperties.JOB_ID, String.valueOf(jobBuilder.getJob().getId())));
                            // call execution service rules

                            log.debug("PRE JOB EXECUTION");
                            List<Object> factsToInsert = new ArrayList<Object>();
                            ExecutionService executionService = ExecutionServiceFactory.getInstance(
                                    "PRE_JOB_EXECUTION_STATUS");
                            factsToInsert.add(executionService);
                            factsToInsert.add(job);
                            List<Object> objectsRule = businessRuleService.callRules("ExecutionService", factsToInsert);
                            // If the rules return several Job facts, the last one replaces the
                            // job. If they return none, the job built above is kept.
                            for (Object jobD : objectsRule) {
                              if (jobD instanceof Job) {
                                  job = (Job) jobD;
                              }
                            }
                            DataJob dataJobBag = null;
                            // The branch order matters. A delayed job, or one whose rules left a
                            // state other than NEW, is still queued for insertion but not for
                            // execution.
                            if (!job.hasToBeExecutedNow()) {
                                log.warn("Execution of job " + job.getName() + " has been delayed");
                            }
                            else if (!job.getExecutionState().equals("NEW")) {
                                log.warn("Job " + job.getName() + " not executed after pre_job_execution rules");

                            } else if (treatmentSpecification.isSpecificationGroup() && treatmentSpecification.isMapReduce()) {
                                DataJob dataJobToMap = new DataJob(job, job.getTreatmentSpecification().isPriority());
                                ListJobToMapQueue.getInstance().addJobToMap(dataJobToMap);
                            } else if (treatmentSpecification.isMapReduce()) {
                                job.setExecutionState("IN PROGRESS");
                                DataJob dataJobToMap = new DataJob(job, job.getTreatmentSpecification().isPriority());
                                ListJobToMapQueue.getInstance().addJobToMap(dataJobToMap);
                            } else if (treatmentSpecification.isSpecificationGroup()) {
                                log.debug("create group " + job.getId());
                            } else if (treatmentSpecification.isBagJob()) {
                                log.debug("Treatment specification is Bag of Job");
                                job.setExecutionState("IN_WAITING_BAG");
                                dataJobBag = new DataJob(job, job.getTreatmentSpecification().isPriority());
                                if (dataResourceConsumed.isLastData()) {
                                   dataJobBag.setLastData(true);
                                }
                            } else {
                                log.debug("create wrapper command");
                                wrapperCommand = createWrapperCommand(job);
                                job.setExecutionState("IN PROGRESS");
                                // Only jobs run directly from here are linked to their group job
                                // at this point.
                                if (groupJob != null) {
                                    job.setSpecificationGroupJob(groupJob);
                                }

                                DataJob dataJob = new DataJob(job, wrapperCommand, job.getTreatmentSpecification().isPriority());
                                JobQueue.getInstance().addJob(dataJob);
                            }
                            log.info("add job " + job);
                            

                            DataJob dataJobToInsert = new DataJob(job, job.getTreatmentSpecification().isPriority());
                            if (index == sizeResources - 1) {
                                dataJobToInsert.setLastData(true);
                            }
                             log.debug("add to job insert queue " + job + " lastData " + dataJobToInsert.isLastData());
                            // if specification is group we change status only with all sub job inserted in base
                            if (treatmentSpecification.isSpecificationGroup()) {
                                GroupJobToInsertQueue.getInstance().addGroupJob(dataJobToInsert);
                            }
                            else {
                                JobToInsertQueue.getInstance().addJob(dataJobToInsert);
                            }

                            // The bag entry is queued after the insert entry for the same job.
                            if (dataJobBag != null) {
                                JobToBagQueue.getInstance().addJob(dataJobBag);
                            }
                            
                        } catch (ExecutionServiceException e) {
                                e.printStackTrace();
                                // Rule or execution-service failures drop the job and release its
                                // resource, like a rejected job.
                                resourceConsumedsToDelete.add(resourceConsumed);
                                log.error("Job creation failed for resource " + resourceConsumed.getPropertiesValue());
                                log.error("Creation job will be retry in next cycle");
                        } catch (BirdsException e) {
                                e.printStackTrace();
                                resourceConsumedsToDelete.add(resourceConsumed);
                                log.error("Job creation failed for resource " + resourceConsumed.getPropertiesValue());
                                log.error("Creation job will be retry in next cycle");
                        }
                    }

                index++;
            }

            log.debug("Delete resource consumed");
            // All failed resources of the batch are deleted in one call after the loop.
            InsertJob.getInstance().deleteResourceConsumeds(resourceConsumedsToDelete);
            log.debug("end delete resource consumed");
       
    }


    /**
     * Create wrapper command.
     *
     * @param job the Job with UnixCommand
     * @return wrapper command
     * @throws BirdsException if class not found
     * @throws FatalException  if get properties failed
     **/
    public String createWrapperCommand(Job job) throws BirdsException, FatalException {
        String javaCommand = ProjectProperties.getJavaCommand();
        boolean useJobScheduling = job.getTreatmentSpecification().optionUseJobScheduler();
        String projectLibrary = BirdsProperties.getProjectLibrary();

        // get the wrapper command pattern
        String wrapperCommand = BirdsProperties.getProperty(Job.WRAPPER_COMMAND);
        // Without the WRAPPER_COMMAND property a default java launch of UnixWrapperLauncher is
        // built from the project properties.
        if (wrapperCommand == null) {
            wrapperCommand = javaCommand
                             + " -DbirdsProjectConfiguration=" + BirdsProperties.getProjectPropertiesDir() + File.separator + BirdsProperties.getProjectPropertiesFile()
                             + " -DPROJECT_PROPERTIES_DIR=" + BirdsProperties.getProjectPropertiesDir()
                             + " -DPROJECT_PROPERTIES_FILE=" + BirdsProperties.getProjectPropertiesFile()
                             + " -classpath " + projectLibrary + File.separator + BirdsProperties.getJarName()
                             + " " + UnixWrapperLauncher.class.getName();
        }

        JobScheduler jobScheduler = null;
        
        if (useJobScheduling) {
             jobScheduler = JobSchedulerFactory.getInstance(job);
        }
        // because wrapper is launched by job scheduler and can be execute on other host, we call now
        // execution service pre job execution and storage property directory to access it in next launching jobs
        callExecutionService(job);
        String jobId = "jobId";
        

        // Arguments are passed as name/value pairs. Example for job 12: "... jobId 12
        // useJobScheduler false unixCommand 'cmd' stdout 'o' stderr 'e'". The values are
        // single-quoted as they stand.
        wrapperCommand = wrapperCommand
                         + " " + jobId + " " + job.getId() + " "
                         + "useJobScheduler" + " " + useJobScheduling + " "
                         + "unixCommand" + " '" + job.getUnixCommand() + "' "
                         + "stdout" + " '" + job.getProperty("STDOUT") + "' "
                         + "stderr" + " '" + job.getProperty("STDERR") + "'";


        // The scheduler wraps the full wrapper command, job arguments included.
        if (useJobScheduling) {
            wrapperCommand = jobScheduler.getJobSchedulerCommand(wrapperCommand);
        }
        // run through ssh when the executable defines a user and a host
        if (job.getTreatmentSpecification()
             .getExecutableSpecification()
             .getExecutable()
             .getUser() != null
                                   &&
                                    job.getTreatmentSpecification()
                                        .getExecutableSpecification()
                                        .getExecutable()
                                        .getHost() != null) {
                                    // escape the double quotes of the command
                                    wrapperCommand = wrapperCommand.replaceAll("\"", "\\\\\"");
                                    // ssh is applied last, so any scheduler command runs on the
                                    // remote host. Quotes are escaped first: wrapper a "b" becomes
                                    // ssh u@h "a \"b\"". The ssh wrapping happens only when both
                                    // user and host are set.
                                    wrapperCommand = "ssh " + job.getTreatmentSpecification()
                                                          .getExecutableSpecification()
                                                          .getExecutable()
                                                          .getUser() + "@"

                                                                 +
                                                                     job.getTreatmentSpecification()
                                                                         .getExecutableSpecification()
                                                                         .getExecutable()
                                                                         .getHost() + " \"" +

                                                                     wrapperCommand + "\"";
                                    log.debug("Wrapper command " + wrapperCommand);

              }

        return wrapperCommand;
    }

    /**
     * Filter the new job: drop it when an input has no resource, then apply the selection rules.
     * @param job created by generate method
     * @return the filtered job, or null if the job is rejected
     * @throws BirdsException
     */
    private Job filterJob(Job job, TreatmentSpecification treatmentSpecification, ICoreBusinessRuleService birdsRuleService) throws BirdsException {
        // check if job has no resource before calling rules
        Job jobFiltered = this.filterJobWithNoResource(job);

        if (jobFiltered != null) {
          List<Object> factsToInsert = new ArrayList<Object>();
          factsToInsert.add(jobFiltered);
          factsToInsert.add(treatmentSpecification);

          // Selection rules can replace or reject the job. A result with no Job fact means the job
          // is rejected.
          List<Object> objectsRule = birdsRuleService.callRules("selectionRule", factsToInsert);

          Job jobFilteredRule = null;
          for (Object jobD : objectsRule) {
            if (jobD instanceof Job) {
               jobFilteredRule = (Job) jobD;
            }
          }

          // The job returned by the rules is checked again for empty inputs, since the rules may
          // have changed its resources.
          if (jobFilteredRule != null) {
              job = filterJobWithNoResource(jobFilteredRule);
          }
          else {
              job = null;
          }
        }
        else {
             job = null;
        }

        return job;
    }

    /**
     * Perform the execution of a job and its output values and execution
     * state are updated with the outputs results of the executable
     * program.
     *
     * @param job    the Job to execute
     * @throws BirdsException
     * @throws ConsequenceException
     * @throws InterruptedException
     * @throws PersistenceException
     * @throws FatalException exception if unix command has failed
     */
    public void reExecuteJob(Job job)
    throws BirdsException, ConsequenceException, InterruptedException, PersistenceException, FatalException {
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();

        try {
            em.beginTransaction();
            job = em.getEm().find(Job.class, new Long(job.getId()));
            ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
            List<Object> factsToInsert = new ArrayList<Object>();
            ExecutionService executionService = ExecutionServiceFactory.getInstance("PRE_JOB_EXECUTION_STATUS");
            factsToInsert.add(executionService);
            factsToInsert.add(job);
            businessRuleService.callRules("ExecutionService", factsToInsert);
            em.merge(job);

        } catch (ExecutionServiceException e) {
            em.rollback();
            throw new JobServiceException(e);
        } catch (PersistenceException e) {
            em.rollback();
            throw new JobServiceException(e);
        } catch (BirdsException e) {
            em.rollback();
            throw new JobServiceException(e);
        } finally {
            em.endTransaction();
        }
        // The directory is taken as the STDOUT path up to its first '.'. Example: "/ws/12/job.out"
        // gives "/ws/12/job". A path with no '.' makes indexOf return -1 and substring throw.
        FileUtil.checkDirectory(job.getProperty("STDOUT").substring(0, job.getProperty("STDOUT").indexOf(".")));
        FileUtil.checkDirectory(job.getProperty("STDERR").substring(0, job.getProperty("STDERR").indexOf(".")));
        String wrapperCommand = createWrapperCommand(job);
        // The job runs in the calling thread rather than through JobQueue.
        executeJob(new DataJob(job, wrapperCommand, job.getTreatmentSpecification().isPriority()));
    }

    public void executeNewJob(Job job) throws JobServiceException , PersistenceException , FatalException {
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        try {
            em.beginTransaction();
            job = em.getEm().find(Job.class, new Long(job.getId()));
            ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
            List<Object> factsToInsert = new ArrayList<Object>();
            ExecutionService executionService = ExecutionServiceFactory.getInstance("PRE_JOB_EXECUTION_STATUS");
            factsToInsert.add(executionService);
            factsToInsert.add(job);
            List<Object> objectsRule = businessRuleService.callRules("ExecutionService", factsToInsert);
            for (Object jobD : objectsRule) {
              if (jobD instanceof Job) {
                  job = (Job) jobD;
              }
            }
            String wrapperCommand = createWrapperCommand(job);
            job.setExecutionState("IN PROGRESS");
            em.merge(job);
            // Starting a sub group job also moves its group job to IN PROGRESS in the same
            // transaction.
            if (job.isSubGroupJob()) {
                Job groupJob = em.getEm().find(Job.class, new Long(job.getSpecificationGroupJob().getId()));
                groupJob.setExecutionState("IN PROGRESS");
                em.merge(groupJob);
            }


             // The job is queued before endTransaction, so a consumer may pick it up before the
             // state change is committed.
             DataJob dataJob = new DataJob(job, wrapperCommand, job.getTreatmentSpecification().isPriority());
             JobQueue.getInstance().addJob(dataJob);

        }
        catch (ExecutionServiceException e) {
             em.rollback();
             throw new JobServiceException(e);
        } catch (PersistenceException e) {
            em.rollback();
            throw e;
        } catch (BirdsException e) {
            em.rollback();
            throw new JobServiceException(e);
        } catch (FatalException e) {
            em.rollback();
            throw e;
        }

        finally {
            em.endTransaction();
        }

    }

    /**
     * Perform the execution of a job and its output values and execution
     * state are updated with the outputs results of the executable
     * program.
     *
     * @param dataJob    the data job (job to execute plus wrapper command)
     * @throws BirdsException
     * @throws ConsequenceException
     * @throws InterruptedException
     * @throws PersistenceException
     * @throws FatalException exception if unix command has failed
     */
    public void executeJob(DataJob dataJob)
            throws BirdsException, ConsequenceException, InterruptedException, PersistenceException, FatalException {
        // In test context jobs run in-process: scriptless jobs through the rules, the others
        // through a local unix wrapper. No exit value is checked.
        if (ProjectProperties.isInTestContext()) {
            if (dataJob.getJob() instanceof Job) {
                Job job = (Job) dataJob.getJob();
                log.debug("Executing in test mode...");
                if (job.isCompletedByRulesProcessing()) {
                    log.debug("Scriptless mode...");

                    // executing rules
                    ExecuteUnixJobLessTreatment execute = new ExecuteUnixJobLessTreatment();
                    execute.execute(job.getId());


                } else {
                    log.debug("Script mode...");
                    //execution of the unix command
                    AbstractJobUnixWrapper birdsUnixWrapper = JobUnixWrapperFactory.getInstance(
                            job.getId() + "",
                            job.getUnixCommand(),
                            job.getProperty("STDOUT"),
                            job.getProperty("STDERR")
                    );
                    birdsUnixWrapper.execute();
                }
            } else if (dataJob.getJob() instanceof BagJob) {
                BagJob bagJob = (BagJob) dataJob.getJob();
                BagJobUnixWrapper bagJobUnixWrapper = new BagJobUnixWrapper(bagJob.getId(), bagJob.getUnixCommand(),
                        bagJob.getProperty("STDOUT"), bagJob.getProperty("STDERR"));
                bagJobUnixWrapper.execute();
            }

        } else {

            log.info("Execute " + dataJob.getWrapperCommand());
            // execution of the wrapper
            UnixCommandExecution unixCommandExecution =
                    CommandRunnerFactory.
                            getInstance(dataJob.getWrapperCommand(),
                                    dataJob.getJob().getProperty("STDOUT"),
                                    dataJob.getJob().getProperty("STDERR"),
                                    dataJob.getJob().getExecutionDirectory()).execute();
            log.info("End execute command wrapper " + dataJob.getWrapperCommand());
            // if not a bag job
            if (!dataJob.isBag()) {
                log.info("Output --> " + unixCommandExecution.getStdOutput());

                log.info("Exit value " + unixCommandExecution.getExitValue());
                // Only the exit of the wrapper process is checked. When a scheduler wraps the
                // command, this is the submission, not the treatment itself.
                if (unixCommandExecution.getExitValue() != 0) {
                    if (dataJob.getJob() != null) {
                        log.info("wrapper execution for job " + dataJob.getJob().getName() + " failed with exit value " + unixCommandExecution.getExitValue());
                        log.info("Error --> " + unixCommandExecution.getStdError());
                        throw new BirdsException("Wrapper launching of job " + dataJob.getJob().getName() + " has failed with exit value " + unixCommandExecution.getExitValue() + " wrapper command " + dataJob.getWrapperCommand());
                    } else {
                        log.info("wrapper execution for command " + dataJob.getWrapperCommand() + " failed with exit value " + unixCommandExecution.getExitValue());
                        log.info("Error --> " + unixCommandExecution.getStdError());
                        throw new BirdsException("Wrapper launching of command " + dataJob.getWrapperCommand() + " has failed with exit value " + unixCommandExecution.getExitValue() + " wrapper command " + dataJob.getWrapperCommand());
                    }

                } else {
                    if (dataJob.getJob() != null) {
                        log.info("wrapper execution for job " + dataJob.getJob().getName() + " successfull");
                    } else {
                        log.info("wrapper execution for command " + dataJob.getWrapperCommand() + " successfull");
                    }

                }
            }
        }
    }

    /**
     * Call execution service to execute pre submission to job scheduler service rules.
     *
     * @param job    the job
     * @throws BirdsException
     */
    private void callExecutionService(Job job) throws BirdsException {

        List<Object> factsToInsert = new ArrayList<Object>();
        ExecutionService executionService = ExecutionServiceFactory.getInstance(
                                   "PRE_SUBMISSION_TO_JOB_SCHEDULER_STATUS");
        factsToInsert.add(executionService);
        factsToInsert.add(job);
        ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
        businessRuleService.callRules("ExecutionService", factsToInsert);

    }


    /**
     * Reduce all sub jobs generate by a parent map job.
     *
     * @param parentMapJob the parent map job
     * @throws PersistenceException if a Job exception or a persistence manager error occurs.
     * @throws JobServiceException if an exception occurs
     */
    public void reduceAndUpdateParentMapJob(Job parentMapJob) throws JobServiceException, PersistenceException, FatalException {
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        try {
            em.beginTransaction();
            parentMapJob =  PersistenceServiceFactory.getInstance().find(Job.class,  parentMapJob.getId(), em.getEm());
            log.debug("REDUCE " + parentMapJob);
            boolean successfullParentJob = true;
        for (Job subJob : parentMapJob.getSubMapJobs()) {
            // Unfinished sub jobs do not count as failures here. Callers are expected to pass
            // parents whose sub jobs have all finished.
            if (subJob.hasFinished() && !subJob.hasBeenSuccessFull()) {
                successfullParentJob = false;
            }
        }
        if (successfullParentJob == true) {
            // The reduce runs before the sub map jobs are deleted. removeSubMapJobs works in its
            // own entity manager.
            reduceParentMapJob(parentMapJob);
            removeSubMapJobs(parentMapJob);
            // add the resource of the job to the corresponding referential   
            for (Iterator outputIterator = parentMapJob.getTreatmentSpecification().getOutputSpecification()
                                                     .getOutputs()
                                                     .iterator();
                 outputIterator.hasNext();) {
                IOutputSpecificationElement ioutputSpecificationElement =  (OutputSpecificationElement) outputIterator.next();
                
                for (Iterator iterator = ioutputSpecificationElement.getResourcesReferentials().iterator(); iterator.hasNext();) {
                    ResourcesReferential resourceReferential = (ResourcesReferential)iterator.next();
                    ResourceRecordingStrategy resourceRecordingStrategy = new ResourceRecordingStrategy();
                    JobResourceSet resourcesSets = parentMapJob.getOutputJobResourceSet(ioutputSpecificationElement.getName());
                    resourceRecordingStrategy.appendResources(parentMapJob,resourceReferential,resourcesSets,ioutputSpecificationElement);
                }
            }
            // sum of results is saved, status of parent map job can be updated
            
            parentMapJob.setExecutionState("DONE");
            // END_DATE becomes the latest END_DATE among successful sub map jobs. It is left unset
            // when none has one.
            Date lastDateExecuted = this.getLastDateSubMapJobExecuted(parentMapJob);
            if (lastDateExecuted != null) {
              parentMapJob.setProperty("END_DATE", CompareDate.formatDateDatabase2(lastDateExecuted));
            }
            if (parentMapJob.getExecutionState().equals("DONE") && parentMapJob.getTreatmentSpecification().optionRemoveHistory()) {
                this.removeJobHistory(parentMapJob, em.getEm());
            }
        }
           else {
                parentMapJob.setExecutionState("EXITED");
           }
            em.merge(parentMapJob);
      }  catch (BirdsException e) {
            e.printStackTrace();
            throw new JobServiceException(e);
        } finally {
            em.endTransaction();
        }
      }

    private void reduceParentMapJob(Job parentMapJob) throws JobServiceException, PersistenceException, FatalException {
        try {
            IOutputSpecificationElement outputSpecificationElement = parentMapJob.getTreatmentSpecification()
                                                                           .getOutputSpecification()
                                                                           .getOutputSpecificationElementToReduce();
            if (outputSpecificationElement != null) {

                List<JobResourceSet> jobResourceSets = parentMapJob.getJobResourceForReduceOutput(outputSpecificationElement);

                JobResourceSet jobResourceOutput = ((AbstractReduceStrategy)Class.forName(outputSpecificationElement.getClassNameReduceImpl())
                        .newInstance()).reduceJobResourceSetForUniqueResource(parentMapJob, jobResourceSets);
                log.debug("change output parentMapJob");
                parentMapJob.changeOutputValue(outputSpecificationElement, jobResourceOutput);
            } else {
                throw new JobServiceException(PropertiesUtil.getMessage("noInputToMap"));
            }
        } catch (InstantiationException e) {
            throw new JobServiceException(e);
        } catch (IllegalAccessException e) {
            throw new JobServiceException(e);
        } catch (ClassNotFoundException e) {
            throw new JobServiceException(e);
        } catch (BirdsException e) {
            throw new JobServiceException(e);
        }
    }

    /**
     * Remove the sub job of parent map job generated by map process.
     *
     * @param parentMapJob
     * @throws PersistenceException if a Job exception or a persistence manager error occurs.
     * @throws FatalException    if update of parent failed
     */
    private void removeSubMapJobs(Job parentMapJob) throws JobServiceException, PersistenceException, FatalException {
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        try {
            em.beginTransaction();
            parentMapJob =  PersistenceServiceFactory.getInstance().find(Job.class,  parentMapJob.getId(), em.getEm());
            for (Iterator subJobsIterator = parentMapJob.getSubMapJobs().iterator(); subJobsIterator.hasNext();) {
                Job subJob = (Job) subJobsIterator.next();

                // The link to the parent is cleared before each sub job is deleted.
                subJob.setMapJob(null);
                em.delete(subJob);
            }
            parentMapJob.setSubMapJobs(new HashSet<Job>());
            em.merge(parentMapJob);
        } catch (PersistenceException e) {
            em.rollback();
            throw e;
        } finally {
            em.endTransaction();
        }
    }

    /**
     * Remove all the links and value  from job exept in resources properties
     *
     * @param job to remove input and output values
     * @param em EntityManager
     */
    public void removeJobHistory(Job job, EntityManager em) {
        // Remove input job resource set and job resources
        for (InputValue inputValue : job.getInputValues()) {
            // This runs in the caller's entity manager and transaction. It removes input, output
            // and parameter values but keeps the job itself.
            em.remove(inputValue);
        }
        job.setInputValues(new HashSet<InputValue>());
        // remove output job resource set and job resources
        for (OutputValue outputValue : job.getOutputValues()) {
            em.remove(outputValue);
        }
        job.setOutputValues(new HashSet<OutputValue>());
        // remove parameter set and parameters
        for (ParameterValue parameterValue : job.getParameterValues()) {
            em.remove(parameterValue);
        }
        job.setParameterValues(new HashSet<ParameterValue>());
        em.merge(job);
    }

    /**
     * Execute the ruleFlow group with treatment specification id in bag.
     *
     * @param idGroup  id of specification group
     * @throws BirdsException
     * @throws PersistenceException
     * @throws FatalException exception if unix command has failed
     */
    public void executeRuleFlowGroup(Long idGroup, String ruleFlowId, boolean firstExecution) throws BirdsException, PersistenceException, FatalException {
        log.debug("Execute ruleFlowGroup " + idGroup);
        Job groupJob = null;
        // The JOB_PROCESSING_STATUS rules run only on the first execution.
        if (firstExecution) {
            EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
            try {
                em.beginTransaction();
                groupJob = PersistenceServiceFactory.getInstance().find(Job.class, new Long(idGroup), em.getEm());
                log.debug("Execute rules");
                // call execution service
                callExecutionServiceProcessing(groupJob);  
                log.debug("End executing rules");
                em.merge(groupJob);
             } catch (PersistenceException e) {
                e.printStackTrace();
                em.rollback();
                throw e;
             } catch (ConsequenceException e) {
                 e.printStackTrace();
                 em.rollback();
                 // After the rollback the group job is set to EXITED and merged outside the
                 // rolled-back transaction. A ConsequenceException from the rules gets the same
                 // handling as a BirdsException.
                 groupJob.setExecutionState("EXITED");
                 PersistenceServiceFactory.getInstance().merge(groupJob);
                 throw e;
             }catch (BirdsException e) {
                 e.printStackTrace();
                 em.rollback();
                 // group job failed
                 groupJob.setExecutionState("EXITED");
                 PersistenceServiceFactory.getInstance().merge(groupJob);
                 throw e;
              }
             finally {
                em.endTransaction();
             }
          }
        // The state is read again after the rules, and the ruleflow starts only for a group that
        // is still IN PROGRESS.
        groupJob = PersistenceServiceFactory.getInstance().find(Job.class, new Long(idGroup));
        if (groupJob.getExecutionState().equals("IN PROGRESS")) {
              Map<String, Object> vars = new HashMap<String, Object>();
              if (idGroup != null) {
                 vars.put("treatmentSpecificationGroupId", new Long(idGroup));
                if (firstExecution) {
                  vars.put("FIRST_EXECUTION", true);
                }
                else {
                  vars.put("FIRST_EXECUTION", false);
                }
                
              }
               log.debug("starting ruleflow with id : " + ruleFlowId);
                ICoreBusinessRuleService businessRule = CoreBusinessRuleServiceFactory.getInstance();
               businessRule.startRuleFlowAndDispose(ruleFlowId, vars);
                // After a later run the group status is evaluated again. After the first run it is
                // not.
                if (! firstExecution) {
                  CoreJobServiceFactory.getInstance().updateGroupJobStatus(idGroup);
                }
        }
    }


    /**
     * Applies the JOB_PROCESSING_STATUS rules to the job. The caller persists any change they
     * make.
     */
    private void callExecutionServiceProcessing(Job job) throws BirdsException , ConsequenceException {
        List<Object> factsToInsert = new ArrayList<Object>();
        ExecutionService executionService = ExecutionServiceFactory.getInstance("JOB_PROCESSING_STATUS");
        factsToInsert.add(executionService);
        factsToInsert.add(job);
        log.debug("Call execution service JOB_PROCESSING_STATUS with fact ");
        log.debug(job.getId());
        log.debug(executionService.getStatus() + "/" + executionService.isCaught());
        log.debug("Input job " + job.getInputValues());
        log.debug("For job " + job);
        ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
        businessRuleService.callRules("ExecutionService", factsToInsert);

    }

    public Job getParentGroup(Job job) {
        if (job.isSubGroupJob()) {
            return job.getSpecificationGroupJob();
        }
        return null;
    }


    /**
     * Add property with id job - key/value pair
     * @param idJob
     * @param keyProperty
     * @param valueProperty
     * @throws BirdsException can't persist
     *
     */
    public void addPropertyToJob(long idJob, String keyProperty, String valueProperty) throws BirdsException, PersistenceException, FatalException {
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        em.beginTransaction();
        Job job = em.getEm().find(Job.class, idJob);
        job.setProperty(keyProperty, valueProperty);
        em.merge(job);
        em.endTransaction();

    }


    /**
     * Return the working directory with parameter working_space,
     * treatment name and id of job
     *
     * @param job  return workingDir with id of job
     * @return workingDir directory name
     */
    public String createWorkingDir(IJob job) {
        if (job instanceof Job) {
          return createWorkingDirJob((Job)job);
        }
        else if (job instanceof BagJob) {
          return createWorkingDirBagJob((BagJob) job);
        }
        else {
            // Only Job and BagJob get a directory. Any other IJob gives null.
            return null;
        }
    }

   /**
     * Return the working directory with parameter working_space,
     * treatment name and id of job
     *
     * @param bagJob  return workingDir with id of job
     * @return workingDir directory name
     */
    private String createWorkingDirBagJob(BagJob bagJob) {
        String date = null;
        try {
            date = CompareDate.formatDateTimeStampDirectory(CompareDate.formatDateDatabase(
                    bagJob.getProperty("CREATION_DATE")));
        } catch (ParseException e) {
            date = UniqueDate.getInstance().getDate();
        }

        // Example: workspace "/ws", spec "T", bag job 7 gives "/ws/BIRDS/T/BAG_JOB/7/<date>".
        String path = bagJob.getTreatmentSpecification().getProject().getWorkSpace() + File.separator + "BIRDS" + File.separator;
        path += bagJob.getTreatmentSpecification().getName() + File.separator + "BAG_JOB" + File.separator;
        path += bagJob.getId() + File.separator + date;
        return path;
    }

    /**
     * Return the working directory with parameter working_space,
     * treatment name and id of job
     *
     * @param job  return workingDir with id of job
     * @return workingDir directory name
     */
    private String createWorkingDirJob(Job job) {
        String date = null;
        try {
            date = CompareDate.formatDateTimeStampDirectory(CompareDate.formatDateDatabase(job.getProperty("CREATION_DATE")));
        } catch (ParseException e) {
            date = UniqueDate.getInstance().getDate();
        }
        String path = job.getTreatmentSpecification().getProject().getWorkSpace() + File.separator + "BIRDS" + File.separator;
        // The base directory is taken from a group job's WORKING_DIR. For a sub job of a mapped
        // group job that is the group's map parent, for a sub map job of a sub group job it is
        // that group, and otherwise it is the job's own group.
        Job groupJob = null;
        //  case subjob of mapjob of a groupjob
        if (job.isSubGroupJob() && job.getSpecificationGroupJob().isMappedJob()) {
            groupJob = job.getSpecificationGroupJob().getMapJob();
        }
        // case map job but subgroup => map job do'nt must change path when in test and jobless mode
        else if (job.isMappedJob() && job.getMapJob().isSubGroupJob()) {
            groupJob = job.getMapJob().getSpecificationGroupJob();
        }
        // subgroupjob of a groupjob
        else if (job.isSubGroupJob()) {
            groupJob = job.getSpecificationGroupJob();
        }
            if (groupJob != null) {
                path = groupJob.getProperty("WORKING_DIR") + File.separator;
            }
            // In this case with map/reduce process is generated after the execution of mapjob
            if (job.isSubGroupJob() && job.getSpecificationGroupJob().isMappedJob()) {
                // A sub group job of a mapped group job gets an extra "map_<group id>" level.
                path += "map_" + job.getSpecificationGroupJob().getId() + File.separator;
            }

            path += job.getTreatmentSpecification().getName() + File.separator;
            // case job is a submapjob directory have in this name the parent job informations
            if (job.isMappedJob()) {
                String dateParentMap = null;
                try {
                    dateParentMap = CompareDate.formatDateTimeStampDirectory(
                            CompareDate.formatDateDatabase(job.getMapJob().getProperty("CREATION_DATE")));
                } catch (ParseException e) {
                    dateParentMap = UniqueDate.getInstance().getDate();
                }
                // A sub map job sits under its parent's id and creation date. Example: parent 42,
                // child 43 gives ".../T/42/<parent date>/map_43".
                path += job.getMapJob().getId() + File.separator + dateParentMap  + File.separator +  "map_" + job.getId();

            }
            else {
                // A plain job gives "<workspace>/BIRDS/<spec>/<id>/<date>". Example: workspace
                // "/ws", spec "T", id 42 gives "/ws/BIRDS/T/42/<date>".
                path += job.getId() + File.separator + date ;
            }

        return path;
    }



    /**
     * Return the output absolute path  to the file fileName in job property directory dirName.
     * If property directory has not existed a new directory is created.
     * Format of path : workingDir + dirName + fileName
     *
     * @param job
     * @param dirName   the name of the directory in property
     * @param fileName  the name of the file
     * @return String  the output workingDir name
     */
    public String createOutputPath(IJob job, String dirName, String fileName) {
        // get directory in properties of job
        String path = job.getProperty("WORKING_DIR");
        // A WORKING_DIR already stored on the job takes precedence over the computed directory.
        if (path == null) {
           path = createWorkingDir(job);
        }
        if (dirName != null) {
            path += File.separator + dirName;
        }

        File f = new File(path);
        // The directory, including any dirName level, is created when missing. The file itself is
        // not created.
        if (!f.exists()) {
            f.mkdirs();
        }
        String fullPath = path + File.separator + fileName;
        return fullPath;
    }
}
