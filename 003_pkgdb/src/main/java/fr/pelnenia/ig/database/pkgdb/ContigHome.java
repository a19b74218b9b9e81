/*
 * Runs persist, remove, merge and find for Contig entities through an injected EntityManager,
 * logging each step. Contig rows are keyed by a two-part ContigId, so lookups take that object
 * rather than a single number. Runtime failures are logged at error level and then rethrown
 * unchanged to the caller.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class ContigHome {

	private static final Log log = LogFactory.getLog(ContigHome.class);
	@PersistenceContext 
	private EntityManager entityManager;
	
    public void persist(Contig transientInstance) {
        log.debug("persisting Contig instance");
        try {
        	entityManager.persist(transientInstance);
            log.debug("persist successful");
        }
        catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    public void remove(Contig persistentInstance) {
        log.debug("removing Contig instance");
        try {
        	entityManager.remove(persistentInstance);
            log.debug("remove successful");
        }
        catch (RuntimeException re) {
            log.error("remove failed", re);
            throw re;
        }
    }
	
    public Contig merge(Contig detachedInstance) {
        log.debug("merging Contig instance");
        try {
            Contig result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Both parts of the ContigId must be set to match a row; null comes back when none matches.
     * The debug message prints the key with Object's default toString, since ContigId defines
     * none.
     */
    public Contig findById( ContigId id) {
        log.debug("getting Contig instance with id: " + id);
        try {
        	Contig instance = entityManager.find(Contig.class, id);
            log.debug("get successful");
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
           throw re;
        }
    }
}
