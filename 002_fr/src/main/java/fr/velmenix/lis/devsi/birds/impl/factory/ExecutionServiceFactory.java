/*
 * Builds a fresh execution service on every call, with no caching; the status goes to the
 * constructor and is set again, and the caught flag starts false.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.exception.ExecutionServiceException;
import fr.velmenix.lis.devsi.birds.api.service.ExecutionService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreExecutionServiceImpl;

public class ExecutionServiceFactory {

	public static ExecutionService getInstance(String status) throws ExecutionServiceException {
		ExecutionService executionService = new CoreExecutionServiceImpl(status);
		executionService.setStatus(status);
		executionService.setCaught(false);
		return executionService;
	}
}
