package fr.velmenix.lis.devsi.birds.api.strategy;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.IOutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InternalResource;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceSet;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.WritableReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.rule.Flag;
import fr.velmenix.lis.devsi.birds.api.util.PropertiesUtil;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This strategy contains all the elements needed for record an output resource and (if needed) for append this resource to the
 * writableReferential.
 * 
 */
public class ResourceRecordingStrategy {

	/** Logger */
	private static Logger log = Logger.getLogger(ResourceRecordingStrategy.class);

	/**
	 * Runs the addResources rules on the output, referential, device, set, job and treatment, then
	 * appends the resources unless the job is a mapped job, whose outputs are not appended here.
	 */
	public void recordOutputResource(Job job, IOutputSpecificationElement output, ResourcesReferential resourcesReferential,
			JobResourceSet resourceSet) throws BirdsException, PersistenceException, FatalException {

		log.debug("calling addResources for output " + output.getName() + " to referential "
				+ resourcesReferential.getName());
		List<Object> factsToInsert = new ArrayList<Object>();
		Flag flag = new Flag();
		factsToInsert.add(flag);
		factsToInsert.add(output);
		// Reset before the rules run, so the rules see the referential as not yet called for this
		// recording.
		resourcesReferential.setHasBeenCalled(false);
		factsToInsert.add(resourcesReferential);
		factsToInsert.add(resourcesReferential.getReferentialDevice());
		factsToInsert.add(resourceSet);
		factsToInsert.add(job);
		factsToInsert.add(job.getTreatmentSpecification());

		// Logging only; facts of other types pass through unlogged and nothing here changes them.
		for (Object object : factsToInsert) {
			if (object instanceof Flag) {
				log.debug("flag " + ((Flag) object).getDone());
			} else if (object instanceof OutputSpecificationElement) {
				log.debug("traitement "
						+ ((OutputSpecificationElement) object).getTreatmentSpecification().getName());
			} else if (object instanceof ResourcesReferential) {
				log.debug("ref " + ((ResourcesReferential) object).getName());
			} else if (object instanceof Job) {
				log.debug("job " + ((Job) object).getId());
			}
		}

		// calling rule
		ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
		businessRuleService.callRules("addResources", factsToInsert);

		// The rules may have changed the content of the resource set, so its size is logged after
		// they run.
		log.debug("resourceSet after addResources " + resourceSet.getResources().size());
		if (!job.isMappedJob()) {
			appendResources(job, resourcesReferential, resourceSet, output);
		}

	}

	/**
	 * Append the resources in the JobResourceSet to the appropriate writableReferential.
	 * 
	 * @param job The job which have to record its resources
	 * @param resourcesReferential the referential where the resources will be appended, if it is a WritableReferential
	 * @param resourceSet The JobResourceSet resulting of the actual job execution
	 * @param output The output specification the resources are checked against
	 * 
	 * @throws ResourceServiceException The JobResourceSet holds no resources
	 * @throws PersistenceException
	 * @throws FatalException
	 */
	public void appendResources(Job job, ResourcesReferential resourcesReferential, JobResourceSet resourceSet,
			IOutputSpecificationElement output) throws BirdsException, PersistenceException, FatalException {
		// Only a WritableReferential receives resources; any other referential makes this method
		// do nothing.
		if (resourcesReferential instanceof WritableReferential) {

			// get the resources from the JobResourceSet and append them to the selected writable project
			if (resourceSet.getResources() == null) {
				// A null resource collection is an error, whereas an empty collection simply
				// appends nothing.
				throw new ResourceServiceException(PropertiesUtil.getMessage("NoResourceSet", new Object[] { job
						.getName() }));
			}
			for (JobResource jobResource : resourceSet.getResources()) {
				log.debug("creating resource instance for job resource : " + jobResource);
				log.debug("group job " + job.getSpecificationGroupJob());
				log.debug("check resource");
				// The resource is checked against the output specification before any instance is
				// created, so a failing resource stops the loop before it is appended or
				// persisted.
				jobResource.checkResource(output);

				InternalResource outputResource = new InternalResource(output.getResourceType(), resourcesReferential);

				// copy all properties of output specification to the real output instance
				jobResource.copyPropertiesTo(outputResource);

				// The group job id is set only when the job belongs to a group job.
				if (job.getSpecificationGroupJob() != null) {
					outputResource.getResourceProperties().setIdGroupJob(job.getSpecificationGroupJob().getId());
				}
				log.debug("resource instance : " + outputResource);
				// The resource is appended to the device before it is persisted; if persisting
				// fails, resources appended earlier in the loop are not undone here.
				resourcesReferential.getReferentialDevice().appendResource(outputResource, resourcesReferential);
				log.debug("end append resource");

				PersistenceServiceFactory.getInstance().persist(outputResource);
			}
		}
	}

}
