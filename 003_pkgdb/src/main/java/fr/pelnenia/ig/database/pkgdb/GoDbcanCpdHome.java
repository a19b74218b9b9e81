/*
 * Stateless session bean that routes persist, remove, merge and find-by-key calls for GoDbcanCpd
 * through a container-managed EntityManager. It logs every call, and logs then rethrows any
 * runtime failure.
 */
package fr.pelnenia.ig.database.pkgdb;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Home object for domain model class GoDbcanCpd.
 * @see fr.pelnenia.ig.database.pkgdb.GoDbcanCpd
 */
@Stateless
public class GoDbcanCpdHome {

	private static final Log log = LogFactory
			.getLog(GoDbcanCpdHome.class);

	@PersistenceContext
	private EntityManager entityManager;

	/**
	 * After this returns the instance is managed. The generated cpdId, and database errors such as
	 * a null CAZy_fam, may appear only when the persistence context is flushed, which can happen
	 * after this try block.
	 */
	public void persist(GoDbcanCpd transientInstance) {
		log.debug("persisting GoDbcanCpd instance");
		try {
			entityManager.persist(transientInstance);
			log.debug("persist successful");
		} catch (RuntimeException re) {
			log.error("persist failed", re);
			throw re;
		}
	}

	/**
	 * The argument must be a managed instance; EntityManager.remove rejects a detached one with
	 * IllegalArgumentException, which is logged and rethrown here.
	 */
	public void remove(GoDbcanCpd persistentInstance) {
		log.debug("removing GoDbcanCpd instance");
		try {
			entityManager.remove(persistentInstance);
			log.debug("remove successful");
		} catch (RuntimeException re) {
			log.error("remove failed", re);
			throw re;
		}
	}

	public GoDbcanCpd merge(GoDbcanCpd detachedInstance) {
		log.debug("merging GoDbcanCpd instance");
		try {
			GoDbcanCpd result = entityManager.merge(detachedInstance);
			log.debug("merge successful");
			return result;
		} catch (RuntimeException re) {
			log.error("merge failed", re);
			throw re;
		}
	}

	/**
	 * The boxed key matches the Integer type of cpdId. A null id makes EntityManager.find throw
	 * IllegalArgumentException, and a missing row yields null.
	 */
	public GoDbcanCpd findById(Integer id) {
		log.debug("getting GoDbcanCpd instance with id: " + id);
		try {
			GoDbcanCpd instance = entityManager.find(GoDbcanCpd.class,
					id);
			log.debug("get successful");
			return instance;
		} catch (RuntimeException re) {
			log.error("get failed", re);
			throw re;
		}
	}

}
