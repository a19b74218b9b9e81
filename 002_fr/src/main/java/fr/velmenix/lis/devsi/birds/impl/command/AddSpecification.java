/*
 * A command that loads treatment specifications from a file or a stream into the named project
 * through the declaration service. Each constructor sets one source and the project name. The
 * execute method picks the source and fails when there is none.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.service.IDeclarationService;
import fr.velmenix.lis.devsi.birds.impl.factory.DeclarationServiceFactory;

import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Loads the treatment specifications of a specification file into a project.
 */
public class AddSpecification implements IBirdsCommand {

	private static Logger log = Logger.getLogger(AddSpecification.class);
	private File xmlFile;
	private InputStream inputStream;
	/**
	 * The project name is passed to the service as given, without any check here, even when it is
	 * null.
	 */
	private String projectName;

	public AddSpecification(File xmlFile, String projectName) {
		this.xmlFile = xmlFile;
		this.projectName = projectName;
	}

	public AddSpecification(InputStream inputStream, String projectName) {
		this.inputStream = inputStream;
		this.projectName = projectName;
	}

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		// When a file is set it is used, and the stream is ignored.
		if (xmlFile != null) {
			log.info("Adding treatment specifications from " + xmlFile + " to project " + projectName);
			getDeclarationService().addSpecificationDeclaration(xmlFile, projectName);
		} else {
			// This is reached only when the stream constructor was given null.
			if (inputStream == null) {
				throw new BirdsException("No treatment specifications to add");
			}
			getDeclarationService().addSpecificationDeclaration(inputStream, projectName);
		}
	}

	/**
	 * @return the declaration service, which holds the specifications loaded last
	 */
	public IDeclarationService getDeclarationService() throws FatalException {
		// The factory is asked again on each call, so execute always uses whatever instance
		// getInstance returns at that moment.
		return DeclarationServiceFactory.getInstance();
	}
}
