/*
 * Queues a request to start a rule flow for a job instead of starting it directly. The constructor
 * looks up the treatment specification group by the name of the job's treatment specification. It
 * copies that group's rule flow id and the job's id into command attributes. execute then stores
 * those attributes as a client request keyed by the StartRuleFlowCommand class name.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.client.request.CommandAttributes;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecificationGroup;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.ClientRequestServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreClientRequestServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import org.apache.log4j.Logger;

public class StartRuleFlowRequestCommand implements IBirdsCommand {

	
	private static Logger log = Logger.getLogger(StartRuleFlowRequestCommand.class);
	
	/**
	 * The command attributes.
	 */
	private CommandAttributes commandAttributes;
	
	/**
	 * Constructor
	 */
	public StartRuleFlowRequestCommand(Job job) throws BirdsException, FatalException {
		
		// The attributes are filled only here, so execute always sends what the constructor built.
		this.commandAttributes = new CommandAttributes();
		
		// The lookup is by name, so the job's treatment specification name must match a stored
		// group.
		TreatmentSpecificationGroup treatmentSpecificationGroup = CoreTreatmentSpecificationServiceFactory.getInstance().getTreatmentSpecificationGroupByName(
				job.getTreatmentSpecification().getName());

		this.commandAttributes.setProperty("ruleFlowId", treatmentSpecificationGroup.getRuleFlowId());
		// The job id is stored as text; for example, id 15 becomes "15".
		this.commandAttributes.setProperty("treatmentSpecificationGroupId", String.valueOf(job.getId()));
	}

	/**
	 * @see fr.velmenix.lis.devsi.birds.impl.command.IBirdsCommand#execute()
	 */
	public void execute() throws BirdsException,  PersistenceException, FatalException {

		try {
			log.debug("adding client request : "+fr.velmenix.lis.devsi.birds.api.client.request.StartRuleFlowCommand.class.getName());
			// The key is the api StartRuleFlowCommand class name, not this class;
			// CoreClientRequestServiceImpl.startRuleFlows selects requests by exactly this name.
			CoreClientRequestServiceFactory.getInstance().addClientRequest(
					fr.velmenix.lis.devsi.birds.api.client.request.StartRuleFlowCommand.class.getName(), this.commandAttributes);
		} catch (ClientRequestServiceException e) {
			// The exception is logged and rethrown, so the caller knows the request was not stored.
			log.error("could not add client request", e);
			throw e;
		}
	}

}
