/*
 * Stateless session bean that puts the four basic operations on EcoCyc18GenomicObject in front of
 * an injected, container-managed EntityManager: insert, delete, reattach and lookup by Frame_id.
 * Each method logs at debug level and delegates one call. On a RuntimeException it logs the
 * exception at error level and rethrows the same object, so the container still sees a system
 * exception and rolls back the transaction the call runs in.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class EcoCyc18GenomicObject.
 * @see fr.pelnenia.ig.database.pkgdb.EcoCyc18GenomicObject
 */
@Stateless
public class EcoCyc18GenomicObjectHome {

    private static final Log log = LogFactory.getLog(EcoCyc18GenomicObjectHome.class);

	/**
	 * Transaction-scoped context; when a method here starts its own transaction, the entities it
	 * returns become detached as soon as it ends.
	 */
	@PersistenceContext
    private EntityManager entityManager;

    public void persist(EcoCyc18GenomicObject transientInstance) {
        log.debug("persisting EcoCyc18GenomicObject instance");
        try {
        	entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    /**
     * The argument must be managed in the current persistence context; an instance returned by an
     * earlier, separately transacted findById is detached and makes remove throw
     * IllegalArgumentException unless it is merged first in the same transaction.
     */
    public void remove(EcoCyc18GenomicObject persistentInstance) {
        log.debug("removing EcoCyc18GenomicObject instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    /**
     * The result is the managed copy; the argument stays detached, so later changes must be made
     * on the returned object.
     */
    public EcoCyc18GenomicObject merge(EcoCyc18GenomicObject detachedInstance) {
        log.debug("merging EcoCyc18GenomicObject instance");
        try {
            EcoCyc18GenomicObject result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Returns null when no row has this Frame_id; a null id makes find throw
     * IllegalArgumentException, which is logged and rethrown.
     */
    public EcoCyc18GenomicObject findById( String id) {
        log.debug("getting EcoCyc18GenomicObject instance with id: " + id);
        try {
            EcoCyc18GenomicObject instance = entityManager.find(EcoCyc18GenomicObject.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
