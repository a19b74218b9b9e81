package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;

/**
 * A batch scheduler to which jobs are submitted.
 */
public interface JobScheduler {

	/**
	 * @return the command that submits the given unix command to the scheduler
	 */
	String getJobSchedulerCommand(String unixCommand) throws BirdsException, FatalException;
}
