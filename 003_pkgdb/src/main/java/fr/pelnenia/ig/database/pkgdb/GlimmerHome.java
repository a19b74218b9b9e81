/*
 * Stateless EJB that provides create, delete, merge and primary-key lookup for Glimmer entities
 * through a container-injected EntityManager. Each method logs at debug level around one
 * EntityManager call. On a RuntimeException it logs an error and rethrows the original exception.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Glimmer.
 * @see fr.pelnenia.ig.database.pkgdb.Glimmer
 */
@Stateless
public class GlimmerHome {

    private static final Log log = LogFactory.getLog(GlimmerHome.class);

    /**
     * Filled only by container injection, so an instance created with new has a null EntityManager
     * and fails on every call.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public void persist(Glimmer transientInstance) {
        log.debug("persisting Glimmer instance");
        try {
            // persist assigns no id itself; glId comes from the database identity column.
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(Glimmer persistentInstance) {
        log.debug("removing Glimmer instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    public Glimmer merge(Glimmer detachedInstance) {
        log.debug("merging Glimmer instance");
        try {
            Glimmer result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public Glimmer findById(Integer id) {
        log.debug("getting Glimmer instance with id: " + id);
        try {
            // Returns null when no row matches. The requested id, including null, is written to
            // the debug log before the lookup.
            Glimmer instance = entityManager.find(Glimmer.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
}
