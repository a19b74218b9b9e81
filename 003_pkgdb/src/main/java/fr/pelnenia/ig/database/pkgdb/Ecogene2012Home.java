/*
 * Stateless EJB that persists, removes, merges and finds Ecogene2012 entities through a
 * container-injected EntityManager. Every operation logs at debug level around the call. On a
 * RuntimeException it logs the exception at error level and rethrows it unchanged, so callers and
 * the container still see the original failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Ecogene2012.
 *
 * @see fr.pelnenia.ig.database.pkgdb.Ecogene2012
 */
@Stateless
public class Ecogene2012Home {

	private static final Log log = LogFactory.getLog(Ecogene2012Home.class);

	/**
	 * Injected by the container and bound to the container transaction of each call; this bean
	 * never opens or closes it.
	 */
	@PersistenceContext
	private EntityManager entityManager;
    
    public void persist(Ecogene2012 transientInstance) {
        log.debug("persisting Ecogene2012 instance");
        try {
            entityManager.persist(transientInstance);
            log.debug("persist successful");
        }
        catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }
    
    public void remove(Ecogene2012 persistentInstance) {
        log.debug("removing Ecogene2012 instance");
        try {
            // Only a managed instance can be removed; a detached one makes remove throw
            // IllegalArgumentException, which is logged and rethrown.
            entityManager.remove(persistentInstance);
            log.debug("remove successful");
        }
        catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
    
    /**
     * The returned object is the managed one, and further edits must go to it. The key cannot
     * change in place, so merging an object whose key differs from a stored row targets a
     * different row.
     */
    public Ecogene2012 merge(Ecogene2012 detachedInstance) {
        log.debug("merging Ecogene2012 instance");
        try {
            Ecogene2012 result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }
    
    /**
     * The key must carry all twenty-three values exactly as stored, because every column is part
     * of the identity. The method returns null when no row matches, and a null id makes find throw
     * IllegalArgumentException.
     */
    public Ecogene2012 findById(Ecogene2012Id id) {
        log.debug("getting Ecogene2012 instance with id: " + id);
        try {
            Ecogene2012 instance = entityManager.find(Ecogene2012.class, id);
            log.debug("get successful");
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
            throw re;
        }
    }

}
