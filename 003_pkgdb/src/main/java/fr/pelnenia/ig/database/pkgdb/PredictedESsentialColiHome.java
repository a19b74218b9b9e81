/*
 * Stateless session bean that persists, removes, merges and looks up PredictedESsentialColi rows
 * through an EntityManager injected by the container. Each method logs at debug level and
 * delegates one call. On a RuntimeException it logs at error level and rethrows the same
 * exception, so the caller and the container's transaction still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class PredictedESsentialColiHome {

	private static final Log log = LogFactory
			.getLog(PredictedESsentialColiHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The instance should arrive with peId null; the key is assigned from the identity column when
	 * the row is inserted.
	 */
	public void persist(PredictedESsentialColi transientInstance) {
		log.debug("persisting PredictedESsentialColi instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The instance must be managed in the current persistence context; a detached one has to go
	 * through merge first, and the managed result is the one to pass here.
	 */
	public void remove(PredictedESsentialColi persistentInstance) {
		log.debug("removing PredictedESsentialColi instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public PredictedESsentialColi merge(PredictedESsentialColi detachedInstance) {
		log.debug("merging PredictedESsentialColi instance");
		try {
			PredictedESsentialColi result = entityManager
					.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Looks up by the generated Integer PE_id alone and returns null when no row has that key.
	 */
	public PredictedESsentialColi findById(Integer id) {
		log.debug("getting PredictedESsentialColi instance with id: " + id);
		try {
			PredictedESsentialColi instance = entityManager.find(
					PredictedESsentialColi.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}
}
