package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ProjectServiceException;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * The Interface ICoreProjectService.
 */
public interface ICoreProjectService {
	
	/**
	 * Refresh an attached project
	 * 
	 * @param projectName
	 *            the project name
	 * @param manager
	 *            the manager
	 * @return the project
	 */
	Project getProject(String projectName, EntityManager manager)
			throws FatalException;

	/**
	 * Get and attach a project from database
	 * 
	 * @param projectName
	 *            the project name
	 * @return the project
	 */
	Project getProject(String projectName) throws FatalException;

	/**
	 * Check a project existence in database.
	 * 
	 * @param projectName
	 *            the project name
	 * @param manager
	 *            the manager
	 * @return true, if successful
	 * @throws ProjectServiceException
	 *             the project service exception
	 */
	boolean projectExists(String projectName, EntityManager manager)
			throws ProjectServiceException, FatalException;

	/**
	 * Check a project existence in database.
	 * 
	 * @param projectName
	 *            the project name
	 * @return true, if successful
	 * @throws ProjectServiceException
	 *             the project service exception
	 */
	boolean projectExists(String projectName) throws ProjectServiceException,
			FatalException;

	/**
	 * Persist and attach a project with name, description and path
	 * 
	 * @param projectName
	 *            the project name
	 * @param description
	 *            the description
	 * @param path
	 *            the path
	 * @param manager
	 *            the manager
	 * @return the project
	 * @throws ProjectServiceException
	 *             the project service exception
	 * @throws PersistenceException
	 *             the persistence exception
	 */
	Project addProject(String projectName, String description, String path,
			EntityManager manager) throws ProjectServiceException,
			PersistenceException, FatalException;

	/**
	 * Get the list of all loaded projects with a given manager
	 * 
	 * @param manager
	 *            the manager
	 * @return the projects
	 * @throws ProjectServiceException
	 *             the project service exception
	 */
	List<Project> getProjects(EntityManager manager)
			throws ProjectServiceException, FatalException;

	/**
	 * Get the list of all loaded projects
	 * 
	 * @return the projects
	 */
	List<Project> getProjects() throws FatalException;

	/**
	 * Remove all projects in database.
	 * 
	 * @throws ProjectServiceException
	 *             the project service exception
	 */
	void removeAllProjects() throws ProjectServiceException, FatalException;

	
	/**
	 * Declares only ProjectServiceException. Unlike the other methods in this interface, it does
	 * not declare FatalException.
	 */
	void addTreatmentSpecification(TreatmentSpecification spec, Project project) throws ProjectServiceException;

}
