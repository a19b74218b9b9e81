/*
 * A stateless session bean that stores, deletes, merges and looks up PredictedESsential rows
 * through a container-injected EntityManager. Each of its four methods follows the same pattern:
 * it writes a debug line, makes one entity-manager call and writes a success line. On any
 * RuntimeException it logs at error level and rethrows the same exception object, so the caller
 * still sees the original failure. Lookups take the embeddable PredictedESsentialId as a composite
 * key.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class PredictedESsentialHome {

	private static final Log log = LogFactory.getLog(PredictedESsentialHome.class);

    /**
     * The container injects this field, so the bean never creates or closes the EntityManager
     * itself.
     */
    @PersistenceContext private EntityManager entityManager;
    
    public void persist(PredictedESsential transientInstance) {
        log.debug("persisting PredictedESsential instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            // The caught exception is rethrown unchanged, so logging never swallows a failure.
            throw re;
        }
    }

	public void remove(PredictedESsential persistentInstance) {
        log.debug("removing PredictedESsential instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
    
    public PredictedESsential merge(PredictedESsential detachedInstance) {
        log.debug("merging PredictedESsential instance");
        try {
            // The argument stays detached; later changes must be made on the returned managed
            // instance.
            PredictedESsential result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public PredictedESsential findById( PredictedESsentialId id) {
        log.debug("getting PredictedESsential instance with id: " + id);
        try {
            // Returns null when no row matches the given key.
            PredictedESsential instance = entityManager.find(PredictedESsential.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
