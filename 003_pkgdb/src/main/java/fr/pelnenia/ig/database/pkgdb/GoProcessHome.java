/*
 * Stateless EJB through which callers persist, remove, merge and look up GoProcess rows. The
 * container injects the EntityManager and supplies the transaction. Each operation is logged at
 * debug, and a RuntimeException is logged as an error and rethrown as it is.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoProcess.
 * @see fr.pelnenia.ig.database.pkgdb.GoProcess
 */
@Stateless
public class GoProcessHome {

	private static final Log log = LogFactory.getLog(GoProcessHome.class);

	@PersistenceContext private EntityManager entityManager;
	
	public void persist(GoProcess transientInstance) {
		log.debug("persisting GoProcess instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}
	
	public void remove(GoProcess persistentInstance) {
		log.debug("removing GoProcess instance");
		try {
			// Needs a managed instance, so pass the result of findById or merge, not a detached
			// copy.
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		}
		catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}
	
	public GoProcess merge(GoProcess detachedInstance) {
		log.debug("merging GoProcess instance");
		try {
			// Copies the detached state onto a managed instance and returns that instance, and
			// later changes must go through it.
			GoProcess result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public GoProcess findById( fr.pelnenia.ig.database.pkgdb.GoProcessId id) {
		log.debug("getting GoProcess instance with id: " + id);
		try {
			GoProcess instance = entityManager.find(GoProcess.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
