/*
 * Runs one job's Unix command and records the result on its stored Job. execute waits until the
 * Job with jobId can be found, then runs the command through CommandRunnerFactory in that Job's
 * execution directory. In a new transaction it then stores the exit value and sets the state: DONE
 * on success unless the job is a group job, EXITED on any other code. The constructor's stdout and
 * stderr go to the runner, while getStdOutFile and getStdErrFile read paths back from a Job's
 * properties.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.execution.CommandRunnerFactory;
import fr.velmenix.lis.devsi.birds.api.execution.UnixCommandExecution;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class JobUnixWrapper extends AbstractJobUnixWrapper implements
		Serializable {

	private static final long serialVersionUID = 1804861120537416641L;

	private static final Logger log = Logger.getLogger(JobUnixWrapper.class);

	/**
	 * Keeps this value until execute stores the command's exit code.
	 */
	private int exitValue = -20000;

	/**
	 * Only an exit code equal to this counts as success; an exit code of 3, for example, makes the
	 * job EXITED.
	 */
	private int successfullExitValue = 0;
	
	private long jobId;
	private String unixCommand;
	private String stdout;
	private String stderr;

	public JobUnixWrapper(long jobId, String unixCommand, String stdout,
			String stderr) {
		super();
		this.jobId = jobId;
		this.unixCommand = unixCommand;
		this.stdout = stdout;
		this.stderr = stderr;
	}
	
	public Class<?> getJobClass() {
		return Job.class;
	}
	
	/**
	 * execute the unix command
	 */

	public synchronized void execute() throws BirdsException, PersistenceException, FatalException{
		UnixCommandExecution unixCommandExecution = null;
		EntityManagerHelper em = null;
			
		Job job = null;		
		try {
			// wait until the job is visible in the database
			while(job==null){
				job = PersistenceServiceFactory.getInstance().find(Job.class, jobId);
				if(job == null){
					Thread.sleep(60*1000);
				}
			}
		} catch (InterruptedException e) {
			throw new BirdsException(e);
		} catch(Exception e){
			throw new BirdsException(e);
		} 
		
		log.debug("execute " + unixCommand + " stdout=" + stdout + " stderr=" + stderr+ " executionDirectory="+job.getExecutionDirectory());
		unixCommandExecution = CommandRunnerFactory.getInstance(unixCommand,
				stdout, stderr, job.getExecutionDirectory()).execute();
		
		exitValue = unixCommandExecution.getExitValue();
		
		log.debug("out--> "+unixCommandExecution.getStdOutput());
		log.debug("err--> "+unixCommandExecution.getStdError());
		
		log.info("exitValue : "+exitValue);
		
		em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try{
			em.beginTransaction();
			// Reloads the job through this transaction's entity manager so the changes below are
			// merged within it, not on the copy read before the command ran.
			job = PersistenceServiceFactory.getInstance().find(Job.class, jobId,em.getEm());
			// Stored as text, so exit code 0 becomes "0"; group jobs get this property too.
			job.setProperty("EXIT_VALUE", ""+exitValue);
			if (exitValue == successfullExitValue) {
				// A group job keeps its current execution state here even when the command
				// succeeds.
				if (!job.isGroupJob()) {				
					log.debug("setting execution state to : DONE");
					log.debug("-->"+job.getTreatmentSpecification().getClass());
					job
							.setExecutionState("DONE");			
				} else {

					log.debug("specification group job, update output and execution state will not be set now");

				}
			} else {
				log.debug("setting execution state to : EXITED");

				job.setExecutionState("EXITED");
				
				String errorMessage = "Error has occured when processing job with id = "+job.getId()+". Unix command = "+job.getUnixCommand();
				
				log.error(errorMessage);
			}
			em.merge(job);
			
		}catch(Exception e){
			// On failure the transaction is rolled back, and the job is marked EXITED and merged
			// through the persistence service outside this entity manager. The method then returns
			// without rethrowing.
			e.printStackTrace();
			em.rollback();
			job.setExecutionState("EXITED");
			PersistenceServiceFactory.getInstance().merge(job);
			return;
		} finally{
			em.endTransaction();
		}
	}

	/**
	 * Reads the path from the given job's STDERR property, not from this wrapper's stderr field.
	 */
	public String getStdErrFile(Job job) throws BirdsException{
		return job.getProperty("STDERR");
	}

	public String getStdOutFile(Job job) throws BirdsException{
		return job.getProperty("STDOUT");
	}

}
