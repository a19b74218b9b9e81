/*
 * A command that passes an administrative declarations source, a file or a stream, to the service
 * from DeclarationServiceFactory. Each constructor sets only one source. The service's exceptions
 * pass through execute unchanged.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.DeclarationServiceFactory;

import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Loads an administrative declarations file: projects, referential devices, resource types and
 * referentials.
 */
public class AddDeclarationFromXml implements IBirdsCommand {

	private static Logger log = Logger.getLogger(AddDeclarationFromXml.class);
	private File xmlFile;
	private InputStream inputStream;

	public AddDeclarationFromXml(File xmlFile) {
		this.xmlFile = xmlFile;
	}

	public AddDeclarationFromXml(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException {
		// The file takes precedence, and the stream is used only when no file was set.
		if (xmlFile != null) {
			log.info("Adding administrative declarations from " + xmlFile);
			DeclarationServiceFactory.getInstance().addAdministrativeDeclaration(xmlFile);
		} else {
			// Having no source at all happens only when a constructor was given null.
			if (inputStream == null) {
				throw new BirdsException("No administrative declarations to add");
			}
			DeclarationServiceFactory.getInstance().addAdminstrativeDeclaration(inputStream);
		}
	}
}
