package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.IOSpecificationServiceException;

/**
 * The service to create and update complex InputSpecification and OutputSpecification. In this implementation of the
 * DevSI BIRDS, we can assign several resources to a InputSpecification or an OutputSpecification. This is done at the
 * TreatmentSpecification scope. The combination of several InputSpecifications or OutputSpecifications is named as a
 * InputSpecificationElement or a OutputSpecificationElement.
 * 
 * This service add a InputSpecification or an OutputSpecification
 */
public interface IOSpecificationService {
	/**
	 * Add an InputSpecification into the InputSpecificationElement of the
	 * TreatmentSpecification. If no InputSpecificationElement exists for this
	 * TreatmentSpecification and this name, it create it.
	 * 
	 * @param treatmentSpecification
	 *            the TreatmentSpecification to add the InputSpecification to
	 * @param name
	 *            the name of the InputSpecificationElement to add the
	 *            InputSpecification
	 * @param resourceType
	 *            the resourceType of the InputSpecification to add
	 * @return the InputSpecificationElement
	 */
	public InputSpecificationElement addInputElementSpecification(
			TreatmentSpecification treatmentSpecification, String name,
			ResourceType resourceType) throws IOSpecificationServiceException;

	/**
	 * Add an OutputSpecification into the OutputSpecificationElement of the
	 * TreatmentSpecification. If no OutputSpecificationElement exists for this
	 * TreatmentSpecification and this name, it will create it.
	 * 
	 * @param treatmentSpecification
	 *            the TreatmentSpecification to add the OutputSpecification to
	 * @param name
	 *            the name of the OutputSpecificationElement to add the
	 *            OutputSpecification
	 * @param resourceType
	 *            the resourceType of the OutputSpecification to add
	 * @return the OutputSpecificationElement
	 */
	public OutputSpecificationElement addOutputElementSpecification(
			TreatmentSpecification treatmentSpecification, String name,
			ResourceType resourceType) throws IOSpecificationServiceException;

	/**
	 * Add a ResourceReferential to an InputSpecification of an
	 * InputSpecificationElement.
	 * 
	 * @param treatmentSpecification
	 *            the TreatmentSpecification to add the ResourcesReferential to
	 * @param name
	 *            the name of the InputSpecificationElement
	 * @param ref
	 *            the ResourceReferential to add
	 */
	public void addResourcesReferentialToInput(
			TreatmentSpecification treatmentSpecification, String name,
			ResourcesReferential ref) throws IOSpecificationServiceException;

	/**
	 * Add a ResourceReferential to an OutputSpecification of an
	 * OutputSpecificationElement.
	 * 
	 * @param treatmentSpecification
	 *            the TreatmentSpecification to add the ResourcesReferential to
	 * @param name
	 *            the name of the OutputSpecificationElement
	 * @param ref
	 *            the ResourceReferential to add
	 */
	public void addResourcesReferentialToOutput(
			TreatmentSpecification treatmentSpecification, String name,
			ResourcesReferential ref) throws IOSpecificationServiceException;
}
