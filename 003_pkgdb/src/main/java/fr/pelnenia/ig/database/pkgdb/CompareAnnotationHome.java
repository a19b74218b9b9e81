/*
 * Wraps a container-injected EntityManager to create, delete, reattach and look up
 * CompareAnnotation rows. It logs each attempt at debug level and each failure at error level. As
 * a stateless session bean it keeps no per-caller state, and the only shared member is the
 * persistence context the container injects before any method runs.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class CompareAnnotationHome {

	private static final Log log = LogFactory.getLog(CompareAnnotationHome.class);
	/**
	 * Filled in by the container; an instance created with new would leave this null and every
	 * method would fail.
	 */
	@PersistenceContext 
	private EntityManager entityManager;
	
    public void persist(CompareAnnotation transientInstance) {
        log.debug("persisting CompareAnnotation instance");
        try {
        	entityManager.persist(transientInstance);
            log.debug("persist successful");
        }
        catch (RuntimeException re) {
            log.error("persist failed", re);
            // Rethrown unchanged after logging, so the caller and the container's transaction
            // handling still see the original exception.
            throw re;
        }
    }

    public void remove(CompareAnnotation persistentInstance) {
        log.debug("removing CompareAnnotation instance");
        try {
        	entityManager.remove(persistentInstance);
            log.debug("remove successful");
        }
        catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
	
    public CompareAnnotation merge(CompareAnnotation detachedInstance) {
        log.debug("merging CompareAnnotation instance");
        try {
            CompareAnnotation result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Returns null when no row has the given key, rather than throwing.
     */
    public CompareAnnotation findById( Integer id) {
        log.debug("getting CompareAnnotation instance with id: " + id);
        try {
        	CompareAnnotation instance = entityManager.find(CompareAnnotation.class, id);
            log.debug("get successful");
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
           throw re;
        }
    }
}
