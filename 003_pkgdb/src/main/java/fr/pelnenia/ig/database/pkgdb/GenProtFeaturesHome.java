/*
 * Wraps a container-injected EntityManager in a stateless EJB exposing persist, remove, merge and
 * lookup by id for GenProtFeatures. Each call logs at debug level before and after its operation.
 * On a RuntimeException it logs an error and rethrows the same exception, so the caller and the
 * container still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GenProtFeatures.
 * @see fr.pelnenia.ig.database.pkgdb.GenProtFeatures
 */
@Stateless
public class GenProtFeaturesHome {

	private static final Log log = LogFactory
			.getLog(GenProtFeaturesHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GenProtFeatures transientInstance) {
		log.debug("persisting GenProtFeatures instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GenProtFeatures persistentInstance) {
		log.debug("removing GenProtFeatures instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy while the argument stays detached, so any further changes must be
	 * made on the returned object.
	 */
	public GenProtFeatures merge(GenProtFeatures detachedInstance) {
		log.debug("merging GenProtFeatures instance");
		try {
			GenProtFeatures result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * find returns null when no row has this GO_id, so callers must handle a null result.
	 */
	public GenProtFeatures findById(int id) {
		log.debug("getting GenProtFeatures instance with id: " + id);
		try {
			GenProtFeatures instance = entityManager.find(
					GenProtFeatures.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
