/*
 * Keeps one InsertJob per thread name. Each instance takes its job and resource-consumed DAOs from
 * its own Spring context built from conf-spring.xml. Callers get an instance from getInstance and
 * then call its insert and delete methods. On failure those methods first try to undo what was
 * written, then wrap the error in JobServiceException.
 */
package fr.velmenix.lis.devsi.birds.api.dao;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.JobServiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class InsertJob {

    private static final Logger log = Logger.getLogger(InsertJob.class);
    /**
     * Keyed by Thread.getName(), so threads with the same name share one instance; no code here
     * ever removes an entry.
     */
    private static Map<String, InsertJob> mapInsertJob = new HashMap<>();

    private JobDAO jobDAO;
    private ResourceConsumedDAO resourceConsumedDAO;

    /**
     * The class-level lock makes the lookup and the put one atomic step, so two threads with the
     * same name cannot both build a context.
     */
    public static synchronized InsertJob getInstance() throws FatalException {
        String name = Thread.currentThread().getName();
        log.debug("Thread name " + name);

        if (mapInsertJob.containsKey(name)) {
            return mapInsertJob.get(name);
        } else {
            InsertJob insertJob = new InsertJob();
            insertJob.loadContext();
            mapInsertJob.put(name, insertJob);
            log.debug("New instance of insertJob for thread " + name);
            return insertJob;
        }
    }

    /**
     * Each call builds a new context and overwrites both DAO fields with that context's beans; a
     * BeansException becomes a FatalException.
     */
    public void loadContext() throws FatalException {
        try {
            ApplicationContext context = new ClassPathXmlApplicationContext("conf-spring.xml");
            jobDAO = context.getBean(JobDAO.class);
            resourceConsumedDAO = context.getBean(ResourceConsumedDAO.class);
        } catch (BeansException e) {
            log.debug("catch bean exception " + e.getMessage());
            e.printStackTrace();
            throw new FatalException(e);
        }
    }

    /**
     * Synchronized on this instance, which serialises calls into its JobDAO. On failure only the
     * jobs already inserted by this call are handed to deleteJobs.
     */
    public synchronized void insertJobs(List<Job> jobs) throws JobServiceException {
        List<Job> inserted = new ArrayList<>();
        try {
            if (jobDAO == null) {
                loadContext();
            }
            for (Job job : jobs) {
                // JobDAO chooses its sub-job and mapped-job statements per call, so sending one
                // job at a time gives each job the column set that fits it alone, and inserted
                // then holds exactly the jobs whose call returned.
                jobDAO.insertJobs(Collections.singletonList(job));
                inserted.add(job);
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.debug("catch exception " + e.getMessage());
            // undo a partial insert
            if (!inserted.isEmpty()) {
                jobDAO.deleteJobs(inserted);
            }
            throw new JobServiceException(e);
        }
    }

    /**
     * If the insert fails, every id in the list is deleted, not only the rows written before the
     * error.
     */
    public synchronized void insertResourceConsumeds(List<ResourceConsumed> resourceConsumeds) throws JobServiceException {
        try {
            log.info("ResourceConsumed " + resourceConsumeds);
            if (resourceConsumedDAO == null) {
                loadContext();
            }
            resourceConsumedDAO.insertResourceConsumeds(resourceConsumeds);
        } catch (Exception e) {
            e.printStackTrace();
            // undo a partial insert
            resourceConsumedDAO.deleteResourceConsumeds(resourceConsumeds);
            throw new JobServiceException(e);
        }
    }

    /**
     * If the delete throws, the same list is inserted again before the error is wrapped; if that
     * insert also fails, its exception propagates instead of the JobServiceException.
     */
    public synchronized void deleteResourceConsumeds(List<ResourceConsumed> resourceConsumedsToDelete) throws JobServiceException {
        try {
            resourceConsumedDAO.deleteResourceConsumeds(resourceConsumedsToDelete);
        } catch (Exception e) {
            e.printStackTrace();
            // restore rows removed before the failure
            resourceConsumedDAO.insertResourceConsumeds(resourceConsumedsToDelete);
            throw new JobServiceException(e);
        }
    }
}
