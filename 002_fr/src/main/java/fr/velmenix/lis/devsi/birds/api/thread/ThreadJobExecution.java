package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.drools.spi.ProcessContext;

/**
 * The class ThreadJobExecution will be used to create a Thread which will
 * submit jobs if number of job specified is not reach
 */
public class ThreadJobExecution extends Thread {

	/**
	 * Used to log some informations
	 */
	private static Logger log = Logger.getLogger(ThreadJobExecution.class);

	/**
	 * Queue of job, contains job ready to be submit, this job have to be Wrapped
	 * into a parameter file
	 */
	private JobQueue jobQueue;
	
	/**
	 * process context of the rule
	 */
	private ProcessContext processContext;
	
	
	/**
	 * Constructor
	 * 
	 * @param jobQueue
	 * @param processContext
	 */
	public ThreadJobExecution(JobQueue jobQueue, ProcessContext processContext) {
		this.jobQueue = jobQueue;
		this.processContext = processContext;
	}

	
	/**
	 * Takes jobs from the job queue and submits them one at a time, until an exception ends the
	 * thread.
	 */
	@Override
	public void run() {
		ICoreBusinessRuleService ruleService = null;
		// Declared outside the try so each catch block can attach the last job taken to the
		// context.
		DataJob dataJob = null;
		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			
			while (true) {
				log.debug("Thread Job Execution running");
				log.debug("Nb job in queue in top priority"
						+ jobQueue.getJobListTopPriority().size());
				log.debug("Nb job in queue in low priority"
						+ jobQueue.getJobListLowPriority().size());
				log.debug("Nb job in progress "
						+ jobQueue.getNbNodesInProgress());
				// getJob may throw InterruptedException, which ends the thread.
				dataJob = jobQueue.getJob();
				log.debug("Execute job " + dataJob);

				log.info("executing wrapper command : "
						+ dataJob.getWrapperCommand());
				CoreJobServiceFactory.getInstance().executeJob(dataJob);
			}
		} catch (InterruptedException e) {
			// If the exception comes before any job has been taken, dataJob is null and no job is
			// attached.
			if (dataJob != null) {
				processContext.setVariable("job", dataJob.getJob());
			}
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", 
						"Creation job thread will be stopped "+ e.getMessage());
		} catch (BirdsException e) {
			e.printStackTrace();
			
			processContext.setVariable("job", dataJob.getJob());
			ruleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB", e.getMessage());
		} catch (ConsequenceException e) {
			e.printStackTrace();
			processContext.setVariable("job", dataJob.getJob());
			
			// A FatalException wrapped in a rule consequence is fatal; any other cause is reported
			// as a non-fatal submission error.
			if (e.getCause() instanceof FatalException) {
				ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", e.getCause().getMessage());
			} else {
			  ruleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB", e.getMessage());
			}
		} catch (FatalException e) {
			e.printStackTrace();
			processContext.setVariable("job", dataJob.getJob());
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", 
					"Creation job thread will be stopped "+ e.getMessage());
		} catch (Exception e){
			if (dataJob != null) {
				processContext.setVariable("job", dataJob.getJob());
			}
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", 
					"Creation job thread will be stopped "+ e.getMessage());
		}
	}
}
