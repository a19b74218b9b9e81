/*
 * Stateless session bean offering persist, remove, merge and find-by-key for AmigaMatrix rows
 * through an EntityManager the container injects. Debug log lines mark the start and success of
 * each call. A RuntimeException is logged at error level and rethrown unchanged, so failures still
 * propagate to callers and to the transaction.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AmigaMatrixHome {

	private static final Log log = LogFactory.getLog(AmigaMatrixHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AmigaMatrix transientInstance) {
		log.debug("persisting AmigaMatrix instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * EntityManager.remove accepts only a managed instance and throws IllegalArgumentException for
	 * a detached one.
	 */
	public void remove(AmigaMatrix persistentInstance) {
		log.debug("removing AmigaMatrix instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The argument stays detached; only the returned instance is managed.
	 */
	public AmigaMatrix merge(AmigaMatrix detachedInstance) {
		log.debug("merging AmigaMatrix instance");
		try {
			AmigaMatrix result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The int key is boxed for EntityManager.find, and a missing row gives null.
	 */
	public AmigaMatrix findById(int id) {
		log.debug("getting AmigaMatrix instance with id: " + id);
		try {
			AmigaMatrix instance = entityManager.find(AmigaMatrix.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
