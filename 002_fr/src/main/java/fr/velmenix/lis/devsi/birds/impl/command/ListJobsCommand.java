/*
 * Logs the jobs that match a combination of three filters: status, specification name and project
 * name, any of which may be null. execute maps each null/non-null combination to one core job
 * service query, run with the manager of a newly created entity manager helper. The finally block
 * closes that helper on every path. A specification filter is only accepted together with a
 * project name, and the case where all three filters are null is rejected. getInfoJob formats each
 * job's project, specification, id, status, input and output resources with their properties, and
 * its parameter values.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.AbstractParameterValue;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.IOutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceSet;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ParameterValue;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class ListJobsCommand implements IBirdsCommand {

	private static final Logger log = Logger.getLogger(ListJobsCommand.class);

	/**
	 * The three filters; a null value means that filter was not given.
	 */
	private String projectName;
	private String specName;
	private String status;

	/**
	 * Creates a command.
	 * <p>
	 * Print all jobs with status = status : specName = null and project = null
	 * </p>
	 * 
	 * @param projectName
	 * @param specName
	 * @param status
	 */
	public ListJobsCommand(String projectName, String specName, String status) {
		super();
		this.projectName = projectName;
		this.specName = specName;
		this.status = status;
	}

	@Override
	public void execute() throws BirdsException, FatalException {

		// Each branch that reaches the print loop reassigns this set with its query result.
		Set<Job> jobs = new HashSet<>();
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try {

		// The branches cover all eight null/non-null combinations; for example, a status and a
		// project name with no specification name reach getJobByStatusAndProject.
		if (status == null && specName == null && projectName == null) {
			log.error("Arguments can't be all null. Status : " + status + " Specification name : " + specName
					+ " Project name : " + projectName);
			// The entity manager helper is closed on this return and the other early returns below.
			return;
		} else if (status != null && specName == null && projectName == null) {
			// The status query's result is cast to a raw Set to fit the jobs variable.
			jobs = (Set) CoreJobServiceFactory.getInstance().getJobs(status, em.getEm());
			if (jobs.isEmpty()) {
				log.info("No jobs found with status : " + status);
				return;
			}
		} else if (status == null && specName != null && projectName == null) {
			// A specification name without a project name is rejected here and in the
			// status-and-specification branch below.
			log.error("Project name is required.");
			return;
		} else if (status == null && specName == null && projectName != null) {
			jobs = CoreJobServiceFactory.getInstance().getJobByProject(projectName, em.getEm());
			if (jobs.isEmpty()) {
				log.info("No jobs found in project : " + projectName);
				return;
			}
		} else if (status != null && specName != null && projectName == null) {
			log.error("Project name is required.");
			return;
		} else if (status != null && specName == null && projectName != null) {
			jobs = CoreJobServiceFactory.getInstance().getJobByStatusAndProject(status, projectName, em.getEm());
			if (jobs.isEmpty()) {
				log.info("No jobs found in project : " + projectName + " with status : " + status);
				return;
			}
		} else if (status == null && specName != null && projectName != null) {
			// Unlike the other query branches, an empty result here logs its message without
			// returning and falls through to the print loop, which then prints nothing.
			jobs = CoreJobServiceFactory.getInstance().getJobBySpecificationAndProject(specName, projectName,
					em.getEm());
			if (jobs.isEmpty()) {
				log.info("No jobs found for specification : " + specName + " in project : " + projectName);
			}
		} else {
			// With all three filters the jobs are logged inside this branch, which then returns;
			// the helper is still closed.
			jobs = CoreJobServiceFactory.getInstance().getJobByStatusAndSpecificationAndProject(status, specName,
					projectName, em.getEm());
			for (Job job : jobs)
				log.info(getInfoJob(job));
			if (jobs.isEmpty()) {
				log.info("No jobs found for specification : " + specName + " in project : " + projectName
						+ " with status : " + status);
			}
			return;
		}

		// Reached only from the status-only, project-only, status-and-project and
		// specification-and-project branches.
		for (Job job : jobs)
			log.info(getInfoJob(job));
		} finally {
			em.close();
		}
	}

	/**
	 * Builds one job's report string, reading inputs and outputs from the job's specification and
	 * looking up the job's resources by each element's name.
	 */
	private String getInfoJob(Job job) throws BirdsException, FatalException {
		String info = "Project : " + job.getTreatmentSpecification().getProject().getName() + "\n";
		info += "Specification : " + job.getTreatmentSpecification().getName() + "\n";
		info += "Job id : " + job.getId() + "\n";
		if (job != null)
			info += "Job status : " + job.getExecutionState() + "\n";
		Iterator inputIterator = job.getTreatmentSpecification().getInputSpecification().getInputs().iterator();
		while (inputIterator.hasNext()) {
			IInputSpecificationElement input = (InputSpecificationElement) inputIterator.next();
			info += "Input : " + input.getName() + "\n";
			// Each input name selects the single resource set the job holds for it; each resource
			// is listed with all its property key/value pairs.
			for (JobResource jobResource : job.getInputJobResourceSet(input.getName()).getResources()) {
				info += "\tJob resource  from referential " + jobResource.getResourcesReferentialName() + "\n";
				ResourceProperties resourceProperties = jobResource.getResourceProperties();
				for (String key : resourceProperties.getProperties().keySet())
					info += "\t\tProperty : " + key + "=" + resourceProperties.get(key) + "\n";
			}
		}
		Iterator outputIterator = job.getTreatmentSpecification().getOutputSpecification().getOutputs().iterator();
		while (outputIterator.hasNext()) {
			IOutputSpecificationElement output = (OutputSpecificationElement) outputIterator.next();
			info += "Output : " + output.getName() + "\n";
			// An output name can map to several resource sets, and all their resources are listed
			// under one Output line.
			Set<JobResourceSet> resourceSets = job.getOutput(output.getName());
			for (JobResourceSet resourceSet : resourceSets) {
				for (JobResource jobResource : resourceSet.getResources()) {
					info += "\tJob resource :  from referential " + jobResource.getResourcesReferentialName() + "\n";
					ResourceProperties resourceProperties = jobResource.getResourceProperties();
					for (String key : resourceProperties.getProperties().keySet())
						info += "\t\tProperty : " + key + "=" + resourceProperties.get(key) + "\n";
				}
			}
		}
		// Each parameter is shown by its specification element name, followed by the string form
		// of its value object.
		for (ParameterValue param : job.getParameterValues()) {
			info += "Parameter : " + param.getParameterSpecEltName() + "\n";
			AbstractParameterValue abstractParameterValue = param.getParameterValue();
			info += "\t" + abstractParameterValue + "\n";
		}

		return info;
	}
}
