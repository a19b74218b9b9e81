/*
 * Wraps the EntityManager in a stateless session bean for LeadingLagging rows, offering persist,
 * remove, merge and lookup by goId. Each method logs the attempt at debug level and delegates
 * once. On a RuntimeException it logs at error level, then rethrows the exception unchanged so the
 * caller and transaction see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class LeadingLaggingHome {

	private static final Log log = LogFactory.getLog(LeadingLaggingHome.class);

	@PersistenceContext
	private EntityManager entityManager;
	
    /**
     * The instance must already carry its goId, since the entity has no generated key.
     */
    public void persist(LeadingLagging transientInstance) {
        log.debug("persisting LeadingLagging instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    /**
     * The EntityManager removes only a managed instance. A detached one must first go through
     * merge, and the returned copy is then the one to remove.
     */
    public void remove(LeadingLagging persistentInstance) {
        log.debug("removing LeadingLagging instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    public LeadingLagging merge(LeadingLagging detachedInstance) {
        log.debug("merging LeadingLagging instance");
        try {
            LeadingLagging result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * The int key is boxed for find. null comes back when no row matches.
     */
    public LeadingLagging findById( int id) {
        log.debug("getting LeadingLagging instance with id: " + id);
        try {
            LeadingLagging instance = entityManager.find(LeadingLagging.class, 
            		id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }
}
