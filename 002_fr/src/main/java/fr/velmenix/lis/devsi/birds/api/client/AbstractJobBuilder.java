package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

/**
 * Base of the builders that set up a job for processing, down to its output files.
 */
public abstract class AbstractJobBuilder {

	/**
	 * Sets the file receiving the job's error output.
	 */
	public abstract void setStdErrFile(Job job) throws BirdsException;

	/**
	 * Sets the file receiving the job's standard output.
	 */
	public abstract void setStdOutFile(Job job) throws BirdsException;
}
