/*
 * Empties the persistent store and reads the highest stored ids, with every query going through
 * the persistence service from PersistenceServiceFactory. clearDB calls the other core services
 * one after another through their factories, and finishes with removeIdReference from this class.
 * The getMaxId* methods share one private helper that runs a named query and returns 0 for any
 * failure or missing value. Only getMaxIdJob adds a fallback, read from BirdsProperties.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService;
import fr.velmenix.lis.devsi.birds.api.entity.IdReference;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.DatabaseServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ProjectServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBagJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreProjectServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;

import javax.persistence.NoResultException;

import org.apache.log4j.Logger;

public class CoreDatabaseServiceImpl implements ICoreDatabaseService {
	/**
	 * Shared by all instances; it logs a debug message before each removal step in clearDB.
	 */
	private static Logger log = Logger.getLogger(CoreDatabaseServiceImpl.class);

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#clearDB()
	 */
	public void clearDB() throws BirdsException, PersistenceException, FatalException{
			// The steps run strictly in sequence, and nothing in this method undoes earlier ones,
			// so an exception stops the remaining removals while those already done stay done.
			// Only ProjectServiceException and ResourceServiceException are wrapped into
			// DatabaseServiceException here; PersistenceException and FatalException leave
			// unchanged.
			try{

		/* remove all bagJobs */
		log.debug("remove all bagJob");
		CoreBagJobServiceFactory.getInstance().removeAllBagJobs();

		/* remove all jobs */
		log.debug("remove all jobs");
			CoreJobServiceFactory.getInstance().removeAllJobs();

		/* remove all internalResources from each referential */
		log.debug("remove all internalResources from each referential");
		CoreResourcesServicesFactory.getInstance().removeInternalResources();

		/* remove all projects */
		log.debug("remove all projects");
			CoreProjectServiceFactory.getInstance().removeAllProjects();

		/* remove all referential */
		log.debug("remove referentials");
		CoreResourcesReferentialServiceFactory.getInstance().removeAllReferentials();

		/* remove all resourceType */
		log.debug("remove resourceTypes");

		// Resource types and consumed resources are both cleared through the same resources
		// service, after referentials and projects are gone.
		CoreResourcesServicesFactory.getInstance().removeAllResourceTypes();
		CoreResourcesServicesFactory.getInstance().removeAllResourceConsumed();

		/* remove all idReference */

		removeIdReference();

			} catch (ProjectServiceException e) {
				throw new DatabaseServiceException(e);
			} catch (ResourceServiceException e) {
				throw new DatabaseServiceException(e);
			}
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#getMaxIdInputValue()
	 */
	public long getMaxIdInputValue() {
		return getMaxId("get.max.inputValue.id");
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#getMaxIdOutputValue()
	 */
	public long getMaxIdOutputValue() {
		return getMaxId("get.max.outputValue.id");
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#getMaxIdParameterValue()
	 */
	public long getMaxIdParameterValue() {
		return getMaxId("get.max.parameterValue.id");
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#getMaxIdJobResourceValue()
	 */
	public long getMaxIdJobResourceValue() throws PersistenceException, FatalException {
		return getMaxId("get.max.jobResourceValue.id");
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#getMaxIdJobResourceValueProperties()
	 */
	public long getMaxIdJobResourceValueProperties() {
		return getMaxId("get.max.jobResourceValueProperties.id");
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#getMaxIdJob()
	 */
	public long getMaxIdJob() {
		// The maxJobId property is used only when the query yields 0, which getMaxId also returns
		// for an empty table or a failed query. For example, no jobs stored and maxJobId=500 gives
		// 500, while a stored maximum of 12 gives 12 and the property is ignored. A non-numeric
		// property value makes Long.parseLong throw NumberFormatException.
		long id = getMaxId("get.max.job.id");
		if(id == 0L &&
		   BirdsProperties.hasProperty("maxJobId")){
			id = Long.parseLong(BirdsProperties.getProperty("maxJobId"));
		}
		return id;
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#getMaxIdJobProperties()
	 */
	public long getMaxIdJobProperties() {
		return getMaxId("get.max.job.properties.id");
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#getMaxResourceConsumedId()
	 */
	public long getMaxResourceConsumedId() {
		return getMaxId("get.max.resourceConsumed.id");
	}

	/**
	 * Runs the named query with no parameters and unboxes the Long result. Every exception is
	 * swallowed and treated like a null result, including a failed cast if the query returns
	 * another type, so this never throws. A null maximum (empty table) gives 0, and a maximum of
	 * 42 gives 42.
	 */
	private long getMaxId(String query) {
		Long idDB;
		try {
			idDB =  (Long) PersistenceServiceFactory.getInstance().querySingleResult(query, null);
		}catch(Exception e) {
			idDB = null;
		}
		if (idDB == null){
			return 0;
		} else {
			return idDB;
		}
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService#removeIdReference()
	 */
	public void removeIdReference() throws PersistenceException, FatalException {
		// Uses its own EntityManagerHelper so the lookup and the delete share one transaction. A
		// PersistenceException triggers rollback and is rethrown, while NoResultException means
		// there is no id reference to delete and is ignored. endTransaction sits in finally, so it
		// runs on every path, including after a rollback.
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		try {
			em.beginTransaction();
			IdReference idReference = (IdReference)PersistenceServiceFactory.getInstance().querySingleResult("get.idReference", null, em.getEm());
			em.delete(idReference);
		} catch (PersistenceException e) {
			em.rollback();
			throw e;
		} catch (NoResultException e) {
			//do nothing
		} finally {
			em.endTransaction();
		}
	}
}
