/*
 * Stateless EJB that wraps the container-injected EntityManager to save, update, find and delete
 * AntiSmashDomain rows. Each method logs at debug level and delegates one call. On a
 * RuntimeException it logs at error level and rethrows the same exception, so callers still see
 * the original failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AntiSmashDomainHome {

	private static final Log log = LogFactory.getLog(AntiSmashDomainHome.class);
	/**
	 * Filled in by the container; the bean keeps no other mutable state between calls.
	 */
	@PersistenceContext private EntityManager entityManager;

	public void persist(AntiSmashDomain transientInstance) {
		log.debug("persisting AntiSmashDomain instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(AntiSmashDomain persistentInstance) {
		log.debug("removing AntiSmashDomain instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy, while the argument stays detached, so later changes must be made
	 * on the returned object.
	 */
	public AntiSmashDomain merge(AntiSmashDomain detachedInstance) {
		log.debug("merging AntiSmashDomain instance");
		try {
			AntiSmashDomain result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this key, rather than throwing.
	 */
	public AntiSmashDomain findById(Integer id) {
		log.debug("getting AntiSmashDomain instance with id: " + id);
		try {
			AntiSmashDomain instance = entityManager.find(AntiSmashDomain.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
