/*
 * Handles storage of DatabankFeature entities through an injected EntityManager: insert, delete,
 * merge of detached copies and lookup by generated id. Each call is logged at debug level before
 * and after the EntityManager call. Runtime exceptions are logged at error level and rethrown, so
 * callers and the container see the failure. No state is kept between calls apart from the
 * injected persistence context.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class DatabankFeatureHome {

	private static final Log log = LogFactory.getLog(DatabankFeatureHome.class);
	@PersistenceContext 
	private EntityManager entityManager;
	
    /**
     * The passed object itself becomes managed, unlike with merge, so its generated dfId is set on
     * it once the row is inserted.
     */
    public void persist(DatabankFeature transientInstance) {
        log.debug("persisting DatabankFeature instance");
        try {
        	entityManager.persist(transientInstance);
            log.debug("persist successful");
        }
        catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(DatabankFeature persistentInstance) {
        log.debug("removing DatabankFeature instance");
        try {
        	entityManager.remove(persistentInstance);
            log.debug("remove successful");
        }
        catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
	
    /**
     * Returns a managed copy. If the argument's dfId is null the provider treats it as new and
     * inserts a copy, leaving the argument itself unmanaged.
     */
    public DatabankFeature merge(DatabankFeature detachedInstance) {
        log.debug("merging DatabankFeature instance");
        try {
            DatabankFeature result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Yields null when no feature has this id.
     */
    public DatabankFeature findById( Integer id) {
        log.debug("getting DatabankFeature instance with id: " + id);
        try {
        	DatabankFeature instance = entityManager.find(DatabankFeature.class, id);
            log.debug("get successful");
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
           throw re;
        }
    }
}
