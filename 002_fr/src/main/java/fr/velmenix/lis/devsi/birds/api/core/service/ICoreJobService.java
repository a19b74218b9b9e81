package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.IJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.JobServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.thread.DataResourceConsumed;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;

import org.drools.runtime.rule.ConsequenceException;

/**
 * The Interface ICoreJobService.
 */
public interface ICoreJobService {

	/**
	 * Get persisted job with the given id.
	 * 
	 * @param jobId
	 *            the job id
	 * @param manager
	 *            the manager
	 * @return the job
	 * @throws JobServiceException
	 *             the job service exception
	 * @throws PersistenceException
	 *             the persistence exception
	 * @throws FatalException
	 */
	Job getJob(long jobId, EntityManager manager) throws JobServiceException,
			PersistenceException, FatalException;

	/**
	 * Get persisted job. Job is an instance of filterClass.
	 * 
	 * @param jobId
	 *            the job id
	 * @param filterClass
	 *            jobs with this class are filtered
	 * @return the job
	 * @throws JobServiceException
	 *             the job service exception
	 * @throws FatalException
	 */
	Job getJob(long jobId, Class<?> filterClass) throws JobServiceException,
			FatalException;
	/**
	 * Overload without an EntityManager. The result is a Set, so a job never appears twice; no
	 * order is promised.
	 */
	Set<Job> getJobByProject(String projectName) throws JobServiceException, FatalException;
    
	
	
	/**
	 * Get all persisted jobs for a given project.
	 * 
	 * @param projectName
	 *            the project name
	 * @return the jobs set
	 * @throws JobServiceException
	 *             the job service exception
	 * @throws FatalException
	 */
	Set<Job> getJobByProject(String projectName, EntityManager manager)
			throws JobServiceException, FatalException;
	/**
	 * Overload without an EntityManager. The status comes first and the project second, which is
	 * the reverse of the documentation order below, so check the argument order at each call.
	 */
	Set<Job> getJobByStatusAndProject(String status, String projectName)
	throws JobServiceException, FatalException;
	/**
	 * Get all persisted jobs with the given status for a given project.
	 * 
	 * @param projectName
	 *            the project name
	 * @param status
	 *            the job expected status
	 * @return the jobs with the expected status
	 * @throws JobServiceException
	 *             the job service exception
	 * @throws FatalException
	 */
	Set<Job> getJobByStatusAndProject(String status, String projectName,
			EntityManager manager) throws JobServiceException, FatalException;

	
	/**
	 * Overload without an EntityManager. The spec name comes before the project name, and both are
	 * plain strings, so swapping them still compiles.
	 */
	Set<Job> getJobBySpecificationAndProject(String specName, String projectName)
			throws JobServiceException, FatalException;
	
	/**
	 * Get all persisted jobs for a given TreatmentSpecification and a given
	 * Project
	 * 
	 * 
	 * @param specName
	 *            the specification name
	 * @param projectName
	 *            the project name
	 * @return the jobs set
	 * @throws JobServiceException
	 */
	Set<Job> getJobBySpecificationAndProject(String specName, String projectName,
			EntityManager manager) throws JobServiceException, FatalException;
	 /**
	  * Returns a List, unlike the Set overloads, so the caller may get duplicates and an order.
	  * Only FatalException is declared here, not JobServiceException.
	  */
	 List<Job> getJobBySpecificationAndProjectWithDetails(String specName,
			 String projectName) throws FatalException ;

	
	
	/**
	 * Get all persisted jobs with the given status for a given
	 * TreatmentSpecification and a given Project
	 * 
	 * 
	 * @param specName
	 *            the specification name
	 * @param projectName
	 *            the project name
	 * @param status
	 *            the job expected status
	 * @return the jobs with the expected status
	 * @throws JobServiceException
	 *             the job service exception
	 */
	Set<Job> getJobByStatusAndSpecificationAndProject(String status,
			String specName, String projectName) throws JobServiceException, FatalException;
	
	/**
	 * List-returning variant of the status, spec and project lookup. The argument order is status,
	 * spec, project, the same as the Set overloads.
	 */
	List<Job> getJobByStatusAndSpecificationAndProjectWithDetails(String status,
			String specName, String projectName) throws FatalException;
	
