/*
 * Stateless EJB that wraps a container-injected EntityManager to persist, remove, merge and look
 * up SequenceCheckpointDesc rows. Each method writes a debug line before and after its
 * EntityManager call. On a RuntimeException it logs the exception at error level and rethrows the
 * same object, so callers and the container still see the failure. The bean keeps no state of its
 * own beyond the injected EntityManager and the static logger.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class SequenceCheckpointDesc.
 * @see fr.pelnenia.ig.database.pkgdb.SequenceCheckpointDesc
 */
@Stateless
public class SequenceCheckpointDescHome {

	private static final Log log = LogFactory
			.getLog(SequenceCheckpointDescHome.class);

	/**
	 * The container injects this EntityManager. Each operation below delegates to it, so the
	 * entities involved belong to the container-managed persistence context.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * After this call the instance is managed; its cpId is filled from the identity column once
	 * the insert runs.
	 */
	public void persist(SequenceCheckpointDesc transientInstance) {
		log.debug("persisting SequenceCheckpointDesc instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The argument must be managed in the current persistence context. Under JPA,
	 * EntityManager.remove throws IllegalArgumentException for a detached instance, and this
	 * method logs and rethrows it.
	 */
	public void remove(SequenceCheckpointDesc persistentInstance) {
		log.debug("removing SequenceCheckpointDesc instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy, and the argument stays detached, so further changes must be made
	 * on the returned object.
	 */
	public SequenceCheckpointDesc merge(SequenceCheckpointDesc detachedInstance) {
		log.debug("merging SequenceCheckpointDesc instance");
		try {
			SequenceCheckpointDesc result = entityManager
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this key. Under JPA a null id makes find throw
	 * IllegalArgumentException, which is logged and rethrown.
	 */
	public SequenceCheckpointDesc findById(Integer id) {
		log.debug("getting SequenceCheckpointDesc instance with id: " + id);
		try {
			SequenceCheckpointDesc instance = entityManager.find(
					SequenceCheckpointDesc.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
