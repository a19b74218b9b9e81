/*
 * Stateless session bean that persists, removes, merges and finds GcRegion rows by their generated
 * id, using a container-injected EntityManager. Each method logs at debug level and makes one
 * delegated call. A RuntimeException is logged at error level and rethrown unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GcRegion.
 * 
 */
@Stateless
public class GcRegionHome {

	private static final Log log = LogFactory.getLog(GcRegionHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GcRegion transientInstance) {
		log.debug("persisting GcRegion instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be managed in the current persistence context. A detached one has to go
	 * through merge first, or the EntityManager rejects it.
	 */
	public void remove(GcRegion persistentInstance) {
		log.debug("removing GcRegion instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GcRegion merge(GcRegion detachedInstance) {
		log.debug("merging GcRegion instance");
		try {
			GcRegion result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the generated GCR_id and returns null when no row exists.
	 */
	public GcRegion findById(Integer id) {
		log.debug("getting GcRegion instance with id: " + id);
		try {
			GcRegion instance = entityManager.find(GcRegion.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
