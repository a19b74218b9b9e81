/*
 * Polls the database until the bag job with the given id exists, runs the unix command in the
 * bag's execution directory with the given output files, then in one transaction stores the exit
 * value and end date on the bag. A zero exit marks the bag as on the cluster and not yet
 * post-executed; any other exit sets its state to EXITED.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.execution.CommandRunnerFactory;
import fr.velmenix.lis.devsi.birds.api.execution.UnixCommandExecution;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Submits the command of a stored bag of jobs and records the submission on the bag; the bag's
 * jobs are read back later from the scheduler's files.
 */
public class BagJobUnixWrapper extends AbstractJobUnixWrapper {

	private static final Logger log = Logger.getLogger(BagJobUnixWrapper.class);

	private long bagJobId;
	private String unixCommand;
	private String stdout;
	private String stderr;

	public BagJobUnixWrapper(long bagJobId, String unixCommand, String stdout, String stderr) {
		this.bagJobId = bagJobId;
		this.unixCommand = unixCommand;
		this.stdout = stdout;
		this.stderr = stderr;
	}

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		BagJob bagJob = null;
		try {
			// wait until the bag is visible in the database
			while ((bagJob = PersistenceServiceFactory.getInstance().find(BagJob.class, bagJobId)) == null) {
				Thread.sleep(1000);
			}
		} catch (InterruptedException e) {
			throw new BirdsException(e);
		}

		log.debug("execute " + unixCommand + " stdout=" + stdout + " stderr=" + stderr);
		UnixCommandExecution execution = CommandRunnerFactory.getInstance(unixCommand, stdout, stderr, bagJob.getExecutionDirectory()).execute();
		int exitValue = execution.getExitValue();
		log.info("exitValue : " + exitValue);

		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try {
			em.beginTransaction();
			// Looked up again through this transaction's entity manager rather than reusing the
			// instance found while polling.
			bagJob = em.getEm().find(BagJob.class, bagJobId);
			// Stored as text, e.g. an exit of 0 becomes "0".
			bagJob.setProperty("EXIT_VALUE", "" + exitValue);
			bagJob.setProperty("END_DATE", CompareDate.formatDateDatabase2(new Date()));
			if (exitValue == 0) {
				bagJob.setProperty("ON_CLUSTER", Boolean.TRUE.toString());
				bagJob.setProperty("POST_EXECUTION", Boolean.FALSE.toString());
			} else {
				log.error("Error when submitting bag job " + bagJobId + ". Unix command = " + unixCommand);
				bagJob.setExecutionState("EXITED");
			}
			em.merge(bagJob);
			em.endTransaction();
		} catch (BirdsException e) {
			em.rollback();
			throw e;
		} finally {
			em.close();
		}
	}
}
