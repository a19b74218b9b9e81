/*
 * Chooses the reader for a bag job's scheduler standard output from TYPE_JOB_SCHEDULER; only
 * PEGASUS has one, and any other type yields null.
 */
package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

public class StdoutSchedulerReaderFactory {

	public static IStdoutSchedulerReader getInstance(BagJob bagJob) throws BirdsException {

		String typeJobScheduler=bagJob.getTreatmentSpecification().getProperty("TYPE_JOB_SCHEDULER");
		
		// The match is case-sensitive, and a missing TYPE_JOB_SCHEDULER makes equals throw
		// NullPointerException.
		if(typeJobScheduler.equals("PEGASUS")){
			// Reads the bag's STDOUT file, the path Pegasus passes to pegasus-mpi-cluster as -o.
			StdoutPegasusReader stdoutPegasusReader=new StdoutPegasusReader(bagJob, bagJob.getProperty("STDOUT"));
			return stdoutPegasusReader;
		}
		return null;
	}
}
