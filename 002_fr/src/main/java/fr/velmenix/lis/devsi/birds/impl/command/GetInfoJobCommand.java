/*
 * Logs a readable report of one stored job. The report gives the job's project, its specification,
 * its id, its execution state and its Unix command. It then lists, for each input and output of
 * the job's specification, the job resources bound to it with their properties, and finally each
 * parameter value. execute creates an entity manager helper and loads the job through the core job
 * service with that helper's manager. getInfoJob then builds the report string, which is logged
 * before the helper is closed.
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

import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class GetInfoJobCommand implements IBirdsCommand {

	private static final Logger log = Logger.getLogger(GetInfoJobCommand.class);
	
	/**
	 * Identifier of the job to report on, set once in the constructor.
	 */
	private Long id;
	
	public GetInfoJobCommand(Long jobId) {
		this.id = jobId;
	}
	
	@Override
	public void execute() throws BirdsException, FatalException {
		// The helper is created before the lookup and closed only after getInfoJob has read the
		// job and its related entities, so all of that reading happens while it is open.
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		Job job = CoreJobServiceFactory.getInstance().getJob(id, em.getEm());
		log.info(getInfoJob(job));
		em.close();	
	}
	
	/**
	 * Builds the report as one newline-separated string, with one tab before each resource line
	 * and two before each property line.
	 */
	private String getInfoJob(Job job) throws BirdsException, FatalException {
		String info = "Project : " + job.getTreatmentSpecification().getProject().getName() + "\n"; 
		info += "Specification : " + job.getTreatmentSpecification().getName() + "\n";
		info += "Job id : " + job.getId() +"\n";
		if(job != null) {
			info += "Job status : " + job.getExecutionState() + "\n";
			info += "Job unix command : " + job.getUnixCommand() + "\n";
		}

		Iterator inputIterator = job.getTreatmentSpecification().getInputSpecification().getInputs().iterator();
		while(inputIterator.hasNext()) {
			IInputSpecificationElement input = (InputSpecificationElement) inputIterator.next();
			info += "Input : " + input.getName() + "\n";
			// Each input element's name selects the single resource set the job holds for that
			// input; the loop lists every resource in it with all its property key/value pairs.
			for(JobResource jobResource : job.getInputJobResourceSet(input.getName()).getResources()) {
				info += "\tJob resource  from referential "+ jobResource.getResourcesReferentialName() +"\n"; 
				ResourceProperties resourceProperties = jobResource.getResourceProperties();
				for(String key : resourceProperties.getProperties().keySet())
					info += "\t\tProperty : "+ key + "=" + resourceProperties.get(key) +"\n";
			}
		}
		Iterator outputIterator = job.getTreatmentSpecification().getOutputSpecification().getOutputs().iterator();
		while(outputIterator.hasNext()) {
			IOutputSpecificationElement output = (OutputSpecificationElement) outputIterator.next();
			info += "Output : " + output.getName() + "\n";
			// An output name maps to a set of resource sets, so the resources of every set are
			// listed under the same Output line.
			Set<JobResourceSet> resourceSets = job.getOutput(output.getName());
			for (JobResourceSet resourceSet : resourceSets){
				for(JobResource jobResource : resourceSet.getResources()) {
					info += "\tJob resource  from referential "+ jobResource.getResourcesReferentialName() +"\n"; 
					ResourceProperties resourceProperties = jobResource.getResourceProperties();
					for(String key : resourceProperties.getProperties().keySet())
						info += "\t\tProperty : " + key + "=" + resourceProperties.get(key) + "\n";
				}
			}
		}
		// Each parameter is shown by the name of the parameter specification element it fills,
		// followed by the string form of its value object.
		for(ParameterValue param :  job.getParameterValues()) {
			info += "Parameter : " + param.getParameterSpecEltName() + "\n";
			AbstractParameterValue abstractParameterValue =  param.getParameterValue();
			info +="\t" + abstractParameterValue + "\n";
		}
		
		return info;
	}
}
