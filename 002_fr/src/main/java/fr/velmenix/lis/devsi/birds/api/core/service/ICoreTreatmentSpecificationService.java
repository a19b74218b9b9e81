package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecificationGroup;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.TreatmentSpecificationServiceException;

import java.util.Set;

import javax.persistence.EntityManager;

/**
 * The Interface ICoreTreatmentSpecificationService.
 */
public interface ICoreTreatmentSpecificationService {

	/**
	 * Get the treatment specification for a given project.
	 * 
	 * @param tsName
	 *            the ts name
	 * @param projectName
	 *            the project name
	 * @param manager
	 *            the manager
	 * @return the treatment specification
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 * @throws FatalException 
	 */
	TreatmentSpecification getTreatmentSpecification(String tsName,
			String projectName, EntityManager manager)
			throws TreatmentSpecificationServiceException, FatalException;

	/**
	 * Get the treatment specification for a given project.
	 * 
	 * @param tsName
	 *            the ts name
	 * @param projectName
	 *            the project name
	 * @return the treatment specification
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 */
	TreatmentSpecification getTreatmentSpecification(String tsName,
			String projectName) throws TreatmentSpecificationServiceException,
			FatalException;

	/**
	 * Get the treatment specification for a given project and attaches
	 * involved entities and parent group if exist
	 * 
	 * @param tsName
	 *            the ts name
	 * @param projectName
	 *            the project name
	 * @return the treatment specification
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 */
	TreatmentSpecification getTreatmentSpecificationWithDetails(String tsName,
			String projectName) throws TreatmentSpecificationServiceException,
			FatalException;

	/**
	 * Check a specification existence for a given project.
	 * 
	 * @param tsName
	 *            the ts name
	 * @param projectName
	 *            the project name
	 * @param manager
	 *            the manager
	 * @return true if specification exists
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 * @throws FatalException 
	 */
	boolean treatmentSpecificationExists(String tsName, String projectName,
			EntityManager manager) throws TreatmentSpecificationServiceException, FatalException;

	/**
	 * Adds the Treatment Specification defined by name and for a specific
	 * project and with a path
	 * 
	 * @param tsName
	 *            the ts name
	 * @param project
	 *            the project
	 * @param path
	 *            the path
	 * @param manager
	 *            the manager
	 * @return the treatment specification
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 * @throws FatalException 
	 */
	TreatmentSpecification addTreatmentSpecification(String tsName,
			Project project, String path, EntityManager manager)
			throws TreatmentSpecificationServiceException, FatalException;

	/**
	 * Get a specification for a given id.
	 * 
	 * @param specId
	 *            the spec id
	 * @param manager
	 *            the manager
	 * @return the treatment specification
	 * @throws FatalException 
	 */
	TreatmentSpecification getTreatmentSpecification(long specId,
			EntityManager manager) throws FatalException;
	
	/**
	 * Lookup by group name only, with no project. getTreatmentSpecificationGroupByNameAndProject
	 * also scopes by project.
	 */
	TreatmentSpecificationGroup getTreatmentSpecificationGroupByName(
			String nameGroup) throws FatalException;
	/**
	 * Get the list of all specification.
	 * 
	 * @return the all treatment specifications
	 * @throws FatalException 
	 */
	Set<TreatmentSpecification> getAllTreatmentSpecifications() throws FatalException;

	/**
	 * Gets the enable specifications.
	 * 
	 * @return the active specifications
	 * @throws PersistenceException 
	 * @throws TreatmentSpecificationServiceException 
	 * @throws FatalException 
	 */
	Set<TreatmentSpecification> getAllEnabledTreatmentSpecifications()
			throws TreatmentSpecificationServiceException,
			PersistenceException, FatalException;
	/**
	 * Get the list of specification inputs.
	 * 
	 * @param treatmentSpecification
	 *            the treatment specification
	 * @return the input specification elements
	 */
	Set<InputSpecificationElement> getInputSpecificationElements(
			TreatmentSpecification treatmentSpecification);

	/**
	 * Get a specification input.
	 * 
	 * @param treatmentSpecification
	 *            the treatment specification
	 * @param ifsName
	 *            the inputFileSet name
	 * @return the input specification element
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 */
	InputSpecificationElement getInputSpecificationElement(
			TreatmentSpecification treatmentSpecification, String ifsName)
			throws TreatmentSpecificationServiceException;

