/*
 * Stateless bean giving persist, remove, merge and lookup by key for Hamap rows through the
 * injected EntityManager; each call is logged at debug level, and any RuntimeException is logged
 * as an error and then rethrown unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Hamap.
 * @see fr.pelnenia.ig.database.pkgdb.Hamap
 */
@Stateless
public class HamapHome {

	private static final Log log = LogFactory.getLog(HamapHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The instance must be new; its GO id and H_id pair becomes the row's identity.
	 */
	public void persist(Hamap transientInstance) {
		log.debug("persisting Hamap instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Hamap persistentInstance) {
		log.debug("removing Hamap instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		}
		catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached state onto a managed instance and returns that instance, not the
	 * argument.
	 */
	public Hamap merge(Hamap detachedInstance) {
		log.debug("merging Hamap instance");
		try {
			Hamap result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this GO id and H_id pair.
	 */
	public Hamap findById(HamapId id) {
		log.debug("getting Hamap instance with id: " + id);
		try {
			Hamap instance = entityManager.find(Hamap.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
