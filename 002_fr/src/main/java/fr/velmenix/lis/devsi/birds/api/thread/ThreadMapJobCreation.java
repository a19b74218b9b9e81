/*
 * Runs an endless loop that takes jobs from a ListJobToMapQueue, waits until each job can be found
 * in the persistence store, and asks the core job service to generate map jobs from the stored
 * entity. Group jobs are first switched to the IN PROGRESS execution state inside their own
 * transaction. The polling lookup sleeps 30 seconds after each try, so the thread spends most of
 * its time waiting. Any exception ends the thread once it is recorded on the rule's process
 * context.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class ThreadMapJobCreation extends Thread{
	/**
	 * Used to log some informations
	 */
	private static Logger log = Logger.getLogger(ThreadMapJobCreation.class);

	
	/**
	 * Queue of jobs from which map jobs are generated
	 */
	private ListJobToMapQueue jobToMapQueue;

	
	/**
	 * process context of the rule
	 */
	private ProcessContext processContext;

	
	/**
	 * 
	 * Constructor
	 * 
	 * @param jobToMapQueue
	 * @param processContext
	 */
	public ThreadMapJobCreation(ListJobToMapQueue jobToMapQueue, ProcessContext processContext) {
		this.jobToMapQueue = jobToMapQueue;
		this.processContext = processContext;
	}

	public void run() {
		ICoreBusinessRuleService ruleService = null;

		try {	        
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			Job mapJob = null;
			while (true) {
				log.debug("Thread Job To Map Creation running");
				log.debug("Nb resources in queue "
						+ jobToMapQueue.getJobToMapList().size());
				// The queue size logged next is read after this take, so it no longer counts the
				// job just taken.
				DataJob dataJobToMap = jobToMapQueue.getJobToMap();

				log.debug("nb resources "
						+ jobToMapQueue.getJobToMapList().size());
				
				// Cleared for each job, so the wait loop always runs for the new entry and never
				// reuses the previous job's entity.
				mapJob = null;
				
				// Wait to be sure that the job will be raised
				while(mapJob == null){
					// The sleep follows every lookup, including one that finds the job, so each
					// job waits at least 30 seconds. If the job is never stored, this loop never
					// ends.
					mapJob = PersistenceServiceFactory.getInstance().find(Job.class, dataJobToMap.getJob().getId());
					
					log.debug("wait 30s mapJobId "+ dataJobToMap.getJob().getId());
					Thread.sleep(30000);
				}
				
				
				// Group jobs are read again through a new entity manager inside a transaction, and
				// the state change is merged on that copy. Other jobs keep the entity from the
				// polling lookup.
				if (mapJob.isGroupJob()){
					EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
					em.beginTransaction();
					mapJob = PersistenceServiceFactory.getInstance().find(Job.class, dataJobToMap.getJob().getId(), em.getEm());
					mapJob.setExecutionState("IN PROGRESS");
					em.merge(mapJob);
					em.endTransaction();
				}
				
				// Map jobs are generated from the entity found above, after any state change has
				// been committed.
				CoreJobServiceFactory.getInstance().generateMapJobs(mapJob);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();

			ruleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_BUILDING_JOBS",
	                "Creation job thread will be stopped "
	                + e.getMessage());
		} catch (BirdsException e) {
			ruleService.updateProcessContextError(
	                processContext,
	                false,
	                "BIRDS_EXCEPTION_ON_BUILDING_JOBS",
	                e.getMessage());
		} catch (FatalException e) {
			ruleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_BUILDING_JOBS",
	                "Creation job thread will be stopped "+ e.getMessage());
		} catch (Exception e){
			e.printStackTrace();
			
			ruleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_BUILDING_JOBS",
	                "Creation job thread will be stopped "
	                + e.getMessage());
		}
	}

}
