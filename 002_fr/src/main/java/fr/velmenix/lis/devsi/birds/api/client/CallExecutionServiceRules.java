/*
 * Runs the next client request for the process context, then fires the "ExecutionService" rules.
 * The rule facts are an execution service chosen by a notification type and the context itself.
 * getInstance hands out one shared instance and overwrites its context and notification type on
 * every call. execute therefore acts on whatever the most recent getInstance call set. Exceptions
 * inside execute are recorded as an error on the process context rather than thrown.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreClientRequestServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * Executes the next client request and calls the execution service rules
 * for a given notification type
 *
 */
public class CallExecutionServiceRules {

	private static Logger log = Logger.getLogger(CallExecutionServiceRules.class);
	/**
	 * The single shared instance, created on the first getInstance call and reused after that.
	 */
	private static CallExecutionServiceRules callExecutionServiceRules;
	private ProcessContext processContext;
	private String notificationType;
	
	/**
	 * Get an instance of CallExecutionServiceRules
	 * @param processContext
	 * @param notificationType
	 * @return
	 */
	public static CallExecutionServiceRules getInstance(ProcessContext processContext, String notificationType) {
		
		if(callExecutionServiceRules == null){
			callExecutionServiceRules = new CallExecutionServiceRules(processContext);
		}
		// These are set on every call, not only on creation, so a reused instance picks up the
		// current caller's values.
		callExecutionServiceRules.notificationType = notificationType;
		callExecutionServiceRules.processContext = processContext;
		return callExecutionServiceRules;
	}

	public CallExecutionServiceRules(ProcessContext processContext) {
		this.processContext = processContext;
	}

	public void execute() throws BirdsException{

		// Obtained before the try so that the catch block can use it to record a failure.
		ICoreBusinessRuleService ruleService = CoreBusinessRuleServiceFactory.getInstance();
		
		try{

			log.debug("executing client request...");
			//execute the next client request
			CoreClientRequestServiceFactory.getInstance().executeNextRequest(processContext); 
			//facts to insert
			List<Object> factsToInsert = new ArrayList<Object>();
			// The notification type selects which execution service is inserted as a fact; if the
			// public constructor was used without getInstance, this field is null.
			ExecutionService executionService = ExecutionServiceFactory.getInstance(this.notificationType);
			factsToInsert.add(executionService);
			factsToInsert.add(processContext);
			
			ruleService.callRules("ExecutionService", factsToInsert);
			
		} catch (Exception e) {
			e.printStackTrace();
			// The flag true and the code "ON_CALLING_EXECUTION_SERVICE_RULES" mark the context as
			// in error, in place of propagating the exception.
			ruleService.updateProcessContextError(processContext,true,"ON_CALLING_EXECUTION_SERVICE_RULES",e.getMessage());
		}
	}

	public ProcessContext getProcessContext() {
		return processContext;
	}

	
}
