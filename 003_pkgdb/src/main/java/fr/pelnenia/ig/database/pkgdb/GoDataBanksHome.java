/*
 * Wraps a container-injected EntityManager in a stateless session bean that offers persist,
 * remove, merge and lookup by key for GoDataBanks. Each call is logged at debug level, and any
 * RuntimeException is logged and rethrown.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoDataBanks.
 * @see fr.pelnenia.ig.database.pkgdb.GoDataBanks
 */
@Stateless
public class GoDataBanksHome {

	private static final Log log = LogFactory
			.getLog(GoDataBanksHome.class);

	/**
	 * Injected by the container. A stateless bean instance is reused across callers, so it keeps
	 * no per-caller state beyond this managed reference.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GoDataBanks transientInstance) {
		log.debug("persisting GoDataBanks instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoDataBanks persistentInstance) {
		log.debug("removing GoDataBanks instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy that JPA produces. The argument stays detached, so callers must use
	 * the returned object for further changes.
	 */
	public GoDataBanks merge(GoDataBanks detachedInstance) {
		log.debug("merging GoDataBanks instance");
		try {
			GoDataBanks result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this key, since EntityManager.find does not throw for a missing
	 * row.
	 */
	public GoDataBanks findById(int id) {
		log.debug("getting GoDataBanks instance with id: " + id);
		try {
			GoDataBanks instance = entityManager.find(GoDataBanks.class,
					id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
