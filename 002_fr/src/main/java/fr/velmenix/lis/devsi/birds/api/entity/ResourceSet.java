/*
 * Describes a group of job resources tied to one IO specification element that can also create new
 * job resources.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.List;

public interface ResourceSet {

    List<JobResource> getResources();
    IIOSpecificationElement getIoSpecificationElement();
    JobResource createJobResource(ResourceType resourceType, String resourceName);

}
