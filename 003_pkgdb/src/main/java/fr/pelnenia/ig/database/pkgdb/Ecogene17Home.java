/*
 * Stateless EJB that gives callers persist, remove, merge and find-by-key operations on Ecogene17
 * through a container-injected EntityManager. Each operation logs at debug level before and after
 * the call. On a RuntimeException it logs the exception at error level and rethrows the same
 * exception, so the caller and the container see the original failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Ecogene17.
 * @see fr.pelnenia.ig.database.pkgdb.Ecogene17
 */
@Stateless
public class Ecogene17Home {

	private static final Log log = LogFactory.getLog(Ecogene17Home.class);

	/**
	 * Injected by the container. The bean never creates or closes it, and its persistence context
	 * follows the container transaction of each call.
	 */
	@PersistenceContext
	private EntityManager entityManager;
    
    public void persist(Ecogene17 transientInstance) {
        log.debug("persisting Ecogene17 instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        }
        catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }
    
    public void remove(Ecogene17 persistentInstance) {
        log.debug("removing Ecogene17 instance");
        try {
            // The instance must be managed in the current persistence context; a detached one
            // makes remove throw IllegalArgumentException, which is logged and rethrown.
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        }
        catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
    
    /**
     * Returns a managed copy while the argument stays detached, so later changes must be made on
     * the returned object to be saved.
     */
    public Ecogene17 merge(Ecogene17 detachedInstance) {
        log.debug("merging Ecogene17 instance");
        try {
            Ecogene17 result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }
    
    /**
     * Returns null when no row has this EG17_id. A null id makes find throw
     * IllegalArgumentException, which is logged and rethrown.
     */
    public Ecogene17 findById(Integer id) {
        log.debug("getting Ecogene17 instance with id: " + id);
        try {
            Ecogene17 instance = entityManager.find(Ecogene17.class, id);
            log.debug("get successful");
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
