package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.entity.IJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.io.Serializable;

/**
 * Base of the schedulers: holds the job to submit, whose properties default to its executable's.
 * The scheduler's own output files are recorded on the job as jobscheduler.out.path and
 * jobscheduler.err.path.
 */
public abstract class AbstractJobScheduler implements JobScheduler, Serializable {

	private static final long serialVersionUID = 1L;

	public static final String JOB_SCHEDULER_OUT = "jobscheduler.out";

	public static final String JOB_SCHEDULER_ERR = "jobscheduler.err";

	protected IJob job;

	/**
	 * The job stays null here, and the other methods need a job.
	 */
	public AbstractJobScheduler() {
	}

	public AbstractJobScheduler(IJob job) throws BirdsException {
		this.job = job;
		// Defaults are applied at construction, so a subclass constructor finds them already set.
		initializeJobProperties();
	}

	public IJob getJob() {
		return job;
	}

	/**
	 * The output files of the scheduler default to the executable's.
	 */
	public void initializeJobProperties() throws BirdsException {
		// Only missing properties are filled: a value set on the job wins over the executable's.
		if (job.getProperty(JOB_SCHEDULER_OUT) == null)
			job.setProperty(JOB_SCHEDULER_OUT, job.getExecutable().getProperty(JOB_SCHEDULER_OUT));
		if (job.getProperty(JOB_SCHEDULER_ERR) == null)
			job.setProperty(JOB_SCHEDULER_ERR, job.getExecutable().getProperty(JOB_SCHEDULER_ERR));
	}

	public abstract void parserJobSchedulerOutputProperties() throws BirdsException;

	/**
	 * @return the path of a file of the job's output directory, created if needed
	 */
	protected String getPath(String dirName, String fileName) {
		return CoreJobServiceFactory.getInstance().createOutputPath(job, dirName, fileName);
	}

	public String getJobSchedulerStdOutFile() throws BirdsException {
		return getJobSchedulerFile(JOB_SCHEDULER_OUT);
	}

	public String getJobSchedulerStdErrFile() throws BirdsException {
		return getJobSchedulerFile(JOB_SCHEDULER_ERR);
	}

	/**
	 * The file given by the property, or one named after it in the job's output directory; it is
	 * recorded under the property name followed by ".path".
	 */
	private String getJobSchedulerFile(String property) throws BirdsException {
		String path = job.getProperty(property);
		if (path == null) {
			// With no property, the file is named after it, for example jobscheduler.out, in the
			// job's output directory.
			path = getPath(null, property);
		}
		// Recorded on every call, for example as jobscheduler.out.path, even when the property
		// gave the path.
		job.setProperty(property + ".path", path);
		return path;
	}
}
