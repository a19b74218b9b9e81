/*
 * Stateless session bean that gives container-injected EntityManager access to WorkflowJobs rows:
 * insert, delete, merge and lookup by generated key. Every method logs at debug level around the
 * call; on a RuntimeException it logs at error level and rethrows the same exception, so the
 * caller still receives it.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class WorkflowJobs.
 * @see fr.pelnenia.ig.database.pkgdb.WorkflowJobs
 */
@Stateless
public class WorkflowJobsHome {

	private static final Log log = LogFactory.getLog(WorkflowJobsHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * After this call the entity is managed, and its IDENTITY key wfJobId is set once the insert
	 * executes.
	 */
	public void persist(WorkflowJobs transientInstance) {
		log.debug("persisting WorkflowJobs instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * Needs a managed instance; a detached one must be merged first.
	 */
	public void remove(WorkflowJobs persistentInstance) {
		log.debug("removing WorkflowJobs instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	 
	/**
	 * Use the returned instance, because the EntityManager does not track later changes made to
	 * the detached argument.
	 */
	public WorkflowJobs merge(WorkflowJobs detachedInstance) {
		log.debug("merging WorkflowJobs instance");
		try {
			WorkflowJobs result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	 
	/**
	 * Returns null if no WorkflowJobs row has this id.
	 */
	public WorkflowJobs findById(Integer id) {
		log.debug("getting WorkflowJobs instance with id: " + id);
		try {
			WorkflowJobs instance = entityManager.find(WorkflowJobs.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
