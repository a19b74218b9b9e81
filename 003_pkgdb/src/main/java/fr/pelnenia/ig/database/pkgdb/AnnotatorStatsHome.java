/*
 * Provides stateless EJB access to AnnotatorStats rows. Each method hands its argument to the
 * injected EntityManager and logs the start and the success at debug level. On a RuntimeException
 * it logs the exception at error level and rethrows it unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class AnnotatorStats.
 * @see fr.pelnenia.ig.database.pkgdb.AnnotatorStats
 */
@Stateless
public class AnnotatorStatsHome {

	private static final Log log = LogFactory.getLog(AnnotatorStatsHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AnnotatorStats transientInstance) {
		log.debug("persisting AnnotatorStats instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * remove needs an instance managed in the current persistence context; pass a detached one
	 * through merge first, then remove the copy that merge returns.
	 */
	public void remove(AnnotatorStats persistentInstance) {
		log.debug("removing AnnotatorStats instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public AnnotatorStats merge(AnnotatorStats detachedInstance) {
		log.debug("merging AnnotatorStats instance");
		try {
			AnnotatorStats result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The key must match both AId and ASessionId; a miss returns null.
	 */
	public AnnotatorStats findById(AnnotatorStatsId id) {
		log.debug("getting AnnotatorStats instance with id: " + id);
		try {
			AnnotatorStats instance = entityManager.find(AnnotatorStats.class,
					id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
