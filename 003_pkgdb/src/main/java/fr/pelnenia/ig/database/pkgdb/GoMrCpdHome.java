/*
 * Stateless bean with persist, remove, merge and find-by-key for GoMrCpd. Because the entity names
 * the microcyc catalog, the injected EntityManager's connection must reach that catalog. Each
 * method logs a debug line and rethrows any RuntimeException after logging it.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoMrCpd.
 * 
 */
@Stateless
public class GoMrCpdHome {

	private static final Log log = LogFactory.getLog(GoMrCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GoMrCpd transientInstance) {
		log.debug("persisting GoMrCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * Works only on a managed instance; pass the result of findById or merge, not a detached
	 * object.
	 */
	public void remove(GoMrCpd persistentInstance) {
		log.debug("removing GoMrCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GoMrCpd merge(GoMrCpd detachedInstance) {
		log.debug("merging GoMrCpd instance");
		try {
			GoMrCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null rather than throwing when no row has this GOMRC_id.
	 */
	public GoMrCpd findById(Integer id) {
		log.debug("getting GoMrCpd instance with id: " + id);
		try {
			GoMrCpd instance = entityManager.find(GoMrCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
