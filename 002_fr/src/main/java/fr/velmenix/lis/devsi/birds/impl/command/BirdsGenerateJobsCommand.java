/*
 * Generates the jobs of one treatment specification by handing the stored name, project and config
 * flag to the core job service. Fields are set by a constructor and read only when execute runs,
 * so the command can be built ahead of time. Inside a ruleflow, a group job id in the process
 * variables ties the jobs to that group job and its last-data flag. Outside one, the group job
 * stays null and the flag false.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecificationGroup;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import org.apache.log4j.Logger;
import org.drools.runtime.KnowledgeContext;
import org.drools.spi.ProcessContext;

/**
 * Generates the jobs of a treatment specification. Called from a group ruleflow, the jobs are
 * sub-jobs of the group job named by the flow's variable treatmentSpecificationGroupId, and the
 * project is the group's when none is given.
 */
public class BirdsGenerateJobsCommand implements IBirdsCommand {

	private static Logger log = Logger.getLogger(BirdsGenerateJobsCommand.class);
	private String specName;
	private String projectName;
	private boolean callSpecConfig;
	/**
	 * Null when the three-argument constructor is used, and execute then acts as outside any
	 * ruleflow.
	 */
	private KnowledgeContext processContext;

	public BirdsGenerateJobsCommand(String specName, String projectName, boolean callSpecConfig, KnowledgeContext processContext) {
		this(specName, projectName, callSpecConfig);
		this.processContext = processContext;
	}

	public BirdsGenerateJobsCommand(String specName, String projectName, boolean callSpecConfig) {
		this.specName = specName;
		this.projectName = projectName;
		this.callSpecConfig = callSpecConfig;
	}

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		Job groupJob = null;
		boolean lastData = false;
		// instanceof is false for null as well as for a context that is not a ProcessContext, so
		// both cases skip the group lookup.
		if (processContext instanceof ProcessContext) {
			ProcessContext context = (ProcessContext) processContext;
			Object groupJobId = context.getVariable(TreatmentSpecificationGroup.TREATMENT_SPECIFICATION_GROUP_ID);
			if (groupJobId != null) {
				// The variable is read as any Number and widened to long, so an Integer or a Long
				// stored by the flow both work.
				groupJob = PersistenceServiceFactory.getInstance().find(Job.class, ((Number) groupJobId).longValue());
				if (groupJob == null) {
					throw new BirdsException("Group job " + groupJobId + " not found");
				}
				// Only Boolean.TRUE counts; a missing variable or any other value gives false. The
				// flag is read only when a group id is present.
				lastData = Boolean.TRUE.equals(context.getVariable(TreatmentSpecificationGroup.LAST_DATA));
			}
		}
		String project = projectName;
		// An explicit project name always wins; with neither a name nor a group job, null is
		// passed on.
		if (project == null && groupJob != null) {
			project = groupJob.getTreatmentSpecification().getProject().getName();
		}
		log.debug("generating jobs for " + specName + " of project " + project);
		CoreJobServiceFactory.getInstance().generateJobs(specName, project, callSpecConfig, groupJob, lastData);
	}
}
