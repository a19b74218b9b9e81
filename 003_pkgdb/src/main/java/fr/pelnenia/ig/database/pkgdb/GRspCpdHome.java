/*
 * Stateless session bean that persists, removes, merges and looks up GRspCpd rows through a
 * container-injected EntityManager. Each method logs at debug level and makes one delegated call.
 * On a RuntimeException it logs the error and rethrows the same exception, so callers still see
 * the original failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GRspCpd.
 * 
 */
@Stateless
public class GRspCpdHome {

	private static final Log log = LogFactory.getLog(GRspCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GRspCpd transientInstance) {
		log.debug("persisting GRspCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GRspCpd persistentInstance) {
		log.debug("removing GRspCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The argument stays detached. Callers must use the returned managed copy for any further
	 * changes.
	 */
	public GRspCpd merge(GRspCpd detachedInstance) {
		log.debug("merging GRspCpd instance");
		try {
			GRspCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this key. The key does not override toString, so the debug line
	 * shows only the default Object form.
	 */
	public GRspCpd findById(GRspCpdId id) {
		log.debug("getting GRspCpd instance with id: " + id);
		try {
			GRspCpd instance = entityManager.find(GRspCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
