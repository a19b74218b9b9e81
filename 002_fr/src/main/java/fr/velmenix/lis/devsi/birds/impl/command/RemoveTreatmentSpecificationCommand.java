/*
 * Deletes a treatment specification, found by name and project name, in one transaction. If it
 * still has jobs, the command refuses unless force is set. With force, each job is removed through
 * the core job service, and the specification is then detached from its project's set and deleted.
 * On the three caught exception types the transaction is rolled back and the exception rethrown,
 * and endTransaction runs in finally.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreJobService;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.TreatmentSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import java.util.Set;

public class RemoveTreatmentSpecificationCommand implements IBirdsCommand{

	/**
	 * treatmentSpecification's name to remove
	 */
	private String name;
	
	/**
	 * Project's name owner of the treatmentSpecification
	 */
	private String projectName;
	
	/**
	 * Force delete
	 * If true, a treatmentSpecification with jobs will be removed along with its jobs
	 */
	private boolean force;
	
	/**
	 * @param name
	 * @param projectName
	 * @param force
	 */
	public RemoveTreatmentSpecificationCommand(String name, String projectName, boolean force) {
		this.name = name;
		this.projectName = projectName;
		this.force = force;
	}
	

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		ICoreJobService jobService = CoreJobServiceFactory.getInstance();
		
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try {
			em.beginTransaction();
			// Get treatmentSpecification
			TreatmentSpecification treatmentSpecification = CoreTreatmentSpecificationServiceFactory.getInstance().getTreatmentSpecification(this.name,
					this.projectName, em.getEm());
			// Get job associated to the treatmentSpecification
			if(treatmentSpecification.getJobs().size()>0 && force == false){
				throw new BirdsException("Found jobs associated to specification " + treatmentSpecification.getName() + ".\n" +
						"Use -f force option.");
			}
			// Delete of all jobs
			Set<Job> jobs = treatmentSpecification.getJobs();
			// Each job is removed by its id, with one removeJob call per job.
			for (Job job : jobs) {
				jobService.removeJob(job.getId());
			}
			// Delete treatmentSpecification
			treatmentSpecification.getProject().getTreatmentSpecifications().remove(treatmentSpecification);
			em.delete(treatmentSpecification);
		} catch (TreatmentSpecificationServiceException e) {
			// Each caught failure is rolled back and then rethrown unchanged.
			em.rollback();
			throw e;
		} catch (BirdsException e) {
			em.rollback();
			throw e;
		} catch (PersistenceException e) {
			em.rollback();
			throw e;
		} finally {
			// endTransaction is called on every path, including after a rollback.
			em.endTransaction();
		}
	}
}
