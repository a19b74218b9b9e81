/*
 * Stateless session bean giving persist, remove, merge and key lookup for AminoAcidCluster through
 * a container-injected EntityManager. Each method logs at debug level around the call, then logs
 * and rethrows any RuntimeException unchanged, so transaction rollback and callers still see it.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class AminoAcidClusterHome {

	private static final Log log = LogFactory.getLog(AminoAcidClusterHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * goId is not generated, so it must be set before this call; persisting a key that already
	 * exists fails when the insert is flushed.
	 */
	public void persist(AminoAcidCluster transientInstance) {
		log.debug("persisting AminoAcidCluster instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	public void remove(AminoAcidCluster persistentInstance) {
		log.debug("removing AminoAcidCluster instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns the managed copy; further changes to the detached argument are not tracked.
	 */
	public AminoAcidCluster merge(AminoAcidCluster detachedInstance) {
		log.debug("merging AminoAcidCluster instance");
		try {
			AminoAcidCluster result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The int is boxed to match the Integer-typed key; the method returns null when no row has
	 * this GO_id.
	 */
	public AminoAcidCluster findById(int id) {
		log.debug("getting AminoAcidCluster instance with id: " + id);
		try {
			AminoAcidCluster instance = entityManager.find(AminoAcidCluster.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
	
}
