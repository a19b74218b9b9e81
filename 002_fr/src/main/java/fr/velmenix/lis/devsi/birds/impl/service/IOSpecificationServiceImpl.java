/*
 * Adds input and output specification elements to a TreatmentSpecification, and attaches resource
 * referentials to them, by passing every call unchanged to an ICoreIOSpecificationService. The
 * class only forwards calls: each argument reaches the core service in the same order, and each
 * return value or IOSpecificationServiceException comes back to the caller as is. The delegate is
 * set by the constructor and can be swapped with the setter, and every later call then goes to the
 * new delegate.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.IOSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.api.service.IOSpecificationService;

public class IOSpecificationServiceImpl implements IOSpecificationService {

  /**
   * A IO specification service core.
   */
  private ICoreIOSpecificationService coreIOSpecificationService;

  /**
   * Whatever is given here, including null, is used as is by every forwarding method.
   */
  public IOSpecificationServiceImpl(ICoreIOSpecificationService coreIOSpecificationService)
  {
    this.coreIOSpecificationService = coreIOSpecificationService;
  }


  public ICoreIOSpecificationService getCoreIOSpecificationService() {
    return coreIOSpecificationService;
  }

  /**
   * Replacing the delegate changes where all later calls go; calls that are already running keep
   * the old one.
   */
  public void setCoreIOSpecificationService(ICoreIOSpecificationService coreIOSpecificationService) {
    this.coreIOSpecificationService = coreIOSpecificationService;
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IOSpecificationService#
   * addInputElementSpecification
   * (fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification,
   * java.lang.String, fr.velmenix.lis.devsi.birds.api.entity.ResourceType)
   */
  public InputSpecificationElement addInputElementSpecification(TreatmentSpecification treatmentSpecification,
      String inputSpecificationElementName, ResourceType resourceType) throws IOSpecificationServiceException {
    // Returns the element that the core service builds for this name and resource type.
    return coreIOSpecificationService.addInputElementSpecification(treatmentSpecification, inputSpecificationElementName, resourceType);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IOSpecificationService#
   * addOutputElementSpecification
   * (fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification,
   * java.lang.String, fr.velmenix.lis.devsi.birds.api.entity.ResourceType)
   */
  public OutputSpecificationElement addOutputElementSpecification(TreatmentSpecification treatmentSpecification,
      String outputSpecificationElementName, ResourceType resourceType) throws IOSpecificationServiceException {
    // Returns the element that the core service builds, the output counterpart of the method
    // above.
    return coreIOSpecificationService.addOutputElementSpecification(treatmentSpecification, outputSpecificationElementName, resourceType);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IOSpecificationService#
   * addResourcesReferentialToInput
   * (fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification,
   * java.lang.String,
   * fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential)
   */
  public void addResourcesReferentialToInput(TreatmentSpecification treatmentSpecification,
      String outputSpecificationElementName, ResourcesReferential resourcesReferential) throws IOSpecificationServiceException {
    // The element name argument is passed to the core service in the same position it was
    // received.
    coreIOSpecificationService.addResourcesReferentialToInput(treatmentSpecification, outputSpecificationElementName, resourcesReferential);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IOSpecificationService#
   * addResourcesReferentialToOutput
   * (fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification,
   * java.lang.String,
   * fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential)
   */
  public void addResourcesReferentialToOutput(TreatmentSpecification treatmentSpecification,
      String inputSpecificationElementName, ResourcesReferential resourcesReferential) throws IOSpecificationServiceException {
    // Forwarded in the same way; no value comes back.
    coreIOSpecificationService.addResourcesReferentialToOutput(treatmentSpecification, inputSpecificationElementName, resourcesReferential);
  }

}
