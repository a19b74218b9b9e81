/*
 * A stateless session bean that persists, removes, merges and finds ProFed rows by their generated
 * Integer key, using a container-injected EntityManager. Each method logs before and after one
 * entity-manager call, and on a RuntimeException logs at error level and rethrows the same
 * exception.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class ProFedHome {

	private static final Log log = LogFactory.getLog(ProFedHome.class);

    @PersistenceContext private EntityManager entityManager;
    
    public void persist(ProFed transientInstance) {
        log.debug("persisting ProFed instance");
        try {
            // Because the key uses IDENTITY generation, pfId is only filled once the database has
            // inserted the row.
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        } catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

	public void remove(ProFed persistentInstance) {
        log.debug("removing ProFed instance");
        try {
            // The instance must be managed. A detached one triggers IllegalArgumentException,
            // which is logged and rethrown.
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        } catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
    
    public ProFed merge(ProFed detachedInstance) {
        log.debug("merging ProFed instance");
        try {
            // Callers should keep the returned managed copy. The argument is not attached by this
            // call.
            ProFed result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        } catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    public ProFed findById( java.lang.Integer id) {
        log.debug("getting ProFed instance with id: " + id);
        try {
            // Returns null if no ProFed row has this key.
            ProFed instance = entityManager.find(ProFed.class, id);
            log.debug("get successful");
            return instance;
        } catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