	/**
	 * Get all persisted jobs with the given status for a given
	 * TreatmentSpecification and a given Project
	 * 
	 * 
	 * @param specName
	 *            the specification name
	 * @param projectName
	 *            the project name
	 * @param status
	 *            the job expected status
	 * @return the jobs with the expected status
	 * @throws JobServiceException
	 *             the job service exception
	 * @throws FatalException
	 */
	Set<Job> getJobByStatusAndSpecificationAndProject(String status,
			String specName, String projectName, EntityManager manager)
			throws JobServiceException, FatalException;
	
	
	/**
	 * Get all jobs with the given property for a given
	 * TreatmentSpecification and a given Project
	 * 
	 * 
	 * @param specName
	 *            the specification name
	 * @param projectName
	 *            the project name
	 * @param key
	 *            the property key
	 * @param value
	 *            the property value
	 * @return the jobs with the given property
	 * @throws FatalException
	 */
	Set<Job> getJobBySpecificationAndProjectAndProperties(
			String specName, String projectName, String key, String value) throws FatalException;

	/**
	 * generate all data jobs for a given treatment specification and a given
	 * project.
	 * 
	 * 
	 * @param specName
	 *            the specification name
	 * @param projectName
	 *            the project name
	 * @param parentJob
	 *            the parent job
	 * @throws BirdsException
	 *             the birds exception
	 * @throws PersistenceException
	 *             the persistence exception
	 * @throws FatalException
	 */
	void generateJobs(String specName, String projectName, boolean all,
			Job parentJob, boolean force) throws BirdsException,
			PersistenceException, FatalException;

	/**
	 * Overload without an EntityManager. Unlike the overload below, it also declares
	 * JobServiceException.
	 */
	Set<Job> getJobBySpecification(String specName) throws JobServiceException,
			FatalException;

	/**
	 * Get all persited jobs for a given treatment specification name. If manager
	 * is null use default Manager
	 * 
	 * @param specName
	 *            the specification name
	 * @param manager
	 * @return the jobs
	 * @throws FatalException
	 */
	Set<Job> getJobBySpecification(String specName, EntityManager manager)
			throws FatalException;

	/**
	 * Declares InterruptedException, so callers must handle interruption. Each element of the list
	 * is one consumed-resource entry for the given specification.
	 */
	void createJobsFromResources(TreatmentSpecification specification,
			List<DataResourceConsumed> resourcesConsumed) throws FatalException,
			BirdsException, PersistenceException, InterruptedException;

	/**
	 * Declares PersistenceException as well as the lookup exceptions, so callers must handle a
	 * failed write.
	 */
	void reduceAndUpdateParentMapJob(Job parentJob) throws JobServiceException,
			PersistenceException, FatalException;

	/**
	 * threadId and threadNumber are plain ints with no range stated in this contract.
	 */
	void updateOutputs(Job job, int threadId, int threadNumber)
			throws JobServiceException, PersistenceException, FatalException;

	/**
	 * Execute a given job. Add a wrapper command to retrieve job start, end
	 * states and errors if any
	 * 
	 * @param data
	 *            the job data
	 * @throws BirdsException
	 *             the birds exception
	 * @throws ConsequenceException
	 *             the consequence exception
	 * @throws InterruptedException
	 *             the interrupted exception
	 * @throws PersistenceException
	 *             the persistence exception
	 */
	void executeJob(DataJob data) throws BirdsException, ConsequenceException,
			InterruptedException, PersistenceException, FatalException;

	/**
	 * Execute a given job who was previously in WAITING_DEPENDENCIES state. Do
	 * consequences if needed.
	 * 
	 * @param job
	 *            the job
	 * @throws JobServiceException
	 *             the job service exception
	 * @throws PersistenceException
	 *             the persistence exception
	 * @throws FatalException
	 */
	void executeNewJob(Job job) throws JobServiceException,
			PersistenceException, FatalException;

