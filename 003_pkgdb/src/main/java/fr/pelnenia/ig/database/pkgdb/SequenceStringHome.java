/*
 * Stateless EJB that wraps a container-injected EntityManager to persist, remove, merge and find
 * SequenceString rows. It writes debug logs around each call, and it logs any RuntimeException at
 * error level before rethrowing it.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class SequenceString.
 * @see fr.pelnenia.ig.database.pkgdb.SequenceString
 */
@Stateless
public class SequenceStringHome {

	private static final Log log = LogFactory.getLog(SequenceStringHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * SId must be set beforehand because no key is generated. A duplicate SId fails on persist or
	 * at flush, and the error is logged and rethrown.
	 */
	public void persist(SequenceString transientInstance) {
		log.debug("persisting SequenceString instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(SequenceString persistentInstance) {
		log.debug("removing SequenceString instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Because the key is set by the caller, merging an instance whose SId has no row creates a new
	 * managed entity, while an existing SId updates that row.
	 */
	public SequenceString merge(SequenceString detachedInstance) {
		log.debug("merging SequenceString instance");
		try {
			SequenceString result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The int argument is autoboxed for EntityManager.find, so it can never be null; an absent row
	 * gives null.
	 */
	public SequenceString findById(int id) {
		log.debug("getting SequenceString instance with id: " + id);
		try {
			SequenceString instance = entityManager.find(SequenceString.class,
					id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
