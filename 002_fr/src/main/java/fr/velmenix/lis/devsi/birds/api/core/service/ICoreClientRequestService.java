/*
 * Queues client requests and executes them from the client's ruleflow, whose process context is
 * handed to the execution methods.
 */
package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.client.request.CommandAttributes;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.ClientRequestServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

import org.drools.spi.ProcessContext;

/**
 * Core service implemented by CoreClientRequestServiceImpl.
 */
public interface ICoreClientRequestService {

	void startRuleFlows(ProcessContext processContext) throws BirdsException, PersistenceException, FatalException, InterruptedException;

	/**
	 * Takes the same pair as the ClientRequest constructor, which replaces null attributes with
	 * empty ones.
	 */
	void addClientRequest(String commandClassName, CommandAttributes commandAttributes) throws ClientRequestServiceException, PersistenceException, FatalException;

	/**
	 * The process context is the one a ClientRequest needs through setProcessContext.
	 */
	void executeNextRequest(ProcessContext processContext) throws BirdsException, PersistenceException, FatalException, InterruptedException;
}
