/*
 * Stateless bean wrapping the injected EntityManager for HighlyEXpressed rows; every operation
 * logs a debug line before and after its single EntityManager call, and on a RuntimeException logs
 * the error and rethrows it, so the caller and the container's transaction handling still react to
 * the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class HighlyEXpressed.
 * @see fr.pelnenia.ig.database.pkgdb.HighlyEXpressed
 */
@Stateless
public class HighlyEXpressedHome {

	private static final Log log = LogFactory.getLog(HighlyEXpressedHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(HighlyEXpressed transientInstance) {
		log.debug("persisting HighlyEXpressed instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(HighlyEXpressed persistentInstance) {
		log.debug("removing HighlyEXpressed instance");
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
	 * The argument stays detached; use the returned managed instance for any further changes.
	 */
	public HighlyEXpressed merge(HighlyEXpressed detachedInstance) {
		log.debug("merging HighlyEXpressed instance");
		try {
			HighlyEXpressed result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * All six key values must match for a hit, and a miss returns null. HighlyEXpressedId has no
	 * toString, so the debug line shows only the class name and hash code.
	 */
	public HighlyEXpressed findById(HighlyEXpressedId id) {
		log.debug("getting HighlyEXpressed instance with id: " + id);
		try {
			HighlyEXpressed instance = entityManager.find(HighlyEXpressed.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
