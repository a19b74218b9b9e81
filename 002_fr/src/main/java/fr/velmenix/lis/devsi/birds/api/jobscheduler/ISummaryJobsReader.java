package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;

import java.io.IOException;

/**
 * Reads the outcome of each job of a bag from the scheduler's summary.
 */
public interface ISummaryJobsReader {

	/**
	 * OutputPegasusReader returns without effect when the summary file does not exist yet.
	 */
	void read() throws BirdsException, FatalException, IOException;
}
