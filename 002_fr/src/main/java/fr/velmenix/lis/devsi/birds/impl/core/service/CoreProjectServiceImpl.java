/*
 * Looks up, creates and removes Project entities through the shared persistence service, and
 * attaches treatment specifications to projects. Existence tests treat a NoResultException from
 * getProject as absence; projectExists in turn guards addProject and checkIfGroupExists. Most
 * lookups come in two forms: one uses the caller's EntityManager so several steps share a
 * persistence context, and the other lets the persistence service manage it. A group is an
 * ordinary project that acts as the parent of a new one.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService;
import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.DBException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ProjectServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

import org.apache.log4j.Logger;

public class CoreProjectServiceImpl implements ICoreProjectService {
	private static Logger log = Logger.getLogger(CoreProjectServiceImpl.class);

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#getProject(java.lang.String, javax.persistence.EntityManager)
	 */
	public Project getProject(String projectName, EntityManager em) throws FatalException{
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("projectName", projectName);
			// Any NoResultException from the lookup is not caught here and propagates, which
			// projectExists depends on.
			return (Project) PersistenceServiceFactory.getInstance().querySingleResult("get.project.by.name", parameters, em);
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#getProject(java.lang.String)
	 */
	public Project getProject(String projectName) throws FatalException{
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("projectName", projectName);
			return (Project) PersistenceServiceFactory.getInstance().querySingleResult("get.project.by.name", parameters);
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#getProjects()
	 */
	 @SuppressWarnings("unchecked")
	public List<Project> getProjects() throws FatalException{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

			return (List<Project>)persistenceService.queryListResult("get.projects", null);
	}

	 /* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#getProjects(javax.persistence.EntityManager)
	 */
	public List<Project> getProjects(EntityManager em) throws ProjectServiceException, FatalException {
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

			return (List<Project>)persistenceService.queryListResult("get.projects", null, em);
	}

	 /* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#projectExists(java.lang.String, javax.persistence.EntityManager)
	 */
	public boolean projectExists(String projectName, EntityManager em) throws ProjectServiceException, FatalException{
		// Only NoResultException counts as absence; any other failure of the lookup propagates
		// instead of returning false.
		try{
			getProject(projectName, em);
			return true;
		}catch(NoResultException e){
			return false;
		}
	}

	 /* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#projectExists(java.lang.String)
	 */
	public boolean projectExists(String projectName) throws ProjectServiceException, FatalException{
		try{
			getProject(projectName);
			return true;
		}catch(NoResultException e){
			return false;
		}
	}

	 /* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#addProject(java.lang.String, java.lang.String, java.lang.String, javax.persistence.EntityManager)
	 */
	public Project addProject(String projectName, String groupName, String workSpace, EntityManager em) throws ProjectServiceException, PersistenceException, FatalException{
		// The checks run in order. The name must be free, and the group, if given, must already
		// exist as a project. A null workspace is replaced by the "workspace" project property,
		// and the method fails if that is unset too. Every check uses the caller's EntityManager,
		// the same one the new project is written through.
		Project project = null;

		if(projectExists(projectName, em)) {
			throw new ProjectServiceException("Project "+projectName+" already exists");
		}

		if(groupName!=null){
			if(!checkIfGroupExists(groupName, em)) {
				throw new ProjectServiceException("Parent project "+groupName+" not found");
			}
		}

		if(workSpace==null){
			workSpace = ProjectProperties.getProperty("workspace");
			if(workSpace==null){
				throw new ProjectServiceException("Project workspace not defined in properties");
			}
		}

		if(groupName==null){
				try {
					// Without a group, the new project is persisted on its own. DBException
					// becomes ProjectServiceException, while the project's PersistenceException is
					// rethrown unchanged.
					project = new Project(projectName, workSpace);
					PersistenceServiceFactory.getInstance().persist(project, em);
				} catch (DBException e) {
					throw new ProjectServiceException(e);
				} catch (PersistenceException e) {
					throw e;
				}
		}
		else{
				try {
					// With a group, the new project is added as a child of the loaded parent and
					// saved by merging the parent, not by persisting the child; the returned
					// object is the instance built here.
					Project projectGroup = getProject(groupName, em);
					project = new Project(projectName, workSpace);
					projectGroup.addChild(project);
					PersistenceServiceFactory.getInstance().merge(projectGroup, em);
				} catch (DBException e) {
					throw new ProjectServiceException(e);
				}
		}
		return project;
	}

	private boolean checkIfGroupExists(String groupName, EntityManager em) throws ProjectServiceException, FatalException
	{
		// Groups are stored as projects, so this is a plain name check through projectExists in
		// the same EntityManager.
		return projectExists(groupName, em);
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#removeAllProjects()
	 */
	public void removeAllProjects() throws ProjectServiceException, FatalException {

		// All projects are read and removed inside one transaction of a fresh EntityManagerHelper.
		// The query and the removals use the same EntityManager, so each entity is managed when
		// remove is called. An empty result still opens and ends the transaction.
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		for (Project project : getProjects(em.getEm())) {
			log.trace("removing : " + project.getName());
			em.getEm().remove(project);
		}

		em.endTransaction();
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService#addTreatmentSpecification(fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification, fr.velmenix.lis.devsi.birds.api.entity.Project)
	 */
	public void addTreatmentSpecification(TreatmentSpecification treatmentSpecification, Project project) throws ProjectServiceException {
		// Only the in-memory project changes; nothing is persisted here.
		project.addTreatmentSpecification(treatmentSpecification);
	}

}
