/*
 * Gives stateless EJB access to AntiSmashAscKnowncluster rows through the container-injected
 * EntityManager, with one method each to insert, delete, merge and find by key. All four log at
 * debug before and after the call. When a RuntimeException escapes, they log it at error and
 * rethrow it unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class AntiSmashAscKnowncluster.
 * @see fr.pelnenia.ig.database.pkgdb.AntiSmashAscKnowncluster
 */
@Stateless
public class AntiSmashAscKnownclusterHome {

	private static final Log log = LogFactory
			.getLog(AntiSmashAscKnownclusterHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	public void persist(AntiSmashAscKnowncluster transientInstance) {
		log.debug("persisting AntiSmashAscKnowncluster instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The argument must be managed in the current persistence context; pass a detached instance
	 * through merge first and remove the copy it returns.
	 */
	public void remove(AntiSmashAscKnowncluster persistentInstance) {
		log.debug("removing AntiSmashAscKnowncluster instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached state onto a managed instance and returns that instance; later changes
	 * must go to the result, not the argument.
	 */
	public AntiSmashAscKnowncluster merge(
			AntiSmashAscKnowncluster detachedInstance) {
		log.debug("merging AntiSmashAscKnowncluster instance");
		try {
			AntiSmashAscKnowncluster result = entityManager
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row has the given ASCK_id.
	 */
	public AntiSmashAscKnowncluster findById(Integer id) {
		log.debug("getting AntiSmashAscKnowncluster instance with id: " + id);
		try {
			AntiSmashAscKnowncluster instance = entityManager.find(
					AntiSmashAscKnowncluster.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
