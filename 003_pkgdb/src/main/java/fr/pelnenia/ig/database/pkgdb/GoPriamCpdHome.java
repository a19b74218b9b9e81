/*
 * Stateless EJB wrapping the injected EntityManager to insert, delete, merge and find GoPriamCpd
 * entities by their composite key. Every method logs a debug line before and after the call, and
 * it logs and then rethrows any RuntimeException, so it adds no error handling of its own.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoPriamCpd.
 * @see fr.pelnenia.ig.database.pkgdb.GoPriamCpd
 */
@Stateless
public class GoPriamCpdHome {

	private static final Log log = LogFactory.getLog(GoPriamCpdHome.class);

	@PersistenceContext private EntityManager entityManager;
	
	public void persist(GoPriamCpd transientInstance) {
		log.debug("persisting GoPriamCpd instance");
		try {
			// Throws if an entity with the same key is already managed. The insert may only reach
			// the database at flush or commit.
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}
	
	public void remove(GoPriamCpd persistentInstance) {
		log.debug("removing GoPriamCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		}
		catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}
	
	public GoPriamCpd merge(GoPriamCpd detachedInstance) {
		log.debug("merging GoPriamCpd instance");
		try {
			GoPriamCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public GoPriamCpd findById( fr.pelnenia.ig.database.pkgdb.GoPriamCpdId id) {
		log.debug("getting GoPriamCpd instance with id: " + id);
		try {
			// Returns null when no row has this key pair.
			GoPriamCpd instance = entityManager.find(GoPriamCpd.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
