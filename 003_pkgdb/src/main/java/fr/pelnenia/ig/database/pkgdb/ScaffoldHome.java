/*
 * Stateless session bean through which Scaffold rows are inserted, deleted, merged and looked up
 * by their composite ScaffoldId. Each EntityManager call is bracketed by debug logs, and any
 * RuntimeException is logged at error level, then rethrown.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Scaffold.
 */
@Stateless
public class ScaffoldHome {

	private static final Log log = LogFactory.getLog(ScaffoldHome.class);

	@PersistenceContext
	private EntityManager entityManager;
        
	/**
	 * persist takes a new instance with its ScaffoldId already set, since the key is not
	 * generated; a key already present surfaces as an exception, either here or at flush.
	 */
	public void persist(Scaffold transientInstance) {
		log.debug("persisting Scaffold instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Scaffold persistentInstance) {
		log.debug("removing Scaffold instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public Scaffold merge(Scaffold detachedInstance) {
		log.debug("merging Scaffold instance");
		try {
			Scaffold result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * find returns null when no row has this scId and SId pair.
	 */
	public Scaffold findById(ScaffoldId id) {
		log.debug("getting Scaffold instance with id: " + id);
		try {
			Scaffold instance = entityManager.find(Scaffold.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
