/*
 * Stateless bean that gives persist, remove, merge and find-by-key access to GoCardCpd rows
 * through an injected EntityManager. It logs each call at debug and any RuntimeException at error
 * before rethrowing it.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoCardCpd.
 */
@Stateless
public class GoCardCpdHome {

	private static final Log log = LogFactory.getLog(GoCardCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Expects a new instance with cpdId null; the database-generated key is filled in once the
	 * provider inserts the row.
	 */
	public void persist(GoCardCpd transientInstance) {
		log.debug("persisting GoCardCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be managed in the current persistence context; a detached one makes remove
	 * throw IllegalArgumentException, which is logged and rethrown.
	 */
	public void remove(GoCardCpd persistentInstance) {
		log.debug("removing GoCardCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GoCardCpd merge(GoCardCpd detachedInstance) {
		log.debug("merging GoCardCpd instance");
		try {
			GoCardCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * A null id makes find throw IllegalArgumentException; an unknown id returns null.
	 */
	public GoCardCpd findById(Integer id) {
		log.debug("getting GoCardCpd instance with id: " + id);
		try {
			GoCardCpd instance = entityManager.find(GoCardCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
