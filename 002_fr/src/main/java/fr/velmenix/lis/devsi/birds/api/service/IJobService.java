package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.JobServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;

import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;

import org.drools.runtime.rule.ConsequenceException;

/**
 * Service used to access and manage the jobs created by the execution rules. Most of these methods can be used with a
 * custom EntityManager as a parameter. It is strongly recommended to use it, this way the entity will be attached to a
 * persistence context which can be managed by the programmer. In case a Job is not attached to an EntityManager and the
 * programmer try to access a lazy parameter, a LazyInitializationException is thrown.
 */
public interface IJobService {
    /**
     * Gets all the jobs in the BIRDS database.
     * 
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getAllJobs() throws JobServiceException, FatalException;

    /**
     * Gets all the jobs in the BIRDS database and returns it in the EntityManager.
     * 
     * @param entityManager
     *            the EntityManager which will contain the jobs.
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getAllJobs(EntityManager entityManager) throws JobServiceException,
            FatalException;

    /**
     * Gets all the jobs of a specific project.
     * 
     * @param projectName
     *            the name of the project.
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getJobByProject(String projectName) throws JobServiceException,
            FatalException;

    /**
     * Gets all the jobs of a specific project and returns it in the EntityManager.
     * 
     * @param projectName
     *            the name of the project.
     * @param entityManager
     *            the EntityManager which will contain the jobs.
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getJobByProject(String projectName, EntityManager entityManager)
            throws JobServiceException, FatalException;

    /**
     * Gets all the jobs with a specific status.
     * 
     * @param status
     *            the status.
     * @return a List of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public List<Job> getJobByStatus(String status) throws JobServiceException,
            FatalException;

    /**
     * Gets all the jobs with a specific status and belonging to a specific project.
     * 
     * @param status
     *            the status
     * @param projectName
     *            the project name
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getJobByStatusAndProject(String status, String projectName)
            throws JobServiceException, FatalException;

    /**
     * Gets all the jobs with a specific status and belonging to a specific project and returns it in the EntityManager.
     * 
     * @param status
     *            the status
     * @param projectName
     *            the project name
     * @param entityManager
     *            the EntityManager which will contain the jobs.
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getJobByStatusAndProject(String status, String projectName,
            EntityManager entityManager) throws JobServiceException, FatalException;

    /**
     * Gets the jobs associated with a specific specification and belonging to a specific project. This is the name of
     * the specification and not the name of the group.
     * 
     * @param specificationName
     *            the name of the specification
     * @param projectName
     *            the project name
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getJobBySpecificationAndProject(String specificationName,
            String projectName) throws JobServiceException, FatalException;

    /**
     * Gets the jobs associated with a specific specification and belonging to a specific project and returns it in the
     * EntityManager. This is the name of the specification and not the name of the group.
     * 
     * @param specificationName
     *            the name of the specification
     * @param projectName
     *            the project name
     * @param entityManager
     *            the EntityManager which will contain the jobs.
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getJobBySpecificationAndProject(String specificationName,
            String projectName, EntityManager entityManager) throws JobServiceException,
            FatalException;

    /**
     * Gets the jobs associated with a specific specification and belonging to a specific project and loads all the
     * attached parameters in the job. This is the name of the specification and not the name of the group.
     * 
     * @param specificationName
     *            the name of the specification
     * @param projectName
     *            the project name
     * @return a List of Job
     * @throws FatalException
     */
    public List<Job> getJobBySpecificationAndProjectWithDetails(
            String specificationName, String projectName) throws FatalException;

    /**
     * Gets the jobs with a specific status and associated with a specific specification and belonging to a specific
     * project. This is the name of the specification and not the name of the group.
     * 
     * @param status
     *            the status
     * @param specificationName
     *            the name of the specification
     * @param projectName
     *            the project name
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getJobByStatusAndSpecificationAndProject(String status,
            String specificationName, String projectName) throws JobServiceException,
            FatalException;

    /**
     * Gets the jobs with a specific status and associated with a specific specification and belonging to a specific
     * project and returns it in the EntityManager. This is the name of the specification and not the name of the group.
     * 
     * @param status
     *            the status
     * @param specificationName
     *            the name of the specification
     * @param projectName
     *            the project name
     * @param entityManager
     *            the EntityManager which will contain the jobs.
     * @return a Set of Job
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getJobByStatusAndSpecificationAndProject(String status,
            String specificationName, String projectName, EntityManager entityManager)
            throws JobServiceException, FatalException;

    /**
     * Gets the jobs with a specific status and associated with a specific specification and belonging to a specific
     * project and loads the properties. This is the name of the specification and not the name of the group.
     * 
     * @param status
     *            the status
     * @param specificationName
     *            the name of the specification
     * @param projectName
     *            the project name
     * @return a List of Job
     * @throws FatalException
     */
    public List<Job> getJobByStatusAndSpecificationAndProjectWithDetails(String status,
            String specificationName, String projectName) throws FatalException;

