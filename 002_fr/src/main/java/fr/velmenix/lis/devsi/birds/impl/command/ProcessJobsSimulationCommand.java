/*
 * Runs queued work synchronously in simulation mode, in two phases. In the first phase, every
 * top-priority job and then every low-priority job is executed. After each one the job is reloaded
 * in a fresh transaction, its output IO content is set, END_DATE is stamped, its history may be
 * removed, the "ExecutionService" rules fire for non-group jobs, and POST_EXECUTION is set to
 * "true" before the merge. In the second phase, each pending bag is persisted as a BagJob, moved
 * through IN_WAITING_EXECUTION and IN PROGRESS, run via its wrapper command, and then has its
 * output summary and state updated.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.api.thread.DataBagJob;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.thread.JobQueue;
import fr.velmenix.lis.devsi.birds.api.thread.JobToBagQueue;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBagJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;

public class ProcessJobsSimulationCommand implements IBirdsCommand{

	private static Logger log = Logger.getLogger(ProcessJobsSimulationCommand.class);
	
	@Override
	public void execute() throws BirdsException {
		EntityManagerHelper em = null;
		try{
			JobQueue jobQueue = JobQueue.getInstance();
			// Copying both lists into one new list fixes the order, so every top-priority job runs
			// before any low-priority one. For example, top [A, B] and low [C] run as A, B, C.
			List<DataJob> dataJobs = new ArrayList<DataJob>();
			dataJobs.addAll(jobQueue.getJobListTopPriority());
			dataJobs.addAll(jobQueue.getJobListLowPriority());
			log.debug("nb jobs to execute " + dataJobs.size());
			ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
			for (DataJob dataJob : dataJobs) {
				log.debug("Execute job " + dataJob);
				// The job is executed before it is reloaded, so the post-execution steps below
				// read the state stored after execution.
				CoreJobServiceFactory.getInstance().executeJob(dataJob);
				log.debug("Call post execution like Thread post job execution");
				// A fresh helper is opened for each job and closed at the end of its iteration.
				em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
				em.beginTransaction();
				Job job = em.getEm().find(Job.class, dataJob.getJob().getId());
				log.debug("Job post execution " + job);
				job.getTreatmentSpecification().getOutputSpecification().setIOContent(job);
				log.debug("job id " + job.getId());
				job.setProperty("END_DATE",CompareDate.formatDateDatabase2(new Date()));
				log.debug("create property " + job.getJobProperties("END_DATE"));
				// History is removed only when all three conditions hold: the job is not a mapped
				// job, its treatment specification has the remove-history option, and its state is
				// exactly "DONE".
				if (!job.isMappedJob()
						&& job.getTreatmentSpecification().optionRemoveHistory()
						&& job.getExecutionState().equals(
								"DONE")) {
					CoreJobServiceFactory.getInstance().removeJobHistory(job,
							em.getEm());
				}
				// Group jobs skip the rule call. For other jobs the facts are an ExecutionService
				// of type "POST_JOB_EXECUTION_STATUS" plus the job itself, passed to the
				// "ExecutionService" rules.
				if (!job.isGroupJob()) {
					ExecutionService executionService = ExecutionServiceFactory
							.getInstance("POST_JOB_EXECUTION_STATUS");
					List<Object> factsToInsert = new ArrayList<Object>();
					factsToInsert.add(executionService);
					factsToInsert.add(job);
					businessRuleService.callRules(
							"ExecutionService",
							factsToInsert);
				}
				// Marks post-execution as done for this job; RelaunchJob sets this back to
				// "false".
				job.setProperty("POST_EXECUTION", "true");
				log.debug("Merge job " + job);
				em.merge(job);
				em.endTransaction();
				// Closing and nulling at the end of each iteration means the finally block only
				// ever closes the helper of an iteration that failed.
				em.close();
				em = null;
			}
			// Both priority lists are reset only after every job has run; an exception earlier
			// leaves them unreset.
			jobQueue.setJobListTopPriority(new LinkedList<DataJob>());
			jobQueue.setJobListLowPriority(new LinkedList<DataJob>());
			
			// bag job
			JobToBagQueue jobToBagQueue = JobToBagQueue.getInstance();
			List<DataBagJob> dataBagJobs = jobToBagQueue.getDataBagJobs();
			log.debug("Nb bag of job " + dataBagJobs.size());
			for (DataBagJob dataBagJob : dataBagJobs) {
				// The HashSet drops any job that appears twice in the bag's list, judged by its
				// equals and hashCode.
				BagJob bagJob = new BagJob(dataBagJob.getTreatSpec(), new HashSet<Job>(dataBagJob.getJobs()));
				log.debug("Persist bagJob");
				// The bag is persisted before its properties and wrapper command are set, and the
				// final calls look it up again by bagJob.getId().
				PersistenceServiceFactory.getInstance().persist(bagJob);
				bagJob.calculatePropertyExecution();
				bagJob.setExecutionState("IN_WAITING_EXECUTION");
				bagJob.updateJobsStatus("IN_WAITING_EXECUTION");
				bagJob.setUnixCommand();
				// The wrapper command is built after setUnixCommand and carried by the DataJob
				// that is executed below.
				String wrapperCommand = CoreBagJobServiceFactory.getInstance().createBagWrapperCommand(bagJob);
				PersistenceServiceFactory.getInstance().merge(bagJob);
				DataJob dataJobBag = new DataJob(bagJob, dataBagJob.getJobs(), wrapperCommand,bagJob.getTreatmentSpecification().isPriority());
				log.debug("start to execute " + bagJob);
				// Execute job
				bagJob.setExecutionState("IN PROGRESS");
				bagJob.updateJobsStatus("IN PROGRESS");
				PersistenceServiceFactory.getInstance().merge(bagJob);
				log.debug("Execute job " + dataJobBag);
				log.info("executing wrapper command : "+ dataJobBag.getWrapperCommand());
				
				CoreJobServiceFactory.getInstance().executeJob(dataJobBag);
				
				// The output summary is parsed and the execution state updated only after
				// executeJob returns, both looked up by bag id.
				CoreBagJobServiceFactory.getInstance().parseOutputSummaryBag(bagJob.getId());
				CoreBagJobServiceFactory.getInstance().updateStateExecution(bagJob.getId());
			}
			
			jobToBagQueue.setDataBagJobs(new LinkedList<DataBagJob>());
		
		}catch(ConsequenceException e){
			// Rule consequence, interruption, persistence, fatal and IO failures are all rethrown
			// as BirdsException, and any queue not yet reset keeps its entries.
			throw new BirdsException(e);
		} catch (InterruptedException e) {
			throw new BirdsException(e);
		} catch (PersistenceException e) {
			// When a persistence exception is thrown, the workflow has to stop
			log.debug("Persistence Exception stop worflow");
			throw new BirdsException(e);
		} catch (FatalException e) {
			// When an error which has to stop the application is thrown, the workflow has to stop
			log.debug("FatalException stop worflow");
			throw new BirdsException(e);
		} catch (IOException e) {
			 throw new BirdsException(e);
		}finally{
			// Non-null only when an exception interrupted a job's iteration before its helper was
			// closed.
			if(em != null){
				em.close();
			}
		}
	}

}
