/*
 * Stateless bean giving GoFunction rows persist, remove, merge and find through an injected
 * EntityManager. It logs each step and rethrows any RuntimeException after an error log.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoFunction.
 * 
 */
@Stateless
public class GoFunctionHome {

	private static final Log log = LogFactory.getLog(GoFunctionHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GoFunction transientInstance) {
		log.debug("persisting GoFunction instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * All columns form the key. To change either value, remove the row and persist a new one,
	 * since JPA does not allow the key of a managed entity to change.
	 */
	public void remove(GoFunction persistentInstance) {
		log.debug("removing GoFunction instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GoFunction merge(GoFunction detachedInstance) {
		log.debug("merging GoFunction instance");
		try {
			GoFunction result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the composite key: a GoFunctionId with the same int and string finds the row,
	 * and null comes back if none exists.
	 */
	public GoFunction findById(fr.pelnenia.ig.database.pkgdb.GoFunctionId id) {
		log.debug("getting GoFunction instance with id: " + id);
		try {
			GoFunction instance = entityManager.find(GoFunction.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
