/*
 * Stateless session bean that persists, removes, merges and finds GenProtEc rows through a
 * container-injected EntityManager. Each method logs at debug level and makes one delegated call.
 * A RuntimeException is logged at error level and rethrown unchanged, so callers still see the
 * original failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GenProtEc.
 * 
 */
@Stateless
public class GenProtEcHome {

	private static final Log log = LogFactory.getLog(GenProtEcHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GenProtEc transientInstance) {
		log.debug("persisting GenProtEc instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be managed in the current persistence context. A detached one has to be
	 * merged first, and the result of merge passed here.
	 */
	public void remove(GenProtEc persistentInstance) {
		log.debug("removing GenProtEc instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GenProtEc merge(GenProtEc detachedInstance) {
		log.debug("merging GenProtEc instance");
		try {
			GenProtEc result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Needs a full GenProtEcId carrying all ten key values, not only S_id. Returns null when
	 * nothing matches, and the key logs in its default Object form.
	 */
	public GenProtEc findById(GenProtEcId id) {
		log.debug("getting GenProtEc instance with id: " + id);
		try {
			GenProtEc instance = entityManager.find(GenProtEc.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
