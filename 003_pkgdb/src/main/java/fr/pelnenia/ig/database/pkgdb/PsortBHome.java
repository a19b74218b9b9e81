/*
 * Stateless session bean giving PsortB persist, remove, merge and lookup through an injected
 * EntityManager, each wrapped in debug logging, with failures logged and rethrown unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class PsortB.
 */
@Stateless
public class PsortBHome {

	private static final Log log = LogFactory.getLog(PsortBHome.class);

	@PersistenceContext
	private EntityManager entityManager;
        
	public void persist(PsortB transientInstance) {
		log.debug("persisting PsortB instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(PsortB persistentInstance) {
		log.debug("removing PsortB instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The returned instance is the managed one and the argument stays detached, so later changes
	 * must be made on the result.
	 */
	public PsortB merge(PsortB detachedInstance) {
		log.debug("merging PsortB instance");
		try {
			PsortB result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Lookup takes the full five-field PsortBId, so every key column is part of the match; find
	 * returns null when no row has that key.
	 */
	public PsortB findById(PsortBId id) {
		log.debug("getting PsortB instance with id: " + id);
		try {
			PsortB instance = entityManager.find(PsortB.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
