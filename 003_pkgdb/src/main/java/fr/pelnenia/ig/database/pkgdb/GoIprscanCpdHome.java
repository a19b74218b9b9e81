/*
 * Stateless bean that persists, removes, merges and finds GoIprscanCpd entities through a
 * container-injected EntityManager. It logs each call at debug level, and logs then rethrows any
 * RuntimeException.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoIprscanCpd.
 * 
 */
@Stateless
public class GoIprscanCpdHome {

	private static final Log log = LogFactory.getLog(GoIprscanCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * After this returns the instance is managed, and its cpdId holds the generated key once the
	 * insert has run.
	 */
	public void persist(GoIprscanCpd transientInstance) {
		log.debug("persisting GoIprscanCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoIprscanCpd persistentInstance) {
		log.debug("removing GoIprscanCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached state onto a managed instance and returns that one. A null optional
	 * field in the argument writes NULL over the stored value.
	 */
	public GoIprscanCpd merge(GoIprscanCpd detachedInstance) {
		log.debug("merging GoIprscanCpd instance");
		try {
			GoIprscanCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null for an unknown key.
	 */
	public GoIprscanCpd findById(Integer id) {
		log.debug("getting GoIprscanCpd instance with id: " + id);
		try {
			GoIprscanCpd instance = entityManager.find(GoIprscanCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
