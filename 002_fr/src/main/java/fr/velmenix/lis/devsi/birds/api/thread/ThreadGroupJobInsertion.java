/*
 * Runs an endless loop that takes one group of jobs at a time from a GroupJobToInsertQueue and
 * writes that list to the database through the InsertJob singleton. The thread stops on the first
 * FatalException, InterruptedException or BirdsException and records it on the rule's process
 * context. Only the BirdsException case is non-fatal, and only that case sets the typeError
 * variable. Runtime exceptions are not caught here, so they end the thread without any report on
 * the context.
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
 * The class ThreadGroupJobInsertion will be used to create a Thread which will
 * insert jobs from queue into the database
 */
public class ThreadGroupJobInsertion extends Thread {

	/**
	 * Used to log some informations
	 */
	private static Logger log = Logger.getLogger(ThreadGroupJobInsertion.class);
	
	/**
	 * Queue of jobs which will be insert in database
	 */
	private GroupJobToInsertQueue groupJobToInsertQueue;
	
	/**
	 * process context of the rule
	 */
	private ProcessContext processContext;

	/**
	 * Constructor
	 * 
	 * @param groupJobToInsertQueue
	 * @param processContext
	 */
	public ThreadGroupJobInsertion(GroupJobToInsertQueue groupJobToInsertQueue, ProcessContext processContext) {
		this.groupJobToInsertQueue = groupJobToInsertQueue;
		this.processContext = processContext;
	}

	@Override
	public void run() {
		ICoreBusinessRuleService ruleService = null;
		
		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			// One insertion helper is fetched once and reused for every group.
			InsertJob insertJob = InsertJob.getInstance();
			
			while (true){
				// Each take yields a whole group, which is inserted as a single list in one call.
				List<Job> groupJobsToInsert = groupJobToInsertQueue.getGroupJobs();
				log.debug("Job size to insert "+ groupJobsToInsert.size());
				
				insertJob.insertJobs(groupJobsToInsert);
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
