/*
 * Removes one job by its id through JobServiceFactory, logging the id first.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.JobServiceFactory;

import org.apache.log4j.Logger;

public class RemoveJob implements IBirdsCommand{

	/**
	 * Id passed to removeJob in execute.
	 */
	private long id;
	private static Logger log = Logger.getLogger(RemoveJob.class);
	private Job job;
	
	/**
	 * Constructor of the class
	 * @param id
	 */
	public RemoveJob(long id) {
		this.id = id;
	}

	/**
	 * Method that removes a job
	 */
	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException{
		log.info("Removing job with id : "+ id);
		// Removal goes through JobServiceFactory, not the core job service used by the other
		// commands, and its declared exceptions propagate unchanged.
		JobServiceFactory.getInstance().removeJob(id);
	}
	
	/**
	 * @return the job
	 */
	public Job getJob() {
		return job;
	}

}
