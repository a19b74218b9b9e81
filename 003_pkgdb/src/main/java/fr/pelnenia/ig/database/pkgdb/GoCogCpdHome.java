/*
 * Stateless bean that persists, removes, merges and looks up GoCogCpd rows through a
 * container-injected EntityManager. Every call is logged at debug, and a RuntimeException is
 * logged at error and rethrown so the failure still reaches the caller.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoCogCpd.
 */
@Stateless
public class GoCogCpdHome {

	private static final Log log = LogFactory.getLog(GoCogCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GoCogCpd transientInstance) {
		log.debug("persisting GoCogCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoCogCpd persistentInstance) {
		log.debug("removing GoCogCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * merge hands back the managed instance; the object passed in is not attached.
	 */
	public GoCogCpd merge(GoCogCpd detachedInstance) {
		log.debug("merging GoCogCpd instance");
		try {
			GoCogCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The key is the whole GoCogCpdId, so every one of its six values must match the stored row
	 * for find to return it rather than null.
	 */
	public GoCogCpd findById(GoCogCpdId id) {
		log.debug("getting GoCogCpd instance with id: " + id);
		try {
			GoCogCpd instance = entityManager.find(GoCogCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
