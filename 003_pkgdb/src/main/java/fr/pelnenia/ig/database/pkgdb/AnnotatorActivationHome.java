/*
 * A stateless EJB that wraps the injected EntityManager to persist, remove, merge and look up
 * AnnotatorActivation rows. Each call is logged at debug level. A RuntimeException is logged at
 * error level and rethrown unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class AnnotatorActivation.
 * @see fr.pelnenia.ig.database.pkgdb.AnnotatorActivation
 */
@Stateless
public class AnnotatorActivationHome {

	private static final Log log = LogFactory.getLog(AnnotatorActivationHome.class);

	/**
	 * The container supplies a transaction-scoped persistence context. Writes become visible in
	 * the database when the surrounding container transaction commits.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Leave activationId null here, because the identity column supplies it. The generated value
	 * is set on the instance once the insert has run.
	 */
	public void persist(AnnotatorActivation transientInstance) {
		log.debug("persisting AnnotatorActivation instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The argument must be managed in the current persistence context. A detached instance is
	 * rejected by JPA, so reload or merge it first.
	 */
	public void remove(AnnotatorActivation persistentInstance) {
		log.debug("removing AnnotatorActivation instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The returned object is the managed one. The argument stays detached, and further changes to
	 * it are not tracked.
	 */
	public AnnotatorActivation merge(AnnotatorActivation detachedInstance) {
		log.debug("merging AnnotatorActivation instance");
		try {
			AnnotatorActivation result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this id. A null id is itself rejected by EntityManager.find
	 * with an IllegalArgumentException.
	 */
	public AnnotatorActivation findById(Integer id) {
		log.debug("getting AnnotatorActivation instance with id: " + id);
		try {
			AnnotatorActivation instance = entityManager.find(AnnotatorActivation.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
