/*
 * Stateless EJB that offers persist, remove, merge and findById for SequenceCheckpointValidation
 * through a container-injected EntityManager. Each operation logs debug messages around its call,
 * and on a RuntimeException it logs an error and rethrows the same exception. Lookups use the
 * composite SequenceCheckpointValidationId, whose equals and hashCode decide which keys count as
 * the same.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class SequenceCheckpointValidation.
 * @see fr.pelnenia.ig.database.pkgdb.SequenceCheckpointValidation
 */
@Stateless
public class SequenceCheckpointValidationHome {

	private static final Log log = LogFactory
			.getLog(SequenceCheckpointValidationHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The embedded id must be filled first, because no key is generated. Persisting a key that
	 * already exists fails with an exception, which is logged and rethrown.
	 */
	public void persist(SequenceCheckpointValidation transientInstance) {
		log.debug("persisting SequenceCheckpointValidation instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(SequenceCheckpointValidation persistentInstance) {
		log.debug("removing SequenceCheckpointValidation instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public SequenceCheckpointValidation merge(
			SequenceCheckpointValidation detachedInstance) {
		log.debug("merging SequenceCheckpointValidation instance");
		try {
			SequenceCheckpointValidation result = entityManager
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * find matches the key by value, so a new SequenceCheckpointValidationId(cpId, SId) holding
	 * the same two numbers locates the row, and null is returned when there is none. The key class
	 * defines no toString, so the debug message shows Object's default text.
	 */
	public SequenceCheckpointValidation findById(
			SequenceCheckpointValidationId id) {
		log.debug("getting SequenceCheckpointValidation instance with id: "
				+ id);
		try {
			SequenceCheckpointValidation instance = entityManager.find(
					SequenceCheckpointValidation.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
