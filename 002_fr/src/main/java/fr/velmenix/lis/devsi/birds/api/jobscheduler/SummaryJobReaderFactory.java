/*
 * Chooses the per-job summary reader for a bag; for PEGASUS it reads the .rescue path that
 * Pegasus.createDagFile stored on the bag, and for any other scheduler type it returns null.
 */
package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

public class SummaryJobReaderFactory {

	public static ISummaryJobsReader getInstance(BagJob bagJob) throws BirdsException {

		String typeJobScheduler=bagJob.getTreatmentSpecification().getProperty("TYPE_JOB_SCHEDULER");
		
		// A missing TYPE_JOB_SCHEDULER makes this equals throw NullPointerException.
		if(typeJobScheduler.equals("PEGASUS")){
			OutputPegasusReader outputPegasusReader=new OutputPegasusReader(bagJob.getProperty("bag.summary.job.execution.file"), bagJob.getId());
			return outputPegasusReader;
		}
		return null;
	}
}
