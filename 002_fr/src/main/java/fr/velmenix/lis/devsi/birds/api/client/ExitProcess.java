/*
 * Fires the "ExecutionService" rules with the "ON_STOPPING_CLIENT_RULEFLOW" execution service and
 * the process context as facts, then terminates the JVM. Nothing here catches an exception from
 * the rules call; if it throws, the exit is not reached. getInstance reuses one static instance
 * with the caller's context.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * Calls the rules for stopping the client ruleflow and then exits the JVM
 *
 */
public class ExitProcess{
	
	private static Logger log = Logger.getLogger(ExitProcess.class);
	private ProcessContext processContext;
	private static ExitProcess exitProcess;

	public ExitProcess(ProcessContext processContext) {
		this.processContext = processContext;
	}
	
	public static ExitProcess getInstance(ProcessContext processContext){
		
		if(exitProcess == null){
			exitProcess = new ExitProcess(processContext);
		}
		// Replaced on each call so the stopping rules see the current caller's context.
		exitProcess.processContext = processContext;
		return exitProcess;
	}

	public void execute() throws BirdsException {
		 //auto stop the process engine
		log.debug("Exit process");
		//facts to insert
		List<Object> factsToInsert = new ArrayList<Object>();
		ExecutionService executionService = ExecutionServiceFactory.getInstance("ON_STOPPING_CLIENT_RULEFLOW");
		factsToInsert.add(executionService);
		factsToInsert.add(processContext);
		
		ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
		businessRuleService.callRules("ExecutionService", factsToInsert);
		// System.exit does not return, so nothing after execute in the caller runs; -1 gives the
		// process a nonzero exit status.
		System.exit(-1);
	}

}
