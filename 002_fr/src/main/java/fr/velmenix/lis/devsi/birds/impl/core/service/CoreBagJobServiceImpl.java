/*
 * Manages bag jobs: it queries them by state or property, deletes them, launches the Java wrapper
 * that runs a bag's Unix command, and records the outcome. The launch chain is reexecuteBagJob,
 * then runBagJob, then executeBagJob. The first builds the wrapper command and refreshes the bag's
 * directories and Unix command. The second deletes old output files and marks the bag and its jobs
 * IN PROGRESS. The third runs the wrapper and stores its exit value and end date.
 * updateStateExecution derives DONE or EXITED from the sub-jobs and fires post-execution rules,
 * and filterBagOnCluster keeps bags whose scheduler output lacks a cluster-summary line.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.client.BagWrapperLauncher;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService;
import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.execution.CommandRunnerFactory;
import fr.velmenix.lis.devsi.birds.api.execution.UnixCommandExecution;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.ISummaryJobsReader;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.StdoutSchedulerReaderFactory;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.SummaryJobReaderFactory;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBagJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;

/**
 * Implementation for ICoreBagJobService
 */
public class CoreBagJobServiceImpl implements ICoreBagJobService {

	
	/**
	 * The logger
	 */
	private static Logger log = Logger.getLogger(CoreBagJobServiceImpl.class);

	
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#getListAllBagJobs
	 */
	@SuppressWarnings("unchecked")
	public List<BagJob> getListAllBagJobs() throws FatalException {
		IPersistenceService persistenceService = PersistenceServiceFactory
				.getInstance();
		// The cast is unchecked; the named query must return BagJob rows.
		return (List<BagJob>) persistenceService.queryListResult(
				"get.all.bag.jobs", null);
	}
	
	/**
	 * @throws FatalException 
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#getListAllBagJobs
	 */
	@SuppressWarnings("unchecked")
	public List<BagJob> getListAllBagJobs(EntityManager em) throws FatalException {
		IPersistenceService persistenceService = PersistenceServiceFactory
				.getInstance();
		// Runs the same query on the caller's entity manager, so the returned bags are managed
		// there and can be removed within the caller's transaction.
		return (List<BagJob>) persistenceService.queryListResult(
				"get.all.bag.jobs", null, em);
	}
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#getBagJobsByState
	 */
	@SuppressWarnings("unchecked")
	public List<BagJob> getBagJobsByState(String executionState) throws FatalException {
		IPersistenceService persistenceService = PersistenceServiceFactory
				.getInstance();
		
		// The map key must match the parameter name used by the named query.
		Map<String,Object> parameters = new HashMap<String, Object>();
		parameters.put("executionState", executionState);
		
		return (List<BagJob>) persistenceService.queryListResult(
				"get.all.bag.jobs.by.status", parameters);
	}
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#getBagJobsByListState
	 */
	@SuppressWarnings("unchecked")
	public List<BagJob> getBagJobsByListState(List<String> executionStates) throws FatalException {
		IPersistenceService persistenceService = PersistenceServiceFactory
				.getInstance();
		
		Map<String,Object> parameters = new HashMap<String, Object>();
		// The whole list is bound as the single parameter listExecutionState.
		parameters.put("listExecutionState", executionStates);
		
		return (List<BagJob>) persistenceService.queryListResult(
				"get.all.bag.jobs.by.list.status", parameters);
	}
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#getBagJobsByStateAndProperty
	 */
	@SuppressWarnings("unchecked")
	public List<BagJob> getBagJobsByStateAndProperty(String executionState, String key, String value) throws FatalException {
		IPersistenceService persistenceService = PersistenceServiceFactory
				.getInstance();
		
		Map<String,Object> parameters = new HashMap<String, Object>();
		// The state, key and value are all bound, so a bag must satisfy all three at once to be
		// returned.
		parameters.put("executionState", executionState);
		parameters.put("key", key);
		parameters.put("value", value);
		
		return (List<BagJob>) persistenceService.queryListResult(
				"get.bagJob.by.execution.properties", parameters);
	}
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#getBagSubJobs
	 */
	@SuppressWarnings("unchecked")
	public List<Job> getBagSubJobs(long idBagJob) throws FatalException {
		IPersistenceService persistenceService = PersistenceServiceFactory
				.getInstance();
		
		Map<String,Object> parameters = new HashMap<String, Object>();
		// The primitive id is autoboxed to Long when it is put in the map.
		parameters.put("idBagJob", idBagJob);
		
		return (List<Job>) persistenceService.queryListResult(
				"get.jobs.by.BagJobId", parameters);
	}
	
