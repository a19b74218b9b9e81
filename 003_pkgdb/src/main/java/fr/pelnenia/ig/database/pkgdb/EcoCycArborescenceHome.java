/*
 * Stateless session bean that runs persist, remove, merge and find for EcoCycArborescence through
 * a container-injected EntityManager. Each method logs at debug level, delegates one call and, on
 * a RuntimeException, logs it at error level and rethrows it unchanged. The container therefore
 * treats the failure as a system exception and rolls back the transaction.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class EcoCycArborescence.
 * @see fr.pelnenia.ig.database.pkgdb.EcoCycArborescence
 */
@Stateless
public class EcoCycArborescenceHome {

    private static final Log log = LogFactory.getLog(EcoCycArborescenceHome.class);

    /**
     * Transaction-scoped context: an entity returned by a call that ran in its own transaction is
     * detached afterwards and must be merged again before remove.
     */
    @PersistenceContext
    private EntityManager entityManager;

    public void persist(EcoCycArborescence transientInstance) {
        log.debug("persisting EcoCycArborescence instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(EcoCycArborescence persistentInstance) {
        log.debug("removing EcoCycArborescence instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    /**
     * Returns the managed copy and leaves the argument detached; because the whole entity is its
     * key, merging with an unknown key inserts a new row.
     */
    public EcoCycArborescence merge(EcoCycArborescence detachedInstance) {
        log.debug("merging EcoCycArborescence instance");
        try {
            EcoCycArborescence result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * The lookup needs all four key values, matched by EcoCycArborescenceId.equals; the log line
     * prints the id with Object.toString, that is, the class name and the hex of its overridden
     * hashCode, not the field values.
     */
    public EcoCycArborescence findById(EcoCycArborescenceId id) {
        log.debug("getting EcoCycArborescence instance with id: " + id);
        try {
            EcoCycArborescence instance = entityManager.find(EcoCycArborescence.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
