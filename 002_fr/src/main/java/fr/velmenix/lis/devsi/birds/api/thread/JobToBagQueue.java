/*
 * Gathers jobs into bags per treatment key and hands finished bags to a consumer. addJob appends
 * each job to the list held under its key and moves that list into the bag queue once it reaches
 * the specification's bag size or the job is marked last data. getDataBagJob takes bags off the
 * queue in arrival order and, when some key has no bag queued, may first flush partial lists
 * through checkLastData, which asks persistence whether more jobs can still arrive. The map and
 * queue belong to the single instance and are used under its monitor.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The Class JobToBagQueue.
 */
public class JobToBagQueue {

    /** The log. */
    private static Logger log = Logger.getLogger(JobToBagQueue.class);

    /** The JobToBagQueue. */
    private static JobToBagQueue jobToBagQueue;

    /** The jobs being gathered into bags, by treatment name. */
    private Map<String, List<Job>> mapBagJobs = new HashMap<String, List<Job>>();

    /** The bags job list. */
    private LinkedList<DataBagJob> dataBagJobs = new LinkedList<DataBagJob>();

    /**
     * Gets the single instance of JobToBagQueue.
     * 
     * @return single instance of JobToBagQueue
     */
    public static JobToBagQueue getInstance() {
        if (jobToBagQueue == null) {
            jobToBagQueue = new JobToBagQueue();
        }
        return jobToBagQueue;
    }

    /**
     * Instantiates a new JobToBag queue.
     */
    private JobToBagQueue() {
    }

    /**
     * Adds the job.
     * 
     * @param dataJob
     *            the job data
     * @throws BirdsException 
     * @throws FatalException 
     * @throws InterruptedException 
     */
    public synchronized void addJob(final DataJob dataJob) throws FatalException, BirdsException, InterruptedException {

        log.debug("Add job to bagOfJobQueue " + dataJob.getJob().getId() + " is last data "
                + dataJob.isLastData() + " for treatment "
                + dataJob.getJob().getTreatmentSpecification().getName());
        
        final TreatmentSpecification treatSpec = dataJob.getJob().getTreatmentSpecification();
        String treatmentName = treatSpec.getName();
        
        // Sub-group jobs get a key prefixed with the group treatment name, e.g. group "G" and
        // treatment "T" give "G_T", so the same treatment under different groups gathers
        // separately.
        if ( dataJob.getJob().isSubGroupJob()) {
            treatmentName = dataJob.getJob().getSpecificationGroupJob().getTreatmentSpecification().getName() + "_" + treatmentName;
        }
        
        List<Job> jobs = new ArrayList<Job>();
        
        // A key may map to an empty list, since flushing resets the list instead of removing the
        // key.
        if ( getMapBagJobs().containsKey(treatmentName)) {
            jobs = getMapBagJobs().get(treatmentName);
        }

        // There is no duplicate check, so adding the same job twice puts it twice in the bag.
        jobs.add((Job) dataJob.getJob());

        // Example: nbJobInBag 5, four jobs held, a fifth arrives, size 5 is not below 5, so the
        // bag is flushed; a last-data job flushes even a bag of one.
        if (!dataJob.isLastData() && ( jobs.size() < dataJob.getJob().getTreatmentSpecification().getNbJobInBag())) { 
            getMapBagJobs().put(treatmentName, jobs);
        } else {
            log.debug("Create bag of job size " + jobs.size() + " for treatment "
                    + treatmentName);
            log.debug("is last data " + dataJob.isLastData());
            // The bag carries the current job's own specification, not the group's, which is why
            // checkOneSpecEmpty strips the group prefix.
            getDataBagJobs().addLast(new DataBagJob(treatSpec, jobs));
            notify();
            // The key is kept with a new empty list so the queued bag is no longer shared with
            // later additions.
            getMapBagJobs().put(treatmentName, new ArrayList<Job>());
        }
    }

