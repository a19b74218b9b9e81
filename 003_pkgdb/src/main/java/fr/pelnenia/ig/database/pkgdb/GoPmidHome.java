/*
 * Stateless EJB giving create, delete, update and key lookup for GoPmid through a
 * container-injected EntityManager. Each method logs at debug, and on a RuntimeException it logs
 * an error and rethrows the same exception, so container rollback and callers still see it.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoPmid.
 * @see fr.pelnenia.ig.database.pkgdb.GoPmid
 */
@Stateless
public class GoPmidHome {

	private static final Log log = LogFactory.getLog(GoPmidHome.class);

	@PersistenceContext private EntityManager entityManager;
	
	public void persist(GoPmid transientInstance) {
		log.debug("persisting GoPmid instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}
	
	public void remove(GoPmid persistentInstance) {
		log.debug("removing GoPmid instance");
		try {
			// The instance must be managed in the current persistence context. JPA rejects a
			// detached one with IllegalArgumentException, so merge or find it first.
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		}
		catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}
	
	public GoPmid merge(GoPmid detachedInstance) {
		log.debug("merging GoPmid instance");
		try {
			// Callers must keep using the returned managed copy, because the argument stays
			// detached.
			GoPmid result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public GoPmid findById( fr.pelnenia.ig.database.pkgdb.GoPmidId id) {
		log.debug("getting GoPmid instance with id: " + id);
		try {
			// Yields null, not an exception, when no row matches the key.
			GoPmid instance = entityManager.find(GoPmid.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
