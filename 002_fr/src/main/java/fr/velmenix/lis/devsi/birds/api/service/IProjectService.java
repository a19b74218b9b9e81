package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ProjectServiceException;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * Service used to access the Project from the BIRDS database.
 */
public interface IProjectService {
	/**
	 * Gets all the projects.
	 * 
	 * @return a List of Project
	 * @throws FatalException
	 *             if a fatal error occurred
	 */
	public List<Project> getProjects() throws FatalException;

	/**
	 * Gets all the projects.
	 * 
	 * @return a List of Project
	 * @param entityManager
	 *            , the EntityManager that will contain the projects. The
	 *            programmer will be able to access to the associated
	 *            TreatmentSpecifications as long as the EntityManager is open.
	 * @throws FatalException
	 *             if a fatal error occurred
	 */
	public List<Project> getProjects(EntityManager entityManager)
			throws ProjectServiceException, FatalException;

	/**
	 * Gets a project from its name.
	 * 
	 * @param projectName
	 *            the name of the project
	 * @return the project
	 * @throws FatalException
	 *             if a fatal error occurred
	 */
	public Project getProject(String projectName)
			throws ProjectServiceException, FatalException;

	/**
	 * Gets a project from its name. The object will be added to the
	 * EntityManager.
	 * 
	 * @param projectName
	 *            the name of the project
	 * @return the project
	 * @param entityManager
	 *            , the EntityManager that will contain the project. The
	 *            programmer will be able to access to the associated
	 *            TreatmentSpecifications as long as the EntityManager is open.
	 * @throws FatalException
	 *             if a fatal error occurred
	 */
	public Project getProject(String projectName, EntityManager entityManager)
			throws ProjectServiceException, FatalException;

	/**
	 * Checks if a project exists.
	 * 
	 * @param projectName
	 *            the name of the project
	 * @return true if the project exists, false else.
	 * @throws FatalException
	 *             if a fatal error occurred
	 */
	public boolean projectExists(String projectName)
			throws ProjectServiceException, FatalException;
}
