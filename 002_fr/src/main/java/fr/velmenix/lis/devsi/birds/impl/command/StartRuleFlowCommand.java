/*
 * Starts the rule flow with the given id and blocks the caller until the flow notifies this
 * command, which it receives as the "startRuleFlowCommand" variable. A BirdsException raised while
 * starting the flow is stored and rethrown by execute.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class StartRuleFlowCommand implements IBirdsCommand {

	/**
	 * Logging object
	 */
	private static Logger log = Logger.getLogger(StartRuleFlowCommand.class);
	private String id;
	/**
	 * Failure recorded by waitEndOfRuleFlow; it is cleared at the start of each call.
	 */
	private BirdsException startFailure;

	public StartRuleFlowCommand(String id) {
		this.id = id;
	}
	
	@Override
	public void execute() throws BirdsException {
		log.info("Starting rule flow with id : "+ id);
		// execute returns normally only when the flow was started and the wait ended without a
		// recorded failure.
		waitEndOfRuleFlow();
		if (startFailure != null) {
			throw startFailure;
		}
	}

	/**
	 * synchronized lets wait() be called on this object. A flow that notifies it must take the
	 * same monitor, which it can do only once wait releases it.
	 */
	public synchronized void waitEndOfRuleFlow() {
		startFailure = null;
		try {
			Map<String, Object> variables = new HashMap<String, Object>();
			variables.put("startRuleFlowCommand", this);
			ICoreBusinessRuleService busR = CoreBusinessRuleServiceFactory
					.getInstance();
			// If startRuleFlow throws, wait is never reached and the failure is stored instead.
			busR.startRuleFlow(id, variables);
			// Blocks until the rule flow notifies this command
			wait();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (BirdsException e) {
			startFailure = e;
		}
	}
	
}
