/*
 * Stateless session bean that persists, removes, merges and finds PubMedStatus entities through
 * the container-injected EntityManager. Every operation logs a debug message before and after the
 * call. On a RuntimeException it logs the error and rethrows the same exception, so the caller
 * still receives it.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class PubMedStatus.
 */
@Stateless
public class PubMedStatusHome {

	private static final Log log = LogFactory.getLog(PubMedStatusHome.class);

	@PersistenceContext
	private EntityManager entityManager;
        
	public void persist(PubMedStatus transientInstance) {
		log.debug("persisting PubMedStatus instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * EntityManager.remove accepts only a managed instance, so one obtained outside the current
	 * persistence context must first be passed through merge or findById.
	 */
	public void remove(PubMedStatus persistentInstance) {
		log.debug("removing PubMedStatus instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public PubMedStatus merge(PubMedStatus detachedInstance) {
		log.debug("merging PubMedStatus instance");
		try {
			PubMedStatus result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The key is the pmId and pmStatus pair; find returns null rather than throwing when no row
	 * matches.
	 */
	public PubMedStatus findById(PubMedStatusId id) {
		log.debug("getting PubMedStatus instance with id: " + id);
		try {
			PubMedStatus instance = entityManager.find(PubMedStatus.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
