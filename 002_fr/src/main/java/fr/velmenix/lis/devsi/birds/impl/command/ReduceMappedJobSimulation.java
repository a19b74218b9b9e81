/*
 * Reduces parent map jobs whose sub-jobs are done. For each unfinished parent returned by the core
 * job service, reduceAndUpdateParentMapJob is called, but only when the parent's treatment
 * specification is not faulty and its state is exactly "IN PROGRESS".
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.util.Set;

public class ReduceMappedJobSimulation implements IBirdsCommand{
	
	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		try {
			Set<Job> parentMapJobs = CoreJobServiceFactory.getInstance().getUnfinishedParentMapJobsWithSubJobDone();
			for (Job parentMapJob : parentMapJobs) {
				// A faulty specification, or any other state such as "EXITED", leaves the parent
				// untouched.
				if (!parentMapJob.getTreatmentSpecification().isFaulty() &&  parentMapJob.getExecutionState().equals("IN PROGRESS")) {
					CoreJobServiceFactory.getInstance().reduceAndUpdateParentMapJob(
							parentMapJob);
				}
			}
		}catch(BirdsException e){
			// A BirdsException propagates unchanged.
			throw e;
		}
	}

}
