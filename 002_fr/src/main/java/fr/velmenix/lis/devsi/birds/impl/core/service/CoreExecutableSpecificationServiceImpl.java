/*
 * Builds the executable and parameter parts of a TreatmentSpecification in memory. addExecutable
 * creates an Executable and attaches it to the specification's executable specification,
 * getNewParameterSpecificationElement instantiates a parameter element from a class name and
 * properties, and addParameterSpecificationElement appends such an element to the parameter
 * specification. No method in this class persists anything.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreExecutableSpecificationService;
import fr.velmenix.lis.devsi.birds.api.entity.Executable;
import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.ExecutableSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.impl.factory.ParameterSpecificationElementFactory;

import java.util.Properties;

public class CoreExecutableSpecificationServiceImpl implements ICoreExecutableSpecificationService{
	
	/* (non-Javadoc)
	 * @see ICoreExecutableSpecificationService#addExecutable(fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public Executable addExecutable(TreatmentSpecification treatmentSpecification,	String scriptName, String version, String user, String host) throws ExecutableSpecificationServiceException{
		
		// The four strings are copied onto the new Executable without checks, so null values pass
		// through as they are; the object is returned as well as attached, so the caller can keep
		// working on it.
		Executable executable = new Executable();
		executable.setExecutablePath(scriptName);
		executable.setVersion(version);
		executable.setUser(user);
		executable.setHost(host);
		
		treatmentSpecification.getExecutableSpecification().setExecutable(executable);
		
		return executable;
	}
	
	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreExecutableSpecificationService#addParameterSpecificationElement(fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification, fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement)
	 */
	public void addParameterSpecificationElement(TreatmentSpecification treatmentSpecification, IParameterSpecificationElement parameterSpecificationElement) throws ExecutableSpecificationServiceException{
		// Appends to the parameter specification reached through the executable specification; no
		// check for an existing element is made here.
		treatmentSpecification.getExecutableSpecification().getParameterSpecification().addParameterSpecificationElement(parameterSpecificationElement);
	}

	public IParameterSpecificationElement getNewParameterSpecificationElement(String parameterSpecificationElementClassName, Properties parameterSpecificationElementProperties) throws ExecutableSpecificationServiceException {
		IParameterSpecificationElement parameterSpecificationElement;
		try {
			// The concrete element type comes from the given class name, configured with the
			// properties. Any BirdsException from the factory is wrapped, so callers only see
			// ExecutableSpecificationServiceException.
			parameterSpecificationElement = ParameterSpecificationElementFactory.getInstance(parameterSpecificationElementClassName, parameterSpecificationElementProperties);
		} catch(BirdsException e) {
			throw new ExecutableSpecificationServiceException(e);
		}
		return parameterSpecificationElement;
	}
}