    /**
     * Gets the next bag of jobs.
     * 
     * @return the bag of jobs, or null if none is ready
     * @throws InterruptedException
     *             the interrupted exception
     * @throws FatalException 
     */
    public synchronized DataBagJob getDataBagJob() throws InterruptedException, FatalException {
        // Partial lists are only examined when some key has no bag waiting.
        if (checkOneSpecEmpty()) {
            checkLastData();
        }
        // The map's values are empty only while it has no keys; once any job was added, keys
        // persist, so this does not block and the method can return null.
        while ((getDataBagJobs().isEmpty()) && (getMapBagJobs().values().isEmpty())) {
            wait();
        }
        // Checked again after waking because addJob may have added keys or bags meanwhile.
        if (checkOneSpecEmpty()) {
            checkLastData();
        }
        if (!getDataBagJobs().isEmpty()) {
            return dataBagJobs.removeFirst();
        }
        return null;
    }
    
    /**
     * Check the specs in the MapBagJobs and return true if one of them has no bag waiting in the queue.
     * @return true if one spec of the map has no bag waiting in the queue
     */
    public boolean checkOneSpecEmpty() {
        for ( String specName : getMapBagJobs().keySet() ) {
            String treatSpecName = specName;
            if ( specName.contains("_")) {
                // Keeps the text after the last underscore, e.g. "G_T" becomes "T", to match the
                // specification name stored in bags.
                treatSpecName = treatSpecName.substring(specName.lastIndexOf("_") + 1);
            }
            log.debug("Spec Name check empty " + treatSpecName);
            boolean check = true;
        for ( DataBagJob dataBagJob : getDataBagJobs() ) {
            if ( dataBagJob.getTreatSpec().getName().equals(treatSpecName)) {
                check = false;
            }
        }
        // Returns at the first key with no queued bag; a map with no keys gives false.
        if ( check ) {
            return true;
        }
        }
        return false;
    }

    /**
     * Gets the bags job list.
     * 
     * @return the bags job list
     */
    public synchronized LinkedList<DataBagJob> getDataBagJobs() {
        return dataBagJobs;
    }

    /**
     * Sets the bags job list.
     * 
     * @param dataBagJobs
     *            the new bags job list
     */
    public synchronized void setDataBagJobs(LinkedList<DataBagJob> dataBagJobs) {
        this.dataBagJobs = dataBagJobs;
    }

    /**
     * Gets the bags job map.
     * 
     * @return the bags job map
     */
    public synchronized Map<String, List<Job>> getMapBagJobs() {
        return mapBagJobs;
    }

