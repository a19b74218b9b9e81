/*
 * Relaunches the exited jobs selected by name and project name. The core job service first
 * switches those jobs from "EXITED" to "IN PROGRESS" and returns them, and each returned job is
 * then re-executed in turn. ConsequenceException and InterruptedException are wrapped in
 * BirdsException.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreJobService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.util.Set;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;

public class RelaunchAllExitedJobs implements IBirdsCommand {

	/**
	 * Passed with projectName to changeAllStatusJob to select which jobs are switched.
	 */
	private String name;
	private String projectName;
	private static Logger log = Logger.getLogger(RelaunchAllExitedJobs.class);
	
	/**
	 * @param name
	 * @param projectName
	 */
	public RelaunchAllExitedJobs(String name, String projectName) {
		this.name = name;
		this.projectName = projectName;
	}
	
	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		try{
			ICoreJobService coreJobService = CoreJobServiceFactory.getInstance();
			// All status changes happen before any re-execution. If one re-execution fails, the
			// jobs after it in the set stay "IN PROGRESS" without being re-executed.
			Set<Job> exitedJobs = coreJobService.changeAllStatusJob(name, projectName, "EXITED", "IN PROGRESS");
			for(Job job : exitedJobs){
				log.debug("Reexecute job " + job.getId());
				coreJobService.reExecuteJob(job);
			}
						
		}catch(ConsequenceException e){
			throw new BirdsException(e);
		} catch (InterruptedException e) {
			throw new BirdsException(e);
		}
	}

}
