/*
 * Stateless EJB that exposes persist, remove, merge and findById for SequenceHistory rows through
 * a container-injected EntityManager. It logs each step at debug level, and it logs any
 * RuntimeException at error level before rethrowing it unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class SequenceHistory.
 * @see fr.pelnenia.ig.database.pkgdb.SequenceHistory
 */
@Stateless
public class SequenceHistoryHome {

	private static final Log log = LogFactory.getLog(SequenceHistoryHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * shId is left to the identity column, so after the insert the instance passed in carries the
	 * generated key.
	 */
	public void persist(SequenceHistory transientInstance) {
		log.debug("persisting SequenceHistory instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * Only managed instances can be removed, so obtain one from findById or merge in the same
	 * persistence context first.
	 */
	public void remove(SequenceHistory persistentInstance) {
		log.debug("removing SequenceHistory instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Copies the argument's state onto a managed instance and returns that instance; later changes
	 * belong on the returned object, not the argument.
	 */
	public SequenceHistory merge(SequenceHistory detachedInstance) {
		log.debug("merging SequenceHistory instance");
		try {
			SequenceHistory result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has this shId. A null id makes EntityManager.find throw
	 * IllegalArgumentException, which is logged and rethrown.
	 */
	public SequenceHistory findById(Integer id) {
		log.debug("getting SequenceHistory instance with id: " + id);
		try {
			SequenceHistory instance = entityManager.find(
					SequenceHistory.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