	/**
	 * Get the list of specifications for a given project.
	 * 
	 * @param projectName
	 *            the project name
	 * @return the treatment specifications
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 */
	Set<TreatmentSpecification> getTreatmentSpecificationsByProject(
			String projectName) throws TreatmentSpecificationServiceException,
			FatalException;

	/**
	 * Get the list of specifications for a given project with all involved list
	 * loaded of entities
	 * 
	 * @param projectName
	 *            the project name
	 * @return the treatment specifications
	 * @throws FatalException 
	 */
	Set<TreatmentSpecification> getTreatmentSpecificationsByProjectWithDetails(
			String projectName) throws FatalException;

	/**
	 * Get treatment specification group attached to persistence context
	 * 
	 * @param tsgName
	 *            the name of given treatment specification group
	 * @return the treatment specification group
	 * @throws FatalException 
	 */
	TreatmentSpecification getTreatmentSpecificationGroup(String tsgName) throws FatalException;

	
	/**
	 * Parameters are tsName, projectName, ifTypeName and path, all plain strings, so a wrong order
	 * compiles silently.
	 */
	void addInputReferential(String tsName, String projectName,
			String ifTypeName, String path)
			throws TreatmentSpecificationServiceException, PersistenceException, FatalException;

	/**
	 * Output counterpart of addInputReferential, with the same four string parameters in the same
	 * order.
	 */
	void addOutputReferential(String tsName, String projectName,
			String ofTypeName, String path)
			throws TreatmentSpecificationServiceException, PersistenceException, FatalException;
	

	/**
	 * Get the list of specification outputs.
	 * 
	 * @param treatmentSpecification
	 *            the treatment specification
	 * @return the outputs specification elements
	 */
	Set<OutputSpecificationElement> getOutputsSpecificationElements(
			TreatmentSpecification treatmentSpecification);

	/**
	 * Get the specification output.
	 * 
	 * @param treatmentSpecification
	 *            the treatment specification
	 * @param ofsName
	 *            the ofs name
	 * @return the output specification element
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 */
	OutputSpecificationElement getOutputSpecificationElement(
			TreatmentSpecification treatmentSpecification, String ofsName)
			throws TreatmentSpecificationServiceException;

	/**
	 * Check the existence of this specification for a given project.
	 * 
	 * @param tsName
	 *            the ts name
	 * @param projectName
	 *            the project name
	 * @return true if treatment specification exists
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 * @throws FatalException 
	 */
	boolean treatmentSpecificationExists(String tsName, String projectName)
			throws TreatmentSpecificationServiceException, FatalException;

	/**
	 * Disable a given persisted treatment specification
	 * 
	 * @param spec
	 *            the spec
	 * @param force
	 *            the force
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 */
	void disable(TreatmentSpecification spec, boolean force)
			throws TreatmentSpecificationServiceException;

	/**
	 * Enable a given persisted treatment specification
	 * 
	 * @param tsName
	 *            the ts name
	 * @param projectName
	 *            the project name
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 * @throws PersistenceException 
	 * @throws FatalException 
	 */
	void enable(String tsName, String projectName)
			throws TreatmentSpecificationServiceException, PersistenceException, FatalException;

	/**
	 * Disable the faulty rules of a given specification for a given project
	 * 
	 * @param tsName
	 *            the ts name
	 * @param projectName
	 *            the project name
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 */
	void disableFaulty(String tsName, String projectName)
			throws TreatmentSpecificationServiceException, BirdsException, PersistenceException, FatalException;

	/**
	 * Remove a given treatment specification including all rules attached to
	 * this specification.
	 * 
	 * @param tsName
	 *            the ts name
	 * @param projectName
	 *            the project name
	 * @throws TreatmentSpecificationServiceException
	 *             the treatment specification service exception
	 * @throws PersistenceException 
	 * @throws FatalException 
	 */
	void remove(String tsName, String projectName)
			throws TreatmentSpecificationServiceException, PersistenceException, FatalException;

	/**
	 * @param tsgName
	 * @param projectName
	 * @return specification group loaded in default entity manager
	 * @throws FatalException 
	 */
	TreatmentSpecificationGroup getTreatmentSpecificationGroupByNameAndProject(
			String tsgName, String projectName) throws FatalException;

}
