/*
 * Stateless EJB exposing persist, remove, merge and findById for GoPsiPriamCpd over a
 * container-injected EntityManager. The methods share only the static logger and the injected
 * context. Each logs debug messages around its call and, on a RuntimeException, logs the error and
 * rethrows it, so the container's rollback still applies.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoPsiPriamCpd.
 * @see fr.pelnenia.ig.database.pkgdb.GoPsiPriamCpd
 */
@Stateless
public class GoPsiPriamCpdHome {

	private static final Log log = LogFactory.getLog(GoPsiPriamCpdHome.class);

	@PersistenceContext private EntityManager entityManager;
	
	public void persist(GoPsiPriamCpd transientInstance) {
		log.debug("persisting GoPsiPriamCpd instance");
		try {
			// Fails if an instance with the same key pair is already in the persistence context.
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}
	
	public void remove(GoPsiPriamCpd persistentInstance) {
		log.debug("removing GoPsiPriamCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		}
		catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}
	
	public GoPsiPriamCpd merge(GoPsiPriamCpd detachedInstance) {
		log.debug("merging GoPsiPriamCpd instance");
		try {
			GoPsiPriamCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public GoPsiPriamCpd findById( fr.pelnenia.ig.database.pkgdb.GoPsiPriamCpdId id) {
		log.debug("getting GoPsiPriamCpd instance with id: " + id);
		try {
			// Returns null for an unknown pair of goId and pecId.
			GoPsiPriamCpd instance = entityManager.find(GoPsiPriamCpd.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
