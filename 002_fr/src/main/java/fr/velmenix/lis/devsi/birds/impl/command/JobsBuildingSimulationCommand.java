/*
 * Builds the jobs of one treatment specification within a project and inserts them. execute calls
 * generateJobs and then drains two shared singleton queues in a fixed order. First, each entry of
 * the resource-consumed queue is passed to createJobsFromResources. Then each batch on the
 * job-to-insert queue is mapped to its Job objects and inserted through InsertJob. Each queue is
 * replaced with an empty list once it has been drained.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.dao.InsertJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.thread.DataListResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.thread.JobToInsertQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListResourceConsumedQueue;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanToPropertyValueTransformer;
import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

public class JobsBuildingSimulationCommand implements IBirdsCommand {

	private static Logger log = Logger.getLogger(JobsBuildingSimulationCommand.class);

	private String treatmentSpecificationName;
	private String projectName;
	/**
	 * Passed unchanged to generateJobs as its third argument.
	 */
	private boolean callSpecConfig;
	private final int batchSize = 10000;

	/**
	 * Creates a command.
	 * 
	 * @param treatmentSpecificationName
	 * @param projectName
	 * @param callSpecConfig
	 */
	public JobsBuildingSimulationCommand(String treatmentSpecificationName, String projectName, boolean callSpecConfig) {
		this.treatmentSpecificationName = treatmentSpecificationName;
		this.projectName = projectName;
		this.callSpecConfig = callSpecConfig;
	}

	@Override
	public void execute() throws BirdsException, FatalException, InterruptedException {

		try {
			CoreJobServiceFactory.getInstance().generateJobs(treatmentSpecificationName, projectName, callSpecConfig,
					null, false);

			// This queue is read only after generateJobs returns, and each entry carries both the
			// specification and the consumed resources needed to create its jobs.
			ListResourceConsumedQueue rcQueue = ListResourceConsumedQueue.getInstance();
			List<DataListResourceConsumed> dataListResourceConsumeds = rcQueue.getRcList();
			for (DataListResourceConsumed dataListResourceConsumed : dataListResourceConsumeds) {
				CoreJobServiceFactory.getInstance().createJobsFromResources(
						dataListResourceConsumed.getTreatmentSpecification(),
						dataListResourceConsumed.getResourceConsumeds());
			}
			// Replacing the list with a fresh empty one keeps a later run from processing these
			// entries again.
			rcQueue.setRcList(new LinkedList<DataListResourceConsumed>());

			JobToInsertQueue jobToInsertQueue = JobToInsertQueue.getInstance();
			List<List<DataJob>> allJobs = jobToInsertQueue.getJobList();
			for (List<DataJob> listJobs : allJobs) {
				// The transformer reads the job property of each DataJob, so each batch becomes a
				// list of Job in the same order before being inserted.
				List<Job> jobs = (List<Job>) CollectionUtils.collect(listJobs,
						new BeanToPropertyValueTransformer("job"));
				InsertJob insertJob = InsertJob.getInstance();
				insertJob.insertJobs(jobs);
			}
			// Reset after every batch is inserted, for the same reason as the resource-consumed
			// queue above.
			jobToInsertQueue.setJobList(new LinkedList<List<DataJob>>());
			return;
		} catch (FatalException e) {
			throw e;
		}
	}

}
