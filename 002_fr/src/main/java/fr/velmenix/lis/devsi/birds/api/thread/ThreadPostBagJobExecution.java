/*
 * Polls every 10 seconds for bag jobs that are IN PROGRESS and whose POST_EXECUTION property is
 * false. It post-executes each one that filterBagOnCluster does not return and whose summary is
 * not being read. Post-execution releases the bag's nodes from the BagJobQueue counter, flags the
 * bag as post-executed and off the cluster, parses its output summary and updates its execution
 * state. The loop ends only on an exception, which is recorded on the rule's process context.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBagJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class ThreadPostBagJobExecution extends Thread {
	/**
	 * Used to log some informations
	 */
	private static Logger log = Logger.getLogger(ThreadPostBagJobExecution.class);

	
	/**
	 * process context of the rule
	 */
	private ProcessContext processContext;
	
	
	/**
	 * Constructor
	 * 
	 * @param processContext
	 */
	public ThreadPostBagJobExecution(ProcessContext processContext) {
		this.processContext = processContext;
	}

	
	@Override
	public void run() {
		ICoreBusinessRuleService businessRuleService = null;
		// The node counter lives on this singleton, so the decrement below is seen by every user
		// of BagJobQueue.
		BagJobQueue bagJobQueue = BagJobQueue.getInstance();
		try {
			businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
			
			while (true) {
				log.debug("Thread Post Job Execution running");
		
				List<BagJob> bagJobs = CoreBagJobServiceFactory.getInstance()
				.getBagJobsByStateAndProperty("IN PROGRESS", "POST_EXECUTION", "false");
				
				// Bags returned by filterBagOnCluster are dropped from this pass. Nothing is
				// changed on them here, so the next poll queries them again.
				bagJobs.removeAll(CoreBagJobServiceFactory.getInstance().filterBagOnCluster(bagJobs));
				for (BagJob bagJob : bagJobs){
					log.debug("Bag job " +bagJob.getId() +" POST EXECUTION");
				}
				
				log.debug("BagJobs size to update "+ bagJobs.size());
					
				for (BagJob bagJob : bagJobs){
					
					// A missing property is treated the same as false. A bag whose summary reading
					// is marked in progress is skipped, and since nothing on it changes, it is
					// seen again on a later poll.
					String statusBagSummaryInProgress = CoreBagJobServiceFactory.getInstance().getPropertyBagJob(bagJob.getId(), "bag.summary.reading.in.progress");
					if (statusBagSummaryInProgress == null || (statusBagSummaryInProgress != null && statusBagSummaryInProgress.equals("false"))){
						// Releases the nodes held by the finished bag from the shared in-progress
						// count, once, as the bag is post-executed once. As this is a read followed
						// by a write, a concurrent update can be lost.
						bagJobQueue.setNbNodesInProgress(bagJobQueue.getNbNodesInProgress() - bagJob.getNbNodes());
						// The post-execution flag and the ON_CLUSTER property are set before the
						// summary is parsed. If parsing throws, the bag is already flagged and its
						// nodes already released.
						CoreBagJobServiceFactory.getInstance().updatePropertyPostExecution(bagJob.getId(), true);
						CoreBagJobServiceFactory.getInstance().setPropertyBagJob(bagJob.getId(), "ON_CLUSTER", "false");
						CoreBagJobServiceFactory.getInstance().parseOutputSummaryBag(bagJob.getId());
						CoreBagJobServiceFactory.getInstance().updateStateExecution(bagJob.getId());
					}
					
				}

				//I wait 10s 
				Thread.sleep(10000);
			}
		} catch (BirdsException e) {
			businessRuleService.updateProcessContextError(
	                processContext,
	                false,
	                "ERROR_ON_SUBMITTING_JOB", 
	                e.getMessage());	
		} catch (FatalException e) {
			businessRuleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_SUBMITTING_JOBS", 
	                e.getMessage());
		} catch (InterruptedException e) {
			businessRuleService.updateProcessContextError(
                processContext,
                true,
                "FATAL_ERROR_ON_SUBMITTING_JOBS", 
                "post execution job thread will be stopped "+ e.getMessage());
	     
		} catch (IOException e) {
			businessRuleService.updateProcessContextError(
	                processContext,
	                false,
	                "ERROR_ON_SUBMITTING_JOB", 
	                e.getMessage());	
		} 
	}
}
