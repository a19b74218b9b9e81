/*
 * Runs an endless loop that takes batches of consumed resources, each with its treatment
 * specification, from a ListResourceConsumedQueue and asks the core job service to build jobs from
 * each batch. No resource counter is adjusted after a take. The loop leaves only through an
 * exception. Each exception is recorded on the rule's process context before the thread ends: as
 * fatal for interrupts, FatalException and unexpected errors, and as non-fatal with the typeError
 * variable set for business errors.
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

/**
 * The class ThreadJobCreation will be used to create a Thread which will build
 * job from Queue of resource consumed
 */
public class ThreadJobCreation extends Thread {

	/**
	 * Used to log some informations
	 */
	private static Logger log = Logger.getLogger(ThreadJobCreation.class);

	
	/**
	 * Queue of resources consumed, Resources consumed are resources which 
	 * pass through the rules "Consume" and are pre-treated
	 */
	private ListResourceConsumedQueue resourceConsumedQueue;

	
	/**
	 * process context of the rule
	 */
	private ProcessContext processContext;

	
	/**
	 * 
	 * Constructor
	 * 
	 * @param resourceConsumedQueue
	 * @param processContext
	 */
	public ThreadJobCreation(ListResourceConsumedQueue resourceConsumedQueue, ProcessContext processContext) {
		this.resourceConsumedQueue = resourceConsumedQueue;
		this.processContext = processContext;
	}

	public void run() {
		ICoreBusinessRuleService ruleService = null;

		try {	        
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			while (true) {
				log.debug("Thread Job Creation running");
				// This size is read before the take below, so it still counts the batch about to
				// be taken.
				log.debug("Nb resources in queue "
						+ resourceConsumedQueue.getRcList().size());
				DataListResourceConsumed dataListResourceConsumed = resourceConsumedQueue
						.getResourceConsumed();

				log.debug("nb resources "
						+ dataListResourceConsumed.getResourceConsumeds()
								.size());

				// Both parts of the batch are passed together. Any failure here ends the loop, and
				// no further batches are taken by this thread.
				CoreJobServiceFactory.getInstance().createJobsFromResources(
						dataListResourceConsumed.getTreatmentSpecification(),
						dataListResourceConsumed.getResourceConsumeds());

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
