/*
 * Runs a background loop that finishes the bookkeeping for jobs after they stop, once per minute
 * until an exception ends it. Each pass runs the named query get.post.jobs.execution twice: once
 * for DONE jobs whose POST_EXECUTION flag is false, and once for EXITED jobs whose
 * POST_ERROR_EXECUTION flag is false. Each matching job is reloaded and updated in its own
 * transaction. Unless it is a group job, it is passed to the ExecutionService rules, and its flag
 * is set to true before commit. DONE jobs also give their nodes back to the shared JobQueue
 * counter.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class ThreadPostJobExecution extends Thread {

	private static Logger log = Logger.getLogger(ThreadPostJobExecution.class);
	/**
	 * Context that updateProcessContextError reports to when the loop ends on an exception.
	 */
	private ProcessContext processContext;
	
	public ThreadPostJobExecution(ProcessContext processContext){
		this.processContext = processContext;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		ICoreBusinessRuleService businessRuleService = null;
		JobQueue jobQueue = JobQueue.getInstance();
		// Held outside the loops so the finally block can close a helper left open by an
		// exception; each loop sets it back to null after closing it.
		EntityManagerHelper em = null;
		try {
			businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
			while (true) {
				log.debug("Thread Post Job Execution running");
				
				IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("executionState", "DONE");
				parameters.put("key", "POST_EXECUTION");
				parameters.put("value", "false");

				List<Job> jobs = (List<Job>) persistenceService.queryListResult("get.post.jobs.execution", parameters);

				log.debug("Jobs size to update " + jobs.size());
				for (Job job : jobs) {
					em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
					em.beginTransaction();

					// Replaces the query result with the instance managed by this helper, so the
					// setters below are written by the merge inside this transaction.
					job = em.getEm().find(Job.class, job.getId());
					job.getTreatmentSpecification().getOutputSpecification().setIOContent(job);
					job.setProperty("END_DATE", CompareDate.formatDateDatabase2(new Date()));
					
					// History is removed only for plain jobs whose treatment asks for it, and the
					// state is checked again on the freshly loaded entity.
					if (!job.isMappedJob() && job.getTreatmentSpecification().optionRemoveHistory()
							&& job.getExecutionState().equals("DONE")){
						CoreJobServiceFactory.getInstance().removeJobHistory(job, em.getEm());
					}
					
					if (!job.isGroupJob()) {
						ExecutionService executionService = ExecutionServiceFactory
								.getInstance("POST_JOB_EXECUTION_STATUS");
						List<Object> factsToInsert = new ArrayList<Object>();
						factsToInsert.add(executionService);
						factsToInsert.add(job);

						// Inserts the execution service and the job as facts and fires the
						// ExecutionService rules on them; group jobs skip this step.
						businessRuleService.callRules("ExecutionService", factsToInsert);
					}
					// The flag no longer carries the false value the query passes, so the job does
					// not match this query again.
					job.setProperty("POST_EXECUTION", "true");
					em.merge(job);

					em.endTransaction();
					em.close();
					em = null;

					// Runs after the commit; for example, 12 nodes in progress and a 4-node job
					// leave 8 for the queue.
					jobQueue.setNbNodesInProgress(jobQueue.getNbNodesInProgress() - job.getNbNodes());
				}
				
				parameters = new HashMap<String, Object>();
				parameters.put("executionState", "EXITED");
				parameters.put("key", "POST_ERROR_EXECUTION");
				parameters.put("value", "false");

				// Failed jobs get only the rules call and the flag: no output content, end date,
				// history removal or node release.
				List<Job> jobsError = (List<Job>) persistenceService.queryListResult("get.post.jobs.execution", parameters);
				for (Job jobError : jobsError) {
					em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
					em.beginTransaction();
					
					jobError = em.getEm().find(Job.class, jobError.getId());
					if (!jobError.isGroupJob()) {
						ExecutionService executionService = ExecutionServiceFactory.getInstance("POST_JOB_EXECUTION_STATUS");
						List<Object> factsToInsert = new ArrayList<Object>();
						factsToInsert.add(executionService);
						factsToInsert.add(jobError);

						businessRuleService.callRules("ExecutionService", factsToInsert);
					}
					jobError.setProperty("POST_ERROR_EXECUTION", "true");
					em.merge(jobError);

					em.endTransaction();
					em.close();
					em = null;
				}
				
				// One pass per minute; an interrupt during this wait ends the thread through the
				// InterruptedException branch.
				Thread.sleep(60 * 1000);
			}

		} catch (BirdsException e) {
			// BirdsException is reported with the fatal flag false; the other two branches pass
			// true.
			businessRuleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB",
					e.getMessage());
		} catch (FatalException e) {
			businessRuleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS",
					e.getMessage());
		} catch (InterruptedException e) {
			businessRuleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS",
					"post execution job thread will be stopped " + e.getMessage());
		} finally {
			// Closes an entity manager still open when an exception ended a loop. The others
			// are closed in the loops.
			if (em != null) {
				em.close();
			}
		}
	}
}
