/*
 * Reads Format entities by name and wires input and output elements, plus their resources
 * referentials, into a TreatmentSpecification. Format lookups go through the persistence service,
 * either inside the caller's EntityManager or with the service managing its own; the add* methods
 * change only the in-memory specification. Referentials are attached by element name, so the input
 * or output must be added first, or the lookup fails with IOSpecificationServiceException. Output
 * referentials must also be writable.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService;
import fr.velmenix.lis.devsi.birds.api.entity.Format;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.IOutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.entity.WritableReferential;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.IOSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;

import org.apache.log4j.Logger;

public class CoreIOSpecificationServiceImpl implements ICoreIOSpecificationService{
	private static Logger log = Logger.getLogger(CoreIOSpecificationServiceImpl.class);
	
	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService#getFormat(java.lang.String, javax.persistence.EntityManager)
	 */
	public Format getFormat(String formatName, EntityManager em) throws IOSpecificationServiceException, FatalException {
		// Runs "get.format" with the name as formatName inside the caller's EntityManager. Two
		// PersistenceException types are caught: the JPA one, imported by its simple name, and the
		// project's, written out in full because that simple name is taken. JPA's
		// NoResultException extends its PersistenceException, so an unknown name ends up as
		// IOSpecificationServiceException.
		Format format = null;
		try {
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("formatName", formatName);
			format = (Format) PersistenceServiceFactory.getInstance().querySingleResult("get.format", parameters, em);
		} catch (PersistenceException e) {
			throw new IOSpecificationServiceException(e);
		} catch (fr.velmenix.lis.devsi.birds.api.exception.PersistenceException e) {
			throw new IOSpecificationServiceException(e);
		}
		
		return format;
	}
	
	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService#getFormat(java.lang.String)
	 */
	public Format getFormat(String formatName) throws IOSpecificationServiceException, FatalException {
		// Same lookup as the overload above, but the persistence service is called without an
		// EntityManager; failures are wrapped the same way.
		Format format = null;
		try{
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("formatName", formatName);
			format = (Format)PersistenceServiceFactory.getInstance().querySingleResult("get.format", parameters);
		} catch (PersistenceException e) {
			throw new IOSpecificationServiceException(e);
		} catch (fr.velmenix.lis.devsi.birds.api.exception.PersistenceException e) {
			throw new IOSpecificationServiceException(e);
		}
		
		return format;
	}
	
	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService#addInputElementSpecification(fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification, java.lang.String, fr.velmenix.lis.devsi.birds.api.entity.ResourceType)
	 */
	public InputSpecificationElement addInputElementSpecification(TreatmentSpecification treatmentSpecification, String inputSpecificationElementName, ResourceType resourceType) throws IOSpecificationServiceException{
		// The element is built from its name and resource type and appended to the input
		// specification; no duplicate-name check happens here.
		InputSpecificationElement inputSpecificationElement = new InputSpecificationElement(inputSpecificationElementName, resourceType);
		
		treatmentSpecification.getInputSpecification().addInputSpecificationElement(inputSpecificationElement);
		return inputSpecificationElement;
	}
	
	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService#addOutputElementSpecification(fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification, java.lang.String, fr.velmenix.lis.devsi.birds.api.entity.ResourceType)
	 */
	public OutputSpecificationElement addOutputElementSpecification(TreatmentSpecification treatmentSpecification, String outputElementSpecificationName, ResourceType resourceType) throws IOSpecificationServiceException{
		// Mirrors the input case: the element is appended to the output specification and returned
		// for further use.
		OutputSpecificationElement outputSpecificationElement =  new OutputSpecificationElement(outputElementSpecificationName, resourceType);
		treatmentSpecification.getOutputSpecification().addOutputSpecificationElement(outputSpecificationElement);
		return outputSpecificationElement;
		
	}
	
	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService#addResourcesReferentialToOutput(fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification, java.lang.String, fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential)
	 */
	public void addResourcesReferentialToOutput(TreatmentSpecification treatmentSpecification, String outputSpecificationElementName, ResourcesReferential resourcesReferential) throws IOSpecificationServiceException{
		
		// A null lookup means no output of that name was added, and the method stops before the
		// referential is examined.
		IOutputSpecificationElement outputSpecificationElement = treatmentSpecification.getOutputSpecification().getOutput(outputSpecificationElementName);
		
		if(outputSpecificationElement==null){
			throw new IOSpecificationServiceException("No output with name : "+outputSpecificationElementName+".");
		}
		
		//Test writable resourcesReferential
		if(!(resourcesReferential instanceof WritableReferential)){
			// Any referential that is not a WritableReferential is rejected before anything is
			// linked.
			throw new IOSpecificationServiceException("Referential "+resourcesReferential.getName()+" is read only. Can not be linked to output "+outputSpecificationElementName+" of treatment specification "+treatmentSpecification.getName());
		}
		
		// Linking is delegated to the output specification, which receives the element object
		// found above rather than its name.
		treatmentSpecification.getOutputSpecification().addResourcesReferential(outputSpecificationElement, resourcesReferential);
		
	}
	
	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService#addResourcesReferentialToInput(fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification, java.lang.String, fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential)
	 */
	public void addResourcesReferentialToInput(TreatmentSpecification treatmentSpecification, String inputSpecificationElementName, ResourcesReferential resourcesReferential) throws IOSpecificationServiceException{
		// Inputs have no writability check, so read-only referentials are accepted; only the name
		// lookup can fail here.
		IInputSpecificationElement inputSpecificationElement = treatmentSpecification.getInputSpecification().getInput(inputSpecificationElementName);
		
		if(inputSpecificationElement==null){
			throw new IOSpecificationServiceException("No input with name : "+inputSpecificationElementName+".");
		}

		treatmentSpecification.getInputSpecification().addResourcesReferential(inputSpecificationElement, resourcesReferential);
	}


}
