/*
 * Stateless EJB giving GoReaction the same four operations as the other home beans here: persist,
 * remove, merge and findById, each delegating to the injected EntityManager. Debug logging
 * surrounds each call, and any RuntimeException is logged as an error and rethrown unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoReaction.
 * @see fr.pelnenia.ig.database.pkgdb.GoReaction
 */
@Stateless
public class GoReactionHome {

	private static final Log log = LogFactory.getLog(GoReactionHome.class);

	@PersistenceContext private EntityManager entityManager;
	
	public void persist(GoReaction transientInstance) {
		log.debug("persisting GoReaction instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}
	
	public void remove(GoReaction persistentInstance) {
		log.debug("removing GoReaction instance");
		try {
			// Only a managed instance can be removed, so a detached one must first go through
			// merge or findById.
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		}
		catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}
	
	public GoReaction merge(GoReaction detachedInstance) {
		log.debug("merging GoReaction instance");
		try {
			GoReaction result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public GoReaction findById( fr.pelnenia.ig.database.pkgdb.GoReactionId id) {
		log.debug("getting GoReaction instance with id: " + id);
		try {
			// Returns null if no row matches. A key with a null goId can still be built and passed
			// here, because GoReactionId allows it.
			GoReaction instance = entityManager.find(GoReaction.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
