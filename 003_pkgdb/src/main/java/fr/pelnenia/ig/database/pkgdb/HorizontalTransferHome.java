/*
 * Stateless bean that persists, removes, merges and finds HorizontalTransfer rows through the
 * container-injected EntityManager; each method logs at debug level around one EntityManager call,
 * and any RuntimeException is logged as an error and then rethrown as is, so transaction rollback
 * and caller handling still work.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class HorizontalTransfer.
 * @see fr.pelnenia.ig.database.pkgdb.HorizontalTransfer
 */
@Stateless
public class HorizontalTransferHome {

	private static final Log log = LogFactory.getLog(HorizontalTransferHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The entity must be new; because all its values form the key, a second entity with the same
	 * values clashes with the first.
	 */
	public void persist(HorizontalTransfer transientInstance) {
		log.debug("persisting HorizontalTransfer instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		}
		catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be managed in the current persistence context; a detached one must be
	 * merged first, or JPA raises IllegalArgumentException, which is logged and rethrown.
	 */
	public void remove(HorizontalTransfer persistentInstance) {
		log.debug("removing HorizontalTransfer instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		}
		catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public HorizontalTransfer merge(HorizontalTransfer detachedInstance) {
		log.debug("merging HorizontalTransfer instance");
		try {
			HorizontalTransfer result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		}
		catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * A key with no row returns null; the whole eight-part key must match.
	 */
	public HorizontalTransfer findById(HorizontalTransferId id) {
		log.debug("getting HorizontalTransfer instance with id: " + id);
		try {
			HorizontalTransfer instance = entityManager.find(HorizontalTransfer.class, id);
			log.debug("get successful");
			return instance;
		}
		catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
