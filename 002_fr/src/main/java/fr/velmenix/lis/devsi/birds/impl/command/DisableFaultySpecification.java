/*
 * Keeps a specification name and a project name from the constructor, and on execute logs them and
 * passes both to the core service's disableFaulty. No name is checked here, so null values go
 * through as they are.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import org.apache.log4j.Logger;

/**
 * Marks a treatment specification that was set faulty as safe again.
 */
public class DisableFaultySpecification implements IBirdsCommand {

	private static Logger log = Logger.getLogger(DisableFaultySpecification.class);
	private String treatmentSpecificationName;
	private String projectName;

	/**
	 * The fields are read only by execute, so the command can be built early and run later.
	 */
	public DisableFaultySpecification(String treatmentSpecificationName, String projectName) {
		this.treatmentSpecificationName = treatmentSpecificationName;
		this.projectName = projectName;
	}

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		log.info("Disabling faulty status of specification " + treatmentSpecificationName + " of project " + projectName);
		// The implementation takes the project name first.
		CoreTreatmentSpecificationServiceFactory.getInstance().disableFaulty(projectName, treatmentSpecificationName);
	}
}
