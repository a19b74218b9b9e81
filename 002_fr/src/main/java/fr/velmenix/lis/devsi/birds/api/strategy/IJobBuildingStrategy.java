package fr.velmenix.lis.devsi.birds.api.strategy;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;

/**
 * Builds a command line for a job: execute must run before getUnixCommand, which otherwise returns
 * whatever the last execute left, or null.
 */
public interface IJobBuildingStrategy {

	/**
	 * Return the unix command built for a Job
	 *
	 * @return unix command line
	 */
	public String getUnixCommand();

	/**
	 * Build the unix command for the specified job.
	 *
	 * @param job the job to build the command for
	 * @throws BirdsException
	 * @throws FatalException
	 */
	public void execute(Job job) throws BirdsException, FatalException;
}
