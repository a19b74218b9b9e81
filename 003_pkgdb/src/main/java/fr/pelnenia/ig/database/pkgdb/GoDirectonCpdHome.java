/*
 * Stateless session bean that persists, removes, merges and finds GoDirectonCpd entities through
 * an injected EntityManager. It logs each operation and rethrows runtime failures after logging
 * them.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoDirectonCpd.
 * @see fr.pelnenia.ig.database.pkgdb.GoDirectonCpd
 */
@Stateless
public class GoDirectonCpdHome {

	private static final Log log = LogFactory
			.getLog(GoDirectonCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * A duplicate goId breaks the table's unique constraint. The resulting exception is logged
	 * here only if it is raised inside this call, not at a later flush or commit.
	 */
	public void persist(GoDirectonCpd transientInstance) {
		log.debug("persisting GoDirectonCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoDirectonCpd persistentInstance) {
		log.debug("removing GoDirectonCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy; changes made to the argument after this call are not tracked or
	 * saved.
	 */
	public GoDirectonCpd merge(GoDirectonCpd detachedInstance) {
		log.debug("merging GoDirectonCpd instance");
		try {
			GoDirectonCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this CPD_id.
	 */
	public GoDirectonCpd findById(Integer id) {
		log.debug("getting GoDirectonCpd instance with id: " + id);
		try {
			GoDirectonCpd instance = entityManager.find(
					GoDirectonCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
