/*
 * Stateless session bean that stores, deletes, reattaches and looks up Go2metdbCpd rows through a
 * container-injected JPA EntityManager. Each method logs at debug before and after its single
 * EntityManager call. A RuntimeException is logged at error and rethrown unchanged, so the caller
 * and the container's transaction handling still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Go2metdbCpd.
 */
@Stateless
public class Go2metdbCpdHome {

	private static final Log log = LogFactory.getLog(Go2metdbCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(Go2metdbCpd transientInstance) {
		log.debug("persisting Go2metdbCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Go2metdbCpd persistentInstance) {
		log.debug("removing Go2metdbCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy produced by merge; the argument itself stays detached, so later
	 * changes must be made on the returned object.
	 */
	public Go2metdbCpd merge(Go2metdbCpd detachedInstance) {
		log.debug("merging Go2metdbCpd instance");
		try {
			Go2metdbCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the whole composite key and returns null when no row matches it.
	 */
	public Go2metdbCpd findById(Go2metdbCpdId id) {
		log.debug("getting Go2metdbCpd instance with id: " + id);
		try {
			Go2metdbCpd instance = entityManager.find(Go2metdbCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
