/*
 * Builds the sbatch submission for a bag job that runs its sub-jobs through pegasus-mpi-cluster.
 * getJobSchedulerCommand sizes the task count from the sub-job count and the thread settings, then
 * calls createBatchFile, which calls createDagFile, so building the command also writes two files
 * into the bag's WORKING_DIR: a .dag with one TASK line per sub-job and a .sh script that runs
 * mpirun on it. The dag step stores the dag path and a .rescue path on the bag job for the summary
 * readers. When the executable names both a user and a host, the finished command is wrapped in
 * ssh.
 */
package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.IJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Set;

import org.apache.log4j.Logger;

public class Pegasus extends  AbstractJobScheduler {

	private static final long serialVersionUID = 1L;

	/** Option number of retry*/
	public static final String PEGASUS_NB_OF_RETRY ="pegasus.nb.of.retry";
	/** Option queue */
	public static final String PEGASUS_QUEUE_NAME ="pegasus.queue.name";
	/** Property dag file name*/
	public static final String PEGASUS_DAG_FILE_NAME ="pegasus.dag.file.name";
	
	private static Logger log = Logger.getLogger(Pegasus.class);

	private BagJob bagJob;
	
	public Pegasus(IJob job) throws BirdsException {
		super(job);
		// The cast throws ClassCastException for any job that is not a BagJob; every later method
		// reads sub-jobs and settings through this field.
		this.bagJob=(BagJob)job;
	}
	

	@Override
	public String getJobSchedulerCommand(String unixCommand)
			throws BirdsException, FatalException {
		
		try {
			
			// Integer division: 10 sub-jobs with 4 threads and a minimum of 8 tasks give 40/8 = 5,
			// capped by max slots 16 to 5, plus one gives 6; a minimum task count of 0 makes the
			// division throw ArithmeticException.
			Set<Job> subJobs=bagJob.getJobs();
			//Estimate node number after taking into account the threads number
			int nOption=(subJobs.size()*bagJob.getTreatmentSpecification().getNbThread())/bagJob.getTreatmentSpecification().getMinTask();
			//Node number cannot exceed slot max
			nOption=Math.min(nOption, bagJob.getTreatmentSpecification().getMaxSlots())+1;
			// nb.nodes is recorded before the raise to two below, so it can read 1 while -n is 2.
			job.setProperty("nb.nodes",""+nOption);
			//Request at least two tasks
			if(nOption==1){
				nOption=2;
			}
			// The partition is taken as it stands from the executable's pegasus.queue.name
			// property.
			unixCommand="sbatch -n "+nOption+" -c "+bagJob.getTreatmentSpecification().getNbThread()+
					" -J "+bagJob.getName()+" -p "+bagJob.getTreatmentSpecification().getExecutableSpecification().getExecutable().getProperty(PEGASUS_QUEUE_NAME);
			//Exclude nodes
			if(bagJob.getTreatmentSpecification().getExcludeNodes()!=null){
				unixCommand=unixCommand+" -x "+bagJob.getTreatmentSpecification().getExcludeNodes();
			}
			// createBatchFile runs here, so the .dag and .sh files are written as a side effect of
			// building the command.
			unixCommand=unixCommand+" -o "+getJobSchedulerStdOutFile()+" -e "+getJobSchedulerStdErrFile()+" "+createBatchFile();
			//Tunnel ssh to submit with batch scheduler 
			if(bagJob.getTreatmentSpecification().getExecutableSpecification().getExecutable().getUser()!=null 
					&& bagJob.getTreatmentSpecification().getExecutableSpecification().getExecutable().getHost()!=null){
				// Each double quote becomes backslash-quote so the whole sbatch line survives
				// inside the double-quoted remote argument built below.
				unixCommand=unixCommand.replaceAll("\"", "\\\\\"");
				unixCommand="ssh "+
						bagJob.getTreatmentSpecification().getExecutableSpecification().getExecutable().getUser()+"@"+
						bagJob.getTreatmentSpecification().getExecutableSpecification().getExecutable().getHost()+" \""+
						unixCommand+"\"";
			}
			return unixCommand;
			
		} catch (IOException e) {
			// Only the message is kept; a FileNotFoundException from the batch file arrives
			// already wrapped.
			throw new BirdsException(e.getMessage());
		}
	}
	/**
	 * Create sbatch file that set the execution profile and execute pegasus-mpi-cluster 
	 * @return batch file 
	 * @throws IOException
	 * @throws BirdsException 
	 * @throws FatalException 
	 */
	private String createBatchFile() throws IOException, BirdsException, FatalException {
		
		// Named after the bag job inside its WORKING_DIR; an earlier file of the same name is
		// overwritten.
		File fileSubmission=new File(bagJob.getProperty("WORKING_DIR")+File.separator+bagJob.getName()+".sh");
		PrintWriter writer;
		try {
			writer = new PrintWriter(fileSubmission);
			writer.println("#!/bin/bash");
			if(ProjectProperties.getProperty("execution.profil")!=null){
				writer.println("source "+ProjectProperties.getProperty("execution.profil")+"; ");
			}
			// The dag is written in full before this line is printed; pegasus-mpi-cluster gets the
			// bag's STDOUT and STDERR properties as its -o and -e.
			writer.println("mpirun pegasus-mpi-cluster "+
					createDagFile()+
					" -o "+bagJob.getProperty("STDOUT")+
					" -e "+bagJob.getProperty("STDERR"));
			writer.close();
		} catch (FileNotFoundException e1) {
			throw new BirdsException(e1);
		}
		return fileSubmission.getAbsolutePath();

	}

