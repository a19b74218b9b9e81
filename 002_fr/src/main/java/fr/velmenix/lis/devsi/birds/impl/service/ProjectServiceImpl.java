/*
 * Project lookups that forward every call to an ICoreProjectService set by the constructor or the
 * setter. Lookups by name, the list of all projects and the existence check go through the core
 * service's own persistence context; the overloads that take an EntityManager run inside the
 * caller's.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService;
import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ProjectServiceException;
import fr.velmenix.lis.devsi.birds.api.service.IProjectService;

import java.util.List;

import javax.persistence.EntityManager;

public class ProjectServiceImpl implements IProjectService {

  private ICoreProjectService coreProjectService;

  public ProjectServiceImpl(ICoreProjectService coreProjectService)
  {
    this.coreProjectService = coreProjectService;
  }

  public ICoreProjectService getCoreProjectService() {
    return coreProjectService;
  }

  public void setCoreProjectService(ICoreProjectService coreProjectService) {
    this.coreProjectService = coreProjectService;
  }

  public Project getProject(String projectName) throws ProjectServiceException, FatalException {
    // Any ProjectServiceException or FatalException from the core service reaches the caller
    // unchanged.
    return coreProjectService.getProject(projectName);
  }

  public List<Project> getProjects() throws FatalException {
    return coreProjectService.getProjects();
  }

  public boolean projectExists(String projectName) throws ProjectServiceException, FatalException {
    return coreProjectService.projectExists(projectName);
  }

  /**
   * The caller's manager is passed on; this class neither opens it nor closes it.
   */
  public List<Project> getProjects(EntityManager em) throws ProjectServiceException, FatalException {
    return coreProjectService.getProjects(em);
  }

  public Project getProject(String projectName, EntityManager em) throws ProjectServiceException, FatalException {
    return coreProjectService.getProject(projectName, em);
  }
}
