/*
 * Stateless session bean that wraps the container-injected EntityManager to insert, delete, merge
 * and look up TrnaRepeat rows by key. Each method logs at debug level around the call; on a
 * RuntimeException it logs at error level and rethrows the same exception, so the caller still
 * receives the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class TrnaRepeat.
 * @see fr.pelnenia.ig.database.pkgdb.TrnaRepeat
 */
@Stateless
public class TrnaRepeatHome {

	private static final Log log = LogFactory.getLog(TrnaRepeatHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	
	public void persist(TrnaRepeat transientInstance) {
		log.debug("persisting TrnaRepeat instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	
	/**
	 * The argument must be a managed instance, because JPA rejects a detached one; merge it first
	 * if needed.
	 */
	public void remove(TrnaRepeat persistentInstance) {
		log.debug("removing TrnaRepeat instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	
	/**
	 * Returns the managed copy, while the argument stays detached, so callers must go on using the
	 * result.
	 */
	public TrnaRepeat merge(TrnaRepeat detachedInstance) {
		log.debug("merging TrnaRepeat instance");
		try {
			TrnaRepeat result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	
	/**
	 * Returns null when no row has this key.
	 */
	public TrnaRepeat findById(Integer id) {
		log.debug("getting TrnaRepeat instance with id: " + id);
		try {
			TrnaRepeat instance = entityManager.find(TrnaRepeat.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
