/*
 * Reacts to a caught exception by firing the "ExecutionService" rules. The facts are the
 * "ON_BIRDS_EXCEPTION" execution service, the process context, the specifications list and the
 * specification in progress. It reads the list and the specification from process variables and
 * reloads the specification inside a new transaction. After the rules run, it writes the list back
 * to "specificationsList" so the process sees it. Failures are not thrown; each is signalled to
 * the process instance as the "ERROR_ON_CATCHING_BIRDS_EXCEPTION" event, carrying the exception
 * message. getInstance reuses one static instance and replaces its context on each call.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ExecutionServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * Business rules class called when birds exception has been catched
 *
 */
public class CatchBirdsException {
	
	private static Logger log = Logger.getLogger(CatchBirdsException.class);
	private ProcessContext processContext;
	private static CatchBirdsException catchBirdsException;

	public CatchBirdsException(ProcessContext processContext) {
		this.processContext = processContext;
	}

	/**
	 * Get an instance of CatchBirdsException
	 * @param processContext
	 * @return
	 */
	public static CatchBirdsException getInstance(ProcessContext processContext){
		
		if(catchBirdsException == null){
			catchBirdsException = new CatchBirdsException(processContext);
		}
		// Overwritten on every call so the shared instance works on the caller's context, not the
		// one it was created with.
		catchBirdsException.processContext = processContext;
		return catchBirdsException;
	}
	
	public void execute(){
		
		// Declared outside the try so that the catch and finally blocks can roll back and end the
		// transaction.
		EntityManagerHelper em = null;
		try { 
			
			em = PersistenceServiceFactory.getInstance().createEntityManagerHelper(); 
			
			SpecificationsList specifications = (SpecificationsList) processContext.getVariable("specificationsList");
			// Only this object's id is used below; the reference is then replaced by the copy
			// reloaded within the transaction.
			TreatmentSpecification spec = (TreatmentSpecification) processContext.getVariable("specificationInProgress");
			log.debug("specificationList " + specifications);
			log.debug("Specification " + spec);
			
			// The reload below goes through this entity manager, so the transaction is begun
			// first.
			em.beginTransaction();
			//reload the specification within the transaction
			spec = CoreTreatmentSpecificationServiceFactory.getInstance().getTreatmentSpecification(spec.getId(),em.getEm());
			
			//facts to insert
			List<Object> factsToInsert = new ArrayList<Object>();
			ExecutionService executionService = ExecutionServiceFactory.getInstance("ON_BIRDS_EXCEPTION");
			factsToInsert.add(executionService);
			factsToInsert.add(processContext);
			factsToInsert.add(specifications);
			factsToInsert.add(spec);
			
			ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
			//call the rules
			businessRuleService.callRules("ExecutionService", factsToInsert);
			//update the specifications list in the context
			processContext.setVariable("specificationsList",specifications);
			
			log.debug("specifications size after calling rules : " + specifications.getSpecificationsList().size());
			log.debug("spec is faulty ? : " + spec.isFaulty());

		} catch (PersistenceException e) {
			//signal the error to the process instance
			log.debug("Signal event ERROR_ON_CATCHING_BIRDS_EXCEPTION with message " + e.getMessage());
			processContext.getProcessInstance().signalEvent("ERROR_ON_CATCHING_BIRDS_EXCEPTION", e.getMessage());
		} catch (Exception e) {
			// A rollback happens only when the entity manager was created; if
			// createEntityManagerHelper itself failed, em is still null.
			if(em != null)
				em.rollback();
			//signal the error to the process instance
			log.error("Error while catching birds exception", e);
			processContext.getProcessInstance().signalEvent("ERROR_ON_CATCHING_BIRDS_EXCEPTION", e.getMessage());
		}finally{
			// Ending the transaction runs after both success and failure. If it throws, the same
			// event is signalled, so it can follow a signal already sent from a catch block.
			try{
				if(em != null)
					em.endTransaction();
			}catch(PersistenceException e){
				log.debug("Signal event ERROR_ON_CATCHING_BIRDS_EXCEPTION with message " + e.getMessage());
				processContext.getProcessInstance().signalEvent("ERROR_ON_CATCHING_BIRDS_EXCEPTION", e.getMessage());
			}
		}
		
	}

}
