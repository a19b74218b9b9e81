/*
 * Stateless EJB that wraps the container-injected EntityManager to insert, delete, merge and look
 * up GenomicObject rows. Each method logs a debug line and delegates a single call. On a
 * RuntimeException it logs the error and rethrows the same exception, so the container still sees
 * the failure and can roll back the transaction.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GenomicObject.
 * @see fr.pelnenia.ig.database.pkgdb.GenomicObject
 */
@Stateless
public class GenomicObjectHome {

    private static final Log log = LogFactory
            .getLog(GenomicObjectHome.class);

    /**
     * Injected by the container with a transaction-scoped persistence context, so entities
     * returned here stay managed only for the caller's current transaction.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public void persist(GenomicObject transientInstance) {
        log.debug("persisting GenomicObject instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(GenomicObject persistentInstance) {
        log.debug("removing GenomicObject instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    public GenomicObject merge(GenomicObject detachedInstance) {
        log.debug("merging GenomicObject instance");
        try {
            // The caller must use the returned copy. The argument itself stays detached, and later
            // changes to it are not saved.
            GenomicObject result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public GenomicObject findById(Integer id) {
        log.debug("getting GenomicObject instance with id: " + id);
        try {
            // Returns null when no row has this id. A null id makes find throw
            // IllegalArgumentException, which is then logged and rethrown.
            GenomicObject instance = entityManager.find(
                    GenomicObject.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
}
