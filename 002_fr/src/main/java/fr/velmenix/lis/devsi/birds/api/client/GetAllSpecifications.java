/*
 * Loads every enabled treatment specification into a new SpecificationsList and stores it in the
 * "specificationsList" process variable. GetOneSpecification and CatchBirdsException later read
 * that variable. Any exception is recorded on the context as the fatal error
 * "ERROR_ON_GETTING_SPECS" instead of being thrown. getInstance reuses one static instance and
 * replaces its context on each call.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import java.io.Serializable;
import java.util.Set;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * Get all enabled treatment specifications and store them in the
 * process context
 *
 */
public class GetAllSpecifications implements Serializable{

	private static final long serialVersionUID = 4353770619139170338L;
	private static Logger log = Logger.getLogger(GetAllSpecifications.class);
	private ProcessContext processContext;
	private static GetAllSpecifications getAllSpecifications;

	public GetAllSpecifications(ProcessContext processContext) {
		this.processContext = processContext;
	}
	
	public static GetAllSpecifications getInstance(ProcessContext processContext){
		
		if(getAllSpecifications == null){
			getAllSpecifications = new GetAllSpecifications(processContext);
		}
		// Set on every call, so execute writes the variable into the caller's context.
		getAllSpecifications.processContext = processContext;
		return getAllSpecifications;
	}

	public void execute(){
		
		log.debug("Executing query for getting all specifications...");
		
		ICoreBusinessRuleService ruleService = null; 
		try {
			//set the specificationsList variable
			ruleService = CoreBusinessRuleServiceFactory.getInstance();
			// A fresh list on each run, so the process variable is replaced rather than merged
			// with an earlier list.
			SpecificationsList specifications = new SpecificationsList();
			Set<TreatmentSpecification> treatmentSpecifications = CoreTreatmentSpecificationServiceFactory.getInstance().getAllEnabledTreatmentSpecifications();
			specifications.addAll(treatmentSpecifications);
			// Stored only after the list is fully filled; if loading throws, the variable keeps
			// its previous value.
			processContext.setVariable("specificationsList", specifications);

		} catch (Exception e) {
			e.printStackTrace();
			log.debug("Error fatal " + e.getMessage());
			ruleService.updateProcessContextError(processContext,true,"ERROR_ON_GETTING_SPECS",e.getMessage());
		}
	}

}
