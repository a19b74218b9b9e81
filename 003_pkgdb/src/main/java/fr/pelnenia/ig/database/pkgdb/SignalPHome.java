/*
 * Stateless bean for persisting, deleting, merging and finding SignalP rows. Each call logs a
 * debug message and delegates to the injected EntityManager. On a RuntimeException it logs an
 * error and rethrows it unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class SignalP.
 * @see fr.pelnenia.ig.database.pkgdb.SignalP
 */
@Stateless
public class SignalPHome {

	private static final Log log = LogFactory.getLog(SignalPHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(SignalP transientInstance) {
		log.debug("persisting SignalP instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(SignalP persistentInstance) {
		log.debug("removing SignalP instance");
		try {
			// The instance must be managed in the current persistence context; a detached one is
			// rejected with IllegalArgumentException, logged and rethrown.
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public SignalP merge(SignalP detachedInstance) {
		log.debug("merging SignalP instance");
		try {
			SignalP result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public SignalP findById(SignalPId id) {
		log.debug("getting SignalP instance with id: " + id);
		try {
			// The key must supply all seven values, not only goId; returns null when no row has
			// that full key.
			SignalP instance = entityManager.find(SignalP.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
