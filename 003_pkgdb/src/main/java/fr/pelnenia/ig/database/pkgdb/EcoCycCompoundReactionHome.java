/*
 * Stateless session bean that runs persist, remove, merge and find for EcoCycCompoundReaction
 * through a container-injected EntityManager. Each method logs at debug level, delegates one call
 * and, on a RuntimeException, logs it at error level and rethrows it unchanged, so the container
 * rolls back the transaction.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class EcoCycCompoundReaction.
 * @see fr.pelnenia.ig.database.pkgdb.EcoCycCompoundReaction
 */
@Stateless
public class EcoCycCompoundReactionHome {

    private static final Log log = LogFactory.getLog(EcoCycCompoundReactionHome.class);

	/**
	 * Transaction-scoped context: entities returned by a call with its own transaction are
	 * detached once it returns.
	 */
	@PersistenceContext
    private EntityManager entityManager;

    public void persist(EcoCycCompoundReaction transientInstance) {
        log.debug("persisting EcoCycCompoundReaction instance");
        try {
        	entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    /**
     * The instance must be managed in the current transaction, otherwise remove throws
     * IllegalArgumentException; a detached one has to be merged first in the same transaction.
     */
    public void remove(EcoCycCompoundReaction persistentInstance) {
        log.debug("removing EcoCycCompoundReaction instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    /**
     * Use the returned managed copy; since the entity is only its key, merging with a key not
     * stored yet inserts a new row.
     */
    public EcoCycCompoundReaction merge(EcoCycCompoundReaction detachedInstance) {
        log.debug("merging EcoCycCompoundReaction instance");
        try {
            EcoCycCompoundReaction result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * The lookup takes the whole five-part key; it returns null when no row matches, and a null id
     * makes find throw IllegalArgumentException, which is logged and rethrown.
     */
    public EcoCycCompoundReaction findById( EcoCycCompoundReactionId id) {
        log.debug("getting EcoCycCompoundReaction instance with id: " + id);
        try {
            EcoCycCompoundReaction instance = entityManager.find(EcoCycCompoundReaction.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
