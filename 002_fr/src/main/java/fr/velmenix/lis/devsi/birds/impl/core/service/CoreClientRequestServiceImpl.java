/*
 * Stores client requests as persisted entities and later executes and deletes them.
 * addClientRequest persists a ClientRequest built from a command class name and its attributes.
 * startRuleFlows runs every stored request whose class name is StartRuleFlowCommand.
 * executeNextRequest runs only the first stored request of any other class. In both execution
 * methods, each request is deleted and executed within one transaction, which is committed only if
 * the whole loop or step returns normally.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.client.request.ClientRequest;
import fr.velmenix.lis.devsi.birds.api.client.request.CommandAttributes;
import fr.velmenix.lis.devsi.birds.api.client.request.IClientRequest;
import fr.velmenix.lis.devsi.birds.api.client.request.StartRuleFlowCommand;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreClientRequestService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.ClientRequestServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.DBException;
import fr.velmenix.lis.devsi.birds.api.exception.EntityExistDBException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.persistence.EntityManager;

import org.apache.log4j.Logger;
import org.drools.spi.ProcessContext;

public class CoreClientRequestServiceImpl implements ICoreClientRequestService {

	
	/**
	 * The logger
	 */
	private static Logger log = Logger
			.getLogger(CoreClientRequestServiceImpl.class);

	/**
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreClientRequestService#startRuleFlows(ProcessContext)
	 * @throws InterruptedException 
	 */
	public void startRuleFlows( ProcessContext processContext) 
		throws BirdsException, PersistenceException, FatalException, InterruptedException {
		
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		
		try {
		// The requests are read on this transaction's manager, in the order the named query
		// returns them.
		List<IClientRequest> clientRequests = getClientRequests(em.getEm());
		
		for (IClientRequest clientRequest : clientRequests) {
			if ( clientRequest.getCommandClassName().equals(
							StartRuleFlowCommand.class.getName()) ) {
				// The request is re-read by id through the persistence service instead of being
				// used as it came from the list.
				clientRequest = PersistenceServiceFactory
						.getInstance().find(ClientRequest.class,
								clientRequest.getId());
				log.debug("execute client request : " + clientRequest);
				// Supprime la demande d'execution
				remove(clientRequest, em.getEm());
				// The delete comes before execute, but both sit in the same transaction, so an
				// exception from execute skips endTransaction.
				clientRequest.execute();
			}
		}
		em.endTransaction();
		} finally {
			// Rolls back a request that failed, then releases the manager.
			em.rollback();
			em.close();
		}
	}
	
	/**
	 * @throws FatalException 
	 * @throws PersistenceException 
	 * @throws ClientRequestServiceException 
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreClientRequestService#addClientRequest(java.lang.String, CommandAttributes)
	 */
	public void addClientRequest(String commandClassName,CommandAttributes commandAttributes) throws ClientRequestServiceException, PersistenceException, FatalException {
		ClientRequest clientRequest = new ClientRequest(commandClassName, commandAttributes);
		try {
			// Both database exception types are wrapped in ClientRequestServiceException, so
			// callers such as StartRuleFlowRequestCommand.execute only need to handle that one
			// type.
			PersistenceServiceFactory.getInstance().persist(clientRequest);
		} catch (EntityExistDBException e) {
			throw new ClientRequestServiceException(e);
		} catch (DBException e) {
			throw new ClientRequestServiceException(e);
		}
	}

	
	/**
	 * @throws FatalException 
	 * @throws PersistenceException 
	 * @throws InterruptedException 
	 * @throws BirdsException 
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreClientRequestService#executeNextRequest(ProcessContext)
	 */
	public void executeNextRequest( ProcessContext processContext)
			throws BirdsException, PersistenceException, FatalException, InterruptedException {
		
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		
		try {
		IClientRequest clientRequest = getClientRequest(em.getEm());
		
		if (clientRequest != null) {
			// Only this path hands the rule-engine context to the request before it runs.
			clientRequest.setProcessContext(processContext);
			log.debug("client request : " + clientRequest);
			// remove the client request
			remove(clientRequest, em.getEm());
			clientRequest.execute();
		}
		
		em.endTransaction();
		} finally {
			// Rolls back a request that failed, then releases the manager.
			em.rollback();
			em.close();
		}
	}

	/**
	 * @throws FatalException 
	 * @throws PersistenceException 
	 * @throws ClientRequestServiceException 
	 */
	private void remove(IClientRequest clientRequest, EntityManager em) throws ClientRequestServiceException, PersistenceException, FatalException {
		try {
			log.debug("deleting client request "+clientRequest.getId());
			// The delete uses the caller's manager, so it takes effect only when that caller's
			// transaction is committed.
			PersistenceServiceFactory.getInstance().delete(clientRequest, em);
		} catch (DBException e) {
			throw new ClientRequestServiceException(e);
		}
	}
	
	/**
	 * @throws ClientRequestServiceException 
	 * @throws FatalException 
	 */
	private IClientRequest getClientRequest(EntityManager em) throws ClientRequestServiceException, FatalException {
		List<IClientRequest> clientRequests = getClientRequests(em);
		
		// Removal happens on a copy so the loop over the original list does not throw
		// ConcurrentModificationException.
		List<IClientRequest> filteredClientRequests = new ArrayList<IClientRequest>(clientRequests);
		
		for (IClientRequest clientRequest : clientRequests) {
			if ( clientRequest.getCommandClassName().equals(
					StartRuleFlowCommand.class.getName())){
				// remove(Object) drops the first element equal to this request.
				filteredClientRequests.remove(clientRequest);
			}
		}
		
		Iterator<IClientRequest> it = filteredClientRequests.iterator();
		
		// Returns the first remaining request in query order, or null when none is left, in which
		// case executeNextRequest runs nothing.
		if (it.hasNext())
			return it.next();
		else
			return null;
	}
	
	/**
	 * @throws ClientRequestServiceException 
	 * @throws FatalException 
	 */
	@SuppressWarnings("unchecked")
	private List<IClientRequest> getClientRequests(EntityManager em) throws ClientRequestServiceException, FatalException {

		IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();

		// The named query takes no parameters and runs on the caller's manager, so the results are
		// managed within that caller's transaction.
		return (List<IClientRequest>) persistenceService.queryListResult("get.all.clientrequests", null, em);
	}
}
