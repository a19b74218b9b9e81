/*
 * A stateless EJB that performs persist, remove, merge and find for AnnotatorGlobalSession through
 * a container-injected EntityManager. Every operation is logged at debug level. Any
 * RuntimeException is logged at error level and rethrown as is, so transaction rollback behaviour
 * is left to the container.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class AnnotatorGlobalSession.
 * @see fr.pelnenia.ig.database.pkgdb.AnnotatorGlobalSession
 */
@Stateless
public class AnnotatorGlobalSessionHome {

	private static final Log log = LogFactory.getLog(AnnotatorGlobalSessionHome.class);

	/**
	 * Injected by the container and scoped to the current transaction. The bean holds no other
	 * state.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The id must already be set. The insert may run only at flush or commit, so a duplicate id
	 * can fail after this method returns.
	 */
	public void persist(AnnotatorGlobalSession transientInstance) {
		log.debug("persisting AnnotatorGlobalSession instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * Works only on a managed instance. Pass a detached one through findById or merge first.
	 */
	public void remove(AnnotatorGlobalSession persistentInstance) {
		log.debug("removing AnnotatorGlobalSession instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * The managed copy is returned while the argument stays detached. Keep working with the result
	 * so that changes are persisted.
	 */
	public AnnotatorGlobalSession merge(AnnotatorGlobalSession detachedInstance) {
		log.debug("merging AnnotatorGlobalSession instance");
		try {
			AnnotatorGlobalSession result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The int is autoboxed for the lookup. An id of 0 is searched for like any other, and null
	 * comes back when no row exists.
	 */
	public AnnotatorGlobalSession findById(int id) {
		log.debug("getting AnnotatorGlobalSession instance with id: " + id);
		try {
			AnnotatorGlobalSession instance = entityManager.find(AnnotatorGlobalSession.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
