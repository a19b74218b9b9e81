/*
 * Runs the next client request for the process context and then fires the "ExecutionService"
 * rules. The facts are the "ON_START_NEW_CYCLE" execution service and the context. Any exception
 * from either step is recorded on the context as an error under that same code rather than thrown.
 * getInstance reuses one static instance and replaces its context on each call, so execute uses
 * the context from the latest getInstance call.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreClientRequestServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * Execute the next client request and call the execution service rules
 * for the start of a new cycle.
 * 
 */
public class ExecuteClientRequest implements Serializable{

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(ExecuteClientRequest.class);
	private static ExecuteClientRequest executeClientRequest;
	private ProcessContext processContext;

	public ExecuteClientRequest(ProcessContext processContext) {
		this.processContext = processContext;
	}

	public static ExecuteClientRequest getInstance(ProcessContext processContext) {

		if(executeClientRequest == null){
			executeClientRequest = new ExecuteClientRequest(processContext);
		}
		// Reassigned every time, so the context given to the constructor matters only until the
		// next getInstance call.
		executeClientRequest.processContext = processContext;
		return executeClientRequest;
	}
	
	public void execute() throws BirdsException{

		log.debug("executing client request...");
		// Obtained before the try so that the catch block can use it to report a failure.
		ICoreBusinessRuleService ruleService = CoreBusinessRuleServiceFactory.getInstance();
		try {
			//execute the next client request
			CoreClientRequestServiceFactory.getInstance().executeNextRequest(processContext); 
			//facts to insert
			List<Object> factsToInsert = new ArrayList<Object>();
			// The notification type is fixed here; CallExecutionServiceRules does the same work
			// but takes the type from its caller.
			ExecutionService executionService = ExecutionServiceFactory.getInstance("ON_START_NEW_CYCLE");
			factsToInsert.add(executionService);
			factsToInsert.add(processContext);
			
			ruleService.callRules("ExecutionService", factsToInsert);
			
		} catch (Exception e) {
			e.printStackTrace();
			// The flag true marks the context as in error, tagged "ON_START_NEW_CYCLE", with the
			// exception message.
			ruleService.updateProcessContextError(processContext,true,"ON_START_NEW_CYCLE",e.getMessage());
		}
	}

	

}
