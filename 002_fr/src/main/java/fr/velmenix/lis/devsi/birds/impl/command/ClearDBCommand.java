/*
 * Logs and then asks the core database service to clear the Birds database. It holds no state, so
 * one instance can be executed any number of times.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreDatabaseServiceFactory;

import org.apache.log4j.Logger;

/**
 * Removes everything Birds stored in its database.
 */
public class ClearDBCommand implements IBirdsCommand {

	private static Logger log = Logger.getLogger(ClearDBCommand.class);

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		log.info("Clearing Birds database");
		CoreDatabaseServiceFactory.getInstance().clearDB();
	}
}
