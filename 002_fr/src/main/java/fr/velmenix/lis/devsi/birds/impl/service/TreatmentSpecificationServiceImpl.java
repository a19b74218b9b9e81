/*
 * Forwards each treatment specification query and update to the core service held in one field,
 * reordering the two name arguments where the core signature differs. Most calls leave persistence
 * entirely to the core. The id lookup is the only method that opens and closes an entity manager
 * itself, and the three-argument getter lets a caller supply its own manager. Exceptions from the
 * core pass through unchanged.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreTreatmentSpecificationService;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.TreatmentSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.ITreatmentSpecificationService;

import java.util.Set;

import javax.persistence.EntityManager;

/**
 * Treatment specification facade; every method delegates to the core service. This facade takes
 * the project name first; the core getters take the specification name first, while enable,
 * disableFaulty and remove take the project name first in the core implementation too.
 */
public class TreatmentSpecificationServiceImpl implements ITreatmentSpecificationService {

  /**
   * Read on every call, so replacing it through the setter redirects all later calls.
   */
  private ICoreTreatmentSpecificationService coreTreatmentSpecificationService;

  public TreatmentSpecificationServiceImpl(ICoreTreatmentSpecificationService coreTreatmentSpecificationService)
  {
    this.coreTreatmentSpecificationService = coreTreatmentSpecificationService;
  }

  public ICoreTreatmentSpecificationService getCoreTreatmentSpecificationService() {
    return coreTreatmentSpecificationService;
  }

  public void setCoreTreatmentSpecificationService(ICoreTreatmentSpecificationService coreTreatmentSpecificationService) {
    this.coreTreatmentSpecificationService = coreTreatmentSpecificationService;
  }

  public boolean treatmentSpecificationExists(String projectName, String treatmentSpecificationName)
      throws TreatmentSpecificationServiceException, FatalException {
    // The order is swapped. A call with project example and specification countLines reaches the
    // core as (countLines, example), and passing them in facade order would look up the wrong
    // pair.
    return coreTreatmentSpecificationService.treatmentSpecificationExists(treatmentSpecificationName, projectName);
  }

  public Set<TreatmentSpecification> getAllTreatmentSpecifications() throws TreatmentSpecificationServiceException, FatalException {
    return coreTreatmentSpecificationService.getAllTreatmentSpecifications();
  }

  public Set<TreatmentSpecification> getTreatmentSpecificationsByProject(String projectName)
      throws TreatmentSpecificationServiceException, FatalException {
    return coreTreatmentSpecificationService.getTreatmentSpecificationsByProject(projectName);
  }

  public Set<TreatmentSpecification> getTreatmentSpecificationsByProjectWithDetails(String projectName)
      throws TreatmentSpecificationServiceException, FatalException {
    return coreTreatmentSpecificationService.getTreatmentSpecificationsByProjectWithDetails(projectName);
  }

  public Set<TreatmentSpecification> getAllEnabledTreatmentSpecifications() throws TreatmentSpecificationServiceException, FatalException {
    return coreTreatmentSpecificationService.getAllEnabledTreatmentSpecifications();
  }

  /**
   * Looked up in a manager of its own, closed before returning.
   */
  public TreatmentSpecification getTreatmentSpecification(long id) throws TreatmentSpecificationServiceException, FatalException {
    // A manager is created for each call and closed in finally even when the lookup throws.
    // Closing an application-managed manager detaches the entity it loaded, so the caller gets a
    // detached entity.
    EntityManager em = PersistenceServiceFactory.getInstance().createEntityManager();
    try {
      return coreTreatmentSpecificationService.getTreatmentSpecification(id, em);
    } finally {
      em.close();
    }
  }

  public TreatmentSpecification getTreatmentSpecification(String projectName, String treatmentSpecificationName)
      throws TreatmentSpecificationServiceException, FatalException {
    // This lookup takes no manager, so the core decides how the entity is loaded. The names are
    // reversed to put the specification first.
    return coreTreatmentSpecificationService.getTreatmentSpecification(treatmentSpecificationName, projectName);
  }

  public TreatmentSpecification getTreatmentSpecification(String projectName, String treatmentSpecificationName, EntityManager entityManager)
      throws TreatmentSpecificationServiceException, FatalException {
    // The caller's manager is passed through and never closed here. The caller keeps ownership of
    // it, and the entity stays in that caller's persistence context.
    return coreTreatmentSpecificationService.getTreatmentSpecification(treatmentSpecificationName, projectName, entityManager);
  }

  public TreatmentSpecification getTreatmentSpecificationWithDetails(String projectName, String treatmentSpecificationName)
      throws TreatmentSpecificationServiceException, FatalException {
    // The names are reversed here in the same way as for the plain getter.
    return coreTreatmentSpecificationService.getTreatmentSpecificationWithDetails(treatmentSpecificationName, projectName);
  }

  public TreatmentSpecification getTreatmentSpecificationGroup(String mapTreatmentSpecificationName)
      throws TreatmentSpecificationServiceException, FatalException {
    // This method takes a single name with no project, forwarded unchanged.
    return coreTreatmentSpecificationService.getTreatmentSpecificationGroup(mapTreatmentSpecificationName);
  }

  public void addOutputReferential(String projectName, String treatmentSpecificationName, String resourcesReferentialName, String resourceName)
      throws TreatmentSpecificationServiceException, PersistenceException, FatalException {
    // The first two names are reversed to put the specification first, while the referential and
    // resource names keep their positions.
    coreTreatmentSpecificationService.addOutputReferential(treatmentSpecificationName, projectName, resourcesReferentialName, resourceName);
  }

  public void addInputReferential(String projectName, String treatmentSpecificationName, String resourcesReferentialName, String pathValue)
      throws TreatmentSpecificationServiceException, PersistenceException, FatalException {
    // The first two names are reversed the same way, and the path value stays last.
    coreTreatmentSpecificationService.addInputReferential(treatmentSpecificationName, projectName, resourcesReferentialName, pathValue);
  }

  public void disable(TreatmentSpecification treatmentSpecification, boolean value) throws TreatmentSpecificationServiceException {
    // Takes a loaded entity rather than names. The disable command calls the core version of this
    // inside its own transaction and merges the entity afterwards.
    coreTreatmentSpecificationService.disable(treatmentSpecification, value);
  }

  public void enable(String projectName, String treatmentSpecificationName)
      throws TreatmentSpecificationServiceException, PersistenceException, FatalException {
    coreTreatmentSpecificationService.enable(projectName, treatmentSpecificationName);
  }

  public void disableFaulty(String projectName, String treatmentSpecificationName)
      throws TreatmentSpecificationServiceException, BirdsException, PersistenceException, FatalException {
    coreTreatmentSpecificationService.disableFaulty(projectName, treatmentSpecificationName);
  }

  public void remove(String projectName, String treatmentSpecificationName)
      throws TreatmentSpecificationServiceException, PersistenceException, FatalException {
    coreTreatmentSpecificationService.remove(projectName, treatmentSpecificationName);
  }
}
