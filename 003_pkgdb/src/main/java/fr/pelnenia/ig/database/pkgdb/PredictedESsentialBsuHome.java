/*
 * Stateless session bean that persists, removes, merges and looks up PredictedESsentialBsu rows
 * through an EntityManager injected by the container. Each method logs at debug level and
 * delegates one call. On a RuntimeException it logs at error level and rethrows the same exception
 * unchanged, so the caller and the container's transaction handling still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class PredictedESsentialBsuHome {

	private static final Log log = LogFactory
			.getLog(PredictedESsentialBsuHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(PredictedESsentialBsu transientInstance) {
		log.debug("persisting PredictedESsentialBsu instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(PredictedESsentialBsu persistentInstance) {
		log.debug("removing PredictedESsentialBsu instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The returned instance is the managed one; the argument itself stays detached, so any later
	 * changes must be made on the result.
	 */
	public PredictedESsentialBsu merge(PredictedESsentialBsu detachedInstance) {
		log.debug("merging PredictedESsentialBsu instance");
		try {
			PredictedESsentialBsu result = entityManager
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The key must equal a stored row in all six properties, per PredictedESsentialBsuId.equals;
	 * find returns null when no row matches.
	 */
	public PredictedESsentialBsu findById(PredictedESsentialBsuId id) {
		log.debug("getting PredictedESsentialBsu instance with id: " + id);
		try {
			PredictedESsentialBsu instance = entityManager.find(
					PredictedESsentialBsu.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
