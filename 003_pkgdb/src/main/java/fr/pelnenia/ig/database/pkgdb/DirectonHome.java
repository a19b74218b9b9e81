/*
 * Stateless EJB that persists, removes, merges and looks up Directon entities through a
 * container-injected JPA EntityManager, keyed by Integer. Each method logs at debug level before
 * and after the EntityManager call. On a RuntimeException it logs at error level and rethrows the
 * same exception, so callers and the container's transaction handling still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Directon.
 * @see fr.pelnenia.ig.database.pkgdb.Directon
 */
@Stateless
public class DirectonHome {

	private static final Log log = LogFactory
			.getLog(DirectonHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(Directon transientInstance) {
		log.debug("persisting Directon instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Directon persistentInstance) {
		log.debug("removing Directon instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public Directon merge(Directon detachedInstance) {
		log.debug("merging Directon instance");
		try {
			// merge returns the managed copy while the argument stays detached, so callers must
			// use the returned instance.
			Directon result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public Directon findById(Integer id) {
		log.debug("getting Directon instance with id: " + id);
		try {
			// find returns null when no row has this key.
			Directon instance = entityManager.find(Directon.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
