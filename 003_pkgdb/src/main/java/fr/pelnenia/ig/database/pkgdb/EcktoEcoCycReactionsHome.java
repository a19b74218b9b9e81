/*
 * Stateless EJB giving persist, remove, merge and key lookup for EcktoEcoCycReactions through a
 * container-injected JPA EntityManager. It logs each call at debug level, and on any
 * RuntimeException it logs the exception and rethrows it.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class EcktoEcoCycReactions.
 * @see fr.pelnenia.ig.database.pkgdb.EcktoEcoCycReactions
 */
@Stateless
public class EcktoEcoCycReactionsHome {

	private static final Log log = LogFactory
			.getLog(EcktoEcoCycReactionsHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(EcktoEcoCycReactions transientInstance) {
		log.debug("persisting EcktoEcoCycReactions instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(EcktoEcoCycReactions persistentInstance) {
		log.debug("removing EcktoEcoCycReactions instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Because every column belongs to the key, merge cannot edit a row in place: an id with
	 * changed values names a different row, which merge treats as new.
	 */
	public EcktoEcoCycReactions merge(EcktoEcoCycReactions detachedInstance) {
		log.debug("merging EcktoEcoCycReactions instance");
		try {
			EcktoEcoCycReactions result = entityManager
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	public EcktoEcoCycReactions findById(EcktoEcoCycReactionsId id) {
		// EcktoEcoCycReactionsId does not override toString, so this logs the class name followed
		// by the hexadecimal of its computed hashCode, not the four key values.
		log.debug("getting EcktoEcoCycReactions instance with id: " + id);
		try {
			// Returns null when no row matches the given composite key.
			EcktoEcoCycReactions instance = entityManager.find(
					EcktoEcoCycReactions.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
