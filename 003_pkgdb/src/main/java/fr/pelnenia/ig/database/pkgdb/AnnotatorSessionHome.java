/*
 * Exposes create, delete, reattach and lookup operations for AnnotatorSession rows as a stateless
 * EJB, each delegating to one call on a container-injected EntityManager. Every method logs at
 * debug before and after the call, and on a RuntimeException logs at error and rethrows the same
 * exception, so callers see the original failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class AnnotatorSession.
 * @see fr.pelnenia.ig.database.pkgdb.AnnotatorSession
 */
@Stateless
public class AnnotatorSessionHome {

	private static final Log log = LogFactory.getLog(AnnotatorSessionHome.class);

	/**
	 * Injected by the container; apart from the static logger it is the bean's only state, so
	 * calls share nothing else.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AnnotatorSession transientInstance) {
		log.debug("persisting AnnotatorSession instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(AnnotatorSession persistentInstance) {
		log.debug("removing AnnotatorSession instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy produced by merge; the argument stays detached, so further changes
	 * must be made on the returned object.
	 */
	public AnnotatorSession merge(AnnotatorSession detachedInstance) {
		log.debug("merging AnnotatorSession instance");
		try {
			AnnotatorSession result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the composite key and returns null when no row matches, rather than throwing.
	 */
	public AnnotatorSession findById(AnnotatorSessionId id) {
		log.debug("getting AnnotatorSession instance with id: " + id);
		try {
			AnnotatorSession instance = entityManager.find(
					AnnotatorSession.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
