/*
 * Stateless session bean over a container-injected EntityManager that persists, removes, merges
 * and finds GoDfCpd rows. It logs each step, and logs then rethrows any RuntimeException.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoDfCpd.
 * @see fr.pelnenia.ig.database.pkgdb.GoDfCpd
 */
@Stateless
public class GoDfCpdHome {

	private static final Log log = LogFactory.getLog(GoDfCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The caller must fill both parts of the composite key before persisting, since neither part
	 * is generated.
	 */
	public void persist(GoDfCpd transientInstance) {
		log.debug("persisting GoDfCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoDfCpd persistentInstance) {
		log.debug("removing GoDfCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GoDfCpd merge(GoDfCpd detachedInstance) {
		log.debug("merging GoDfCpd instance");
		try {
			GoDfCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Lookup depends on GoDfCpdId.equals and hashCode, so a freshly built id with the same goId
	 * and dfId finds the same row. Returns null if no row matches.
	 */
	public GoDfCpd findById(GoDfCpdId id) {
		// GoDfCpdId defines no toString, so the message shows the class name and hex hash code;
		// for example, goId 1 and dfId 2 log as ending in GoDfCpdId@5b10.
		log.debug("getting GoDfCpd instance with id: " + id);
		try {
			GoDfCpd instance = entityManager.find(GoDfCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
