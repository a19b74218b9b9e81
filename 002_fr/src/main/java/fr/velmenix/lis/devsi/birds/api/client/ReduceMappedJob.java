/*
 * Takes the parent map jobs returned by the core job service's unfinished-with-sub-jobs-done
 * lookup. Each one whose treatment specification is not faulty is queued onto the shared
 * ListJobToReduceQueue, tagged with that specification's priority. A BirdsException marks the
 * process context non-fatal and runs CatchBirdsException. Any other exception is reported as fatal
 * through the business rule service with ERROR_ON_REDUCE_MAP_JOB.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.thread.ListJobToReduceQueue;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.io.Serializable;
import java.util.Set;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class ReduceMappedJob implements Serializable{
	
	private static final long serialVersionUID = -4011148622798074330L;
	private static Logger log = Logger
	.getLogger(ReduceMappedJob.class);
	
	private ProcessContext processContext;
	
	private static ReduceMappedJob reduceMappedJob;
	
	public final static String runningReduce = "RUNNING_REDUCE";
	
	
	public ReduceMappedJob(ProcessContext processContext){
		super();
		this.processContext = processContext;
	}

	/**
	 * Returns one shared instance whose context is replaced on every call.
	 */
	public static ReduceMappedJob getInstance(ProcessContext processContext){
		if(reduceMappedJob==null){
			reduceMappedJob = new ReduceMappedJob(processContext);
		}
		reduceMappedJob.processContext = processContext;
		return reduceMappedJob;
	}
	
	public void execute() throws BirdsException{
		ICoreBusinessRuleService ruleService = CoreBusinessRuleServiceFactory.getInstance();
		try{
			Set<Job> parentMapJobs = CoreJobServiceFactory.getInstance().getUnfinishedParentMapJobsWithSubJobDone();
			for(Job parentMapJob : parentMapJobs){
				// Jobs with a faulty specification are skipped and never queued.
				if(!parentMapJob.getTreatmentSpecification().isFaulty()){
				ListJobToReduceQueue.getInstance().addJobToReduce(new DataJob(parentMapJob,parentMapJob.getTreatmentSpecification().isPriority()));
				}
			}
			
		}catch(BirdsException e){
			e.printStackTrace();
			// With no process context, both failure branches only print the stack trace.
			if(processContext!=null){
				processContext.setVariable("error", "non-fatal");
				CatchBirdsException.getInstance(processContext).execute();
			}
		}catch(Exception e){
			e.printStackTrace();
			if(processContext!=null){
				log.debug("set error fatal "+e.getMessage());
				ruleService.updateProcessContextError(processContext, true, "ERROR_ON_REDUCE_MAP_JOB", e.getMessage());
			}
		}
	}
	

	
}
