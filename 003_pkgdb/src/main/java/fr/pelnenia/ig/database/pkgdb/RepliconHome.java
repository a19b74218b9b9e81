/*
 * Stateless session bean wrapping the injected EntityManager to persist, remove, merge and find
 * Replicon entities by their Integer R_id. It logs each call at debug level and logs, then
 * rethrows unchanged, any RuntimeException.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Replicon.
 */
@Stateless
public class RepliconHome {

	private static final Log log = LogFactory.getLog(RepliconHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Replicon's key is generated by the database, so the provider fills RId in once the row is
	 * inserted.
	 */
	public void persist(Replicon transientInstance) {
		log.debug("persisting Replicon instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Replicon persistentInstance) {
		log.debug("removing Replicon instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public Replicon merge(Replicon detachedInstance) {
		log.debug("merging Replicon instance");
		try {
			Replicon result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no Replicon has this id.
	 */
	public Replicon findById(Integer id) {
		log.debug("getting Replicon instance with id: " + id);
		try {
			Replicon instance = entityManager.find(Replicon.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
