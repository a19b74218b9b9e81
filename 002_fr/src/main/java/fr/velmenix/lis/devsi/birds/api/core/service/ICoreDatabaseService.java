/*
 * Database upkeep: clearing the database, reading the highest id of several tables and removing id
 * references.
 */
package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.IdReference;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

/**
 * Core service implemented by CoreDatabaseServiceImpl.
 */
public interface ICoreDatabaseService {

	void clearDB() throws BirdsException, PersistenceException, FatalException;

	long getMaxIdInputValue();

	long getMaxIdOutputValue();

	long getMaxIdParameterValue();

	/**
	 * The only max-id getter here that declares checked exceptions.
	 */
	long getMaxIdJobResourceValue() throws PersistenceException, FatalException;

	long getMaxIdJobResourceValueProperties();

	long getMaxIdJob();

	long getMaxIdJobProperties();

	long getMaxResourceConsumedId();

	/**
	 * Declares the same checked exceptions as the job-resource max-id getter.
	 */
	void removeIdReference() throws PersistenceException, FatalException;
}
