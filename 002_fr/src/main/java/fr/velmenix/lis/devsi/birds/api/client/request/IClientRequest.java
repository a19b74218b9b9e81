package fr.velmenix.lis.devsi.birds.api.client.request;

import fr.velmenix.lis.devsi.birds.api.entity.IEntity;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

import org.drools.spi.ProcessContext;

/**
 * A request stored for the running client, which executes it in its next cycle.
 */
public interface IClientRequest extends IEntity {

	/**
	 * @return the name of the command class that executes the request
	 */
	String getCommandClassName();

	/**
	 * Sets the process context of the client ruleflow that executes the request.
	 */
	void setProcessContext(ProcessContext processContext);

	/**
	 * Executes the command of the request.
	 */
	void execute() throws BirdsException, PersistenceException, FatalException, InterruptedException;
}
