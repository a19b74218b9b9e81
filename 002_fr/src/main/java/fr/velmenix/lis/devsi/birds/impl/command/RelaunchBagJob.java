/*
 * Relaunches one bag job by id. In its own transaction the bag's state is reset to
 * "IN_WAITING_EXECUTION" and merged; then the bag service re-executes it. The helper is closed in
 * the finally block whether or not re-execution succeeds.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBagJobServiceFactory;

import java.io.IOException;

import org.drools.runtime.rule.ConsequenceException;

public class RelaunchBagJob implements IBirdsCommand {

	/**
	 * Id of the job to relaunch
	 */
	private long idJob;
	
	public RelaunchBagJob(long idJob){
		this.idJob = idJob;
	}
	
	@Override
	public void execute() throws BirdsException, PersistenceException,
			FatalException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try { 
			em.beginTransaction();
			// The bag is loaded through the helper's EntityManager so that the state change is
			// merged within the same transaction.
			BagJob bagJob = em.getEm().find(BagJob.class, idJob);
			bagJob.setExecutionState("IN_WAITING_EXECUTION");
			em.merge(bagJob);
			em.endTransaction();
			// Re-execution starts only after the reset state's transaction has ended.
			CoreBagJobServiceFactory.getInstance().reexecuteBagJob(bagJob);
		} catch (ConsequenceException e) {
			throw new BirdsException(e);
		} catch (InterruptedException e) {
			// Interruption surfaces as FatalException here, while rule consequence and IO failures
			// become BirdsException.
			throw new FatalException(e);
		} catch (IOException e) {
			throw new BirdsException(e);
		}finally{
			em.close();
		}
	}

}
