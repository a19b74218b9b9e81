/*
 * Moves bag work from the database into the in-memory queues. Jobs in IN_WAITING_BAG go to
 * JobToBagQueue. Bag jobs from the named query get.all.bag.jobs.by.not.list.status, given IN
 * PROGRESS and DONE as listExecutionState, are moved to IN_WAITING_EXECUTION when needed, given
 * unix and wrapper commands, and pushed to BagJobQueue. Bag jobs IN PROGRESS get
 * bag.summary.reading.in.progress and POST_EXECUTION reset to false. Only FatalException is
 * caught, as ERROR_ON_RETRIEVE_BAG; the last entity manager is closed in every case.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.thread.BagJobQueue;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.thread.JobToBagQueue;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBagJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class RetrieveBag implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private static Logger log = Logger
			.getLogger(RetrieveBag.class);

	private ProcessContext processContext;
	
	private static RetrieveBag retrieveBag;
	
	public RetrieveBag(ProcessContext processContext){
		super();
		this.processContext = processContext;
	}
	

	/**
	 * One shared instance; each call overwrites its context.
	 */
	public static RetrieveBag getInstance(ProcessContext processContext){
		if(retrieveBag==null){
			retrieveBag = new RetrieveBag(processContext);
		}
		retrieveBag.processContext = processContext;
		return retrieveBag;
	}
	
	public void execute() throws BirdsException, InterruptedException{
		ICoreBusinessRuleService ruleService = CoreBusinessRuleServiceFactory.getInstance();
		EntityManagerHelper em = null;
		try{
			
			List<Job> inWaitingBagJobs = CoreJobServiceFactory.getInstance().getJobByStatus("IN_WAITING_BAG");
			for(Job inWaitingBagJob : inWaitingBagJobs){
				log.debug("Add job in waiting bag"+ inWaitingBagJob.getId()+" to jobToBagQueue");
				// Each job is queued with its treatment specification's priority flag.
				DataJob dataJob = new DataJob(inWaitingBagJob, inWaitingBagJob.getTreatmentSpecification().isPriority());
				JobToBagQueue.getInstance().addJob(dataJob);
			}
			
			List<String> states = new ArrayList<String>();
			states.add("IN PROGRESS");
			states.add("DONE");
			
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("listExecutionState", states);
			List<BagJob> bagJobs = (List<BagJob>)persistenceService.queryListResult(
			"get.all.bag.jobs.by.not.list.status", parameters);
			// Each bag job gets its own entity manager and transaction; the previous one is
			// closed before the next is opened, and the last one in finally.
			for(BagJob bagJob : bagJobs){
				if(em!=null){
					em.close();
				}
				em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
				em.beginTransaction();
				// Reloads the bag job through this iteration's entity manager so the merges below
				// apply within its transaction.
				bagJob = PersistenceServiceFactory.getInstance().find(BagJob.class, bagJob.getId(),em.getEm());
				
				log.debug("Add bagJob not in progress " + bagJob.getId()+ " to BagJobQueue");
				// A bag job already IN_WAITING_EXECUTION skips recalculation, so running this
				// method again does not reset its jobs' states.
				if(!bagJob.getExecutionState().equals("IN_WAITING_EXECUTION")){
					bagJob.calculatePropertyExecution();
					bagJob.setExecutionState("IN_WAITING_EXECUTION");
					bagJob.updateJobsStatus("IN_WAITING_EXECUTION");
					em.merge(bagJob);
				}
				// These steps run for every bag job, whether already waiting or not, and are
				// merged before the wrapper command is built from it.
				bagJob.checkDirectoriesStandardFileExist();
				bagJob.setUnixCommand();
				em.merge(bagJob);
				String wrapperCommand = CoreBagJobServiceFactory.getInstance().createBagWrapperCommand(bagJob);
				List<Job> jobs = new ArrayList<Job>();
				// Copies the bag's jobs into a new list for the queued DataJob.
				jobs.addAll(bagJob.getJobs());
				DataJob dataJobToAdd = new DataJob(bagJob, jobs, wrapperCommand, bagJob.getTreatmentSpecification().isPriority());
				log.debug("Add bag job bagJobQueue " + dataJobToAdd);
				BagJobQueue.getInstance().addBagJob(dataJobToAdd);
				// Reached only when the steps above succeed; after an exception, the finally block
				// just closes this entity manager.
				em.endTransaction();
			}
			
			// Second pass: clears both flags on each bag job reported IN PROGRESS, each in its own
			// transaction.
			bagJobs = CoreBagJobServiceFactory.getInstance().getBagJobsByState("IN PROGRESS");
			for(BagJob bagJob : bagJobs){
				if(em!=null){
					em.close();
				}
				em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
				em.beginTransaction();
				bagJob = PersistenceServiceFactory.getInstance().find(BagJob.class, bagJob.getId(),em.getEm());
				bagJob.setProperty("bag.summary.reading.in.progress", "false");
				bagJob.setProperty("POST_EXECUTION", "false");
				em.merge(bagJob);
				em.endTransaction();
			}
			
			
		} catch(FatalException e){
			e.printStackTrace();
			log.debug("set error fatal "+e.getMessage());
			ruleService.updateProcessContextError(processContext, true,
					"ERROR_ON_RETRIEVE_BAG",
					e.getMessage());
			
		}finally{
			if(em!=null){
				em.close();
			}
		}
	}
	
	
	

}
