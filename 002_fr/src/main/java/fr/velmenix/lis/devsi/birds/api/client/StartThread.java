/*
 * Starts the background worker threads of the rule process, all sharing the process context passed
 * to getInstance. Eight threads are each built around a singleton queue from that queue's
 * getInstance. Code elsewhere that adds to the same queue, such as RetrieveBag with JobToBagQueue
 * and BagJobQueue, therefore reaches the thread built here; the two post-execution threads take
 * only the context. execute starts the threads in order and returns without waiting for them.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.thread.BagJobQueue;
import fr.velmenix.lis.devsi.birds.api.thread.GroupJobToInsertQueue;
import fr.velmenix.lis.devsi.birds.api.thread.JobQueue;
import fr.velmenix.lis.devsi.birds.api.thread.JobToBagQueue;
import fr.velmenix.lis.devsi.birds.api.thread.JobToInsertQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListGroupResourceConsumedQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListResourceConsumedQueue;
import fr.velmenix.lis.devsi.birds.api.thread.RuleFlowGroupQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadBagJobCreation;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadBagJobExecution;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadGroupJobCreation;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadGroupJobInsertion;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadJobCreation;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadJobExecution;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadJobInsertion;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadPostBagJobExecution;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadPostJobExecution;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadRuleFlowGroupExecution;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class StartThread implements Serializable{

	private static final long serialVersionUID = -7601757328170123497L;

	private static Logger log = Logger
			.getLogger(StartThread.class);

	private ProcessContext processContext;
	
	private static StartThread startThread;
	
	public StartThread(ProcessContext processContext){
		super();
		this.processContext = processContext;
	}
	
	/**
	 * One shared instance whose context is replaced on each call; threads started later receive
	 * whichever context was set last.
	 */
	public static StartThread getInstance(ProcessContext processContext){
		if(startThread == null){
			startThread = new StartThread(processContext);
		}
		startThread.processContext = processContext;
		return startThread;
	}
	
	/**
	 * Each call starts a fresh set of ten threads, since nothing here records that earlier ones
	 * are running.
	 */
	public void execute(){
		log.debug("start thread job creation");
		ListResourceConsumedQueue rcQueue = ListResourceConsumedQueue.getInstance();
		// The thread takes the shared resource-consumed queue and the current context; start()
		// runs it on its own thread, so execute continues at once.
		ThreadJobCreation threadCreationJobCreation = new ThreadJobCreation(rcQueue, processContext);
		threadCreationJobCreation.start();
		
		log.debug("start thread group job creation");
		// The group variant gets its own queue, separate from the one handed to ThreadJobCreation.
		ListGroupResourceConsumedQueue rcGroupQueue = ListGroupResourceConsumedQueue.getInstance();
		ThreadGroupJobCreation threadGroupJobCreation = new ThreadGroupJobCreation(rcGroupQueue, processContext);
		threadGroupJobCreation.start();
		
		log.debug("start thread job insertion");
		// Job insertion and group-job insertion likewise each get their own singleton queue.
		JobToInsertQueue jobToInsertQueue = JobToInsertQueue.getInstance();
		ThreadJobInsertion threadJobInsertion = new ThreadJobInsertion(jobToInsertQueue,processContext);
		threadJobInsertion.start();
		
		log.debug("start thread group job insertion");
		GroupJobToInsertQueue groupJobToInsertQueue = GroupJobToInsertQueue.getInstance();
		ThreadGroupJobInsertion threadGroupJobInsertion = new ThreadGroupJobInsertion(groupJobToInsertQueue, processContext);
		threadGroupJobInsertion.start();
		
		log.debug("start thread job execution");
		JobQueue jobQueue = JobQueue.getInstance();
		ThreadJobExecution threadJobExecution = new ThreadJobExecution(jobQueue, processContext);
		threadJobExecution.start();
		
		log.debug("start thread group execution");
		// Rule-flow groups use their own queue rather than JobQueue.
		RuleFlowGroupQueue ruleFlowGroupQueue = RuleFlowGroupQueue.getInstance();
		ThreadRuleFlowGroupExecution threadRuleFlowGroupExecution = new ThreadRuleFlowGroupExecution(ruleFlowGroupQueue,processContext);
		threadRuleFlowGroupExecution.start();
				
		log.debug("start thread bag job creation");
		// This is the same singleton that RetrieveBag fills with jobs in the IN_WAITING_BAG state.
		JobToBagQueue jobToBagQueue = JobToBagQueue.getInstance();
		ThreadBagJobCreation threadBagJobCreation = new ThreadBagJobCreation(jobToBagQueue, processContext);
		threadBagJobCreation.start();
		
		log.debug("start thread bag job execution");
		// Also shared with RetrieveBag, which adds bag jobs together with their wrapper commands
		// here.
		BagJobQueue bagJobQueue = BagJobQueue.getInstance();
		ThreadBagJobExecution threadBagJobExecution = new ThreadBagJobExecution(bagJobQueue, processContext);
		threadBagJobExecution.start();
		
		log.debug("start thread summary bag job");
				
		log.debug("start thread post job execution");
		// Both post-execution threads are built from the context alone, with no queue argument.
		ThreadPostJobExecution threadPostJobExecution = new ThreadPostJobExecution(processContext);
		threadPostJobExecution.start();
		
		log.debug("start thread post bag job execution");
		ThreadPostBagJobExecution threadPostBagJobExecution = new ThreadPostBagJobExecution(processContext);
		threadPostBagJobExecution.start();
		
	}
	

}
