/*
 * Stateless session bean that gives persist, remove, merge and lookup access to AlienHunter
 * entities through the EntityManager the container injects. Each operation logs at debug level on
 * entry and on success. Any RuntimeException is logged at error level and rethrown unchanged, so
 * transaction rollback and the caller's error handling are left to work as they would without the
 * logging.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AlienHunterHome {

	private static final Log log = LogFactory.getLog(AlienHunterHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AlienHunter transientInstance) {
		log.debug("persisting AlienHunter instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The argument must be managed by this persistence context, otherwise EntityManager.remove
	 * throws IllegalArgumentException.
	 */
	public void remove(AlienHunter persistentInstance) {
		log.debug("removing AlienHunter instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The managed copy is returned; the argument itself remains detached.
	 */
	public AlienHunter merge(AlienHunter detachedInstance) {
		log.debug("merging AlienHunter instance");
		try {
			AlienHunter result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null if no row has this key; passing a null id makes EntityManager.find throw
	 * IllegalArgumentException.
	 */
	public AlienHunter findById(Integer id) {
		log.debug("getting AlienHunter instance with id: " + id);
		try {
			AlienHunter instance = entityManager.find(AlienHunter.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
