/*
 * Stateless bean giving PhotorhabdusLuminescensTt01 entities persist, remove, merge and lookup by
 * their embedded key, each as a single call on a container-injected EntityManager. Every method
 * logs at debug level before and after the call; any RuntimeException is logged at error level and
 * rethrown unchanged, so the caller and the container's transaction handling receive the original
 * exception.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class PhotorhabdusLuminescensTt01.
 */
@Stateless
public class PhotorhabdusLuminescensTt01Home {

    private static final Log log = LogFactory.getLog(PhotorhabdusLuminescensTt01Home.class);

    /**
     * Never assigned in this class; the container injects it, so the bean only works when
     * container-managed.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public void persist(PhotorhabdusLuminescensTt01 transientInstance) {
        log.debug("persisting PhotorhabdusLuminescensTt01 instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(PhotorhabdusLuminescensTt01 persistentInstance) {
        log.debug("removing PhotorhabdusLuminescensTt01 instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    /**
     * Returns the managed copy while the argument stays detached, so later changes must go to the
     * returned object.
     */
    public PhotorhabdusLuminescensTt01 merge(PhotorhabdusLuminescensTt01 detachedInstance) {
        log.debug("merging PhotorhabdusLuminescensTt01 instance");
        try {
            PhotorhabdusLuminescensTt01 result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Returns null when no row has this key; because the key spans every column of the table, the
     * caller has to supply the complete row values to find it.
     */
    public PhotorhabdusLuminescensTt01 findById(PhotorhabdusLuminescensTt01Id id) {
        log.debug("getting PhotorhabdusLuminescensTt01 instance with id: " + id);
        try {
            PhotorhabdusLuminescensTt01 instance = entityManager.find(PhotorhabdusLuminescensTt01.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
}
