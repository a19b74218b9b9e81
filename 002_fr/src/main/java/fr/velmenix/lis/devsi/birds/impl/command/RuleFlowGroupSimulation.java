/*
 * Runs the rule flow of each unfinished group job, one at a time, in the set's iteration order.
 * For every group job returned by the core job service, it looks up the treatment specification
 * group named like the job's treatment specification. It then passes that group's rule flow id,
 * together with the job id, to executeRuleFlowGroup. BirdsException and ConsequenceException are
 * rethrown unchanged.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreJobService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecificationGroup;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;

public class RuleFlowGroupSimulation implements IBirdsCommand{
	
	private static Logger log = Logger.getLogger(RuleFlowGroupSimulation.class);
	
	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		Set<Job> unfinishedGroupJobs = new HashSet<Job>();
		try{
			ICoreJobService jobService = CoreJobServiceFactory.getInstance();
			unfinishedGroupJobs = jobService.getUnfinishedGroupJobs();
			log.debug("Nb unfinishedGroupJobs " + unfinishedGroupJobs.size());
			// index counts iterations, and lastData turns true on the final element; with three
			// jobs, that happens when index is 2.
			int index = 0;
			boolean lastData = false;
			for (Job job : unfinishedGroupJobs) {
				if (index == unfinishedGroupJobs.size()-1) {
					lastData = true;
				}
				TreatmentSpecificationGroup treatmentSpecificationGroup = CoreTreatmentSpecificationServiceFactory
						.getInstance().getTreatmentSpecificationGroupByName(job.getTreatmentSpecification().getName());
				log.debug("execute group " + treatmentSpecificationGroup.getRuleFlowId());
				// The third argument is true for every group job.
				CoreJobServiceFactory.getInstance().executeRuleFlowGroup(job.getId(), treatmentSpecificationGroup.getRuleFlowId(),true);
				index++;
			}
		}catch(BirdsException e){
			throw e;
		}catch(ConsequenceException e){
			throw e;
		}
	}
	
	

}
