/*
 * Stateless session bean giving persist, remove, merge and find-by-key for GoEc over a
 * container-injected EntityManager. Each call is logged at debug level, and any RuntimeException
 * is logged as an error before being rethrown.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoEc.
 * @see fr.pelnenia.ig.database.pkgdb.GoEc
 */
@Stateless
public class GoEcHome {

	private static final Log log = LogFactory.getLog(GoEcHome.class);

	/**
	 * Container-managed. In a stateless bean the default transaction attribute is REQUIRED, so
	 * each method joins the caller's transaction or starts a new one.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GoEc transientInstance) {
		log.debug("persisting GoEc instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoEc persistentInstance) {
		log.debug("removing GoEc instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GoEc merge(GoEc detachedInstance) {
		log.debug("merging GoEc instance");
		try {
			GoEc result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no GO_ec row holds this pair; a null id makes EntityManager.find throw
	 * IllegalArgumentException, which is logged and rethrown.
	 */
	public GoEc findById(GoEcId id) {
		log.debug("getting GoEc instance with id: " + id);
		try {
			GoEc instance = entityManager.find(GoEc.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
