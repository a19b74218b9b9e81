/*
 * Stateless bean for persisting, deleting, merging and finding Tritisa rows by their generated
 * integer id. Every operation logs a debug line and delegates to the injected EntityManager. On a
 * RuntimeException it logs an error with the exception and rethrows it unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Tritisa.
 * @see fr.pelnenia.ig.database.pkgdb.Tritisa
 */
@Stateless
public class TritisaHome {

	private static final Log log = LogFactory.getLog(TritisaHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(Tritisa transientInstance) {
		log.debug("persisting Tritisa instance");
		try {
			// A duplicate amId is caught and logged here only if the insert runs during this call;
			// otherwise the failure appears at a later flush or commit, outside this catch.
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Tritisa persistentInstance) {
		log.debug("removing Tritisa instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public Tritisa merge(Tritisa detachedInstance) {
		log.debug("merging Tritisa instance");
		try {
			Tritisa result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public Tritisa findById(Integer id) {
		log.debug("getting Tritisa instance with id: " + id);
		try {
			// Returns null when no row has this id.
			Tritisa instance = entityManager.find(Tritisa.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
