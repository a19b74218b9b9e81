/*
 * Generates the jobs for one treatment specification inside a Drools process and reports any
 * failure back to that process. It reads the current specification and the pending specifications
 * list from process variables. It then asks the core job service to generate jobs and removes the
 * specification from that list. One static instance is reused: getInstance overwrites its context
 * and flag on every call, so execute uses whatever the latest getInstance call set. Errors are not
 * rethrown; they become error updates, or a signalled event, on the process.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.drools.runtime.rule.ConsequenceException;
import org.drools.spi.ProcessContext;

public class BuildJobs implements Serializable {

	private static final long serialVersionUID = -4521240400469926618L;

	/**
	 * Log
	 */
	private static Logger log = Logger.getLogger(BuildJobs.class);

	
	private ProcessContext processContext;
	private boolean callSpecConfig;
	
	private static BuildJobs buildJobs;
	
	public BuildJobs(ProcessContext processContext, boolean callSpecConfig) {
		super();
		this.processContext = processContext;
		this.callSpecConfig = callSpecConfig;
	}
	
	/**
	 * Creates the shared instance on the first call only. Both fields are then replaced on every
	 * call, so the first caller's values do not survive a later call.
	 */
	public static BuildJobs getInstance(ProcessContext processContext, boolean callSpecConfig) {
		if (buildJobs == null)
			buildJobs = new BuildJobs(processContext, callSpecConfig);
		buildJobs.processContext = processContext;
		buildJobs.callSpecConfig = callSpecConfig;
		return buildJobs;
	}

	public void execute() throws BirdsException {
		ICoreBusinessRuleService ruleService;
		ruleService = CoreBusinessRuleServiceFactory.getInstance();
		try {
			
			TreatmentSpecification treatmentSpecification = (TreatmentSpecification) processContext.getVariable("specificationInProgress");
			log.debug("generating jobs for " + treatmentSpecification.getName());
			// callSpecConfig is the value from the latest getInstance call; the null and false
			// arguments are fixed.
			CoreJobServiceFactory.getInstance().generateJobs(treatmentSpecification.getName(), treatmentSpecification.getProject().getName(),
					callSpecConfig, null, false);
			SpecificationsList specsList = (SpecificationsList) processContext.getVariable("specificationsList");
			// Removal happens only after generateJobs returns, so on any failure the specification
			// stays in the list.
			specsList.getSpecificationsList().remove(treatmentSpecification);
		} catch (BirdsException e) {
			e.printStackTrace();
			// false marks the error as non-fatal; FatalException below uses true with its own
			// error code.
			ruleService.updateProcessContextError(processContext, false, "BIRDS_EXCEPTION_ON_BUILDING_JOBS", e.getMessage());
		} catch (FatalException e) {
			e.printStackTrace();
			log.debug("set error fatal " + e.getMessage());
			ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_BUILDING_JOBS", e.getMessage());
		}
		catch (ConsequenceException e) {
			e.printStackTrace();
			// Drools wraps exceptions thrown in rule consequences, so the wrapped cause decides
			// the branch: a FatalException inside still gets the fatal code and its own message.
			if (e.getCause() instanceof FatalException)
				ruleService.updateProcessContextError(processContext, true, "FATAL_ERROR_ON_BUILDING_JOBS", e.getCause().getMessage());
			else ruleService.updateProcessContextError(processContext, false, "BIRDS_EXCEPTION_ON_BUILDING_JOBS", e.getMessage());
		}
		catch (Exception e) {
			e.printStackTrace();
			log.debug("set error fatal " +  e.getMessage());
			// Any other exception, including a NullPointerException when a process variable is
			// missing, bypasses the rule service: the error variable is set to fatal and the event
			// is signalled directly with the message.
			processContext.setVariable("error", "fatal");
			
			processContext.getProcessInstance().signalEvent("FATAL_ERROR_ON_BUILDING_JOBS", e.getMessage());
		}
			

	
	}

	
	
	
}
