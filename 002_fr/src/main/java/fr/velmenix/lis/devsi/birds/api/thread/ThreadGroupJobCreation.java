/*
 * Runs an endless loop that takes batches of consumed resources, each paired with its treatment
 * specification, and hands each batch to the core job service to build jobs. After each take it
 * lowers the resource counter held by the ListGroupResourceConsumedQueue singleton by the batch
 * size, so that count reflects resources still waiting. The loop has no normal exit. The first
 * exception ends the thread once it is recorded on the rule's process context, with the error flag
 * set to true or false depending on the exception type.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.drools.spi.ProcessContext;

public class ThreadGroupJobCreation extends Thread {
	/**
	 * Used to log some informations
	 */
	private static Logger log = Logger.getLogger(ThreadGroupJobCreation.class);
	
	/**
	 * Queue of resources consumed, Resources consumed are resources which 
	 * pass through the rules "Consume" and are pre-treated
	 */
	private ListGroupResourceConsumedQueue resourceGroupConsumedQueue;

	
	/**
	 * process context of the rule
	 */
	private ProcessContext processContext;

	
	/**
	 * 
	 * Constructor
	 * 
	 * @param resourceGroupConsumedQueue
	 * @param processContext
	 */
	public ThreadGroupJobCreation(
			ListGroupResourceConsumedQueue resourceGroupConsumedQueue,
			ProcessContext processContext) {
		this.resourceGroupConsumedQueue = resourceGroupConsumedQueue;
		this.processContext = processContext;
	}

	
	@Override
	public void run() {
		ICoreBusinessRuleService ruleService = null;

		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			while (true) {
				log.debug("Thread Job Creation running");
				log.debug("Nb resources in group queue "
						+ resourceGroupConsumedQueue
								.getRcGroupList().size());
				// Takes the next batch, which carries both the resources and the treatment
				// specification they were consumed for.
				DataListResourceConsumed dataListResourceConsumed = resourceGroupConsumedQueue
						.getResourceConsumed();
				
				log.debug("nb resources "
						+ dataListResourceConsumed.getResourceConsumeds()
								.size());
				
				// Example: with a counter of 120 and a batch of 20 resources, the counter is set
				// to 100.
				ListGroupResourceConsumedQueue rcGroupQueue = ListGroupResourceConsumedQueue
				.getInstance();
		        // Remove the number of resources to control the cluster (limit)
		        
		        rcGroupQueue
						.setNbRCInQueue(rcGroupQueue
								.getNbRCInQueue()
								- dataListResourceConsumed
										.getResourceConsumeds()
										.size());

				// Jobs are built only after the counter has been lowered, so a failure here leaves
				// the counter already reduced by this batch.
				CoreJobServiceFactory.getInstance()
						.createJobsFromResources(
								dataListResourceConsumed
										.getTreatmentSpecification(),
								dataListResourceConsumed
										.getResourceConsumeds());

				log.debug("Resources created");
			}
		} catch (InterruptedException e) {
			e.printStackTrace();

			ruleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_BUILDING_JOBS",
	                "Creation job thread will be stopped "
	                + e.getMessage());
			
		} catch (FatalException e) {
			e.printStackTrace();

			ruleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_BUILDING_JOBS",  
	                e.getMessage());
			
		} catch (ConsequenceException e) {
			e.printStackTrace();

			if (e.getCause() instanceof FatalException) {
				ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_BUILDING_JOBS",
						e.getCause().getMessage());
			} else {
				processContext.setVariable("typeError", "BIRDS_EXCEPTION_ON_BUILDING_JOBS");
		        ruleService.updateProcessContextError(processContext, false, "BIRDS_EXCEPTION_ON_BUILDING_JOBS", e.getMessage());
			}
		} catch (BirdsException e){
			e.printStackTrace();
			
			processContext.setVariable("typeError", "BIRDS_EXCEPTION_ON_BUILDING_JOBS");
	        ruleService.updateProcessContextError(processContext, false, "BIRDS_EXCEPTION_ON_BUILDING_JOBS", e.getMessage());
	        
		} catch (Exception e){
			e.printStackTrace();
			
			ruleService.updateProcessContextError(
	                processContext,
	                true,
	                "FATAL_ERROR_ON_BUILDING_JOBS",  
	                e.getMessage());
		}
	}
	
}
