/*
 * Stateless session bean giving persist, remove, merge and key lookup for AmigaParams through a
 * container-injected EntityManager. Each method logs at debug level before and after the call. On
 * a RuntimeException it logs the error and rethrows the same exception, so callers and the
 * container's transaction handling still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AmigaParamsHome {

	private static final Log log = LogFactory.getLog(AmigaParamsHome.class);

	/**
	 * The container injects this per bean instance, so the methods here need no setup call before
	 * use.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AmigaParams transientInstance) {
		log.debug("persisting AmigaParams instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(AmigaParams persistentInstance) {
		log.debug("removing AmigaParams instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The returned instance is the managed one; the argument itself stays detached, so later
	 * changes must be made on the result.
	 */
	public AmigaParams merge(AmigaParams detachedInstance) {
		log.debug("merging AmigaParams instance");
		try {
			AmigaParams result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The lookup matches only when every value of the composite key is equal, and it returns null
	 * when no row matches.
	 */
	public AmigaParams findById(AmigaParamsId id) {
		log.debug("getting AmigaParams instance with id: " + id);
		try {
			AmigaParams instance = entityManager.find(AmigaParams.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
	
}
