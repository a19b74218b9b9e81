package fr.velmenix.lis.devsi.birds.api.client.request;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.command.IBirdsCommand;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * Client request command: asks the running client to stop. It sets the process variable
 * "stopClient", on which the client ruleflow leaves its cycle, and removes the client's lock file.
 * It does not exit itself, so the removal of the request is committed first.
 */
public class StopClientCommand implements IBirdsCommand {

	public static final String STOP_CLIENT_VARIABLE = "stopClient";

	private static Logger log = Logger.getLogger(StopClientCommand.class);

	private ProcessContext processContext;

	public StopClientCommand(CommandAttributes commandAttributes, ProcessContext processContext) {
		this.processContext = processContext;
	}

	@Override
	public void execute() throws BirdsException {
		// Without a process context there is no running client ruleflow to carry the variable.
		if (processContext == null) {
			throw new BirdsException("No running client to stop");
		}
		log.info("Stopping client");
		// Set on the running ruleflow. The ruleflow leaves its cycle on this variable, not on the
		// lock file.
		processContext.setVariable(STOP_CLIENT_VARIABLE, Boolean.TRUE);
		BirdsProperties.getBirdsLockFile(BirdsProperties.CLIENT_RULEFLOW_IDENTIFIER).delete();
	}
}
