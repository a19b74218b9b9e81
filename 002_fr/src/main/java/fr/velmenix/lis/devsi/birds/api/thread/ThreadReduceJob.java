/*
 * Takes jobs from a ListJobToReduceQueue one at a time and reduces each one into its parent map
 * job. Each taken entry is looked up in the database by id, and the lookup is retried every 30
 * seconds until the job is found. The job is reduced only if its state is IN PROGRESS; entries in
 * any other state are dropped. The loop has no normal exit: any exception ends it and is reported
 * to the process context, as non-fatal for BirdsException and fatal otherwise.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class ThreadReduceJob extends Thread {

	private static Logger log = Logger.getLogger(ThreadReduceJob.class);

	/**
	 * Supplied by the creator; this thread only takes entries from it.
	 */
	private ListJobToReduceQueue jobToReduceQueue;
	private ProcessContext processContext;

	public ThreadReduceJob(ListJobToReduceQueue jobToReduceQueue, ProcessContext processContext) {
		this.jobToReduceQueue = jobToReduceQueue;
		this.processContext = processContext;
	}

	@Override
	public void run() {
		ICoreBusinessRuleService ruleService = null;
		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			while (true) {
				log.debug("Thread Job To Reduce running");
				log.debug("Nb resources in queue " + jobToReduceQueue.getJobToReduceList().size());
				DataJob dataJobToReduce = jobToReduceQueue.getJobToReduce();
				// The queue size is logged before and after the take, so the two lines show the
				// removed entry.
				log.debug("nb resources " + jobToReduceQueue.getJobToReduceList().size());
				Job jobToReduce = null;
				// poll until the job is visible in the database
				while (jobToReduce == null) {
					jobToReduce = PersistenceServiceFactory.getInstance().find(Job.class, dataJobToReduce.getJob().getId());
					log.debug("wait 30s mapJobId " + dataJobToReduce.getJob().getId());
					// The 30 second pause follows every lookup, including the one that finds the
					// job.
					Thread.sleep(30000);
				}
				if (jobToReduce.getExecutionState().equals("IN PROGRESS")) {
					CoreJobServiceFactory.getInstance().reduceAndUpdateParentMapJob(jobToReduce);
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_BUILDING_JOBS",
					"Creation job thread will be stopped " + e.getMessage());
		} catch (BirdsException e) {
			ruleService.updateProcessContextError(processContext, false, "BIRDS_EXCEPTION_ON_BUILDING_JOBS",
					e.getMessage());
		} catch (FatalException e) {
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_BUILDING_JOBS",
					"Creation job thread will be stopped " + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_BUILDING_JOBS",
					"Creation job thread will be stopped " + e.getMessage());
		}
	}
}