	/**
	 * @throws FatalException 
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#getNbBagJobByState()
	 */
	public int getNbBagJobByState(String executionState) throws FatalException{
		 List<BagJob> bagJobs = getBagJobsByState(executionState);
		 // A null result counts as 0, and an empty list also gives 0 through size.
		 if (bagJobs!= null ){
			 return bagJobs.size();
		 }else{
			 return 0;
		 }
	}

	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#removeAllBagJobs()
	 */
	public void removeAllBagJobs() throws FatalException,
			ResourceServiceException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		
		// The bags are loaded inside this transaction so that they are managed and remove accepts
		// them.
		em.beginTransaction();

		List<BagJob> allBagJobs = getListAllBagJobs(em.getEm());
		
		// Output files are deleted on disk during the loop, while the row removals take effect
		// only when the transaction ends after the loop.
		for (BagJob bagJob : allBagJobs) {
			
			//remove the output file corresponding to the bag job
			bagJob.removeOutputFile();

			//remove the bag job corresponding to this bag job
			em.getEm().remove(bagJob);
		}
		
		em.endTransaction();
	}

	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#createBagWrapperCommand(fr.velmenix.lis.devsi.birds.api.entity.BagJob)
	 */
	public String createBagWrapperCommand(BagJob bagJob) 
		throws FatalException {
		
		String javaCommand = ProjectProperties.getJavaCommand();
		String optionsJava = ProjectProperties.getOptionsJava();
		
		
		String projectLibrary = BirdsProperties.getProjectLibrary();
		
		// The wrapper is a separate JVM running BagWrapperLauncher. It is given the project
		// properties location twice, once as a combined path and once as separate directory and
		// file properties. Its classpath is the single project jar.
		String wrapperCommand = javaCommand
		+ " "
		+ optionsJava
		
		+ " -DbirdsProjectConfiguration="+BirdsProperties.getProjectPropertiesDir()+File.separator+BirdsProperties.getProjectPropertiesFile()

		+ " -DPROJECT_PROPERTIES_DIR="+BirdsProperties.getProjectPropertiesDir()
		+ " -DPROJECT_PROPERTIES_FILE="+BirdsProperties.getProjectPropertiesFile()

		+ " -classpath "+projectLibrary+File.separator+BirdsProperties.getJarName()
		+ " "+BagWrapperLauncher.class.getName();
		
		// Each value is wrapped in single quotes and the line ends with &, which a Unix shell
		// reads as run in the background. For example, bag 42 with command ls, STDOUT /o and
		// STDERR /e appends " bagJobId 42 unixCommand 'ls' stdout '/o' stderr '/e'&". A property
		// that is missing is written as the text null.
		wrapperCommand+=" bagJobId "+ bagJob.getId() 
						+" "+"unixCommand" 
						+" '"+bagJob.getUnixCommand()+"'" 
						+" "+"stdout"+" '"+bagJob.getProperty("STDOUT")+"'" 
						+ " "+"stderr"+" '"+bagJob.getProperty("STDERR")+"'"
						+ "&";
		
		return wrapperCommand;
	}
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#reexecuteBagJob(fr.velmenix.lis.devsi.birds.api.entity.BagJob)
	 */
	public void reexecuteBagJob(BagJob bagJob) throws FatalException, ConsequenceException, BirdsException, InterruptedException, IOException {
		
		String wrapperCommand = CoreBagJobServiceFactory.getInstance().createBagWrapperCommand(bagJob);
		
		// set the directory if this one doesn't exist
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		
		em.beginTransaction();

		// The bag is reloaded inside the transaction so the directory check and setUnixCommand act
		// on a managed entity, and their changes are saved when endTransaction runs.
		bagJob = em.getEm().find(BagJob.class, bagJob.getId());
		bagJob.checkDirectoriesStandardFileExist();
		bagJob.setUnixCommand();
		
		em.endTransaction();
		
		// Sub-jobs are read in a separate query after the commit above.
		List<Job> jobs = CoreBagJobServiceFactory.getInstance().getBagSubJobs(bagJob.getId());
		
		// The priority flag comes from the bag's treatment specification and travels with the
		// command in the DataJob.
		DataJob dataBagJob = new DataJob(bagJob, jobs, wrapperCommand, bagJob.getTreatmentSpecification().isPriority());
		
		// runBagJob is called directly, so this method returns only after runBagJob returns.
		runBagJob(dataBagJob);

	}
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#runBagJob(fr.velmenix.lis.devsi.birds.api.thread.DataJob)
	 */
	public void runBagJob(DataJob dataJob) throws BirdsException,
			PersistenceException, FatalException, ConsequenceException, InterruptedException {
		// set the bag job state to IN PROGRESS

		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		
		em.beginTransaction();
		// The bag is reloaded from the database by the id held in dataJob rather than taken from
		// dataJob as is.
		BagJob bagJob = PersistenceServiceFactory.getInstance().find(BagJob.class, dataJob.getJob().getId(), em.getEm());

		//delete the bag summary job execution file before launching bag job
		File file = new File(bagJob.getProperty("bag.summary.job.execution.file"));
		if ( file.exists() ){
			file.delete();
		}
		// and the previous scheduler output, whose [cluster-summary line would end the new run at once
		if ( bagJob.getProperty("jobscheduler.out.path") != null ){
			new File(bagJob.getProperty("jobscheduler.out.path")).delete();
		}
		
		bagJob.setExecutionState("IN PROGRESS");
		
		//update the status of each job contained in the bagJob to IN PROGRESS
		bagJob.updateJobsStatus("IN PROGRESS");

		//BagJob still not Read by a Thread Reader Summary
		bagJob.updateJobsProperty("READING_RESCUE", Boolean.FALSE.toString());
		
		//BagJob create as on cluster true
		bagJob.setProperty("ON_CLUSTER", Boolean.TRUE.toString());
		
		log.debug("BagJob in progress "+bagJob);
		// The merge and commit happen before the command runs, so the IN PROGRESS state is already
		// stored while the wrapper executes.
		em.merge(bagJob);
		em.endTransaction();
		
		// dataJob receives the refreshed bag so executeBagJob reads the properties saved here.
		dataJob.setJob(bagJob);
		
		executeBagJob(dataJob);
		log.debug("End run bagJob");
	}
	
	
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#executeBagJob(fr.velmenix.lis.devsi.birds.api.thread.DataJob)
	 */
	public void executeBagJob(DataJob dataJob) 
		throws BirdsException, ConsequenceException, InterruptedException, PersistenceException, FatalException {

		// This value is only a starting value; it is replaced by the command's real exit value
		// before it is stored.
		int exitValue = -20000;

		log.info("Execute " + dataJob.getWrapperCommand());

		// execution of the command
		UnixCommandExecution unixCommandExecution = CommandRunnerFactory.getInstance(dataJob.getWrapperCommand(),
				dataJob.getJob().getProperty("STDOUT"), 
				dataJob.getJob().getProperty("STDERR"), 
				dataJob.getJob().getExecutionDirectory()).execute();
		
		log.info("End execute command wrapper " + dataJob.getWrapperCommand());

		// get the command status
		exitValue = unixCommandExecution.getExitValue();

		log.debug("out--> " + unixCommandExecution.getStdOutput());
		log.debug("err--> " + unixCommandExecution.getStdError());
		
		BagJob bagJob = null;
		
		EntityManagerHelper em = PersistenceServiceFactory.getInstanceNoPool().createEntityManagerHelper();
		// If anything in the result update throws, the catch rolls back, opens a new transaction
		// and marks the bag EXITED instead of storing the exit value.
		try {
			em.beginTransaction();
						
			bagJob = em.getEm().find(BagJob.class, dataJob.getJob().getId());

			// The exit value is stored as text; for example, exit code 1 becomes "1".
			// POST_EXECUTION is reset to false here, and updatePropertyPostExecution can change it
			// later.
			bagJob.setProperty("EXIT_VALUE", "" + exitValue);			
			bagJob.setProperty("END_DATE", CompareDate.formatDateDatabase2(new Date()));
			bagJob.setProperty("ON_CLUSTER", Boolean.TRUE.toString());
			bagJob.setProperty("POST_EXECUTION", Boolean.FALSE.toString());
			em.merge(bagJob);
			
		} catch (Exception e) {
			e.printStackTrace();
			em.rollback();
			em.beginTransaction();
			bagJob = em.getEm().find(BagJob.class, dataJob.getJob().getId());
			// The bag may no longer exist, so the EXITED update is skipped when find returns null.
			if (bagJob != null) {
				bagJob.setExecutionState("EXITED");
				em.merge(bagJob);
			}
		} finally {
			// This commits whichever change was made: the exit value and end date, or the EXITED
			// state from the catch.
			em.endTransaction();
		}
	}


	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#updatePropertyPostExecution(long, boolean)
	 */
	public void updatePropertyPostExecution(long idBagJob, boolean value) throws FatalException, BirdsException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		// JPA find returns null for an unknown id, so setProperty would then throw
		// NullPointerException. No merge is needed because the entity is managed and is saved at
		// endTransaction.
		BagJob bagJob = em.getEm().find(BagJob.class, idBagJob);
		
		// The flag is stored as the text "true" or "false".
		bagJob.setProperty("POST_EXECUTION", value+"");
		em.endTransaction();
	}
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#setPropertyBagJob(long, String, String)
	 */
	public void setPropertyBagJob(long idBagJob, String keyProperty, String valueProperty) throws FatalException, BirdsException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		// Like updatePropertyPostExecution, this relies on the entity being managed, so the change
		// is saved when the transaction ends.
		BagJob bagJob = em.getEm().find(BagJob.class, idBagJob);
		
		bagJob.setProperty(keyProperty, valueProperty);
		em.endTransaction();
	}
	
	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#getPropertyBagJob(long, String)
	 */
	public String getPropertyBagJob(long idBagJob, String keyProperty) throws FatalException {
		// The bag is read without an explicit transaction, so the value returned is whatever is
		// currently committed.
		BagJob bagJob = PersistenceServiceFactory.getInstance().find(BagJob.class, idBagJob);
		return bagJob.getProperty(keyProperty);
	}

	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#updateStateExecution()
	 */
	public void updateStateExecution(long idBagJob) throws FatalException, BirdsException {
		
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();

		BagJob bagJob = em.getEm().find(BagJob.class, idBagJob);
		
		// The state starts as DONE and becomes EXITED at the first sub-job not in DONE. For
		// example, jobs DONE, EXITED, DONE give EXITED. A bag with no jobs stays DONE. Every job
		// state must be non-null, since equals is called on it.
		String executionState = "DONE";
		for ( Job job : bagJob.getJobs() ){
			if ( ! job.getExecutionState().equals("DONE") ){
				executionState = "EXITED";
				break;
			}
		}
		
		bagJob.setExecutionState(executionState);
		
		// The service named POST_JOB_EXECUTION_STATUS and the bag are inserted together as facts
		// for the ExecutionService rules.
		ExecutionService executionService = ExecutionServiceFactory.getInstance("POST_JOB_EXECUTION_STATUS");
		
		//facts
		List<Object> factsToInsert = new ArrayList<Object>();
		factsToInsert.add(executionService);
		factsToInsert.add(bagJob);
		// The rules run before the commit and see the bag already holding its new state. Any
		// change they make to the managed bag is saved with that state.
		CoreBusinessRuleServiceFactory.getInstance().callRules("ExecutionService", factsToInsert);
		
		em.endTransaction();
	}

	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#parseOutputSummaryBag(long)
	 */
	public void parseOutputSummaryBag(long idBagJob) throws FatalException, BirdsException, IOException {
		log.debug("Read stdout bagJob");
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		
		BagJob bagJob = em.getEm().find(BagJob.class, idBagJob);
		
		//read the scheduler stdout
		StdoutSchedulerReaderFactory.getInstance(bagJob).readStdout();
		
		em.endTransaction();
				
		log.debug("Parse outputsummary for last time");
		//set BagJob to summary reading in progress
		CoreBagJobServiceFactory.getInstance().setPropertyBagJob(idBagJob, "bag.summary.reading.in.progress", Boolean.TRUE.toString());
		// The summary reader receives the bag loaded above, after its transaction has ended.
		ISummaryJobsReader summaryJobReader = SummaryJobReaderFactory.getInstance(bagJob);
		summaryJobReader.read();
		CoreBagJobServiceFactory.getInstance().setPropertyBagJob(idBagJob, "bag.summary.reading.in.progress", Boolean.FALSE.toString());
	}

	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService#filterBagOnCluster(List<BagJob>)
	 */
	public List<BagJob> filterBagOnCluster(List<BagJob> bagJobs) throws BirdsException {
		List<BagJob> filterBagJobs = new ArrayList<BagJob>();
		
		try {
			for (BagJob bagJob : bagJobs) {
				
				// Bags without a jobscheduler.out.path property are left out of the result
				// entirely.
				if ( bagJob.getProperty("jobscheduler.out.path") != null ){
					
					String fileNameSchedulerOut = bagJob.getProperty("jobscheduler.out.path");
					
					if ( new File(fileNameSchedulerOut).exists() ){
					
						// A bag is kept when its scheduler file is missing, is empty, or has no
						// line starting with "[cluster-summary". For example, a file containing
						// only header lines keeps the bag, while one containing a
						// "[cluster-summary ..." line drops it.
						if ( new File(fileNameSchedulerOut).length() > 0 ){
							
							BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileNameSchedulerOut)));
							String currentLine = null;
							boolean clusterSummary = false;
							
							// The whole file is read even after a match, so the last decision
							// depends only on whether any such line exists.
							while ((currentLine = reader.readLine()) != null) {
								
								if ( currentLine.startsWith("[cluster-summary") ){
									clusterSummary = true;
								}
							}
							
							if ( ! clusterSummary ){
								log.debug("Filter bagJob "+bagJob.getId()+" file "+fileNameSchedulerOut+" not [cluster-summary]");
								filterBagJobs.add(bagJob);
							}
							
							reader.close();
						}else{
							log.debug("Filter bagJob "+bagJob.getId()+" file "+fileNameSchedulerOut+" empty");
							filterBagJobs.add(bagJob);
						}
					}else{
						log.debug("Filter bagJob "+bagJob.getId()+" file "+fileNameSchedulerOut+" not exist");
						filterBagJobs.add(bagJob);
					}
				}
			}
		} catch (FileNotFoundException e) {
			// Both file errors are wrapped in BirdsException; FileNotFoundException is itself a
			// kind of IOException.
			throw new BirdsException(e);
		} catch (IOException e) {
			throw new BirdsException(e);
		}
		
		return filterBagJobs;
	}

}
