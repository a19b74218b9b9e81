/*
 * Exposes the resources referential operations by forwarding each call unchanged to the core
 * service held in one field. That service comes from the constructor and can be replaced through
 * the setter. Arguments, results and exceptions pass through as they are, so the behaviour on
 * unknown names or empty results is the core service's own.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourceReferentialService;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;
import fr.velmenix.lis.devsi.birds.api.service.IResourceReferentialService;

import java.util.List;
import java.util.Set;

/**
 * Resources referential facade; every method delegates to the core service.
 */
public class ResourceReferentialServiceImpl implements IResourceReferentialService {

  /**
   * The only state. Every method reads it at call time, so a setter call changes where all later
   * calls go.
   */
  private ICoreResourceReferentialService coreResourceReferentialService;

  public ResourceReferentialServiceImpl(ICoreResourceReferentialService coreResourceReferentialService)
  {
    this.coreResourceReferentialService = coreResourceReferentialService;
  }

  public ICoreResourceReferentialService getCoreResourceReferentialService() {
    return coreResourceReferentialService;
  }

  public void setCoreResourceReferentialService(ICoreResourceReferentialService coreResourceReferentialService) {
    this.coreResourceReferentialService = coreResourceReferentialService;
  }

  public boolean resourcesReferentialExist(String name) throws ResourcesReferentialServiceException, FatalException {
    return coreResourceReferentialService.resourcesReferentialExist(name);
  }

  public Set<ResourcesReferential> getResourcesReferentials(ResourceType rt) throws ResourcesReferentialServiceException, FatalException {
    return coreResourceReferentialService.getResourcesReferentials(rt);
  }

  /**
   * Forwards to a core method with a different name, which takes the resource type by name rather
   * than as a ResourceType entity.
   */
  public List<ResourcesReferential> getResourcesReferentialsFromResourceType(String rtName) throws FatalException {
    return coreResourceReferentialService.getResourcesReferentialsByResourceTypeName(rtName);
  }

  public List<ResourcesReferential> getResourcesReferentials() throws FatalException {
    return coreResourceReferentialService.getResourcesReferentials();
  }

  public ResourcesReferential getResourcesReferential(String name) throws ResourcesReferentialServiceException, FatalException {
    return coreResourceReferentialService.getResourcesReferential(name);
  }

  /**
   * The group job is passed as a bare long id, so the caller does not have to load a Job entity;
   * the referential name, resource set and type go along unchanged.
   */
  public void addResourcesForGroupToInternalReferential(String internalReferentialName, Set<ResourceProperties> rpset, ResourceType rt,
      long groupJobId) throws FatalException, BirdsException {
    coreResourceReferentialService.addResourcesForGroupToInternalReferential(internalReferentialName, rpset, rt, groupJobId);
  }
}
