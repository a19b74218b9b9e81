/*
 * Stateless session bean giving persist, remove, merge and lookup by lpId for LipoP rows through a
 * container-injected EntityManager. Each method logs at debug level and makes one delegating call.
 * On a RuntimeException it logs at error level before rethrowing the exception unchanged.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class LipoPHome {

	private static final Log log = LogFactory.getLog(LipoPHome.class);

	@PersistenceContext
	private EntityManager entityManager;
	
    /**
     * After this call the same object is managed. Its lpId is filled from the database-generated
     * key once the insert has run.
     */
    public void persist(LipoP transientInstance) {
        log.debug("persisting LipoP instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(LipoP persistentInstance) {
        log.debug("removing LipoP instance");
        try {
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }

    public LipoP merge(LipoP detachedInstance) {
        log.debug("merging LipoP instance");
        try {
            LipoP result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Returns null when no row has this lpId.
     */
    public LipoP findById( Integer id) {
        log.debug("getting LipoP instance with id: " + id);
        try {
            LipoP instance = entityManager.find(LipoP.class, 
            		id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
