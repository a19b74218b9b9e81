/*
 * Stateless session bean that stores, deletes, reattaches and looks up ProkovOrf entities through
 * the container-injected EntityManager, keyed by an Integer. Each method logs at debug level
 * before and after its single EntityManager call. On a RuntimeException it logs at error level and
 * rethrows the same exception, so callers and the container's transaction handling still see the
 * original failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class ProkovOrf.
 */
@Stateless
public class ProkovOrfHome {

	private static final Log log = LogFactory.getLog(ProkovOrfHome.class);

	/**
	 * Injected by the container, so a ProkovOrfHome created with new has none and every method
	 * needs a container-managed instance.
	 */
	@PersistenceContext
	private EntityManager entityManager;
        
	public void persist(ProkovOrf transientInstance) {
		log.debug("persisting ProkovOrf instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(ProkovOrf persistentInstance) {
		log.debug("removing ProkovOrf instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public ProkovOrf merge(ProkovOrf detachedInstance) {
		log.debug("merging ProkovOrf instance");
		try {
			ProkovOrf result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public ProkovOrf findById(Integer id) {
		log.debug("getting ProkovOrf instance with id: " + id);
		try {
			ProkovOrf instance = entityManager.find(ProkovOrf.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
