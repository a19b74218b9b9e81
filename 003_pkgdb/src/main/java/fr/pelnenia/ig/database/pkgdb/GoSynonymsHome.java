/*
 * Stateless session bean over the container-injected EntityManager for GoSynonyms rows; persist,
 * remove, merge and findById each log a debug line, make one EntityManager call, log success, and
 * on a RuntimeException log the error and rethrow the same exception, so callers and the
 * container's transaction handling still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoSynonyms.
 * @see fr.pelnenia.ig.database.pkgdb.GoSynonyms
 */
@Stateless
public class GoSynonymsHome {

	private static final Log log = LogFactory.getLog(GoSynonymsHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(GoSynonyms transientInstance) {
		log.debug("persisting GoSynonyms instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoSynonyms persistentInstance) {
		log.debug("removing GoSynonyms instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		}
		catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The returned object is the managed copy; the argument stays detached, so later changes must
	 * go through the result to be tracked.
	 */
	public GoSynonyms merge(GoSynonyms detachedInstance) {
		log.debug("merging GoSynonyms instance");
		try {
			GoSynonyms result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Both parts of the key must match, and a key with no row makes find return null rather than
	 * throw.
	 */
	public GoSynonyms findById(GoSynonymsId id) {
		log.debug("getting GoSynonyms instance with id: " + id);
		try {
			GoSynonyms instance = entityManager.find(GoSynonyms.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
