/*
 * Hands out increasing long ids for seven kinds of persisted entities, keeping one counter for
 * each kind. A counter at zero counts as unseeded: the next getter call seeds it with the current
 * maximum id reported by the core database service, then pre-increments, so new ids continue above
 * what is already stored. All methods are static synchronized and share the class lock, so getters
 * and the reset never interleave.
 */
package fr.velmenix.lis.devsi.birds.impl.properties;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreDatabaseServiceFactory;

/**
 * This class is used to save id value for the different tasks. These id are used to save entity value in database.
 * just call {@link #initialize()} at the begin of application. 
 */
public class IdProperties {
	private static long idInputValue = 0;
	private static long idOutputValue = 0;
	private static long idParameterValue = 0;
	private static long idJobResourceValueProperties = 0;
	private static long idJob = 0;
	private static long idResourceConsumed = 0;
	private static long idJobResourceValue = 0;

	public static synchronized long getIdInputValue() {
		// Example: a reported maximum of 41 makes this call return 42 and the next 43; a reported
		// maximum of 0 still yields 1, since the increment follows the seeding.
		if (idInputValue == 0){
			idInputValue = CoreDatabaseServiceFactory.getInstance().getMaxIdInputValue();
		}
		return ++idInputValue;
	}

	public static synchronized long getIdOutputValue() {
		if (idOutputValue == 0){
			idOutputValue = CoreDatabaseServiceFactory.getInstance().getMaxIdOutputValue();
		}
		return ++idOutputValue;
	}

	public static synchronized long getIdParameterValue() {
		if (idParameterValue == 0){
			idParameterValue = CoreDatabaseServiceFactory.getInstance().getMaxIdParameterValue();
		}
		return ++idParameterValue;
	}
	
	public static synchronized long getIdJobResourceValue()
			throws PersistenceException, FatalException {
		if (idJobResourceValue == 0){
			idJobResourceValue = CoreDatabaseServiceFactory.getInstance().getMaxIdJobResourceValue();
		}
		return ++idJobResourceValue;
	}
	
	public static synchronized long getIdJobResourceValuePropertie() {
		if (idJobResourceValueProperties == 0){
			idJobResourceValueProperties = CoreDatabaseServiceFactory.getInstance().getMaxIdJobResourceValueProperties();
		}
		return ++idJobResourceValueProperties;
	}
	
	public static synchronized long getIdJob(){
		if (idJob == 0){
			idJob = CoreDatabaseServiceFactory.getInstance().getMaxIdJob();
		}
		return ++idJob;
	}
	
	public static synchronized long getIdResourceConsumed() {
		if (idResourceConsumed == 0){
			idResourceConsumed = CoreDatabaseServiceFactory
					.getInstance().getMaxResourceConsumedId();
		}
		return ++idResourceConsumed;
	}
	
	/**
	 * Resetting to zero makes each counter re-read the database maximum on its next call, so ids
	 * continue above whatever is stored at that moment.
	 */
	public static synchronized void initialize() {
		// set all ids to 0
		idInputValue = 0;
		idOutputValue = 0;
		idParameterValue = 0;
		idJobResourceValueProperties = 0;
		idJob = 0;
		idResourceConsumed = 0;
		idJobResourceValue = 0;
		
	}
}
