/*
 * Offers insert, delete, merge and lookup of AntiSmashCluster entities as a stateless EJB, each
 * method delegating to one call on the injected EntityManager. Each method logs at debug level
 * around the call. Any RuntimeException is logged at error level and rethrown as the same object.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class AntiSmashCluster.
 * @see fr.pelnenia.ig.database.pkgdb.AntiSmashCluster
 */
@Stateless
public class AntiSmashClusterHome {

	private static final Log log = LogFactory
			.getLog(AntiSmashClusterHome.class);

	/**
	 * Supplied by the container; apart from the static logger, the bean keeps no other state
	 * between calls.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Makes a new instance managed; the actual insert happens when the persistence context flushes
	 * or the transaction commits.
	 */
	public void persist(AntiSmashCluster transientInstance) {
		log.debug("persisting AntiSmashCluster instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(AntiSmashCluster persistentInstance) {
		log.debug("removing AntiSmashCluster instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public AntiSmashCluster merge(AntiSmashCluster detachedInstance) {
		log.debug("merging AntiSmashCluster instance");
		try {
			AntiSmashCluster result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Keyed by an Integer; the lookup returns null when nothing matches.
	 */
	public AntiSmashCluster findById(Integer id) {
		log.debug("getting AntiSmashCluster instance with id: " + id);
		try {
			AntiSmashCluster instance = entityManager.find(
					AntiSmashCluster.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
