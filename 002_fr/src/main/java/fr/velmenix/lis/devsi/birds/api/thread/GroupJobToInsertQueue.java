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
 * The Class GroupJobToInsertQueue.
 */
public class GroupJobToInsertQueue {

    /** The log. */
    private static Logger log = Logger.getLogger(GroupJobToInsertQueue.class);

    /** The group job to insert queue. */
    private static GroupJobToInsertQueue groupJobToInsertQueue;

    /** The data jobs being gathered, by treatment name. */
    private Map<String, List<DataJob>> mapDataJobs;

    /** The group job list. */
    private LinkedList<List<DataJob>> groupJobList = new LinkedList<List<DataJob>>();

    /**
     * Gets the single instance of GroupJobToInsertQueue.
     * 
     * @return single instance of GroupJobToInsertQueue
     */
    public static GroupJobToInsertQueue getInstance() {
        // Lazy creation is not synchronized, so two threads calling this at once can each build an
        // instance; callers rely on it being reached first from one thread.
        if (groupJobToInsertQueue == null) {
            groupJobToInsertQueue = new GroupJobToInsertQueue();
        }
        return groupJobToInsertQueue;
    }

    /**
     * Instantiates a new GroupJob insert queue.
     */
    private GroupJobToInsertQueue() {
        this.mapDataJobs = new HashMap<String, List<DataJob>>();
    }

    /**
     * Adds the job.
     * 
     * @param groupJob
     *            the job data
     */
    public synchronized void addGroupJob(final DataJob groupJob) {

        log.debug("Add job to GroupJobToInsertQueue " + groupJob.getJob().getId()
                + " is last data " + groupJob.isLastData() + " for treatment "
                + groupJob.getJob().getTreatmentSpecification().getName());
        
        final TreatmentSpecification treatSpec = groupJob.getJob().getTreatmentSpecification();
        String treatmentName = treatSpec.getName();
        
        // A sub group job is keyed by its group's treatment name plus "_" plus its own, so the
        // same treatment used in different groups fills separate lists.
        if ( groupJob.getJob().isSubGroupJob()) {
            treatmentName = groupJob.getJob().getSpecificationGroupJob().getTreatmentSpecification().getName() + "_" + treatmentName;
        }
        
        // A fresh list is used only when no list is stored yet for this treatment; otherwise the
        // stored list is extended in place.
        List<DataJob> jobs = new ArrayList<DataJob>();
        
        if ( getMapDataJobs().containsKey(treatmentName)) {
            jobs = getMapDataJobs().get(treatmentName);
        }
        
        // A job already gathered is not added twice, but it still goes through the size and
        // last-data check below and can close the list.
        if (!jobs.contains(groupJob)) {
            jobs.add(groupJob);
        }

        // A list is handed on when it reaches 300 entries or when the last data arrives, whichever
        // comes first; last data closes the list even if it holds a single job.
        if (!groupJob.isLastData() && ( jobs.size() < 300)) { 
            getMapDataJobs().put(treatmentName, jobs);
        } else {
            log.debug("Create list jobs to insert " + jobs.size() + " for treatment "
                    + treatmentName);
            log.debug("is last data " + groupJob.isLastData());
            getGroupJobList().addLast(jobs);
            // Wakes one thread blocked in getGroupJobs; the map entry is reset afterwards so the
            // handed-on list is never appended to again.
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
    public synchronized List<Job> getGroupJobs() throws InterruptedException {

        // Loops rather than testing once, so a wake-up with nothing queued goes back to waiting.
        while (getGroupJobList().isEmpty()) {
            log.debug("Wait list from insert jobs with size " + groupJobList.size());
            wait();
        }

        // Turns the list of DataJob into the list of their "job" properties, keeping the order.
        final List<Job> jobsToInsert = (List<Job>) CollectionUtils.collect(groupJobList
                .removeFirst(), new BeanToPropertyValueTransformer("job"));

        return jobsToInsert;
    }

    /**
     * Gets the group job list.
     * 
     * @return the group job list
     */
    public synchronized LinkedList<List<DataJob>> getGroupJobList() {
        return groupJobList;
    }

    /**
     * Sets the group job list.
     * 
     * @param groupJobList
     *            the new group job list
     */
    public synchronized void setGroupJobList(LinkedList<List<DataJob>> groupJobList) {
        this.groupJobList = groupJobList;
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
