/*
 * Marks the succeeded jobs of one bag in a single transaction. The rescue file is read first, and
 * the database is used only when it names at least one job. Each matching job gets exit value 0,
 * updated outputs, an end date and, unless it is a group job, the post-execution rules.
 * READING_RESCUE is then set to true and the job is merged.
 */
package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreJobService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Reads the rescue file of pegasus-mpi-cluster, whose "DONE &lt;job id&gt;" lines name the jobs of
 * the bag that succeeded, and ends those jobs DONE with their outputs. A job is read only once;
 * a missing file means the bag is still running.
 */
public class OutputPegasusReader implements ISummaryJobsReader {

	private static Logger log = Logger.getLogger(OutputPegasusReader.class);

	private String summaryFile;

	private long bagJobId;

	public OutputPegasusReader(String summaryFile, long bagJobId) {
		this.summaryFile = summaryFile;
		this.bagJobId = bagJobId;
	}

	@Override
	public void read() throws BirdsException, FatalException, IOException {
		// A null path is treated like an absent file: nothing changes, so a later call can read
		// the file once it exists.
		if (summaryFile == null || !new File(summaryFile).exists()) {
			log.debug("No rescue file yet for bag job " + bagJobId);
			return;
		}
		List<Long> idJobs = new ArrayList<Long>();
		BufferedReader reader = new BufferedReader(new FileReader(summaryFile));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// For example, "  DONE 42 " gives the fields DONE and 42, so id 42 is kept. Lines
				// with another first word or field count are skipped. A non-numeric id makes
				// Long.valueOf throw before the database is touched, and the finally still closes
				// the reader.
				String[] fields = line.trim().split("\\s+");
				if (fields.length == 2 && fields[0].equals("DONE")) {
					idJobs.add(Long.valueOf(fields[1]));
				}
			}
		} finally {
			reader.close();
		}
		// With no ids, no entity manager is opened.
		if (idJobs.isEmpty()) {
			return;
		}
		ICoreJobService jobService = CoreJobServiceFactory.getInstance();
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try {
			em.beginTransaction();
			for (Job job : jobService.getJobsByIds(idJobs, em.getEm())) {
				// A job is skipped when it has no bag or another bag, when READING_RESCUE is
				// anything but the string false (null included), or when it is already DONE.
				if (job.getBagJob() == null || job.getBagJob().getId() != bagJobId || !"false".equals(job.getProperty("READING_RESCUE"))
						|| "DONE".equals(job.getExecutionState())) {
					continue;
				}
				job.setProperty("EXIT_VALUE", "0");
				jobService.updateOutputs(job, 0, 0);
				job.setProperty("END_DATE", CompareDate.formatDateDatabase2(new Date()));
				// Group jobs skip the POST_JOB_EXECUTION_STATUS rules. Other jobs go to the
				// ExecutionService rules with the service and the job as facts.
				if (!job.isGroupJob()) {
					ExecutionService executionService = ExecutionServiceFactory.getInstance("POST_JOB_EXECUTION_STATUS");
					List<Object> factsToInsert = new ArrayList<Object>();
					factsToInsert.add(executionService);
					factsToInsert.add(job);
					CoreBusinessRuleServiceFactory.getInstance().callRules("ExecutionService", factsToInsert);
				}
				// Setting the flag makes any later read of the same rescue file pass over this
				// job.
				job.setProperty("READING_RESCUE", "true");
				job.setProperty("POST_EXECUTION", "true");
				em.merge(job);
			}
			// Every job commits together. Only a BirdsException rolls back this read's changes
			// before it is rethrown. The manager is closed on every path.
			em.endTransaction();
		} catch (BirdsException e) {
			em.rollback();
			throw e;
		} finally {
			em.close();
		}
	}
}
