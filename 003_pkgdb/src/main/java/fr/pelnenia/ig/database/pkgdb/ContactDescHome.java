/*
 * Gives callers persist, remove, merge and lookup by key for ContactDesc rows through an injected
 * EntityManager. Every operation logs its start and success at debug level. Any RuntimeException
 * is logged at error level and rethrown as is, so failures reach the caller unchanged. The bean
 * holds no state of its own beyond the injected persistence context.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Stateless
public class ContactDescHome {

	private static final Log log = LogFactory.getLog(ContactDescHome.class);
	@PersistenceContext 
	private EntityManager entityManager;
	
    public void persist(ContactDesc transientInstance) {
        log.debug("persisting ContactDesc instance");
        try {
        	entityManager.persist(transientInstance);
            log.debug("persist successful");
        }
        catch (RuntimeException re) {
            log.error("persist failed", re);
            throw re;
        }
    }

    /**
     * The instance must be managed in the current persistence context; a detached one has to go
     * through merge first.
     */
    public void remove(ContactDesc persistentInstance) {
        log.debug("removing ContactDesc instance");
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
     * Copies the state of an instance that is not attached onto a managed one and returns that
     * managed copy. Later changes must be made on the returned object, not on the argument.
     */
    public ContactDesc merge(ContactDesc detachedInstance) {
        log.debug("merging ContactDesc instance");
        try {
            ContactDesc result = entityManager.merge(detachedInstance);
            log.debug("merge successful");
            return result;
        }
        catch (RuntimeException re) {
            log.error("merge failed", re);
            throw re;
        }
    }

    /**
     * Gives null when no ContactDesc has this id.
     */
    public ContactDesc findById( Integer id) {
        log.debug("getting ContactDesc instance with id: " + id);
        try {
        	ContactDesc instance = entityManager.find(ContactDesc.class, id);
            log.debug("get successful");
            return instance;
        }
        catch (RuntimeException re) {
            log.error("get failed", re);
           throw re;
        }
    }
}
