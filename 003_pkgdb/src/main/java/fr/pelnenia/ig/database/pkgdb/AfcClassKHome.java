/*
 * Stateless session bean that persists, removes, merges and finds AfcClassK rows through its
 * injected EntityManager. Debug messages bracket each call. A RuntimeException is logged at error
 * level and rethrown as is, so the container and the caller still react to the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AfcClassKHome {

	private static final Log log = LogFactory.getLog(AfcClassKHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AfcClassK transientInstance) {
		log.debug("persisting AfcClassK instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * Works only on a managed instance; EntityManager.remove throws IllegalArgumentException for a
	 * detached one.
	 */
	public void remove(AfcClassK persistentInstance) {
		log.debug("removing AfcClassK instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy; later changes made to the passed-in object are not tracked.
	 */
	public AfcClassK merge(AfcClassK detachedInstance) {
		log.debug("merging AfcClassK instance");
		try {
			AfcClassK result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * A missing row yields null rather than an exception.
	 */
	public AfcClassK findById(int id) {
		log.debug("getting AfcClassK instance with id: " + id);
		try {
			AfcClassK instance = entityManager.find(AfcClassK.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
