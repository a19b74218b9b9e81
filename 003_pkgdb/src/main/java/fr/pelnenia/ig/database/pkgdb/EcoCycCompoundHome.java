/*
 * Stateless session bean that runs persist, remove, merge and find for EcoCycCompound through a
 * container-injected EntityManager. Each method logs at debug level, delegates one call and, on a
 * RuntimeException, logs it at error level and rethrows the same object. The container therefore
 * rolls back the transaction.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class EcoCycCompound.
 * @see fr.pelnenia.ig.database.pkgdb.EcoCycCompound
 */
@Stateless
public class EcoCycCompoundHome {

    private static final Log log = LogFactory.getLog(EcoCycCompoundHome.class);

	@PersistenceContext
    private EntityManager entityManager;

    /**
     * Persisting a compound whose C_id is already stored fails with an EntityExistsException here
     * or a persistence exception at flush or commit; use merge to update an existing row.
     */
    public void persist(EcoCycCompound transientInstance) {
        log.debug("persisting EcoCycCompound instance");
        try {
        	entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(EcoCycCompound persistentInstance) {
        log.debug("removing EcoCycCompound instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    /**
     * The managed copy is returned and the argument stays detached; if no row has its C_id, merge
     * inserts one.
     */
    public EcoCycCompound merge(EcoCycCompound detachedInstance) {
        log.debug("merging EcoCycCompound instance");
        try {
            EcoCycCompound result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Returns null when no compound has this C_id; a null id makes find throw
     * IllegalArgumentException, which is logged and rethrown.
     */
    public EcoCycCompound findById( String id) {
        log.debug("getting EcoCycCompound instance with id: " + id);
        try {
            EcoCycCompound instance = entityManager.find(EcoCycCompound.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
