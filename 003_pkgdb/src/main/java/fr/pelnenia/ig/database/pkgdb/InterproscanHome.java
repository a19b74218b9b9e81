/*
 * Exposes persist, remove, merge and lookup by key for Interproscan rows as a stateless session
 * bean whose EntityManager is injected by the container. Each method logs at debug level and
 * delegates one call to the EntityManager. On a RuntimeException it logs at error level and
 * rethrows the same exception, so callers and any surrounding transaction still see the failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class InterproscanHome {

	private static final Log log = LogFactory.getLog(InterproscanHome.class);

	@PersistenceContext
	private EntityManager entityManager;
	
    public void persist(Interproscan transientInstance) {
        log.debug("persisting Interproscan instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(Interproscan persistentInstance) {
        log.debug("removing Interproscan instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    /**
     * Returns the managed copy while the argument stays detached, so later changes must go to the
     * returned object.
     */
    public Interproscan merge(Interproscan detachedInstance) {
        log.debug("merging Interproscan instance");
        try {
            Interproscan result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Returns null when no row has the given key, rather than throwing.
     */
    public Interproscan findById( Integer id) {
        log.debug("getting Interproscan instance with id: " + id);
        try {
            Interproscan instance = entityManager.find(Interproscan.class, 
            		id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
