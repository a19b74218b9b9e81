/*
 * Reads the ruleflow id and the group job id from the request's attributes and has the core job
 * service run that ruleflow for the group job.
 */
package fr.velmenix.lis.devsi.birds.api.client.request;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.command.IBirdsCommand;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * Client request command: starts the ruleflow "ruleFlowId" of the group job
 * "treatmentSpecificationGroupId".
 */
public class StartRuleFlowCommand implements IBirdsCommand {

	private static Logger log = Logger.getLogger(StartRuleFlowCommand.class);

	private CommandAttributes commandAttributes;

	/**
	 * The process context is not kept; only the attributes are used.
	 */
	public StartRuleFlowCommand(CommandAttributes commandAttributes, ProcessContext processContext) {
		this.commandAttributes = commandAttributes;
	}

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		String ruleFlowId = commandAttributes.getProperty("ruleFlowId");
		String groupJobId = commandAttributes.getProperty("treatmentSpecificationGroupId");
		// Both attributes are required; if either is missing, this fails before any service call.
		if (ruleFlowId == null || groupJobId == null) {
			throw new BirdsException("ruleFlowId and treatmentSpecificationGroupId are needed to start a ruleflow");
		}
		log.debug("start ruleflow " + ruleFlowId + " for group job " + groupJobId);
		// A non-numeric group id such as "12a" makes Long.valueOf throw NumberFormatException, not
		// BirdsException.
		CoreJobServiceFactory.getInstance().executeRuleFlowGroup(Long.valueOf(groupJobId), ruleFlowId, true);
	}
}
