/*
 * Command-line runner that takes a job id from a "jobId" flag, waits until that Job can be found
 * through the persistence service, then runs the "ExecutionService" rules on it inside one
 * transaction. The constructor stores the argument array for the parent's option lookup. execute()
 * parses the id and passes it to execute(long), which hands the found job to callExecutionService.
 * There, non-group jobs are marked DONE and merged before the transaction ends.
 */
package fr.velmenix.lis.devsi.birds.impl.executable;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;

public class ExecuteUnixJobLessTreatment extends AbstractJavaExecutable {

	private static Logger				log				= Logger
																.getLogger(ExecuteUnixJobLessTreatment.class);

	public static final String			jobIdArgument	= "jobId";

	public ExecuteUnixJobLessTreatment() {

	}

	public ExecuteUnixJobLessTreatment(String[] args) {
		this.moduleCommandLineArguments = args;

	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {

		// Any exception ends the process with exit status -1, and nothing is logged or printed
		// here.
		try {

			new ExecuteUnixJobLessTreatment(args).execute();
		} catch (Exception e) {
			System.exit(-1);
		}
	}

	public void execute() throws BirdsException, NumberFormatException,
			InterruptedException, ConsequenceException, PersistenceException,
			FatalException {
		// read command line arguments
		String jobId = this.getOptionValueOnCommandLine(jobIdArgument);
		// A present but non-numeric value such as "abc" makes Long.valueOf throw
		// NumberFormatException.
		if (jobId == null) {
			throw new BirdsException("No jobId argument specified !");
		}
		this.execute(Long.valueOf(jobId));
	}

	public void execute(long jobId) throws BirdsException,
			InterruptedException, ConsequenceException, PersistenceException,
			FatalException {
		Job job = null;
		// execute job when the job is persisted
		while (job == null) {
			job = PersistenceServiceFactory.getInstance().find(Job.class, jobId);
			if (job == null) {
				log.debug("wait jobId " + jobId);
				// sleep 1 minute
				Thread.sleep(60000);
			}
		}
		callExecutionService(job);

	}



	private void callExecutionService(Job job) throws BirdsException,
			ConsequenceException, PersistenceException,
			FatalException {

		EntityManagerHelper em = PersistenceServiceFactory.getInstance()
				.createEntityManagerHelper();
		em.beginTransaction();
		// Reloads the job through this helper's entity manager, so the later state change and
		// merge act on the copy tied to this transaction.
		job = PersistenceServiceFactory.getInstance().find(Job.class,
				job.getId(), em.getEm());        	

		// Add facts in working memory

		List<Object> factsToInsert = new ArrayList<Object>();
		// Set global facts : executionService
		ExecutionService executionService = ExecutionServiceFactory
				.getInstance("JOB_PROCESSING_STATUS");
		factsToInsert.add(executionService);
		// Set job
		factsToInsert.add(job);

		log.debug("Call execution service JOB_PROCESSING_STATUS with fact ");

		try {
			// call rules for job
			ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory
					.getInstance();
			// Rules run before the DONE mark, so they see the job's prior state; group jobs keep
			// whatever state the rules leave.
			businessRuleService.callRules("ExecutionService", factsToInsert);
			if (!job.isGroupJob()) {
				job.setExecutionState("DONE");
			}
			em.merge(job);
		} catch (ConsequenceException e) {
			e.printStackTrace();
			// Only ConsequenceException leads to a rollback; other exceptions skip it but still
			// reach endTransaction in the finally block.
			em.rollback();
			throw e;
		} finally {
			em.endTransaction();			
		}
	}

}
