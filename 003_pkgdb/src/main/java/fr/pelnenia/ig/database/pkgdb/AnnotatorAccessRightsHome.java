/*
 * A stateless EJB that runs persist, remove, merge and find for AnnotatorAccessRights through a
 * container-injected EntityManager. Each method logs at debug level before and after the call. On
 * a RuntimeException it logs at error level and rethrows the same exception, so callers see
 * exactly what JPA raised.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class AnnotatorAccessRights.
 * @see fr.pelnenia.ig.database.pkgdb.AnnotatorAccessRights
 */
@Stateless
public class AnnotatorAccessRightsHome {

	private static final Log log = LogFactory.getLog(AnnotatorAccessRightsHome.class);

	/**
	 * The container injects a transaction-scoped persistence context. Each business method joins
	 * or starts the container transaction, so changes are written when that transaction commits.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The instance becomes managed, but its insert may be deferred to flush or commit. A duplicate
	 * composite key can therefore fail after this method has already returned.
	 */
	public void persist(AnnotatorAccessRights transientInstance) {
		log.debug("persisting AnnotatorAccessRights instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * JPA accepts only a managed instance here and rejects a detached one. Obtain it through
	 * findById or merge first.
	 */
	public void remove(AnnotatorAccessRights persistentInstance) {
		log.debug("removing AnnotatorAccessRights instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Returns a managed copy of the argument while the argument itself stays detached. Later edits
	 * must be made on the returned object to be tracked.
	 */
	public AnnotatorAccessRights merge(AnnotatorAccessRights detachedInstance) {
		log.debug("merging AnnotatorAccessRights instance");
		try {
			AnnotatorAccessRights result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no row matches. The lookup matches by the composite key's equals and
	 * hashCode, so both OId and AId must be right.
	 */
	public AnnotatorAccessRights findById(AnnotatorAccessRightsId id) {
		log.debug("getting AnnotatorAccessRights instance with id: " + id);
		try {
			AnnotatorAccessRights instance = entityManager.find(AnnotatorAccessRights.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
