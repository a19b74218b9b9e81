/*
 * Fetches every job in state "NEW" and passes each one to executeNewJob, except group jobs and
 * mapped jobs, which are skipped.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.util.List;

public class ProcessNewJobsSimulation implements IBirdsCommand{

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		// An empty result makes the command do nothing.
		List<Job> jobs = CoreJobServiceFactory.getInstance().getJobs("NEW");
		for (Job job : jobs) {
			if(!job.isGroupJob() && !job.isMappedJob()){
				CoreJobServiceFactory.getInstance().executeNewJob(job);
			}
		}
	}

}
