/*
 * Runs an endless loop that logs the job map held by a JobToInsertQueue, takes the next list of
 * jobs from it and inserts that list into the database through the InsertJob singleton. Fatal and
 * interrupt errors are recorded on the rule's process context as fatal and end the thread.
 * Business errors are recorded as non-fatal, with the typeError variable set, and also end the
 * thread. Runtime exceptions are not caught and end the thread without a report.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.dao.InsertJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import java.util.List;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * The class ThreadJobInsertion will be used to create a Thread which will
 * insert jobs from queue into the database
 */
public class ThreadJobInsertion extends Thread {

	/**
	 * Used to log some informations
	 */
	private static Logger log = Logger.getLogger(ThreadJobInsertion.class);

	
	/**
	 * Queue of jobs which will be insert in database
	 */
	private JobToInsertQueue jobToInsertQueue;
	
	/**
	 * process context of the rule
	 */
	private ProcessContext processContext;

	/**
	 * 
	 * Constructor
	 * 
	 * @param jobToInsertQueue
	 * @param processContext
	 */
	public ThreadJobInsertion(JobToInsertQueue jobToInsertQueue, ProcessContext processContext) {
		this.jobToInsertQueue = jobToInsertQueue;
		this.processContext = processContext;
	}

	public void run() {
		ICoreBusinessRuleService ruleService = null;

		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			// The insertion helper is fetched once and shared by every pass of the loop.
			InsertJob insertJob = InsertJob.getInstance();

			while (true) {
				log.debug("Get size job to insert for each treatment");

				// The map is only read here, for logging; it is not changed before the take below.
				for (String key : jobToInsertQueue.getMapDataJobs().keySet()) {
					log.debug("Size of "
									+ key
									+ " = "
									+ jobToInsertQueue.getMapDataJobs()
											.size());
				}

				// Takes the next list of jobs to insert from the queue.
				List<Job> jobsToInsert = jobToInsertQueue.getJobs();

				log.debug("Job size to insert " + jobsToInsert.size());
				// The whole list goes to the database in one call; an exception here stops the
				// thread.
				insertJob.insertJobs(jobsToInsert);
				log.debug("Inserted jobs");

			}
		} catch (FatalException e) {
			ruleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_BUILDING_JOBS",  
	                e.getMessage());
		} catch (InterruptedException e) {
			ruleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_BUILDING_JOBS",
	                "Insertion job thread will be stopped "
	                + e.getMessage());
		} catch (BirdsException e){
			processContext.setVariable("typeError", "BIRDS_EXCEPTION_ON_BUILDING_JOBS");
	        ruleService.updateProcessContextError(processContext, false, "BIRDS_EXCEPTION_ON_BUILDING_JOBS", e.getMessage());
		}
	}
}
