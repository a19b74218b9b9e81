package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanToPropertyValueTransformer;
import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

/**
 * The Class JobToInsertQueue.
 */
public class JobToInsertQueue {

    /** The log. */
    private static Logger log = Logger.getLogger(JobToInsertQueue.class);

    /** The JobToInsert queue. */
    private static JobToInsertQueue jobToInsertQueue;

    /** The data jobs being gathered, by treatment name. */
    private Map<String, List<DataJob>> mapDataJobs;

    /** The job list. */
    private LinkedList<List<DataJob>> jobList = new LinkedList<List<DataJob>>();

    /**
     * Gets the single instance of JobToInsertQueue.
     * 
     * @return single instance of JobToInsertQueue
     */
    public static JobToInsertQueue getInstance() {
        // Lazy creation is not synchronized; the first call is expected from a single thread.
        if (jobToInsertQueue == null) {
            jobToInsertQueue = new JobToInsertQueue();
        }
        return jobToInsertQueue;
    }

    /**
     * Instantiates a new JobToInsert queue.
     */
    private JobToInsertQueue() {
        this.mapDataJobs = new HashMap<String, List<DataJob>>();
    }

    /**
     * Adds the job.
     * 
     * @param job
     *            the job data
     */
    public synchronized void addJob(final DataJob job) {

        log.debug("Add job to bagOfJobQueue " + job.getJob().getId() + " is last data "
                + job.isLastData() + " for treatment "
                + job.getJob().getTreatmentSpecification().getName());
        
        final TreatmentSpecification treatSpec = job.getJob().getTreatmentSpecification();
        
        log.debug("get treatment name");
        String treatmentName = treatSpec.getName();
        
        // Sub group jobs are keyed by group treatment name, "_", then their own treatment name,
        // keeping lists from different groups apart.
        if ( job.getJob().isSubGroupJob()) {
            log.debug("get treatment name");
            treatmentName = job.getJob().getSpecificationGroupJob().getTreatmentSpecification().getName() + "_" + treatmentName;
        }
        
        List<DataJob> jobs = new ArrayList<DataJob>();
        
        log.debug("Add to map job");
        if ( getMapDataJobs().containsKey(treatmentName)) {
            jobs = getMapDataJobs().get(treatmentName);
        }
        
        log.debug("Check job not in list");
        // A duplicate is skipped but still goes through the closing check below.
        if (!jobs.contains(job)) {
            jobs.add(job);
        }

        // A list is handed on at 300 entries or on last data, whichever comes first.
        if (!job.isLastData() && ( jobs.size() < 300)) { 
            log.debug("Add map job list");
            getMapDataJobs().put(treatmentName, jobs);
            log.debug("end add map job list");
        } else {
            log.debug("Create list jobs to insert " + jobs.size() + " for treatment "
                    + treatmentName);
            log.debug("is last data " + job.isLastData());
            getJobList().addLast(jobs);
            // Wakes one thread waiting in getJobs; the map entry is reset next so the queued list
            // is never changed again.
            notify();
            getMapDataJobs().put(treatmentName, new ArrayList<DataJob>());
        }
    }

    /**
     * Gets the next list of jobs to insert.
     * 
     * @return the jobs
     * @throws InterruptedException
     *             the interrupted exception
     */
    public synchronized List<Job> getJobs() throws InterruptedException {

        // Loops so a wake-up with nothing queued goes back to waiting.
        while (getJobList().isEmpty()) {
            log.debug("Wait list from insert jobs with size " + jobList.size());
            wait();
        }

        // Keeps only the "job" property of each DataJob, in list order.
        final List<Job> jobsToInsert = (List<Job>) CollectionUtils.collect(jobList
                .removeFirst(), new BeanToPropertyValueTransformer("job"));

        return jobsToInsert;
    }

    /**
     * Gets the job list.
     * 
     * @return the job list
     */
    public synchronized LinkedList<List<DataJob>> getJobList() {
        return jobList;
    }

    /**
     * Sets the job list.
     * 
     * @param jobList
     *            the new job list
     */
    public synchronized void setJobList(LinkedList<List<DataJob>> jobList) {
        this.jobList = jobList;
    }
    
    /**
     * Gets the data jobs map.
     * 
     * @return the data jobs map
     */
    public synchronized Map<String, List<DataJob>> getMapDataJobs() {
        return mapDataJobs;
    }

    /**
     * Sets the data jobs map.
     * 
     * @param mapDataJobs
     *            the new data jobs map
     */
    public synchronized void setMapDataJobs(Map<String, List<DataJob>> mapDataJobs) {
        this.mapDataJobs = mapDataJobs;
    }
}
