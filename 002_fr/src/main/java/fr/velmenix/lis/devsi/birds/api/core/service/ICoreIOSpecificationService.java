/*
 * Describes the inputs and outputs of a treatment specification: it looks up formats by name, adds
 * named input and output elements of a resource type, and attaches resource referentials to them.
 */
package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.Format;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.IOSpecificationServiceException;

import javax.persistence.EntityManager;

/**
 * Core service implemented by CoreIOSpecificationServiceImpl.
 */
public interface ICoreIOSpecificationService {

	/**
	 * Variant of the lookup below that works with an EntityManager given by the caller.
	 */
	Format getFormat(String formatName, EntityManager em) throws IOSpecificationServiceException, FatalException;

	Format getFormat(String formatName) throws IOSpecificationServiceException, FatalException;

	/**
	 * Returns the added element.
	 */
	InputSpecificationElement addInputElementSpecification(TreatmentSpecification treatmentSpecification, String inputSpecificationElementName, ResourceType resourceType) throws IOSpecificationServiceException;

	OutputSpecificationElement addOutputElementSpecification(TreatmentSpecification treatmentSpecification, String outputElementSpecificationName, ResourceType resourceType) throws IOSpecificationServiceException;

	/**
	 * The output element is identified by its name within the given treatment specification.
	 */
	void addResourcesReferentialToOutput(TreatmentSpecification treatmentSpecification, String outputSpecificationElementName, ResourcesReferential resourcesReferential) throws IOSpecificationServiceException;

	/**
	 * Same as above, for an input element.
	 */
	void addResourcesReferentialToInput(TreatmentSpecification treatmentSpecification, String inputSpecificationElementName, ResourcesReferential resourcesReferential) throws IOSpecificationServiceException;
}
