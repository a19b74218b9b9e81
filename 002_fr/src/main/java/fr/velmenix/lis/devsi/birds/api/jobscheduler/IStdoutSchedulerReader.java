package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;

import java.io.IOException;

/**
 * Reads the scheduler's own output for a bag of jobs.
 */
public interface IStdoutSchedulerReader {

	/**
	 * Declares IOException for reading the output, besides the Birds exceptions.
	 */
	void readStdout() throws IOException, BirdsException, FatalException;
}
