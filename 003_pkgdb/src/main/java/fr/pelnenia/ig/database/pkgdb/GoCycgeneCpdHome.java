/*
 * Stateless bean that wraps an injected EntityManager to persist, remove, merge and find
 * GoCycgeneCpd rows. Each method logs its EntityManager call at debug. On a RuntimeException it
 * logs at error and rethrows, leaving rollback to the container's transaction.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoCycgeneCpd.
 */
@Stateless
public class GoCycgeneCpdHome {

	private static final Log log = LogFactory.getLog(GoCycgeneCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The caller must set goId first, because the entity's key is not generated.
	 */
	public void persist(GoCycgeneCpd transientInstance) {
		log.debug("persisting GoCycgeneCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(GoCycgeneCpd persistentInstance) {
		log.debug("removing GoCycgeneCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GoCycgeneCpd merge(GoCycgeneCpd detachedInstance) {
		log.debug("merging GoCycgeneCpd instance");
		try {
			GoCycgeneCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The int id is boxed to Integer for find. An int cannot be null, so a missing row is the only
	 * case that returns null.
	 */
	public GoCycgeneCpd findById(int id) {
		log.debug("getting GoCycgeneCpd instance with id: " + id);
		try {
			GoCycgeneCpd instance = entityManager.find(GoCycgeneCpd.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