    /**
     * Check if the current batch is the last possible one, and if yes, add a bag of jobs to the
     * queue.
     * @throws FatalException 
     */
    private void checkLastData() throws FatalException {

        log.debug("Check last data");
        for (String treatSpec : getMapBagJobs().keySet()) {
            // Keys whose lists are empty are skipped.
            if (!getMapBagJobs().get(treatSpec).isEmpty()) {
                // The first job stands for the whole list when reading group and treatment data.
                final Job firstJob = getMapBagJobs().get(treatSpec).iterator().next();
                // Lists of jobs without a group job are left for addJob to flush.
                if (firstJob.getSpecificationGroupJob() != null) { 
                    Map<String, Object> parameters = new HashMap<String, Object>();
    
                    parameters = new HashMap<String, Object>();
                    parameters.put("id", firstJob.getSpecificationGroupJob().getId());
                    log.debug("Get group job " + firstJob.getSpecificationGroupJob().getId());
                    final Job job = (Job) PersistenceServiceFactory.getInstance().querySingleResult(
                            "get.job.by.id", parameters);
                    log.debug("Get property ");
                    // The group job's property holds the group's treatment names separated by
                    // commas.
                    final String[] tabTreatment = job.getProperty("TREATMENTS_IN_GROUP").split(",");
    
                    // Position is the 1-based index of the last match, or 0 if absent; e.g.
                    // "A,B,C" with treatment B gives 2, with C gives 3.
                    int position = 0;
                    for (int i = 0; i < tabTreatment.length; i++) {
                        if (tabTreatment[i].equals(firstJob.getTreatmentSpecification().getName())) {
                            position = i + 1;
                        }
                    }
    
                    boolean lastTreatment = false;
                    // Matching the array length means the treatment is the last one in the group.
                    if (position == tabTreatment.length) {
                        lastTreatment = true;
                    }
                    log.debug("Last treatment " + firstJob.getTreatmentSpecification().getName() + " = "
                            + lastTreatment);
    
                    log.debug("Position " + position);
    
                    Long nbJob = null;
    
                    if (!lastTreatment) {
    
                        parameters = new HashMap<String, Object>();
                        parameters.put("nameSpecGroup", firstJob.getSpecificationGroupJob().getTreatmentSpecification()
                                .getName());
                        parameters.put("nameSpec", firstJob.getTreatmentSpecification().getName());
                        parameters.put("projectName", firstJob.getTreatmentSpecification().getProject().getName());
                        parameters.put("size", position);
                        parameters.put("status", "IN PROGRESS");
    
                        log.debug("Count job for nameSpecGroup "
                                + firstJob.getSpecificationGroupJob().getTreatmentSpecification().getName()
                                + " projectName " + firstJob.getTreatmentSpecification().getProject().getName()
                                + " position " + position);
    
                        // Counts jobs with the named query, passing the position as "size".
                        nbJob = (Long) PersistenceServiceFactory.getInstance().querySingleResult(
                                "check.job.intermediate", parameters);
    
                        log.debug("Nb job counted for not lastTreatment");
    
                    } else {
    
                        parameters = new HashMap<String, Object>();
                        parameters.put("nameGroupSpecification", firstJob.getSpecificationGroupJob()
                                .getTreatmentSpecification().getName());
                        parameters.put("status", "IN PROGRESS");
                        parameters.put("nameSpecification", firstJob.getTreatmentSpecification().getName());
                        parameters.put("projectName", firstJob.getTreatmentSpecification().getProject().getName());
    
                        log.debug("Count job for nameSpecGroup "
                                + firstJob.getSpecificationGroupJob().getTreatmentSpecification().getName()
                                + " projectName " + firstJob.getTreatmentSpecification().getProject().getName()
                                + " position " + position);
    
                        // The last treatment uses a different named query and no position.
                        nbJob = (Long) PersistenceServiceFactory.getInstance().querySingleResult("check.job.last",
                                parameters);
    
                        log.debug("Nb job counted for lastTreatment");
    
                    }
    
                    parameters = new HashMap<String, Object>();
                    parameters.put("nameSpecification", firstJob.getSpecificationGroupJob().getTreatmentSpecification()
                            .getName());
                    parameters.put("status", "IN PROGRESS");
                    parameters.put("projectName", firstJob.getTreatmentSpecification().getProject().getName());
    
                    log.debug("Count nb groupJob in progress");
    
                    // Counts group jobs of the group specification in progress for the project.
                    final Long nbGroupJobsInProgress = (Long) PersistenceServiceFactory.getInstance()
                            .querySingleResult("count.job.id.by.status.specification.and.project", parameters);
    
                    log.debug("Nb group in progress " + nbGroupJobsInProgress);
    
                    log.debug("Nb job = " + nbJob);
    
                    // Flushes when the counted jobs reach the group jobs in progress, e.g. 3
                    // counted against 3 in progress; a null result from either query makes this
                    // unboxing throw NullPointerException.
                    if (nbJob >= nbGroupJobsInProgress) {
                        getDataBagJobs().addLast(
                                new DataBagJob(firstJob.getTreatmentSpecification(), getMapBagJobs().get(treatSpec)));
                        // Replacing the value of an existing key is not a structural change, so
                        // iterating the keySet goes on without ConcurrentModificationException.
                        getMapBagJobs().put(treatSpec, new ArrayList<Job>());
                        // Wakes one thread waiting in getDataBagJob.
                        notify();
                    }
                }
            }
        }
    }

}
