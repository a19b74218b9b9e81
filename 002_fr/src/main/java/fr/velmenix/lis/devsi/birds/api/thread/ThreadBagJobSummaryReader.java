/*
 * Polls for bag jobs in state IN PROGRESS whose ON_CLUSTER property is true and keeps those that
 * filterBagOnCluster returns. It reads each bag's execution summary through the reader that
 * SummaryJobReaderFactory gives for that bag. A stored property on each bag marks a read in
 * progress. A bag is read only when that mark is not set and the summary file named in another
 * property exists. The first scan runs at once and the thread sleeps after each pass; any
 * exception ends the thread after it is reported to the process context.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.ISummaryJobsReader;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.SummaryJobReaderFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBagJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import java.io.File;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.drools.spi.ProcessContext;

/**
 * Class file that performs bag job summary reading, executed on a separate thread.
 * 
 * 
 */
public class ThreadBagJobSummaryReader extends Thread {

	private static Logger log = Logger.getLogger(ThreadBagJobSummaryReader.class);

	private ProcessContext processContext;

	public ThreadBagJobSummaryReader(ProcessContext processContext) {
		super();
		this.processContext = processContext;
	}

	@Override
	public void run() {
		ICoreBusinessRuleService ruleService = null;
		try {
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			String statusBagSummaryInProgress;
			while (true) {
				List<BagJob> bagJobs = CoreBagJobServiceFactory.getInstance().getBagJobsByStateAndProperty("IN PROGRESS", "ON_CLUSTER", "true");
				bagJobs = CoreBagJobServiceFactory.getInstance().filterBagOnCluster(bagJobs);
				log.debug("Bag jobs size criteria " + bagJobs.size());
				for (BagJob bagJobToUpdate : bagJobs) {
					// The file check runs only when the flag allows a read. If the
					// bag.summary.job.execution.file property is missing, new File throws
					// NullPointerException, which reaches the final catch and is reported as
					// fatal.
					statusBagSummaryInProgress = CoreBagJobServiceFactory.getInstance().getPropertyBagJob(bagJobToUpdate.getId(), "bag.summary.reading.in.progress");
					// A bag is read only when its flag is null or "false" and the summary file
					// exists.
					if ((statusBagSummaryInProgress == null || (statusBagSummaryInProgress != null && statusBagSummaryInProgress.equals("false")))
							&& new File(bagJobToUpdate.getProperty("bag.summary.job.execution.file")).exists()) {
						log.debug("start to read summary for bag job in progress" + bagJobToUpdate.getId() + "=" + bagJobToUpdate.getTreatmentSpecification().getName() + "="
								+ bagJobToUpdate.getExecutionState());
						// The flag is set to true while reading so that overlapping readers skip
						// this bag. If read throws, the flag is reset to false and the thread ends.
						CoreBagJobServiceFactory.getInstance().setPropertyBagJob(bagJobToUpdate.getId(), "bag.summary.reading.in.progress", "true");
						try {
							ISummaryJobsReader summaryJobReader = SummaryJobReaderFactory.getInstance(bagJobToUpdate);
							summaryJobReader.read();
						} finally {
							CoreBagJobServiceFactory.getInstance().setPropertyBagJob(bagJobToUpdate.getId(), "bag.summary.reading.in.progress", "false");
						}
						log.debug("end to read summary for bagJob in progress" + bagJobToUpdate.getId() + "=" + bagJobToUpdate.getTreatmentSpecification().getName() + "="
								+ bagJobToUpdate.getExecutionState());
					}
				}
				// The pause comes after the scan, so passes start 60 seconds plus the scan time
				// apart.
				Thread.sleep(60000);
			}
		} catch (BirdsException e) {
			e.printStackTrace();
			ruleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB", e.getMessage());

		} catch (ConsequenceException e) {
			e.printStackTrace();
			// A ConsequenceException is fatal only when its direct cause is a FatalException,
			// whose message is then reported; other causes give a non-fatal error.
			if (e.getCause() instanceof FatalException) {
				ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", e.getCause().getMessage());
			} else {
				ruleService.updateProcessContextError(processContext, false, "ERROR_ON_SUBMITTING_JOB", e.getMessage());

			}
		} catch (FatalException e) {
			e.printStackTrace();
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Creation job thread will be stopped " + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_SUBMITTING_JOBS", "Creation job thread will be stopped " + e.getMessage());
		}
	}
}
