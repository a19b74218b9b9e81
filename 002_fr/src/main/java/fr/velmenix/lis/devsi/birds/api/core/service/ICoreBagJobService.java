/*
 * Operations on bag jobs: listing and counting them by state or property, reading their sub-jobs,
 * reading and setting their properties, building the wrapper command, running and re-running them,
 * and updating their state after execution.
 */
package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;

import java.io.IOException;
import java.util.List;

import javax.persistence.EntityManager;

import org.drools.runtime.rule.ConsequenceException;

/**
 * Core service implemented by CoreBagJobServiceImpl.
 */
public interface ICoreBagJobService {

	List<BagJob> getListAllBagJobs() throws FatalException;

	/**
	 * Variant that works with an EntityManager given by the caller.
	 */
	List<BagJob> getListAllBagJobs(EntityManager em) throws FatalException;

	List<BagJob> getBagJobsByState(String executionState) throws FatalException;

	List<BagJob> getBagJobsByListState(List<String> executionStates) throws FatalException;

	List<BagJob> getBagJobsByStateAndProperty(String executionState, String key, String value) throws FatalException;

	/**
	 * Sub-jobs come back as plain Job entities, looked up by the bag's id.
	 */
	List<Job> getBagSubJobs(long idBagJob) throws FatalException;

	int getNbBagJobByState(String executionState) throws FatalException;

	void removeAllBagJobs() throws FatalException, ResourceServiceException;

	/**
	 * Returns the command line for the given bag as a single string.
	 */
	String createBagWrapperCommand(BagJob bagJob) throws FatalException;

	void reexecuteBagJob(BagJob bagJob) throws FatalException, ConsequenceException, BirdsException, InterruptedException, IOException;

	void runBagJob(DataJob dataJob) throws BirdsException, PersistenceException, FatalException, ConsequenceException, InterruptedException;

	void executeBagJob(DataJob dataJob) throws BirdsException, ConsequenceException, InterruptedException, PersistenceException, FatalException;

	/**
	 * The flag is given as a boolean, whereas setPropertyBagJob below takes any key and value as
	 * strings.
	 */
	void updatePropertyPostExecution(long idBagJob, boolean value) throws FatalException, BirdsException;

	void setPropertyBagJob(long idBagJob, String keyProperty, String valueProperty) throws FatalException, BirdsException;

	String getPropertyBagJob(long idBagJob, String keyProperty) throws FatalException;

	void updateStateExecution(long idBagJob) throws FatalException, BirdsException;

	/**
	 * Declares IOException, so parsing the bag's output summary can also fail on I/O.
	 */
	void parseOutputSummaryBag(long idBagJob) throws FatalException, BirdsException, IOException;

	/**
	 * Returns a list filtered from the one given.
	 */
	List<BagJob> filterBagOnCluster(List<BagJob> bagJobs) throws BirdsException;
}
