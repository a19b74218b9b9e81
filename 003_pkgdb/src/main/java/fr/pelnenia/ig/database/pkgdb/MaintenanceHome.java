/*
 * Stateless session bean that persists, removes, merges and finds Maintenance rows through a
 * container-injected EntityManager. Each method logs at debug level and delegates once. On a
 * RuntimeException it logs at error level, then rethrows the exception unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class MaintenanceHome {

	private static final Log log = LogFactory.getLog(MaintenanceHome.class);

	@PersistenceContext
	private EntityManager entityManager;
	
    public void persist(Maintenance transientInstance) {
        log.debug("persisting Maintenance instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(Maintenance persistentInstance) {
        log.debug("removing Maintenance instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    /**
     * Every column is part of the key, so merging an object with a different value addresses
     * another row rather than updating the existing one.
     */
    public Maintenance merge(Maintenance detachedInstance) {
        log.debug("merging Maintenance instance");
        try {
            Maintenance result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * The key includes value as well as maintenanceId, so a lookup succeeds only with both exact
     * strings and returns null otherwise. The debug message prints the id through Object.toString,
     * since MaintenanceId does not override it, giving the class name and hash rather than the
     * field values.
     */
    public Maintenance findById( MaintenanceId id) {
        log.debug("getting Maintenance instance with id: " + id);
        try {
            Maintenance instance = entityManager.find(Maintenance.class, 
            		id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
