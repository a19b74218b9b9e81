/*
 * Builds bag jobs from groups of jobs taken from a JobToBagQueue and hands them to BagJobQueue for
 * execution. The thread wakes every 30 seconds and takes one DataBagJob if there is one. It waits
 * until all of that bag's jobs can be found in the database, then persists a BagJob and sets it
 * and its jobs to IN_WAITING_EXECUTION. It builds the Unix command and enqueues a DataJob carrying
 * the bag, the job list, the command and the treatment's priority flag. The loop never exits
 * normally; the first exception caught ends the thread after it is reported to the process
 * context.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * Class file that performs creation of Bag Job, executed on a separate thread.
 * 
 * 
 */
public class ThreadBagJobCreation extends Thread {

	private static Logger log = Logger.getLogger(ThreadBagJobCreation.class);

	private JobToBagQueue jobToBagQueue;
	private ProcessContext processContext;

	public ThreadBagJobCreation(JobToBagQueue jobToBagQueue, ProcessContext processContext) {
		super();
		this.jobToBagQueue = jobToBagQueue;
		this.processContext = processContext;
	}

	@Override
	public void run() {
		DataBagJob dataBagJob;
		List<Job> jobToBags;
		ICoreBusinessRuleService ruleService = null;
		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			while (true) {

				Thread.sleep(30000);

				dataBagJob = jobToBagQueue.getDataBagJob();

				// A null from getDataBagJob means there is nothing to bag in this cycle, and the
				// thread goes back to sleep.
				if (dataBagJob != null) {
					log.debug("Check jobs in database for databagJob " + dataBagJob);
					jobToBags = dataBagJob.getJobs();
					List<Long> idJobs = getListIdJob(dataBagJob);
					log.debug("Size list id jobs " + idJobs.size());
					Map<String, Object> parameters = new HashMap<String, Object>();
					parameters.put("idJobs", idJobs);

					// wait until all jobs of the bag are stored
					List<Job> jobs = (List<Job>) PersistenceServiceFactory.getInstance().queryListResult("check.complete.list.job.insert", parameters);
					log.debug("size of jobs " + jobs.size());
					// The jobs count as ready when the named query returns as many rows as there
					// are ids, for example 12 ids and 12 rows. A PersistenceException while
					// polling counts as zero rows, and polling continues every 500 ms without
					// limit.
					while (jobs.size() != idJobs.size()) {
						Thread.sleep(500);
						try {
							jobs = (List<Job>) PersistenceServiceFactory.getInstance().queryListResult("check.complete.list.job.insert", parameters);
						} catch (PersistenceException e) {
							e.printStackTrace();
							jobs = new ArrayList<Job>();
						}
						log.debug("size of jobs " + jobs.size());
					}

					// The bag is built from the in-memory jobs, not from the query result. Jobs
					// equal under Job.equals are kept only once in the HashSet.
					BagJob bagJob = new BagJob(dataBagJob.getTreatSpec(), new HashSet<Job>(jobToBags));
					log.debug("jobs size after create bag " + bagJob.getJobs().size());
					PersistenceServiceFactory.getInstance().persist(bagJob);

					EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
					em.beginTransaction();

					// The persisted bag is reloaded inside a new transaction, so the state changes
					// and the command set below are written by the merge.
					bagJob = PersistenceServiceFactory.getInstance().find(BagJob.class, bagJob.getId(), em.getEm());

					bagJob.calculatePropertyExecution();

					bagJob.setExecutionState("IN_WAITING_EXECUTION");
					bagJob.updateJobsStatus("IN_WAITING_EXECUTION");

					log.debug("Set unix command for bagjob " + bagJob.getId() + " with nb jobs " + bagJob.getJobs().size());
					bagJob.setUnixCommand();
					em.merge(bagJob);
					em.endTransaction();
					DataJob dataJobToAdd = new DataJob(bagJob, dataBagJob.getJobs(), bagJob.getUnixCommand(), bagJob.getTreatmentSpecification().isPriority());
					BagJobQueue.getInstance().addBagJob(dataJobToAdd);
				}

			}

		} catch (InterruptedException e) {
			e.printStackTrace();
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_BUILDING_JOBS", "Creation job thread will be stopped " + e.getMessage());
		} catch (FatalException e) {
			e.printStackTrace();
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_BUILDING_JOBS", e.getMessage());
		} catch (BirdsException e) {
			// Only BirdsException also sets the typeError variable, and it is reported as
			// non-fatal. Interruption and FatalException are reported as fatal.
			e.printStackTrace();
			processContext.setVariable("typeError", "BIRDS_EXCEPTION_ON_BUILDING_JOBS");
			ruleService.updateProcessContextError(processContext, false, "BIRDS_EXCEPTION_ON_BUILDING_JOBS", e.getMessage());
		}
	}

	/**
	 * Returns the ids in the same order as the bag's jobs; an empty job list gives an empty list.
	 */
	private List<Long> getListIdJob(DataBagJob dataBagJob) {
		List<Long> ids = new ArrayList<Long>();
		for (Job job : dataBagJob.getJobs()) {
			ids.add(job.getId());
		}
		return ids;
	}
}
