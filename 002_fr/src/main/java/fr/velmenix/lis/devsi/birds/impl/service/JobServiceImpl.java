/*
 * Job facade that mostly forwards to an ICoreJobService: queries by project, specification,
 * status, properties and resource value, group and sub-job navigation, re-execution, removal,
 * status changes and job properties. The overloads that take an EntityManager let a caller run a
 * query inside its own persistence context. getJob and updateStatusJobToInProgress load the Job
 * through PersistenceServiceFactory instead of the core service. The batch methods take job ids as
 * strings, turn each one into a Long and handle the jobs one at a time in list order.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreJobService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.JobServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.IJobService;

import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;

import org.drools.runtime.rule.ConsequenceException;

public class JobServiceImpl implements IJobService {

  /**
   * The target of every forwarding method; it is set by the constructor or the setter.
   */
  private ICoreJobService coreJobService;

  public JobServiceImpl(ICoreJobService coreJobService)
  {
    this.coreJobService = coreJobService;
  }

  public ICoreJobService getCoreJobService() {
    return coreJobService;
  }

  public void setCoreJobService(ICoreJobService coreJobService) {
    this.coreJobService = coreJobService;
  }

  /*
   * (non-Javadoc)
   * @see
   * fr.velmenix.lis.devsi.birds.api.service.IJobService#getAllJobs()
   */
  public Set<Job> getAllJobs() throws JobServiceException, FatalException {
    // Uses the core service's own persistence context; the overload that takes an EntityManager
    // uses the caller's.
    return coreJobService.getAllJobs();
  }

  /*
   * (non-Javadoc)
   * @see
   * fr.velmenix.lis.devsi.birds.api.service.IJobService#getJobByProject(java
   * .lang.String)
   */
  public Set<Job> getJobByProject(String projectName) throws JobServiceException, FatalException {
    return coreJobService.getJobByProject(projectName);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#
   * getJobBySpecificationAndProject(java.lang.String, java.lang.String)
   */
  public Set<Job> getJobBySpecificationAndProject(String specificationName, String projectName) throws JobServiceException,
      FatalException {
    return coreJobService.getJobBySpecificationAndProject(specificationName, projectName);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#
   * getJobBySpecificationAndProjectWithDetails(java.lang.String, java.lang.String)
   */
  public List<Job> getJobBySpecificationAndProjectWithDetails(String specificationName, String projectName) throws FatalException {
    return coreJobService.getJobBySpecificationAndProjectWithDetails(specificationName, projectName);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#getJobByStatus(
   * java.lang.String)
   */
  public List<Job> getJobByStatus(String status) throws JobServiceException, FatalException {
    // Forwards to the core method getJobs, which takes only the status.
    return coreJobService.getJobs(status);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#
   * getJobByStatusAndProject(java.lang.String, java.lang.String)
   */
  public Set<Job> getJobByStatusAndProject(String status, String projectName) throws JobServiceException, FatalException {
    return coreJobService.getJobByStatusAndProject(status, projectName);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#
   * getJobByStatusAndSpecificationAndProject(java.lang.String,
   * java.lang.String, java.lang.String)
   */
  public Set<Job> getJobByStatusAndSpecificationAndProject(String status, String specificationName, String projectName)
      throws JobServiceException, FatalException {
    return coreJobService.getJobByStatusAndSpecificationAndProject(status, specificationName, projectName);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#getSubJobFromGroupJob
   * (long, java.lang.String)
   */
  public Set<Job> getSubJobFromGroupJob(long idGroupJob, String specificationName) throws JobServiceException, FatalException {
    // Returns the sub-jobs of the given group that match the specification name, as the core
    // service finds them.
    return coreJobService.getSubJobFromGroupJob(idGroupJob, specificationName);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#getSubJobsFromGroupJobWithDetails
   * (long)
   */
  public List<Job> getSubJobsFromGroupJobWithDetails(long idGroupJob) throws FatalException {
    return coreJobService.getSubJobsFromGroupJobWithDetails(idGroupJob);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#getUniqueSubJobFromGroupJob
   * (long, java.lang.String)
   */
  public Job getUniqueSubJobFromGroupJob(long idGroupJob, String specificationName) throws JobServiceException, FatalException {
    // The single-result version of getSubJobFromGroupJob.
    return coreJobService.getUniqueSubJobFromGroupJob(idGroupJob, specificationName);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#getJob(long)
   */
  public Job getJob(long id) throws FatalException {
    // Reads the entity straight from PersistenceServiceFactory and does not go through
    // coreJobService.
    return PersistenceServiceFactory.getInstance().find(Job.class, id);
  }

  public Job getJobWithDetails(long id) throws JobServiceException, FatalException {
    // Unlike getJob, this lookup goes through the core service.
    return coreJobService.getJobWithDetails(id);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#getParentGroup
   * (fr.velmenix.lis.devsi.birds.api.entity.Job)
   */
  public Job getParentGroup(Job job) {
    return coreJobService.getParentGroup(job);
  }


  public Set<Job> getJobBySpecificationAndProjectAndProperties(String specificationName, String projectName, String key, String value) throws FatalException {
    return coreJobService.getJobBySpecificationAndProjectAndProperties(specificationName, projectName, key, value);
  }

  public List<Job> getJobByStatusAndSpecificationAndProjectWithDetails(String status, String specificationName, String projectName)
      throws FatalException {
    return coreJobService.getJobByStatusAndSpecificationAndProjectWithDetails(status, specificationName, projectName);
  }

  public List<Job> getJobByResourceValue(String specificationName, String projectName, String key, String value) throws FatalException {
    return coreJobService.getJobByResourceValue(specificationName, projectName, key, value);
  }

  public void reExecuteJob(long idJob) throws BirdsException, ConsequenceException, InterruptedException, PersistenceException, FatalException {
    // Loads the job through the core service first, then hands the entity itself to reExecuteJob.
    Job job = coreJobService.getJob(idJob, Job.class);
    coreJobService.reExecuteJob(job);
  }

  public void reExecuteJobs(List<String> idJobs) throws NumberFormatException, ConsequenceException, BirdsException,
      InterruptedException, PersistenceException, FatalException {
    for (String idJob : idJobs)
    {
      // new Long parses the string, so a non-numeric id such as "12a" throws
      // NumberFormatException; the loop stops at the first failure, and jobs earlier in the list
      // stay re-executed.
      this.reExecuteJob(new Long(idJob));
    }
  }

  public void removeJob(long idJob) throws PersistenceException, FatalException, BirdsException {
    // Removal is done entirely by the core service.
    coreJobService.removeJob(idJob);
  }


  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#updateStatusJobToInProgress
   * (long)
   */
  public void updateStatusJobToInProgress(long idJob) throws PersistenceException, FatalException {
    // Loaded here so the method can check whether the job belongs to a group before it changes any
    // status.
    Job job = PersistenceServiceFactory.getInstance().find(Job.class, idJob);
    // if job is sub group Job, its parent group has to be in progress too
    if (job.isSubGroupJob()) {
      // The parent is found through getSpecificationGroupJob and updated by its own id before the
      // job itself.
      coreJobService.updateStateExecutionJob(job.getSpecificationGroupJob().getId(), "IN PROGRESS");
    }

    // then the job itself
    coreJobService.updateStateExecutionJob(idJob, "IN PROGRESS");
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IJobService#updateSatusJobsToInProgress
   * (java.util.List)
   */
  public void updateSatusJobsToInProgress(List<String> idJobs) throws NumberFormatException, PersistenceException, FatalException {
    for (String idJob : idJobs)
    {
      // Unlike updateStatusJobToInProgress, this loop changes only the listed jobs and not the
      // parent group of a sub group job; the ids are parsed as in reExecuteJobs.
      coreJobService.updateStateExecutionJob(new Long(idJob), "IN PROGRESS");
    }
  }

  public void addPropertyToJob(long idJob, String keyProperty, String valueProperty) throws BirdsException, PersistenceException,
      FatalException {
    // The key and value pass unchanged to the core service, which performs the update.
    coreJobService.addPropertyToJob(idJob, keyProperty, valueProperty);
  }

  public Set<Job> getAllJobs(EntityManager em) throws JobServiceException, FatalException {
    // The caller's manager is passed on; this class neither opens it nor closes it.
    return coreJobService.getAllJobs(em);
  }

  public Set<Job> getJobByProject(String projectName, EntityManager em) throws JobServiceException, FatalException {
    return coreJobService.getJobByProject(projectName, em);
  }

  public Set<Job> getJobByStatusAndProject(String status, String projectName, EntityManager em) throws JobServiceException,
      FatalException {
    return coreJobService.getJobByStatusAndProject(status, projectName, em);
  }

  public Set<Job> getJobBySpecificationAndProject(String specificationName, String projectName, EntityManager em)
      throws JobServiceException, FatalException {
    return coreJobService.getJobBySpecificationAndProject(specificationName, projectName, em);
  }

  public Set<Job> getJobByStatusAndSpecificationAndProject(String status, String specificationName, String projectName,
      EntityManager em) throws JobServiceException, FatalException {
    return coreJobService.getJobByStatusAndSpecificationAndProject(status, specificationName, projectName, em);
  }

  public String createOutputPath(Job job, String parentOutput, String pathSuffix) {
    // The path is built entirely by the core service from the job, the parent output and the
    // suffix.
    return coreJobService.createOutputPath(job, parentOutput, pathSuffix);
  }

  public void removeGroupJob(long idGroupJob) throws PersistenceException, JobServiceException, ResourceServiceException,
      FatalException, BirdsException {
    // Removal of the group is left entirely to the core service.
    coreJobService.removeGroupJob(idGroupJob);
  }

}
