/*
 * Exposes resource types, resources and job resource values by passing every call, with its
 * arguments and exceptions, straight to the core resources service held in one field. The core
 * service comes from the constructor and can be replaced by the setter. Each method reads the
 * field when it is called, so a replacement applies to all later calls. Results are returned
 * exactly as the core gives them.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourcesService;
import fr.velmenix.lis.devsi.birds.api.entity.InternalReferential;
import fr.velmenix.lis.devsi.birds.api.entity.JobResourceValue;
import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.service.IResourcesService;

import java.util.List;
import java.util.Set;

/**
 * Resources facade; every method delegates to the core service.
 */
public class ResourcesServiceImpl implements IResourcesService {

  private ICoreResourcesService coreResourcesService;

  public ResourcesServiceImpl(ICoreResourcesService coreResourcesService)
  {
    this.coreResourcesService = coreResourcesService;
  }

  public ICoreResourcesService getCoreResourcesService() {
    return coreResourcesService;
  }

  public void setCoreResourcesService(ICoreResourcesService coreResourcesService) {
    this.coreResourcesService = coreResourcesService;
  }

  public boolean resourceTypeExists(String resourceTypeName) throws ResourceServiceException, FatalException {
    return coreResourcesService.resourceTypeExists(resourceTypeName);
  }

  public ResourceType getResourceType(String resourceTypeName) throws ResourceServiceException, FatalException {
    return coreResourcesService.getResourceType(resourceTypeName);
  }

  public List<ResourceType> getResourceTypes() throws FatalException {
    return coreResourcesService.getResourceTypes();
  }

  public Set<Resource> getResources(InternalReferential ref) throws ResourceServiceException, FatalException {
    return coreResourcesService.getResources(ref);
  }

  /**
   * The type is given as a name string, and it goes to the core together with the referential,
   * both unchanged.
   */
  public List<Resource> getResourcesWithType(String type, InternalReferential ref) throws ResourceServiceException, FatalException {
    return coreResourcesService.getResourcesWithType(type, ref);
  }

  public void remove(Resource resource) throws ResourceServiceException, PersistenceException, FatalException {
    coreResourcesService.remove(resource);
  }

  public List<JobResourceValue> getJobResourceValues() throws ResourceServiceException, FatalException {
    return coreResourcesService.getJobResourceValues();
  }
}
