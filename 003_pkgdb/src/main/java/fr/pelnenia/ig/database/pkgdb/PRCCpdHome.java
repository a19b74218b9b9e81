/*
 * Stateless bean giving PRCCpd entities their basic database operations through a
 * container-injected EntityManager: persist, remove, merge and lookup by the composite PRCCpdId
 * key. Each method logs at debug level before and after the call; on a RuntimeException it logs at
 * error level and rethrows the same exception, so callers and the container's transaction handling
 * see it unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class PRCCpd.
 */
@Stateless
public class PRCCpdHome {

    private static final Log log = LogFactory.getLog(PRCCpdHome.class);

    /**
     * Never assigned in this class; the container injects it, so the bean only works when it is
     * container-managed.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public void persist(PRCCpd transientInstance) {
        log.debug("persisting PRCCpd instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(PRCCpd persistentInstance) {
        log.debug("removing PRCCpd instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    /**
     * Returns the managed copy; the argument itself stays detached, so callers must go on with the
     * returned object.
     */
    public PRCCpd merge(PRCCpd detachedInstance) {
        log.debug("merging PRCCpd instance");
        try {
            PRCCpd result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Returns null when no row has this key.
     */
    public PRCCpd findById(PRCCpdId id) {
        log.debug("getting PRCCpd instance with id: " + id);
        try {
            PRCCpd instance = entityManager.find(PRCCpd.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
}
