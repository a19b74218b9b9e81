/*
 * A stateless session bean that persists, removes, merges and finds Prodigal rows by their
 * generated Integer key, using a container-injected EntityManager. Each method logs around a
 * single entity-manager call, and on a RuntimeException logs at error level and rethrows the same
 * exception.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class ProdigalHome {

	private static final Log log = LogFactory.getLog(ProdigalHome.class);

    @PersistenceContext private EntityManager entityManager;
    
    public void persist(Prodigal transientInstance) {
        log.debug("persisting Prodigal instance");
        try {
            // pgId is assigned by the database through IDENTITY generation, so it is null until
            // the row is inserted.
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

	public void remove(Prodigal persistentInstance) {
        log.debug("removing Prodigal instance");
        try {
            // The instance must be managed. Removing a detached one throws
            // IllegalArgumentException, which is logged and rethrown.
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
    
    public Prodigal merge(Prodigal detachedInstance) {
        log.debug("merging Prodigal instance");
        try {
            // The returned managed copy is the one to change further. The detached argument stays
            // detached.
            Prodigal result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public Prodigal findById( java.lang.Integer id) {
        log.debug("getting Prodigal instance with id: " + id);
        try {
            // Returns null when no Prodigal row has this key.
            Prodigal instance = entityManager.find(Prodigal.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
