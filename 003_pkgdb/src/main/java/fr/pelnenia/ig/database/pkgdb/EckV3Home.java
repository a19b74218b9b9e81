/*
 * Stateless EJB giving persist, remove, merge and lookup by key for EckV3 rows through a
 * container-injected JPA EntityManager. Every call is wrapped so that success is logged at debug
 * level and any RuntimeException is logged at error level, then rethrown unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class EckV3.
 * @see fr.pelnenia.ig.database.pkgdb.EckV3
 */
@Stateless
public class EckV3Home {

	private static final Log log = LogFactory
			.getLog(EckV3Home.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(EckV3 transientInstance) {
		log.debug("persisting EckV3 instance");
		try {
			// EckV3's eck_id comes from a database identity column, so its value is known only
			// after the insert for this entity runs.
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(EckV3 persistentInstance) {
		log.debug("removing EckV3 instance");
		try {
			// remove needs a managed instance; a detached one makes the EntityManager throw
			// IllegalArgumentException, which is logged and rethrown.
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public EckV3 merge(EckV3 detachedInstance) {
		log.debug("merging EckV3 instance");
		try {
			EckV3 result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public EckV3 findById(Integer id) {
		log.debug("getting EckV3 instance with id: " + id);
		try {
			// Returns null when no row has this eck_id.
			EckV3 instance = entityManager.find(EckV3.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