	/**
	 * Create dag file with all job composing the bag job 
	 * @return Dag file name
	 * @throws IOException
	 * @throws BirdsException 
	 * @throws FatalException 
	 */
	private String createDagFile() throws IOException, BirdsException, FatalException {
		// Overwrites any earlier dag for a bag of the same name.
		String fileName=bagJob.getProperty("WORKING_DIR")+File.separator+bagJob.getName()+".dag";
		PrintWriter writer = new PrintWriter(fileName);
		Set<Job> subJobs=bagJob.getJobs();
		log.debug("Create dag file for bagjob "+bagJob.getId()+" with nb jobs "+subJobs.size());
		// A sub-job with id 7, retry 3, command run a, outputs o and e and directory /d gives:
		// TASK 7 -t 3 sh -c "cd /d;run a > o 2> e".
		for (Job job : subJobs) {
			String lineToWrite="TASK "+job.getId()+" ";
			// The retry count is an executable setting, so every TASK line gets the same -t value,
			// or none when it is unset.
			if(bagJob.getTreatmentSpecification().getExecutableSpecification().getExecutable().getProperty(PEGASUS_NB_OF_RETRY)!=null){
				lineToWrite+="-t "+bagJob.getTreatmentSpecification().getExecutableSpecification().getExecutable().getProperty(PEGASUS_NB_OF_RETRY)+" ";
			}
			String unixCommand=job.getUnixCommand()+
					" > "+job.getProperty("STDOUT")+
					" 2> "+job.getProperty("STDERR");
			if(job.getExecutionDirectory()!=null){
				unixCommand="cd "+job.getExecutionDirectory()+";"+unixCommand;
			}
			lineToWrite+="sh -c \""+unixCommand+"\"";
			writer.println(lineToWrite);
		}
		writer.close();
		// These paths are read back later: SummaryJobReaderFactory builds its reader on the
		// .rescue path.
		bagJob.setProperty(PEGASUS_DAG_FILE_NAME, fileName);
		bagJob.setProperty("bag.summary.job.execution.file", fileName+".rescue");
		
		return fileName;
	}


	@Override
	public void parserJobSchedulerOutputProperties() throws BirdsException {
		// Nothing to parse
	}

}
