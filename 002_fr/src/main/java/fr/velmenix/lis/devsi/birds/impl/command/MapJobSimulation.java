/*
 * Drains two singleton queues for simulation mode. First, for each job waiting to be mapped, it
 * marks the stored job "IN PROGRESS" in its own transaction and then asks the core job service to
 * generate its map jobs. Next, it hands each waiting batch of data jobs to InsertJob as a list of
 * Job entities. Each queue is replaced by an empty LinkedList only after its loop finishes, so a
 * failure partway through leaves that queue unreset. A FatalException is wrapped in a
 * BirdsException.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.dao.InsertJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.thread.JobToInsertQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListJobToMapQueue;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanToPropertyValueTransformer;
import org.apache.commons.collections.CollectionUtils;

public class MapJobSimulation implements IBirdsCommand{

	@Override
	public void execute() throws BirdsException, PersistenceException {
		EntityManagerHelper em = null;
		try {
			
			ListJobToMapQueue jobToMapQueue = ListJobToMapQueue.getInstance();
			List<DataJob> jobToMaps = jobToMapQueue.getJobToMapList();
			for (DataJob jobToMap : jobToMaps) {
				// Create map job
				if (em != null) {
					em.close();
					em = null;
				}
				em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
				em.beginTransaction();
				// The job is reloaded by id through the new helper's EntityManager, so the state
				// change is made on an instance managed by this helper rather than on the one
				// carried by the DataJob.
				Job mapJob = PersistenceServiceFactory.getInstance().find(Job.class, jobToMap.getJob().getId(), em.getEm());
				mapJob.setExecutionState("IN PROGRESS");
				em.merge(mapJob);
				em.endTransaction();
				// Map jobs are generated only after the state change's transaction has been ended.
				CoreJobServiceFactory.getInstance().generateMapJobs(mapJob);
			} 
			jobToMapQueue.setJobToMapList(new LinkedList<DataJob>());
			
			// Store job for simulation mode
			JobToInsertQueue jobToInsertQueue = JobToInsertQueue.getInstance();
			List<List<DataJob>> allJobs = jobToInsertQueue.getJobList();
			for (List<DataJob> listJobs : allJobs) {
				// Extracts the "job" bean property of each DataJob in order. For example, a batch
				// of three DataJobs becomes a list of their three Job objects.
				List<Job> jobs = (List<Job>) CollectionUtils.collect(listJobs, new BeanToPropertyValueTransformer("job"));
				InsertJob insertJob = InsertJob.getInstance();
				insertJob.insertJobs(jobs);
			}
			jobToInsertQueue.setJobList(new LinkedList<List<DataJob>>());
			
		} catch (FatalException e) {
			throw new BirdsException(e);
		}finally{
			// The helper is non-null here only when at least one job was mapped, since the last
			// helper opened in the loop is never closed inside it.
			if(em != null){
				em.close();
			}
		}
	}

}
