/*
 * Stateless EJB that persists, removes, merges and finds CodonWCluster rows through the
 * container's EntityManager. Each method logs before and after delegating. On a RuntimeException
 * it logs at error level and rethrows the same exception. Because the entity's key is
 * caller-assigned, the key must already be set when persist is called.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class CodonWClusterHome {

	private static final Log log = LogFactory.getLog(CodonWClusterHome.class);
	/**
	 * Supplied by the container; the bean keeps no other state.
	 */
	@PersistenceContext private EntityManager entityManager;

	/**
	 * Does not assign goId: the instance must carry its key already, or it is saved under 0.
	 */
	public void persist(CodonWCluster transientInstance) {
		log.debug("persisting CodonWCluster instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(CodonWCluster persistentInstance) {
		log.debug("removing CodonWCluster instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Because the key is assigned by the caller, merge with a GO_id that has no row yet leads to
	 * an insert, and otherwise it updates that row.
	 */
	public CodonWCluster merge(CodonWCluster detachedInstance) {
		log.debug("merging CodonWCluster instance");
		try {
			CodonWCluster result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The int is boxed to Integer for find, so a null key cannot occur. A missing row yields null,
	 * and 0 is looked up like any other key.
	 */
	public CodonWCluster findById(int id) {
		log.debug("getting CodonWCluster instance with id: " + id);
		try {
			CodonWCluster instance = entityManager.find(CodonWCluster.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
