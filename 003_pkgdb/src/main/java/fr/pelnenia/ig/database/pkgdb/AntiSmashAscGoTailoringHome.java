/*
 * Wraps persistence of AntiSmashAscGoTailoring rows in a stateless EJB whose four methods each
 * make a single call on the container-injected EntityManager. Each method logs at debug around the
 * call. On a RuntimeException it logs at error and rethrows the same exception, so failures still
 * reach the caller.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class AntiSmashAscGoTailoring.
 * @see fr.pelnenia.ig.database.pkgdb.AntiSmashAscGoTailoring
 */
@Stateless
public class AntiSmashAscGoTailoringHome {

	private static final Log log = LogFactory
			.getLog(AntiSmashAscGoTailoringHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * Meant for new instances with a null asctId; the key is filled in from the IDENTITY column
	 * once the insert runs.
	 */
	public void persist(AntiSmashAscGoTailoring transientInstance) {
		log.debug("persisting AntiSmashAscGoTailoring instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(AntiSmashAscGoTailoring persistentInstance) {
		log.debug("removing AntiSmashAscGoTailoring instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public AntiSmashAscGoTailoring merge(
			AntiSmashAscGoTailoring detachedInstance) {
		log.debug("merging AntiSmashAscGoTailoring instance");
		try {
			AntiSmashAscGoTailoring result = entityManager
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the generated ASCT_id and returns null when no row has that key.
	 */
	public AntiSmashAscGoTailoring findById(Integer id) {
		log.debug("getting AntiSmashAscGoTailoring instance with id: " + id);
		try {
			AntiSmashAscGoTailoring instance = entityManager.find(
					AntiSmashAscGoTailoring.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