	/**
	 * re Execute a given failed job. Add a wrapper command to retrieve job
	 * start, end states and errors if any
	 * 
	 * @param job
	 *            the job
	 * @throws BirdsException
	 *             the birds exception
	 * @throws ConsequenceException
	 *             the consequence exception
	 * @throws InterruptedException
	 *             the interrupted exception
	 * @throws PersistenceException
	 *             the persistence exception
	 * @throws FatalException
	 */
	void reExecuteJob(Job job) throws BirdsException, ConsequenceException,
			InterruptedException, PersistenceException, FatalException;

	/**
	 * currentStatus comes before the new status, and both are plain strings, so swapping them
	 * compiles silently. Returns the affected jobs as a Set.
	 */
	Set<Job> changeAllStatusJob(String nameTS, String projectName,
			String currentStatus, String status) throws JobServiceException,
			PersistenceException, FatalException;

	/**
	 * Declares ResourceServiceException as well as FatalException, so removing all jobs can fail
	 * with a resource-service error.
	 */
	void removeAllJobs() throws FatalException, ResourceServiceException;
	/**
	 * Declares no checked exceptions, unlike the other removal methods. The caller supplies the
	 * EntityManager.
	 */
	public void removeJobHistory(Job job, EntityManager manager);

	/**
	 * Declares ResourceServiceException and BirdsException as well as the persistence exceptions,
	 * more than removeJob does.
	 */
	void removeGroupJob(long jobId) throws PersistenceException,
			JobServiceException, ResourceServiceException, FatalException,
			BirdsException;

	/**
	 * Removes by id. Unlike removeGroupJob, it does not declare ResourceServiceException.
	 */
	void removeJob(long jobId) throws JobServiceException,
			PersistenceException, FatalException, BirdsException;

	/**
	 * List of all persisted jobs
	 * 
	 * @param manager
	 * @return the list of jobs
	 * @throws FatalException
	 */
	List<Job> getListAllJobs(EntityManager manager) throws FatalException;

	/**
	 * Returns the wrapper command as a String. Declares BirdsException, so building the command
	 * can fail.
	 */
	String createWrapperCommand(Job job) throws BirdsException,
			FatalException;

	/**
	 * Declares no checked exceptions, so a lookup failure cannot surface here as a checked
	 * exception.
	 */
	Job getParentGroup(Job job);

	/**
	 * Takes a status string and returns a List.
	 */
	List<Job> getMinimalJobs(String status) throws FatalException;

	/**
	 * Lookup by id that declares JobServiceException as well as FatalException.
	 */
	Job getJobWithDetails(long id) throws JobServiceException, FatalException;

	/**
	 * Update the state of the job
	 * 
	 * @param jobId
	 * @param stateExecution
	 * @throws PersistenceException 
	 * @throws FatalException 
	 */
	void updateStateExecutionJob(long jobId, String stateExecution) throws PersistenceException, FatalException;

	/**
	 * Both key and value are plain strings, so swapping them compiles silently.
	 */
	void addPropertyToJob(long jobId, String key, String value)
			throws PersistenceException, BirdsException, FatalException;
	/**
	 * Declares no checked exceptions and returns the path as a String.
	 */
	public String createOutputPath(IJob parentJob, String deviceOrReferentialName,
			String treatementSpecificationName);

	/**
	 * Takes an IJob rather than a Job, so any IJob implementation can be passed.
	 */
	String createWorkingDir(IJob job);
	/**
	 * Get the list of all persisted jobs for a resource type and a given
	 * Project.
	 * 
	 * @param rtName
	 *            the resource type name
	 * @param resourceValue
	 *            the resource value
	 * @param projectName
	 *            the project name
	 * @param treatmentSpecificationName
	 *            the treatment specification name
	 * @return the jobs list
	 * @throws FatalException 
	 */
	List<Job> getJobByResourceValue(String rtName, String resourceValue,
			final String projectName, final String treatmentSpecificationName) throws FatalException;
 
	/**
	 * Returns a List. The overload with a status filter further down returns a Set.
	 */
	List<Job> getSubJobFromGroupJob(long groupJobId)
			throws JobServiceException, FatalException;
	
	 /**
	  * Detailed variant of the sub-job lookup. Declares only FatalException.
	  */
	 List<Job> getSubJobsFromGroupJobWithDetails(long groupJobId) throws FatalException;

