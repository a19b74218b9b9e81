/*
 * Chooses the scheduler for a job from the TYPE_JOB_SCHEDULER property of its treatment
 * specification and builds a new SLURM or Pegasus object on each call, or throws when no scheduler
 * fits.
 */
package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.IJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.util.PropertiesUtil;

/**
 * Gives the scheduler named by the job's treatment specification (TYPE_JOB_SCHEDULER).
 */
public class JobSchedulerFactory {

	public static JobScheduler getInstance(IJob job) throws BirdsException {
		String typeJobScheduler = job.getTreatmentSpecification().getProperty("TYPE_JOB_SCHEDULER");
		if ("SLURM".equals(typeJobScheduler)) {
			return new SLURM(job);
		}
		// Pegasus is chosen only for bag jobs, so PEGASUS on a single job falls through to the
		// error, as does a null or unknown type.
		if ("PEGASUS".equals(typeJobScheduler) && job instanceof BagJob) {
			return new Pegasus(job);
		}
		throw new BirdsException(PropertiesUtil.getMessage("noImplementationScheduler", new Object[] { job.getTreatmentSpecification().getName() }));
	}
}
