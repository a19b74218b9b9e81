package fr.velmenix.lis.devsi.birds.api.rule;

import org.apache.log4j.Logger;
import org.drools.event.process.ProcessCompletedEvent;
import org.drools.event.process.ProcessEventListener;
import org.drools.event.process.ProcessNodeLeftEvent;
import org.drools.event.process.ProcessNodeTriggeredEvent;
import org.drools.event.process.ProcessStartedEvent;
import org.drools.runtime.StatefulKnowledgeSession;
import org.drools.runtime.process.WorkflowProcessInstance;

/**
 * Logs the ruleflows' progress. When a ruleflow started by a command (process variable
 * "startRuleFlowCommand") completes, its session is disposed, which stops its timers, and the
 * command waiting for it is woken, even when the flow completes before the command waits.
 */
public class BirdsProcessListener implements ProcessEventListener {

	private static Logger log = Logger.getLogger(BirdsProcessListener.class);

	public static final String START_RULE_FLOW_COMMAND = "startRuleFlowCommand";

	@Override
	public void beforeProcessStarted(ProcessStartedEvent event) {
		log.debug("starting ruleflow " + event.getProcessInstance().getProcessId());
	}

	@Override
	public void afterProcessStarted(ProcessStartedEvent event) {
	}

	@Override
	public void beforeProcessCompleted(ProcessCompletedEvent event) {
	}

	@Override
	public void afterProcessCompleted(ProcessCompletedEvent event) {
		log.debug("ruleflow completed " + event.getProcessInstance().getProcessId());
		// The variable is set only on flows started by a command.
		final Object command = ((WorkflowProcessInstance) event.getProcessInstance()).getVariable(START_RULE_FLOW_COMMAND);
		// Only those flows dispose their session here; the session cannot be used afterwards, and
		// flows without the variable keep theirs.
		if (command != null) {
			((StatefulKnowledgeSession) event.getKnowledgeRuntime()).dispose();
			// A flow without a wait state completes inside startProcess, on the thread that holds the
			// command's monitor until it waits: another thread wakes it once it waits.
			new Thread() {
				@Override
				public void run() {
					// Blocks until the starting thread releases the monitor by waiting, then wakes
					// it.
					synchronized (command) {
						command.notifyAll();
					}
				}
			}.start();
		}
	}

	@Override
	public void beforeNodeTriggered(ProcessNodeTriggeredEvent event) {
		log.trace("node " + event.getNodeInstance().getNodeName());
	}

	@Override
	public void afterNodeTriggered(ProcessNodeTriggeredEvent event) {
	}

	@Override
	public void beforeNodeLeft(ProcessNodeLeftEvent event) {
	}

	@Override
	public void afterNodeLeft(ProcessNodeLeftEvent event) {
	}
}
