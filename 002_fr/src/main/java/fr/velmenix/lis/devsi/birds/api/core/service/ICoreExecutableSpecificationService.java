/*
 * Adds executables and parameter specification elements to a treatment specification, and builds
 * new parameter specification elements from a class name and properties.
 */
package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.Executable;
import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.ExecutableSpecificationServiceException;

import java.util.Properties;

/**
 * Core service implemented by CoreExecutableSpecificationServiceImpl.
 */
public interface ICoreExecutableSpecificationService {

	/**
	 * Returns the Executable built from the script name, version, user and host.
	 */
	Executable addExecutable(TreatmentSpecification treatmentSpecification, String scriptName, String version, String user, String host) throws ExecutableSpecificationServiceException;

	void addParameterSpecificationElement(TreatmentSpecification treatmentSpecification, IParameterSpecificationElement parameterSpecificationElement) throws ExecutableSpecificationServiceException;

	/**
	 * Properties here is java.util.Properties, not the entity Properties class that
	 * CommandAttributes extends.
	 */
	IParameterSpecificationElement getNewParameterSpecificationElement(String parameterSpecificationElementClassName, Properties parameterSpecificationElementProperties) throws ExecutableSpecificationServiceException;
}
