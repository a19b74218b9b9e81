/*
 * Container-managed stateless bean offering persist, remove, merge and lookup by key for
 * GoFigfamCpd. Failures are logged at error level and the original RuntimeException propagates to
 * the caller.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoFigfamCpd.
 * 
 */
@Stateless
public class GoFigfamCpdHome {

	private static final Log log = LogFactory.getLog(GoFigfamCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The instance becomes managed, so later setter calls in the same persistence context are
	 * written back without another call.
	 */
	public void persist(GoFigfamCpd transientInstance) {
		log.debug("persisting GoFigfamCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * Expects a managed instance, such as one returned by findById or merge in the same context. A
	 * detached one makes the EntityManager throw IllegalArgumentException, which is logged and
	 * rethrown.
	 */
	public void remove(GoFigfamCpd persistentInstance) {
		log.debug("removing GoFigfamCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GoFigfamCpd merge(GoFigfamCpd detachedInstance) {
		log.debug("merging GoFigfamCpd instance");
		try {
			GoFigfamCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public GoFigfamCpd findById(Integer id) {
		log.debug("getting GoFigfamCpd instance with id: " + id);
		try {
			GoFigfamCpd instance = entityManager.find(GoFigfamCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