    /**
     * Gets the subjobs (with a specific status) associated with a GroupJob.
     * 
     * @param groupJobId
     *            the id of the group
     * @param status
     *            the status of the subjobs
     * @return a Set of subjobs
     * @throws FatalException
     * @throws JobServiceException
     */
    public Set<Job> getSubJobFromGroupJob(long groupJobId, String status)
            throws JobServiceException, FatalException;

    /**
     * Gets the first subjob of a group with the expected status
     * 
     * @param groupJobId
     *            the GroupJobId
     * @param status
     *            the status of the subjob
     * @return a subjob
     * @throws FatalException
     * @throws JobServiceException
     */
    public Job getUniqueSubJobFromGroupJob(long groupJobId, String status)
            throws JobServiceException, FatalException;

    /**
     * Gets a job.
     * 
     * @param jobId
     *            the id of the job.
     * @return the job
     * @throws FatalException
     */
    public Job getJob(long jobId) throws FatalException;

    /**
     * Remove the job. This method should be used with caution. All the information about the job will be deleted,
     * such as id, creation date, status, properties, ...
     * 
     * @param jobId
     *            the id of the job to delete
     * @throws JobServiceException
     * @throws PersistenceException
     * @throws FatalException
     * @throws BirdsException
     */
    public void removeJob(long jobId) throws JobServiceException,
            PersistenceException, FatalException, BirdsException;

    /**
     * Removes all the subjobs from a GroupJob. See removeJob(long jobId) documentation.
     * 
     * @param groupID
     *            the id of the group to delete
     * @throws PersistenceException
     * @throws ResourceServiceException
     * @throws JobServiceException
     * @throws FatalException
     * @throws BirdsException
     */
    public void removeGroupJob(long groupID) throws PersistenceException,
		JobServiceException, ResourceServiceException, FatalException,
		BirdsException;

    /**
     * Gets the GroupJob that generated this job.
     * 
     * @param job
     *            the job
     * @return the parent GroupJob
     */
    public Job getParentGroup(Job job);

    /**
     * Gets a job and loads all the attached parameters.
     * 
     * @param id
     *            the id of the job
     * @return a job
     * @throws JobServiceException
     * @throws FatalException
     */
    public Job getJobWithDetails(long id) throws JobServiceException, FatalException;

    /**
     * Gets the subjobs associated with a GroupJob and loads the attached properties.
     * 
     * @param groupJobId
     *            the id of the group
     * @return a List of subjobs
     * @throws FatalException
     */
    public List<Job> getSubJobsFromGroupJobWithDetails(long groupJobId)
            throws FatalException;

    /**
     * Forces the re-execution of a Job. Allows us to execute a Job only on demand even if there is no update to
     * trigger it.
     * 
     * @param jobId
     *            the id of the job to reExecute
     * @throws BirdsException
     * @throws ConsequenceException
     * @throws InterruptedException
     * @throws PersistenceException
     * @throws FatalException
     */
    public void reExecuteJob(long jobId) throws BirdsException, ConsequenceException,
			InterruptedException, PersistenceException, FatalException;

    /**
     * Gets the jobs of a specification in a project that carry a property with the given name and
     * value. Both the property name and the property value must match. As with the other lookups,
     * this is the name of the specification and not the name of the group.
     */
    public Set<Job> getJobBySpecificationAndProjectAndProperties(
            String specificationName, String projectName, String propertyName,
            String propertyValue) throws FatalException;

    /**
     * Gets the jobs with the given status whose resource matches the given resource type, resource
     * name and resource value. The status is a filter alongside the three resource arguments.
     */
    public List<Job> getJobByResourceValue(String resource_type_name,
            String resource_name, String resource_value, String status)
            throws FatalException;

    /**
     * Adds a name/value property to an existing job, identified by its id. This writes to the
     * database, which is why it can throw PersistenceException.
     */
    public void addPropertyToJob(long jobId, String propertyName,
            String propertyValue) throws BirdsException, PersistenceException,
            FatalException;

    /**
     * Re-executes several jobs at once, in the same way as reExecuteJob. The ids arrive as strings
     * and are parsed into numbers, so a non-numeric id raises NumberFormatException. Ids listed
     * before the bad one may already have been processed when that exception is thrown.
     */
    void reExecuteJobs(List<String> jobIds) throws NumberFormatException,
			ConsequenceException, BirdsException, InterruptedException,
			PersistenceException, FatalException;

    /**
     * Sets the status of a single job to "in progress". This writes to the database, which is why
     * it can throw PersistenceException.
     */
    void updateStatusJobToInProgress(long jobId) throws PersistenceException,
            FatalException;

    /**
     * Does the same as updateStatusJobToInProgress for a list of job ids given as strings. A
     * non-numeric id raises NumberFormatException, and jobs listed before it may already have been
     * updated.
     */
    public void updateSatusJobsToInProgress(List<String> jobs)
            throws NumberFormatException, PersistenceException, FatalException;

    /**
     * Builds the output path for a file produced by the job, from the output name and the
     * extension. It declares no exception, unlike the other methods in this interface.
     */
    public String createOutputPath(Job job, String outputName, String ext);
}
