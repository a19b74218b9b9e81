/*
 * Runs group jobs by handing them to a fixed pool of 15 worker threads. In an endless loop it
 * fetches the group jobs ready to run and waits while the shared RuleFlowGroupQueue counts 20 or
 * more flows in progress. Then, in one transaction, it marks each job RUNNING, moves a NEW job to
 * IN PROGRESS with a creation date, and reads its rule flow id. Only after that transaction does
 * it raise the counter and submit a RunnableExecutionRuleFlow to the pool. A BirdsException, a
 * FatalException or an interrupt ends the loop and is reported to the process context.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecificationGroup;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.drools.spi.ProcessContext;

public class ThreadRuleFlowGroupExecution extends Thread {

	private static Logger log = Logger.getLogger(ThreadRuleFlowGroupExecution.class);
	
	private RuleFlowGroupQueue ruleFlowGroupQueue;
	private ProcessContext processContext;
	
	/**
	 * Worker count of the pool; the wait below compares against this plus 5, so a new flow is
	 * admitted while the counter is at 19 or less.
	 */
	public final static int nbThreadInPool = 15;
	
	public ThreadRuleFlowGroupExecution(RuleFlowGroupQueue ruleFlowGroupQueue, ProcessContext processContext){
		this.ruleFlowGroupQueue = ruleFlowGroupQueue;
		this.processContext = processContext;
	}
	
	@Override
	public void run() {
		ICoreBusinessRuleService ruleService = null;
		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			log.debug("Thread Job Execution running");
			// Created once and reused for every pass of the loop.
			ExecutorService executor = Executors.newFixedThreadPool(nbThreadInPool);
			while (true) {
				log.debug("Instance ruleFlowGroupQueue " + ruleFlowGroupQueue);
				log.debug("Nb thread in progress "+ ruleFlowGroupQueue.getNbThreadInProgress());
				List<Job> groupJobsToExecute = CoreJobServiceFactory.getInstance().getGroupJobToExecute();
				for (Job groupJobToExecute : groupJobsToExecute) {
					// wait until the number of running rule flows drops below the limit
					while (ruleFlowGroupQueue.getNbThreadInProgress() >= ThreadRuleFlowGroupExecution.nbThreadInPool + 5) {
						log.debug("Wait available thread");
						Thread.sleep(500);
					}
					log.info("executing id : " + groupJobToExecute.getId());
					// Tells the runnable whether this call moved the group out of NEW.
					boolean firstExecution = false;
					Job groupJob = null;
					String idRuleFlow = null;
					EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
					try {
						em.beginTransaction();

						// Reloads inside this helper's entity manager so that the merge writes the
						// changes in the same transaction.
						groupJob = PersistenceServiceFactory.getInstance().find(Job.class, groupJobToExecute.getId(), em.getEm());
						if (groupJob.getExecutionState().equals("NEW")) {
							log.debug("First execution of group " + groupJobToExecute.getId() + " = " + groupJob);
							firstExecution = true;
							groupJob.setProperty("CREATION_DATE", CompareDate.formatDateDatabase2(new Date()));
							groupJob.setExecutionState("IN PROGRESS");
						}
						groupJob.setProperty("RUNNING", "true");
						idRuleFlow = ((TreatmentSpecificationGroup)groupJob.getTreatmentSpecification()).getRuleFlowId();
						em.merge(groupJob);

					} catch (PersistenceException e) {
						em.rollback();
						throw e;
					} catch (ConsequenceException e) {
						// Rule errors roll back, then mark the group EXITED through a separate
						// merge outside this helper, and the exception is rethrown.
						em.rollback();
						groupJob.setExecutionState("EXITED");
						PersistenceServiceFactory.getInstance().merge(groupJob);
						throw e;
					} catch (BirdsException e) {
						em.rollback();
						groupJob.setExecutionState("EXITED");
						PersistenceServiceFactory.getInstance().merge(groupJob);
						throw e;
					} finally {
						// Runs on success and after every rollback, so the helper is closed
						// whichever branch is taken.
						em.endTransaction();
						em.close();
					}

					// Counted only after the setup transaction succeeded; the queue object is also
					// handed to the runnable.
					ruleFlowGroupQueue.updateNbThreadInProgress(true);

					log.debug("Create runnable ExecutionRuleFlow");
					RunnableExecutionRuleFlow runnableExecutionRuleFlow = new RunnableExecutionRuleFlow(groupJob, idRuleFlow,
							processContext, ruleFlowGroupQueue, firstExecution);
					log.debug("add to executor");
					// Returns at once; the flow runs on a pool thread, or waits in the executor's
					// queue while all 15 are busy.
					executor.execute(runnableExecutionRuleFlow);
					log.debug("runnableRuleFlow executed");
				}
			}
		} catch (BirdsException e) {
			ruleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB",
					e.getMessage());
		} catch (FatalException e) {
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS",
					"Process will be stopped " + e.getMessage());
		} catch (InterruptedException e) {
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS",
					"Process will be stopped " + e.getMessage());
		}
	}
}
