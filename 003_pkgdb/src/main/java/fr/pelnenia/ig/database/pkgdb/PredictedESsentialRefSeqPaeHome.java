/*
 * A stateless session bean that persists, removes, merges and finds PredictedESsentialRefSeqPae
 * rows by their generated Integer key, using a container-injected EntityManager. Each method logs
 * a debug line, delegates one call, logs success, and on a RuntimeException logs at error level
 * and rethrows the same exception.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class PredictedESsentialRefSeqPaeHome {

	private static final Log log = LogFactory.getLog(PredictedESsentialRefSeqPaeHome.class);

    @PersistenceContext private EntityManager entityManager;
    
    public void persist(PredictedESsentialRefSeqPae transientInstance) {
        log.debug("persisting PredictedESsentialRefSeqPae instance");
        try {
            // The key column uses IDENTITY generation, so peId stays null until the database
            // inserts the row and returns its value.
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

	public void remove(PredictedESsentialRefSeqPae persistentInstance) {
        log.debug("removing PredictedESsentialRefSeqPae instance");
        try {
            // Only a managed instance can be removed. A detached one makes the entity manager
            // throw IllegalArgumentException, which is logged and rethrown here.
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
    
    public PredictedESsentialRefSeqPae merge(PredictedESsentialRefSeqPae detachedInstance) {
        log.debug("merging PredictedESsentialRefSeqPae instance");
        try {
            // The result is a managed copy. Further changes belong on that copy, not on the
            // detached argument.
            PredictedESsentialRefSeqPae result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public PredictedESsentialRefSeqPae findById( java.lang.Integer id) {
        log.debug("getting PredictedESsentialRefSeqPae instance with id: " + id);
        try {
        	// Returns null when no row has this key.
        	PredictedESsentialRefSeqPae instance = entityManager.find(PredictedESsentialRefSeqPae.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
