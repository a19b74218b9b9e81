/*
 * Stateless bean for persisting, deleting, merging and finding Tmhmm rows by their six-column
 * TmhmmId. Each method logs a debug line and delegates to the injected EntityManager. On a
 * RuntimeException it logs an error with the exception and rethrows it unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Tmhmm.
 * @see fr.pelnenia.ig.database.pkgdb.Tmhmm
 */
@Stateless
public class TmhmmHome {

	private static final Log log = LogFactory.getLog(TmhmmHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(Tmhmm transientInstance) {
		log.debug("persisting Tmhmm instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Tmhmm persistentInstance) {
		log.debug("removing Tmhmm instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public Tmhmm merge(Tmhmm detachedInstance) {
		log.debug("merging Tmhmm instance");
		try {
			// The returned instance is the managed one; changes made afterwards to the argument
			// are not tracked.
			Tmhmm result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public Tmhmm findById(TmhmmId id) {
		log.debug("getting Tmhmm instance with id: " + id);
		try {
			// Returns null when no row carries all six key values; a null id raises
			// IllegalArgumentException, which is logged and then rethrown.
			Tmhmm instance = entityManager.find(Tmhmm.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
