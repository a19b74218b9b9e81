/*
 * Removes consumed resources that match no existing job. It fetches every job id with the named
 * query "get.all.jobs.id" and has the resources service turn those ids into MD5 property strings.
 * It then asks that service to remove the resources matching none of them. FatalException and
 * ResourceServiceException are recorded on the process context as the fatal error
 * "ERROR_ON_CLEAN_RESOURCES" instead of being thrown; unchecked exceptions still leave the method.
 * getInstance reuses one static instance and swaps in the caller's context each time.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourcesService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

/**
 * This class removes all resources in persistent layer that are not
 * associated to any jobs
 */
public class CleanResourcesWithNoJob implements Serializable{

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(CleanResourcesWithNoJob.class);
	private ProcessContext processContext;
	/**
	 * Shared instance returned by getInstance; created once, then only its context changes.
	 */
	private static CleanResourcesWithNoJob cleanResourcesWithNoJob;

	public CleanResourcesWithNoJob(ProcessContext processContext) {
		this.processContext = processContext;
	}

	public static CleanResourcesWithNoJob getInstance(ProcessContext processContext){
		
		if(cleanResourcesWithNoJob == null){
			cleanResourcesWithNoJob = new CleanResourcesWithNoJob(processContext);
		}
		cleanResourcesWithNoJob.processContext = processContext;
		return cleanResourcesWithNoJob;
	}
	
	public void execute() throws BirdsException {

		ICoreBusinessRuleService ruleService = CoreBusinessRuleServiceFactory.getInstance();
		ICoreResourcesService resourceService = CoreResourcesServicesFactory.getInstance();
		
		try {
			// The unchecked cast relies on the query returning job ids as Long values.
			List<Long> jobIds = (List<Long>) PersistenceServiceFactory.getInstance().queryListResult("get.all.jobs.id",null);
			
			// Removal works on MD5 property strings, not on ids, so the job ids are converted
			// first.
			List<String> md5PropertiesJobs = resourceService.convertJobsToMd5Properties(jobIds);
			resourceService.removeResourceConsumedWithNoJob(md5PropertiesJobs);
			
			
		} catch (FatalException e) {
			// Both catch blocks take the same steps: print the trace, log, and flag the context
			// with the same error code.
			e.printStackTrace();
			log.debug("set error fatal " + e.getMessage());
			ruleService.updateProcessContextError(processContext,true,"ERROR_ON_CLEAN_RESOURCES",e.getMessage());
		} catch (ResourceServiceException e) {
			e.printStackTrace();
			log.debug("set error fatal " + e.getMessage());
			ruleService.updateProcessContextError(processContext,true,"ERROR_ON_CLEAN_RESOURCES",e.getMessage());
		} 
		
		
	}

}
