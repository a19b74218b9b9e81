/*
 * Submits, through the core job service, every job in the NEW state that is neither a group job
 * nor a mapped job, and turns any failure into process state. Errors are reported in two places.
 * On the parent context, read from the parentContext variable, CatchBirdsException runs and the
 * error variable is set to fatal or non-fatal. On the current process instance,
 * ERROR_ON_SUBMITTING_JOB or FATAL_ERROR_ON_SUBMITTING_JOBS is signalled with the exception
 * message. No exception from the try block leaves execute.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.drools.spi.ProcessContext;

public class ProcessJobs implements Serializable {
	
	private static final long serialVersionUID = -3625718674551860981L;

	private static Logger log = Logger.getLogger(ProcessJobs.class);

	private ProcessContext processContext;

	private static ProcessJobs processJobs;

	public ProcessJobs(ProcessContext processContext) {
		super();
		this.processContext = processContext;
	}

	/**
	 * Keeps one shared instance and replaces its context on each call, so the latest caller's
	 * context is the one used.
	 */
	public static ProcessJobs getInstance(ProcessContext processContext) {
		if (processJobs == null) {
			processJobs = new ProcessJobs(processContext);
		}
		processJobs.processContext = processContext;
		return processJobs;
	}

	public void execute() throws BirdsException {

		ProcessContext parentProcessContext = null;

		try {
			
			// Without a process context there is no parent, and the error branches below only
			// print and log.
			if (processContext != null) {
				parentProcessContext = (ProcessContext) processContext
						.getVariable("parentContext");
			}
			
			List<Job> jobs = CoreJobServiceFactory.getInstance().getMinimalJobs("NEW");
			if (jobs.size() == 0){
				log.debug("no more job with NEW status");
				return;
			}
			
			log.info("total jobs size : "+jobs.size());
			for (Job job : jobs) {
				// Group jobs and mapped jobs are skipped and left untouched by this method.
				if(!job.isGroupJob() && !job.isMappedJob()){
					CoreJobServiceFactory.getInstance().executeNewJob(job);
				}
			}

		} catch (BirdsException e) {

			e.printStackTrace();

			// CatchBirdsException runs on the parent before its error variable is set.
			if (parentProcessContext != null) {
				CatchBirdsException.getInstance(parentProcessContext).execute();
				parentProcessContext.setVariable("error", "non-fatal");
			}

			if (processContext != null) {
				log.error("sending process event to executer process "
						+ "ERROR_ON_SUBMITTING_JOB");
				processContext.getProcessInstance().signalEvent(
						"ERROR_ON_SUBMITTING_JOB",
						e.getMessage());
			}

		} catch (ConsequenceException e) {

			e.printStackTrace();

			if (parentProcessContext != null) {

				CatchBirdsException.getInstance(parentProcessContext).execute();

				// The cause decides severity: a wrapped FatalException is treated as fatal, and
				// anything else as non-fatal.
				if (e.getCause() instanceof FatalException) {
					parentProcessContext.setVariable("error", "fatal");
				} else {
					parentProcessContext.setVariable("error", "non-fatal");
				}

			}

			if (processContext != null) {
				if (e.getCause() instanceof FatalException) {
					processContext
							.getProcessInstance()
							.signalEvent(
									"FATAL_ERROR_ON_SUBMITTING_JOBS",
									e.getMessage());
				} else {
					processContext
							.getProcessInstance()
							.signalEvent(
									"ERROR_ON_SUBMITTING_JOB",
									e.getMessage());
				}
			}

		} catch (FatalException e) {

			e.printStackTrace();

			if (parentProcessContext != null) {
				CatchBirdsException.getInstance(parentProcessContext).execute();
				parentProcessContext.setVariable("error", "fatal");
			}

			if (processContext != null) {
				log
						.error("sending process event to executer process "
								+ "FATAL_ERROR_ON_SUBMITTING_JOBS");
				processContext
						.getProcessInstance()
						.signalEvent(
								"FATAL_ERROR_ON_SUBMITTING_JOBS",
								e.getMessage());
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.debug("set error fatal " + e.getMessage());
			if (parentProcessContext != null) {
				parentProcessContext.setVariable("error", "fatal");
			}

			if (processContext != null) {
				processContext.getProcessInstance()
						.signalEvent(
								"FATAL_ERROR_ON_SUBMITTING_JOBS",
								e.getMessage());
			}
		}

	}

}
