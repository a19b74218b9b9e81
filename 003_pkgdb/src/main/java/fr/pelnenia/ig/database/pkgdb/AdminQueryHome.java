/*
 * Stateless session bean that wraps the container-injected EntityManager to persist, remove, merge
 * and look up AdminQuery rows. Each method logs at debug level before and after its EntityManager
 * call. On a RuntimeException it logs at error level and rethrows the same exception, so callers
 * and the container's transaction handling still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AdminQueryHome {

	private static final Log log = LogFactory.getLog(AdminQueryHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AdminQuery transientInstance) {
		log.debug("persisting AdminQuery instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(AdminQuery persistentInstance) {
		log.debug("removing AdminQuery instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The argument stays detached; only the returned managed copy tracks later changes, so callers
	 * should keep using the result.
	 */
	public AdminQuery merge(AdminQuery detachedInstance) {
		log.debug("merging AdminQuery instance");
		try {
			AdminQuery result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has the given key; a null id makes EntityManager.find throw
	 * IllegalArgumentException.
	 */
	public AdminQuery findById(Integer id) {
		log.debug("getting AdminQuery instance with id: " + id);
		try {
			AdminQuery instance = entityManager.find(AdminQuery.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
