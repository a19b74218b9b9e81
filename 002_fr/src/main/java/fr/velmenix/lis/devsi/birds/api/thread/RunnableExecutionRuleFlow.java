/*
 * Runs one job's rule flow group on its own thread and reports failures back to the Drools process
 * context. run first polls the database until the job and its input resources are readable. It
 * then calls executeRuleFlowGroup, lowers the shared RuleFlowGroupQueue count, and sets the job's
 * RUNNING property to false in a new transaction. Once executeRuleFlowGroup has been reached, the
 * counter passed in is decremented once, whether or not that call throws.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.InputValue;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.drools.spi.ProcessContext;

/**
 * Class file which executes the rule flow group of a job, on a separate thread.
 * 
 * 
 */
public class RunnableExecutionRuleFlow implements Runnable {

	private static Logger log = Logger.getLogger(RunnableExecutionRuleFlow.class);
	private Job job;
	private String ruleFlowId;
	private ProcessContext processContext;
	private RuleFlowGroupQueue ruleFlowGroupQueue;
	private boolean firstExecution;

	public RunnableExecutionRuleFlow(Job job, String ruleFlowId, ProcessContext processContext, RuleFlowGroupQueue ruleFlowGroupQueue, boolean firstExecution) {
		super();
		this.job = job;
		this.ruleFlowId = ruleFlowId;
		this.processContext = processContext;
		this.ruleFlowGroupQueue = ruleFlowGroupQueue;
		this.firstExecution = firstExecution;
	}

	public void run() {

		ICoreBusinessRuleService ruleService = null;
		log.debug("Instance ruleFlowGroupQueue " + ruleFlowGroupQueue);

		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			log.info("executing id : " + job.getId());
			Long idGroup = job.getId();
			Job groupJob = null;
			// wait until the job and all its input resources are stored
			while (groupJob == null) {
				EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
				em.beginTransaction();
				groupJob = em.getEm().find(Job.class, idGroup);
				try {
					if (groupJob != null) {
						Set<InputValue> inputValues = groupJob.getInputValues();
						// A job with no input values, or with any input value whose
						// convertToSetJobResource gives null or an empty list, counts as not yet
						// stored and is retried.
						if (inputValues == null || inputValues.size() <= 0) {
							groupJob = null;
						} else {
							for (InputValue inputValue : inputValues) {
								List<JobResource> jobResources = inputValue.convertToSetJobResource();
								if (jobResources == null || jobResources.size() == 0) {
									groupJob = null;
								}
							}
						}
					}
				} catch (Exception e) {
					// Any exception while reading the inputs is treated the same way, as not
					// ready.
					groupJob = null;
				} finally {
					em.endTransaction();
					em.close();
				}
				if (groupJob == null) {
					log.debug("wait 1s jobId " + idGroup);
					// Each retry waits 500 ms and then opens a fresh entity manager and
					// transaction. The loop has no limit and ends only on success or on
					// interruption.
					Thread.sleep(500);
				}

			}

			try {
				CoreJobServiceFactory.getInstance().executeRuleFlowGroup(idGroup, ruleFlowId, firstExecution);
			} finally {
				log.debug("Update nbThreadInProgress increment=false");
				// The count is lowered whether executeRuleFlowGroup returns normally or throws.
				ruleFlowGroupQueue.updateNbThreadInProgress(false);
			}

			EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
			try {
				em.beginTransaction();

				// The job is reloaded in this transaction rather than reusing the instance from
				// the polling loop, whose entity manager is already closed.
				groupJob = PersistenceServiceFactory.getInstance().find(Job.class, idGroup.longValue(), em.getEm());
				groupJob.setProperty("RUNNING", "false");

				em.merge(groupJob);
			} catch (PersistenceException e) {
				em.rollback();
				throw e;
			} catch (ConsequenceException e) {
				em.rollback();
				// On ConsequenceException or BirdsException the transaction is rolled back and the
				// job is saved as EXITED through a separate merge. The exception is then rethrown
				// to the outer handlers. If find itself threw, groupJob still refers to the copy
				// read while polling.
				groupJob.setExecutionState("EXITED");
				PersistenceServiceFactory.getInstance().merge(groupJob);
				throw e;
			} catch (BirdsException e) {
				em.rollback();
				groupJob.setExecutionState("EXITED");
				PersistenceServiceFactory.getInstance().merge(groupJob);
				throw e;
			} finally {
				em.endTransaction();
				em.close();
			}
		} catch (PersistenceException e) {
			// PersistenceException is matched before BirdsException. Every failure except a plain
			// BirdsException is reported with the fatal flag set to true.
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Process will be stopped " + e.getMessage());
		} catch (BirdsException e) {
			ruleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB", e.getMessage());
		} catch (FatalException e) {
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Process will be stopped " + e.getMessage());
		} catch (InterruptedException e) {
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Process will be stopped " + e.getMessage());
		} catch (ConsequenceException e) {
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Process will be stopped " + e.getMessage());
		}
	}
}
