/*
 * Stateless bean for saving, deleting, updating and fetching Sigi rows by their generated integer
 * id. Each operation logs a debug line and delegates to the injected EntityManager. On a
 * RuntimeException it logs an error with the exception and rethrows it unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Sigi.
 * @see fr.pelnenia.ig.database.pkgdb.Sigi
 */
@Stateless
public class SigiHome {

	private static final Log log = LogFactory.getLog(SigiHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(Sigi transientInstance) {
		log.debug("persisting Sigi instance");
		try {
			// The passed object itself becomes managed, and its sgId is filled in once the
			// identity value comes back from the insert.
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Sigi persistentInstance) {
		log.debug("removing Sigi instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public Sigi merge(Sigi detachedInstance) {
		log.debug("merging Sigi instance");
		try {
			Sigi result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public Sigi findById(Integer id) {
		log.debug("getting Sigi instance with id: " + id);
		try {
			// A null id makes the EntityManager throw IllegalArgumentException, which is logged
			// and rethrown here; an unknown id gives null.
			Sigi instance = entityManager.find(Sigi.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