	/**
	 * The outer key is a String and each inner map goes from a group job to its list of sub-jobs.
	 */
	Map<String, Map<Job, List<Job>>> getUnfinishedGroupJobSubJobBySpec()
			throws JobServiceException, FatalException;

 
	/**
	 * Overload with an EntityManager. The ids are passed as a List<Long>.
	 */
	List<Job> getJobsByIds(List<Long> jobsId, EntityManager manager) throws FatalException;
 
	/**
	 * Returns a List, unlike the Set-returning status lookups scoped to a project.
	 */
	List<Job> getJobByStatus(String status) throws FatalException;
 
	/**
	 * Overload without an EntityManager.
	 */
	List<Job> getJobsByIds(List<Long> jobsId) throws FatalException;
  

	/**
	 * Declares only JobServiceException, unlike most methods in this interface, which also declare
	 * FatalException.
	 */
	Date getLastDateSubMapJobExecuted(Job job)
			throws JobServiceException;

	/**
	 * Takes the id of the group job whose sub-group jobs are to be removed.
	 */
	void removeSubGroupJobs(long jobId) throws JobServiceException,
			FatalException;

	/**
	 * Returns a Set, so a group job never appears twice.
	 */
	Set<Job> getUnfinishedGroupJobs() throws JobServiceException, FatalException;

	/**
	 * Overload of getSubJobFromGroupJob with a status filter. It returns a Set where the
	 * unfiltered overload returns a List.
	 */
	Set<Job> getSubJobFromGroupJob(long jobId, String status)
			throws JobServiceException, FatalException;

	/**
	 * Returns a single Job, the status-filtered lookup narrowed to one result.
	 */
	Job getUniqueSubJobFromGroupJob(long jobId, String status)
			throws JobServiceException, FatalException;

	/**
	 * Declares PersistenceException, so callers must handle a failed write.
	 */
	void generateMapJobs(Job parentJob) throws JobServiceException,
			FatalException, PersistenceException;

	/**
	 * Takes the group job id and declares BirdsException as well as the persistence exceptions.
	 */
	void updateGroupJobStatus(long jobId) throws JobServiceException,
			PersistenceException, FatalException, BirdsException;

	/**
	 * Returns the property value as a String.
	 */
	String getJobProperty(final long jobId, final String propertyName) throws FatalException;
  
	/**
	 * Overload with an EntityManager that returns a List. The one-argument getJobs further down
	 * also takes a String, so the single-string calls are told apart only by arity.
	 */
	public List<Job> getJobs(String treatmentSpecificationName, EntityManager manager) throws FatalException;
	
	/**
	 * Returns ids in a Set<Long>, whereas the EntityManager overload returns Job entities.
	 */
	public Set<Long> getUnfinishedParentMapJobs() throws FatalException ;
	/**
	 * Set form of the full job listing. getListAllJobs returns a List instead.
	 */
	public Set<Job> getAllJobs() throws FatalException;

	/**
	 * Overload of getAllJobs with a caller-supplied EntityManager.
	 */
	public Set<Job> getAllJobs(EntityManager entityManager) throws FatalException ;

	/**
	 * Returns Job entities, whereas the overload without a manager returns only ids.
	 */
	public Set<Job> getUnfinishedParentMapJobs(EntityManager manager) throws FatalException;
	/**
	 * Declares JobServiceException as well as FatalException.
	 */
	public Set<Job> getUnfinishedParentMapJobsWithSubJobDone()
			throws JobServiceException, FatalException;

	/**
	 * jobId is a boxed Long, so it may be null here, unlike the primitive long ids used elsewhere.
	 */
	void executeRuleFlowGroup(Long jobId, String ruleFlowName, boolean isGroupFinished) throws BirdsException, PersistenceException, FatalException ;
	
	/**
	 * Get list of ruleflow group not finished
	 * @return The list of unfinished ruleflow group job
	 */
	List<Job> getGroupJobToExecute() throws FatalException ;
	
	/**
	 * The single String here is a project name, while the two-argument getJobs takes a treatment
	 * specification name.
	 */
	public List<Job> getJobs(String projectName) throws FatalException;
	 
	 /**
	  * Overload of getListAllJobs without an EntityManager.
	  */
	 public  List<Job> getListAllJobs() throws FatalException;
}
