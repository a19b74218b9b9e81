package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.IJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Parses pegasus-mpi-cluster output into properties on the bag job and its sub-jobs, then persists
 * failed-job outcomes.
 */
public class StdoutPegasusReader implements IStdoutSchedulerReader {

	private String fileName;

	private BagJob bagJob;
	
	private final String keyStatus = "status";

	/**
	 * Passed to updateOutputs as the exit value that counts as success.
	 */
	private int successfullExitValue = 0;

	/**
	 * Number of 10 s polls for the summary file. The bag is read once its scheduler has ended, so
	 * the file is only waited for as long as a shared file system may take to show it.
	 */
	private int maxSummaryFilePolls = 6;

	private static Logger log = Logger.getLogger(StdoutPegasusReader.class);

	public StdoutPegasusReader(BagJob bagJob, String fileName) {
		this.bagJob = bagJob;
		this.fileName = fileName;
	}

	@Override
	public void readStdout() throws IOException, BirdsException, FatalException {

		//Parse summary scheduler file if we have the file 
		if (bagJob.getProperty("jobscheduler.out.path") != null) {

			String fileNameSchedulerOut = bagJob.getProperty("jobscheduler.out.path");
			// Polls every second with no limit. An interrupt is only printed and the wait
			// continues.
			while (!new File(fileNameSchedulerOut).exists()) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(fileNameSchedulerOut)));
			String currentLine = null;
			while ((currentLine = reader.readLine()) != null) {
				// Only cluster-summary lines are used from the scheduler output.
				if (currentLine.startsWith("[cluster-summary")) {
					setProperties(bagJob, currentLine);
				} 
			}
			reader.close();
		}

		// Wait the summary pegasus file
		for (int poll = 0; !new File(fileName).exists(); poll++) {
			// Polls every 10 seconds until the summary file appears. A scheduler that ended
			// without writing it leaves the sub-jobs to the rescue file.
			if (poll == maxSummaryFilePolls) {
				log.error("No summary file " + fileName + " for bag job " + bagJob.getId());
				return;
			}
			log.debug("Wait file summary creation "+fileName);
			try {
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		String currentLine;
		ICoreBusinessRuleService businessRuleService;
		//Contain all job identifier parsed
		List<Long> idJobs;
		//Map identifier and the last line in the file
		Map<Long, String> currentLineJobs;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(fileName)));
			currentLine = null;
			businessRuleService=CoreBusinessRuleServiceFactory.getInstance();
			idJobs=new ArrayList<Long>();
			currentLineJobs=new HashMap<Long, String>();
			while ((currentLine = reader.readLine()) != null) {
				//Bag job summary
				if (currentLine.startsWith("[cluster-summary")) {
					setProperties(bagJob, currentLine);
				}
				// Job summary
				else if(currentLine.startsWith("[cluster-task")){
					// The id is the text after "=" in the first comma field, e.g. "[cluster-task
					// id=42" gives 42.
					long jobId=Long.parseLong(currentLine.split(",")[0].split("=")[1]);
					// A retried task appears several times, so ids can repeat here.
					idJobs.add(jobId);
					String putLine=currentLine;
					// Get the last line for the job in summary file
					if(currentLineJobs.containsKey(jobId)){
						// Keeps the line with the latest event date, so a retried task reports its
						// final attempt.
						putLine=getLastDateLine(putLine,currentLineJobs.get(jobId));
					}
					currentLineJobs.put(jobId,putLine);
				}
			}
			reader.close();
		} catch (NumberFormatException e) {
			throw new BirdsException(e);
		} catch (ParseException e) {
			throw new BirdsException(e);
		}
			
		//Parse job summary 
		EntityManagerHelper em = PersistenceServiceFactory.getInstance()
				.createEntityManagerHelper();
		em.beginTransaction();
		try {
		// All sub-jobs are updated within one transaction.
		List<Job> jobs=CoreJobServiceFactory.getInstance().getJobsByIds(idJobs, em.getEm());
		for (Job job : jobs) {
			currentLine=currentLineJobs.get(job.getId());
			setProperties(job, currentLine);
			if (job.getProperty(keyStatus) != null) {
				// A non-numeric status throws NumberFormatException, which is not wrapped.
				int exitValue = Integer.parseInt(job
						.getProperty(keyStatus));
				//Post execution only for failed jobs not already in DONE state
				if (exitValue!=successfullExitValue && !job.getExecutionState().equals("DONE")) {
					// Successful or already DONE jobs only get their parsed properties merged.
					job.setProperty("EXIT_VALUE", "" + exitValue);
					//Update exit value and status
					CoreJobServiceFactory.getInstance().updateOutputs(job,exitValue, successfullExitValue);
					//Post execution rules only for jobs outside a group
					if(!job.isGroupJob()){
						//Execute post execution rule
						ExecutionService executionService = ExecutionServiceFactory
								.getInstance("POST_JOB_EXECUTION_STATUS");
						List<Object> factsToInsert = new ArrayList<Object>();
						factsToInsert.add(executionService);
						factsToInsert.add(job);

						businessRuleService.callRules("ExecutionService", factsToInsert);
					}
				} 
			}
			//Update value and status
			em.merge(job);
		}
		//Update jobs 
		em.endTransaction();
		} finally {
			// Rolls back what a failing job left uncommitted, then releases the manager.
			em.rollback();
			em.close();
		}

	}

	/**
	 * Set in the <code>IJob</code> the properties in pegasus<br/>
	 * Format is the following:<br/>
	 * [bag-id,arg1=value,arg2=value,arg3=value]
	 * 
	 * @param job
	 * @param line
	 * @throws BirdsException
	 */
	private void setProperties(IJob job, String line) throws BirdsException {
		// Field 0 holds the tag and id and is skipped. A field with no "=" or more than one
		// throws. Example: "x, start=s, status=1]" sets start=s and status=1.
		String[] tabLine = line.split(",");
		for (int i = 1; i < tabLine.length; i++) {
			String[] tabKeyValue = tabLine[i].split("=");
			if (tabKeyValue.length != 2) {
				log.error("Error parsing stdout pegasus " + fileName);
				throw new BirdsException("Error parsing stdout pegasus "
						+ fileName);
			}

			for (int j = 0; j < tabKeyValue.length; j++) {
				String key = tabKeyValue[0].replace(" ", "");
				String value = tabKeyValue[1].replace("]", "");
				job.setProperty(key, value);
			}
		}
	}

	/**
	 * Return the line containing the last event date for the given job<br> 
	 * The date is the value of the second comma separated field
	 *   
	 * @param currentLine
	 * @param lastLine
	 * @return
	 * @throws ParseException 
	 */
	private String  getLastDateLine(String currentLine, String lastLine) throws ParseException {

		// Strips quotes and the colon in the zone offset so the Z pattern parses, e.g. "+01:00"
		// becomes "+0100".
		String dateCurrentLine=currentLine.split(",")[1].split("=")[1].replace("\"","").replaceAll(":(\\d\\d)$", "$1");
		String dateLastLine=lastLine.split(",")[1].split("=")[1].replace("\"","").replaceAll(":(\\d\\d)$", "$1");
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		
		// The stored line is replaced only when isLastDate holds for the current date.
		if(CompareDate.isLastDate(df.parse(dateCurrentLine),df.parse(dateLastLine)))
			return currentLine;
		
		return lastLine;
	}

}
