/*
 * A stateless EJB through which Annotator rows are persisted, removed, merged and found by their
 * int id using a container-injected EntityManager. Each operation logs at debug level and, on a
 * RuntimeException, logs at error level and rethrows the same exception.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class Annotator.
 * @see fr.pelnenia.ig.database.pkgdb.Annotator
 */
@Stateless
public class AnnotatorHome {

	private static final Log log = LogFactory.getLog(AnnotatorHome.class);

	/**
	 * The container injects a transaction-scoped persistence context, so changes are flushed when
	 * the container transaction commits.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * The caller must set AId, AName, APass and ATypeOld first. A duplicate id or name is reported
	 * by the database, possibly only at flush or commit.
	 */
	public void persist(Annotator transientInstance) {
		log.debug("persisting Annotator instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * Requires a managed instance. A detached Annotator is rejected by JPA.
	 */
	public void remove(Annotator persistentInstance) {
		log.debug("removing Annotator instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	/**
	 * Copies the detached state onto a managed instance and returns it. The argument itself
	 * remains detached.
	 */
	public Annotator merge(Annotator detachedInstance) {
		log.debug("merging Annotator instance");
		try {
			Annotator result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * Returns null when no Annotator has this id. The int is autoboxed for EntityManager.find.
	 */
	public Annotator findById(int id) {
		log.debug("getting Annotator instance with id: " + id);
		try {
			Annotator instance = entityManager.find(Annotator.class, id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
