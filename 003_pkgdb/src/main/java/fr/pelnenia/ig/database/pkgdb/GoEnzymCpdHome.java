/*
 * Stateless session bean wrapping the container's EntityManager for GoEnzymCpd rows. Each method
 * logs a debug line and calls the matching EntityManager operation. On a RuntimeException it logs
 * at error level and rethrows the same exception.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoEnzymCpd.
 * 
 */
@Stateless
public class GoEnzymCpdHome {

	private static final Log log = LogFactory.getLog(GoEnzymCpdHome.class);

	/**
	 * Injected by the container; this class never assigns it.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GoEnzymCpd transientInstance) {
		log.debug("persisting GoEnzymCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoEnzymCpd persistentInstance) {
		log.debug("removing GoEnzymCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy while the argument stays detached, so callers must keep using the
	 * returned object for further changes.
	 */
	public GoEnzymCpd merge(GoEnzymCpd detachedInstance) {
		log.debug("merging GoEnzymCpd instance");
		try {
			GoEnzymCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Yields null when no row has this key.
	 */
	public GoEnzymCpd findById(Integer id) {
		log.debug("getting GoEnzymCpd instance with id: " + id);
		try {
			GoEnzymCpd instance = entityManager.find(GoEnzymCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
