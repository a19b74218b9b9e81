/*
 * Stateless EJB that persists, removes, merges and looks up Arborescence rows through an injected
 * EntityManager. Every call logs at debug level first. On a RuntimeException it logs at error
 * level and rethrows the same exception. Lookups need the full composite ArborescenceId, because
 * the entity has no single-column key.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class ArborescenceHome {

	private static final Log log = LogFactory.getLog(ArborescenceHome.class);
	/**
	 * Injected by the container; the bean holds no other state.
	 */
	@PersistenceContext private EntityManager entityManager;

	public void persist(Arborescence transientInstance) {
		log.debug("persisting Arborescence instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(Arborescence persistentInstance) {
		log.debug("removing Arborescence instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The returned object is the managed one; the passed instance stays detached.
	 */
	public Arborescence merge(Arborescence detachedInstance) {
		log.debug("merging Arborescence instance");
		try {
			Arborescence result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * find matches all four key values, and returns null if no row has them. ArborescenceId
	 * declares no toString, so this debug message shows the default Object form of the key rather
	 * than its values.
	 */
	public Arborescence findById(ArborescenceId id) {
		log.debug("getting Arborescence instance with id: " + id);
		try {
			Arborescence instance = entityManager.find(Arborescence.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
