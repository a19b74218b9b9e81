/*
 * Stateless bean that creates, deletes, updates and looks up SidRelease rows keyed by the
 * composite SidReleaseId. Each method logs at debug level and hands the call to the
 * container-injected EntityManager. On a RuntimeException it logs the exception at error level and
 * rethrows that same exception, so callers see the persistence failure unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class SidRelease.
 * @see fr.pelnenia.ig.database.pkgdb.SidRelease
 */
@Stateless
public class SidReleaseHome {

	private static final Log log = LogFactory.getLog(SidReleaseHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(SidRelease transientInstance) {
		log.debug("persisting SidRelease instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(SidRelease persistentInstance) {
		log.debug("removing SidRelease instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public SidRelease merge(SidRelease detachedInstance) {
		log.debug("merging SidRelease instance");
		try {
			// merge returns the managed copy while the argument stays detached, so later changes
			// must be made on the returned instance to be tracked.
			SidRelease result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public SidRelease findById(SidReleaseId id) {
		log.debug("getting SidRelease instance with id: " + id);
		try {
			// Returns null when no row matches both key parts.
			SidRelease instance = entityManager.find(SidRelease.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
