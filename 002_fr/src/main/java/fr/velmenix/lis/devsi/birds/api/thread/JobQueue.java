package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;

import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * The Class JobQueue.
 */
public class JobQueue {

    /** The log. */
    private static Logger log = Logger.getLogger(JobQueue.class);

    /** The JobQueue. */
    private static JobQueue jobQueue;

    /** The job list top priority. */
    private LinkedList<DataJob> jobListTopPriority;

    /** The job list low priority. */
    private LinkedList<DataJob> jobListLowPriority;
    
    /** The nb nodes in progress. */
    private int nbNodesInProgress;

    /** The limit nb nodes in progress. While the limit would be exceeded, no
     * job is returned from the queue.*/
    private final int limitNbNodesInProgress = Integer.parseInt(BirdsProperties
            .getProperty("maxNodesOnCluster"));

    /**
     * Gets the single instance of JobQueue.
     * 
     * @return single instance of JobQueue
     */
    public static JobQueue getInstance() {
        // Lazy creation is not synchronized; the counter starts at zero only on the call that
        // creates the instance.
        if (jobQueue == null) {
            jobQueue = new JobQueue();
            jobQueue.nbNodesInProgress = 0;
        }
        return jobQueue;
    }

    /**
     * Instantiates a new JobQueue.
     */
    private JobQueue() {
        this.jobListTopPriority = new LinkedList<DataJob>();
        this.jobListLowPriority = new LinkedList<DataJob>();
    }

    /**
     * Adds the job.
     * 
     * @param job
     *            the job data
     */
    public synchronized void addJob(final DataJob job) {
        // A job already waiting in its own list is ignored and no thread is woken. Every waiter is
        // woken, as one may wait for free nodes and another for a job.
        if ((job.isPriority()) && (!getJobListTopPriority().contains(job))) {
            getJobListTopPriority().addLast(job);
            notifyAll();
        } else if (!job.isPriority() && (!getJobListLowPriority().contains(job))) {
            getJobListLowPriority().addLast(job);
            notifyAll();
        }
    }

    /**
     * Gets the next job, top priority first.
     * Waits until the limit of nodes in progress from properties allows the job.
     * @return the job
     * @throws InterruptedException
     *             the interrupted exception
     */
    public synchronized DataJob getJob() throws InterruptedException {

        log.debug("Wait jobs");
        // Blocks while both lists are empty; any added job wakes it.
        while ((getJobListTopPriority().isEmpty()) && (getJobListLowPriority().isEmpty())) {
            wait();
        }

        DataJob dataJob = null;
        // Top priority jobs are always served before low priority ones, each list in arrival
        // order.
        if (!getJobListTopPriority().isEmpty()) {
            dataJob = getJobListTopPriority().removeFirst();
        } else {
            dataJob = getJobListLowPriority().removeFirst();
        }

        log.debug("DataJob " + dataJob);
        log.debug("DataJob getting " + dataJob.getWrapperCommand());
        log.debug("nbNodesInProgress " + nbNodesInProgress);
        // The job is already taken from its list while this waits, so it holds its turn until
        // enough nodes are freed. Example: limit 10, 8 in progress, job needs 3; it waits until
        // setNbNodesInProgress brings the count to 7 or lower. A job needing more nodes than the
        // limit waits until no nodes are in progress, then runs alone.
        while (nbNodesInProgress > 0 && nbNodesInProgress + dataJob.getNbNodes() > limitNbNodesInProgress ) {
            wait();
        }
        // Nodes are counted as used here; releasing them relies on callers lowering the count
        // through setNbNodesInProgress.
        nbNodesInProgress += dataJob.getNbNodes();
        log.debug("New nbNodesInProgress " + nbNodesInProgress);

        return dataJob;
    }

    /**
     * Gets the job list top priority.
     * 
     * @return the job list
     */
    public synchronized LinkedList<DataJob> getJobListTopPriority() {
        return jobListTopPriority;
    }

    /**
     * Sets the job list top priority.
     * 
     * @param jobListTopPriority
     *            the new job list
     */
    public synchronized void setJobListTopPriority(final LinkedList<DataJob> jobListTopPriority) {
        this.jobListTopPriority = jobListTopPriority;
    }

    /**
     * Gets the job list low priority.
     * 
     * @return the job list
     */
    public synchronized LinkedList<DataJob> getJobListLowPriority() {
        return jobListLowPriority;
    }

    /**
     * Sets the job list low priority.
     * 
     * @param jobListLowPriority
     *            the new job list
     */
    public synchronized void setJobListLowPriority(final LinkedList<DataJob> jobListLowPriority) {
        this.jobListLowPriority = jobListLowPriority;
    }

    /**
     * Gets the nb node in progress.
     * 
     * @return the nb node in progress
     */
    public synchronized int getNbNodesInProgress() {
        return nbNodesInProgress;
    }

    /**
     * Sets the nb node in progress.
     * 
     * @param nbNodesInProgress
     *            the new nb node in progress
     */
    public synchronized void setNbNodesInProgress(final int nbNodesInProgress) {
        this.nbNodesInProgress = nbNodesInProgress;
        // Wakes the threads of getJob, one of which may be waiting for free nodes.
        notifyAll();
    }

}
