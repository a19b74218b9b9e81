/*
 * Stateless bean giving PRCRPCpd entities persist, remove, merge and lookup by the five-column
 * PRCRPCpdId key, each by one call on a container-injected EntityManager. Every method logs at
 * debug level before and after, and on a RuntimeException logs it at error level and rethrows the
 * same exception, so the caller and any container transaction see the original failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class PRCRPCpd.
 */
@Stateless
public class PRCRPCpdHome {

    private static final Log log = LogFactory.getLog(PRCRPCpdHome.class);

    /**
     * Never assigned in this class; the container injects it, so the bean only works when
     * container-managed.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public void persist(PRCRPCpd transientInstance) {
        log.debug("persisting PRCRPCpd instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    /**
     * The instance must be managed by this persistence context; JPA rejects a detached one with
     * IllegalArgumentException, which is logged and rethrown here.
     */
    public void remove(PRCRPCpd persistentInstance) {
        log.debug("removing PRCRPCpd instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    public PRCRPCpd merge(PRCRPCpd detachedInstance) {
        log.debug("merging PRCRPCpd instance");
        try {
            PRCRPCpd result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public PRCRPCpd findById(PRCRPCpdId id) {
        log.debug("getting PRCRPCpd instance with id: " + id);
        try {
            PRCRPCpd instance = entityManager.find(PRCRPCpd.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
}
