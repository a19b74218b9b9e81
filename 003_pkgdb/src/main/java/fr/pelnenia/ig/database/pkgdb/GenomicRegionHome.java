/*
 * Stateless EJB that provides persist, remove, merge and find-by-id for GenomicRegion over an
 * injected EntityManager. Every method wraps its single EntityManager call in debug logging. If a
 * RuntimeException escapes, the method logs it at error level and rethrows it unchanged, so the
 * container's transaction handling still applies.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GenomicRegion.
 * @see fr.pelnenia.ig.database.pkgdb.GenomicRegion
 */
@Stateless
public class GenomicRegionHome {

    private static final Log log = LogFactory
            .getLog(GenomicRegionHome.class);

    @PersistenceContext
    private EntityManager entityManager;

    public void persist(GenomicRegion transientInstance) {
        log.debug("persisting GenomicRegion instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(GenomicRegion persistentInstance) {
        log.debug("removing GenomicRegion instance");
        try {
            // The instance must be managed in the current persistence context; a detached one
            // makes remove throw IllegalArgumentException, so a caller holding a detached copy has
            // to merge or find it first.
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    public GenomicRegion merge(GenomicRegion detachedInstance) {
        log.debug("merging GenomicRegion instance");
        try {
            // Returns a managed copy. The detached argument is not attached, so only changes made
            // to the result are tracked.
            GenomicRegion result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public GenomicRegion findById(Integer id) {
        log.debug("getting GenomicRegion instance with id: " + id);
        try {
            // A missing row yields null rather than an exception.
            GenomicRegion instance = entityManager.find(
                    GenomicRegion.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
}
