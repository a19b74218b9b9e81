/*
 * Stateless EJB giving AntiSmashGo the same four operations as the other Home beans: persist,
 * remove, merge and findById, each passed straight to the injected EntityManager. Failures are
 * logged at error level and the same RuntimeException is rethrown unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AntiSmashGoHome {

	private static final Log log = LogFactory.getLog(AntiSmashGoHome.class);
	/**
	 * The only state the bean holds; it is injected by the container and never assigned here.
	 */
	@PersistenceContext private EntityManager entityManager;

	public void persist(AntiSmashGo transientInstance) {
		log.debug("persisting AntiSmashGo instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be managed in the current persistence context; EntityManager rejects a
	 * detached one with IllegalArgumentException, which is logged and rethrown here.
	 */
	public void remove(AntiSmashGo persistentInstance) {
		log.debug("removing AntiSmashGo instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public AntiSmashGo merge(AntiSmashGo detachedInstance) {
		log.debug("merging AntiSmashGo instance");
		try {
			AntiSmashGo result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The Integer goes straight to find, so a null id makes find throw IllegalArgumentException,
	 * and an unknown id returns null.
	 */
	public AntiSmashGo findById(Integer id) {
		log.debug("getting AntiSmashGo instance with id: " + id);
		try {
			AntiSmashGo instance = entityManager.find(AntiSmashGo.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
