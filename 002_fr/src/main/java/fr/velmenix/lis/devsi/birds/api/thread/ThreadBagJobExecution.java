/*
 * Runs bag jobs one after another on a dedicated thread, taking each DataJob from a BagJobQueue
 * and passing it to the bag job service's runBagJob. Before each request it logs the sizes of the
 * top and low priority lists and the count of nodes in progress. Any exception ends the loop and
 * so ends the thread. Before reporting the error, the last DataJob taken is put into the process
 * context as the job variable.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBagJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.drools.spi.ProcessContext;

/**
 * Class file that performs execution of bag job, executed on a separate thread.
 * 
 *
 */
public class ThreadBagJobExecution extends Thread {

	private static Logger log = Logger.getLogger(ThreadBagJobExecution.class);
	
	private BagJobQueue bagJobQueue;
	private ProcessContext processContext;
	
	public ThreadBagJobExecution(BagJobQueue bagJobQueue, ProcessContext processContext) {
		super();
		this.bagJobQueue = bagJobQueue;
		this.processContext=processContext;
	}

	public void run() {
		DataJob dataJob = null;
		ICoreBusinessRuleService ruleService = null;
		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			while (true) {
				log.debug("Thread Job Execution running");
				log.debug("Nb bag job in queue top priority"+bagJobQueue.getDataBagJobsTopPriority().size());
				log.debug("Nb bag job in queue low priority"+bagJobQueue.getDataBagJobsLowPriority().size());
				log.debug("Nb jobs in progress "+bagJobQueue.getNbNodesInProgress());
				
				// dataJob keeps the most recently taken entry. After a failure in runBagJob, the
				// job variable names the bag being run. If getBagJob itself fails, it names the
				// previous bag.
				dataJob = bagJobQueue.getBagJob();
				log.debug("start to execute "+dataJob);
				CoreBagJobServiceFactory.getInstance().runBagJob(dataJob);
				log.debug("end to execute "+dataJob);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
			// dataJob is still null if the failure happens before the first getBagJob returns, and
			// in that case no job is set on the process context.
			if (dataJob != null) processContext.setVariable("job", dataJob.getJob());
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Creation job thread will be stopped "+e.getMessage());
		} catch (BirdsException e) {
			e.printStackTrace();
			if (dataJob != null) processContext.setVariable("job", dataJob.getJob());
			ruleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB", e.getMessage());
			
		} catch (ConsequenceException e) {
			e.printStackTrace();
			if (dataJob != null) processContext.setVariable("job", dataJob.getJob());
			// A ConsequenceException is treated as fatal only when its direct cause is a
			// FatalException, and then the cause's message is reported. Otherwise it is a
			// non-fatal submission error.
			if (e.getCause() instanceof FatalException) {
				ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", e.getCause().getMessage());
			} else {
				ruleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB", e.getMessage());

			}
		} catch (FatalException e) {
			e.printStackTrace();
			if (dataJob != null) processContext.setVariable("job", dataJob.getJob());
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Creation job thread will be stopped "+e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			if (dataJob != null) processContext.setVariable("job", dataJob.getJob());
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Creation job thread will be stopped "+e.getMessage());
		}
	}
	
	
}
