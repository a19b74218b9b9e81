/*
 * Relaunches one job by id. In a single transaction it clears the POST_EXECUTION and
 * POST_ERROR_EXECUTION flags, sets the job to "IN PROGRESS", and does the same for the enclosing
 * group job when the job belongs to a group. It then ends the transaction and re-executes the job
 * through the core job service.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import org.drools.runtime.rule.ConsequenceException;

public class RelaunchJob implements IBirdsCommand {

	/**
	 * Id of the job to relaunch
	 */
	private long idJob;
	
	public RelaunchJob(long idJob){
		this.idJob = idJob;
	}
	
	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException{
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try { 
			em.beginTransaction();
			Job job = em.getEm().find(Job.class, idJob);
			// To relaunch the post job execution process
			job.setProperty("POST_EXECUTION", "false");
			// Setting both flags to "false" undoes the "true" that post-processing writes; for
			// example, ProcessJobsSimulationCommand sets POST_EXECUTION to "true".
			job.setProperty("POST_ERROR_EXECUTION", "false");
			job.setExecutionState("IN PROGRESS");
			// The group job is reached through the id of the job's group specification, so the
			// parent shows as running again together with its relaunched sub-job.
			if(job.isSubGroupJob()){
				Job groupJob = em.getEm().find(Job.class, job.getSpecificationGroupJob().getId());
				groupJob.setExecutionState("IN PROGRESS");
				em.merge(groupJob);
			}
			em.merge(job);
			em.endTransaction();
			// Re-execution runs after the transaction ends, and the helper is closed in finally
			// either way.
			CoreJobServiceFactory.getInstance().reExecuteJob(job);
		} catch (ConsequenceException e) {
			throw new BirdsException(e);
		} catch (InterruptedException e) {
			throw new BirdsException(e);
		} finally{
			em.close();
		}
	}

}
