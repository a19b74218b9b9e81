/*
 * Enables or disables one treatment specification, found by name and project, as chosen by the
 * flag given to the constructor. Enabling is a single call to the core service with the two names.
 * Disabling loads the entity through the core service inside a transaction opened here, sets its
 * flag, merges it and commits.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreTreatmentSpecificationService;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import org.apache.log4j.Logger;

/**
 * Disables a treatment specification, so the client builds no more jobs for it, or enables it
 * again.
 */
public class DisableSpecification implements IBirdsCommand {

	private static Logger log = Logger.getLogger(DisableSpecification.class);
	private String treatmentSpecificationName;
	private String projectName;
	private boolean disable;

	public DisableSpecification(String treatmentSpecificationName, String projectName, boolean disable) {
		this.treatmentSpecificationName = treatmentSpecificationName;
		this.projectName = projectName;
		this.disable = disable;
	}

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		ICoreTreatmentSpecificationService service = CoreTreatmentSpecificationServiceFactory.getInstance();
		// Enabling returns early, so the transaction below is opened only to disable.
		if (!disable) {
			log.info("Enabling specification " + treatmentSpecificationName + " of project " + projectName);
			// The implementation takes the project name first.
			service.enable(projectName, treatmentSpecificationName);
			return;
		}
		log.info("Disabling specification " + treatmentSpecificationName + " of project " + projectName);
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try {
			em.beginTransaction();
			// Loaded with this helper's entity manager, so the later merge and commit act on the
			// same persistence context.
			TreatmentSpecification treatmentSpecification = service.getTreatmentSpecification(treatmentSpecificationName, projectName, em.getEm());
			service.disable(treatmentSpecification, true);
			// The merge after setting the flag writes the change into the transaction before
			// endTransaction commits it.
			em.merge(treatmentSpecification);
			em.endTransaction();
		} catch (BirdsException e) {
			// A BirdsException rolls the transaction back before it is rethrown to the caller.
			em.rollback();
			throw e;
		} finally {
			// The manager is closed on every path, after a commit or a rollback alike.
			em.close();
		}
	}
}
