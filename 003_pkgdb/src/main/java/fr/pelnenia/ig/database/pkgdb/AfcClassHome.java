/*
 * Stateless session bean giving persist, remove, merge and find-by-key access to AfcClass rows
 * through an EntityManager injected by the container. Every call is logged at debug level. Any
 * RuntimeException is logged at error level and then rethrown unchanged, so the failure still
 * reaches the caller and the surrounding transaction.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AfcClassHome {

	private static final Log log = LogFactory.getLog(AfcClassHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AfcClass transientInstance) {
		log.debug("persisting AfcClass instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be managed in the current persistence context; EntityManager.remove
	 * rejects a detached one with IllegalArgumentException.
	 */
	public void remove(AfcClass persistentInstance) {
		log.debug("removing AfcClass instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public AfcClass merge(AfcClass detachedInstance) {
		log.debug("merging AfcClass instance");
		try {
			AfcClass result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The int key is boxed for EntityManager.find, which returns null when no row matches.
	 */
	public AfcClass findById(int id) {
		log.debug("getting AfcClass instance with id: " + id);
		try {
			AfcClass instance = entityManager.find(AfcClass.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
