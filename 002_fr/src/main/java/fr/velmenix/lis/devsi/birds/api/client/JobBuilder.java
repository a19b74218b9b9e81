/*
 * Prepares a Job for execution entirely in the constructor. It stamps bookkeeping properties,
 * picks a command-building strategy and stores the resulting Unix command on the job. It then
 * fills in the working directory and, for jobs that are not group jobs, the stderr and stdout
 * paths. Each path setter fills a property only while it is still null, so values already on the
 * job are kept. The working directory and paths come from the core job service, always computed
 * from the job held in the field.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.strategy.IJobBuildingStrategy;
import fr.velmenix.lis.devsi.birds.api.strategy.UnixCommandSyntaxStrategy;
import fr.velmenix.lis.devsi.birds.api.strategy.UnixJobLessTreatmentStrategy;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Setup the job for processing
 *
 */
public class JobBuilder extends AbstractJobBuilder implements Serializable {
	
	private static Logger log = Logger.getLogger(JobBuilder.class);
	
	private static final long serialVersionUID = 7605292975746256276L;
	private Job job;
	private Set<IParameterSpecificationElement> parameterSpecificationElements;
	
	public JobBuilder(Job job,Set<IParameterSpecificationElement> parameterSpecificationElements,String unixSyntaxStrategy) throws BirdsException, FatalException{
		super();
		
		// Assigned before the setters below run, because getPath and getWorkingDir read this
		// field.
		this.job = job;
		this.parameterSpecificationElements = parameterSpecificationElements;
		//set job properties for BIRDS
		job.setProperty("CREATION_DATE", CompareDate.formatDateDatabase2(new Date()));
		job.setProperty("POST_EXECUTION", "false");
		job.setProperty("POST_ERROR_EXECUTION", "false");
		job.setProperty("RUNNING", "false");
		
		IJobBuildingStrategy jobBuildingStrategy = null;
		//jobs completed by rules processing use the job less strategy
		if(!job.isCompletedByRulesProcessing()){
			jobBuildingStrategy = new UnixCommandSyntaxStrategy(unixSyntaxStrategy, parameterSpecificationElements);
		}else{
			jobBuildingStrategy = new UnixJobLessTreatmentStrategy();
			
		}
		//constructs a unix command to execute depending on the implementation strategy
		jobBuildingStrategy.execute(job);
		log.info("Command for job with specification " + job.getTreatmentSpecification().getName() + ": " + jobBuildingStrategy.getUnixCommand());
		job.setUnixCommand(jobBuildingStrategy.getUnixCommand());
		
		log.debug("set working directory");
		//setup output path for the job
		setWorkingDirectory(job);
		//stdout and stderr files are not set for group jobs
		log.debug("set stderr file and stdout");
		// Group jobs get a working directory but no stderr or stdout path.
		if(!job.isGroupJob()){
			setStdErrFile(job);
			setStdOutFile(job);
		}
		
	}
	
	public void setWorkingDirectory(Job job) throws BirdsException{
		
		// An existing WORKING_DIR is kept; only a missing one is generated.
		if(job.getProperty("WORKING_DIR") == null){
			job.setProperty("WORKING_DIR",getWorkingDir());
		}
	}

	/**
	 * Create the error file path 
	 */
	@Override
	public void setStdErrFile(Job job) throws BirdsException{
		
		// The path comes from the builder's own job field, not from the argument; the two are the
		// same object when this is called from the constructor.
		if(job.getProperty("STDERR") == null){
			String path = getPath(null,"job.err");
			job.setProperty("STDERR", path);
		}
	}

	/**
	 * Create the output file path name
	 */
	@Override
	public void setStdOutFile(Job job) throws BirdsException {
		
		if(job.getProperty("STDOUT") == null){
			String path = getPath(null,"job.out");
			job.setProperty("STDOUT", path);
		}
	}

	private String getPath(String dirName, String fileName){
		
		// No directory name is passed by either caller, only the file name.
		return CoreJobServiceFactory.getInstance().createOutputPath(job, dirName, fileName);
	}
	
	private String getWorkingDir(){
		
		return CoreJobServiceFactory.getInstance().createWorkingDir(job);
	}

	public Job getJob() {
		return job;
	}
	public Set<IParameterSpecificationElement> getParameterSpecificationElements() {
		return parameterSpecificationElements;
	}

	public void setParameterSpecificationElements(
			Set<IParameterSpecificationElement> parameterSpecificationElements) {
		this.parameterSpecificationElements = parameterSpecificationElements;
	}
	
}
