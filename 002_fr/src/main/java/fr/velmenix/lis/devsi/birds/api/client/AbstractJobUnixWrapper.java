package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

/**
 * Runs the unix command of a stored job and records its outcome on the job.
 */
public abstract class AbstractJobUnixWrapper {

	/**
	 * Runs the command and records its outcome, or throws one of these when it cannot.
	 */
	public abstract void execute() throws BirdsException, PersistenceException, FatalException;
}
