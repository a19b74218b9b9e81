/*
 * Picks the first specification returned by the iterator of the "specificationsList" process
 * variable. It stores that specification in the "specificationInProgress" variable, which
 * CatchBirdsException reads back. Any exception is recorded on the context as the fatal error
 * "ERROR_ON_GETTING_SPEC" instead of being thrown. getInstance reuses one static instance with the
 * caller's context.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class GetOneSpecification implements Serializable{

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(GetOneSpecification.class);
	private ProcessContext processContext;
	private static GetOneSpecification getOneSpecification;

	public GetOneSpecification(ProcessContext processContext) {
		this.processContext = processContext;
	}

	public static GetOneSpecification getInstance(ProcessContext processContext) {

		if(getOneSpecification == null){
			getOneSpecification = new GetOneSpecification(processContext);
		}
		getOneSpecification.processContext = processContext;
		return getOneSpecification;
	}
	
	public void execute() throws BirdsException{

		ICoreBusinessRuleService ruleService = CoreBusinessRuleServiceFactory.getInstance();
		
		try {
			// If the variable is unset, this is null and the next line throws; the catch below
			// records that.
			SpecificationsList specifications = (SpecificationsList) processContext.getVariable("specificationsList");
			// On an empty list, next throws NoSuchElementException, which the catch below records.
			// The specification is read here, not removed from the list.
			TreatmentSpecification spec = (TreatmentSpecification) specifications.getSpecificationsList().iterator().next();
			log.debug("specification in progress : " + spec.getName());
			processContext.setVariable("specificationInProgress", spec);
		} catch (Exception e) {
			e.printStackTrace();
			ruleService.updateProcessContextError(processContext,true,"ERROR_ON_GETTING_SPEC",e.getMessage());
		}
	}

	

}
