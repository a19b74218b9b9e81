package fr.velmenix.lis.devsi.birds.api.persistence;

import fr.velmenix.lis.devsi.birds.api.entity.IEntity;
import fr.velmenix.lis.devsi.birds.api.exception.DBException;
import fr.velmenix.lis.devsi.birds.api.exception.EntityExistDBException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Class to persist bids data
 */
public class PersistenceServiceSingletonFactoryImpl implements IPersistenceService {

    /**
     * Unlike PersistenceServiceImpl, this class does not own a factory; it uses the static one
     * held by PersistenceEntityManagerFactory.
     */
    private static Logger log = Logger.getLogger(PersistenceServiceSingletonFactoryImpl.class);

    //---- persistence part
    protected EntityManagerFactory emf;

    /**
     * Contructor
     */
    protected PersistenceServiceSingletonFactoryImpl(boolean pool) throws FatalException {
        // The pool flag matters only if no shared factory exists yet; whichever getter runs first
        // decides the settings for all.
        if (pool) {
            emf = PersistenceEntityManagerFactory.getEMF();
        } else {
            emf = PersistenceEntityManagerFactory.getEMFNoPool();
        }
    }

    @Override
    public EntityManager createEntityManager() throws FatalException {
        // There is no null check because the constructor always sets emf from the shared getter.
        return emf.createEntityManager();
    }

    @Override
    public EntityManagerHelper createEntityManagerHelper() throws FatalException {
        return new EntityManagerHelper(emf.createEntityManager());
    }

    @Override
    public Session getSession() throws FatalException {
        // The caller owns the manager behind this Session and must close it.
        return (Session) createEntityManager().getDelegate();
    }

    /**
     * Begin a transaction
     *
     * @param em EntityManager of the current transaction
     * @throws fr.velmenix.lis.devsi.birds.api.exception.PersistenceException
     */
    private void beginTransaction(EntityManager em) throws PersistenceException {
        try {
            // Joins a transaction that is already active instead of starting another.
            if (!em.getTransaction().isActive()) {
                em.getTransaction().begin();
            }
        } catch (Exception e) {
            throw new PersistenceException(e);
        }
    }

    /**
     * Commit a transaction
     *
     * @param em EntityManager of the current transaction
     * @throws fr.velmenix.lis.devsi.birds.api.exception.PersistenceException
     */
    private void commit(EntityManager em) throws PersistenceException {
        // Does nothing when no transaction is active.
        if (em.getTransaction().isActive()) {
            try {
                em.getTransaction().commit();
            } catch (Exception e) {
                e.printStackTrace();
                throw new PersistenceException(e);
            }
        }
    }

    /**
     * Close an Entity Manager
     *
     * @param em
     */
    private void close(EntityManager em) {
        if (em.isOpen()) {
            em.close();
        }
    }

    /**
     * Rollback an EntityManger transaction
     *
     * @param em
     */
    private void rollback(EntityManager em) {
        // The isOpen check stops getTransaction from failing on a closed manager.
        if (em.isOpen() && em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
    }

    /**
     * Delete a bird entity
     *
     * @param entity entity to delete
     * @throws DBException
     * @throws PersistenceException
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    @Override
    public void delete(IEntity entity) throws DBException, PersistenceException, FatalException {
        // A fresh manager does not manage the entity passed in, so remove accepts only entities
        // this manager manages.
        EntityManager em = createEntityManager();
        try {
            beginTransaction(em);
            em.remove(em.contains(entity) ? entity : em.merge(entity));
            commit(em);
        } catch (HibernateException e) {
            rollback(em);
            throw new DBException(e);
        } catch (PersistenceException pe) {
            rollback(em);
            throw new PersistenceException(pe);
        } finally {
            close(em);
        }
    }

    /**
     * Delete a bird entity
     *
     * @param entity entity to delete
     * @param em     manager to use to delete
     * @throws DBException
     */
    @Override
    public void delete(IEntity entity, EntityManager em) throws DBException {
        // The caller starts and commits the transaction.
        try {
            em.remove(entity);
        } catch (HibernateException e) {
            throw new DBException(e);
        }
    }

    /**
     * Merge an existing entity to bird database
     *
     * @param entity entity to merge
     * @throws DBException
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    @Override
    public void merge(IEntity entity) throws DBException, PersistenceException, FatalException {
        EntityManager em = createEntityManager();
        try {
            beginTransaction(em);
            // The merged copy is discarded; the caller's object stays detached.
            em.merge(entity);
            commit(em);
        } catch (PersistenceException pe) {
            rollback(em);
            throw new PersistenceException(pe);
        } finally {
            close(em);
        }
    }

    /**
     * Merge an existing entity to bird database
     *
     * @throws DBException
     */
    @Override
    public void merge(IEntity entity, EntityManager em) throws DBException {
        try {
            em.merge(entity);
        } catch (HibernateException e) {
            throw new DBException(e);
        }
    }

    /**
     * Persist a bird entity
     *
     * @param entity entity to persist
     * @throws DBException
     * @throws PersistenceException
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    @Override
    public void persist(IEntity entity) throws DBException, PersistenceException, FatalException {
        EntityManager em = createEntityManager();
        try {
            beginTransaction(em);
            em.persist(entity);
            commit(em);
        } catch (EntityExistsException e) {
            rollback(em);
            throw new EntityExistDBException(e);
        } catch (HibernateException e) {
            rollback(em);
            throw new DBException(e);
        } catch (PersistenceException pe) {
            rollback(em);
            throw new PersistenceException(pe);
        } finally {
            close(em);
        }
    }

    /**
     * Persist a bird entity
     *
     * @param entity entity to persist
     * @param em     manager to use to persist
     * @throws EntityExistDBException
     * @throws DBException
     */
    @Override
    public void persist(IEntity entity, EntityManager em) throws EntityExistDBException, DBException {
        // Nothing is written until the caller commits its transaction.
        try {
            em.persist(entity);
        } catch (EntityExistsException e) {
            throw new EntityExistDBException(e);
        } catch (HibernateException e) {
            throw new DBException(e);
        }
    }


    /**
     * Find a bird entity
     *
     * @param classObject class of object to find
     * @param id          id of the object to find
     * @return the entity
     */
    @Override
    public <T> T find(Class<T> classObject, long id) throws FatalException {
        EntityManager em = createEntityManager();
        // Null when there is no row with that id; the entity is detached once the manager closes.
        T o = em.find(classObject, id);
        em.close();
        return o;
    }

    /**
     * Find a bird entity
     *
     * @param classObject class of object to find
     * @param id          id of the object to find
     * @param em          entityManger to use
     * @return the entity
     */
    @Override
    public <T> T find(Class<T> classObject, long id, EntityManager em) {
        return em.find(classObject, id);
    }


    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @param em         EntityManager to use
     * @return a list of objects or lists of objecs if the select is complex ...
     */
    @Override
    public List queryListResult(String query, Map<String, Object> parameters, EntityManager em) {
        //Create query from the manager
        Query queryDB = createQuery(query, parameters, em);
        return queryDB.getResultList();
    }

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @return a list of objects or lists of objecs if the select is complex ...
     */
    @Override
    public List queryListResult(String query, Map<String, Object> parameters) throws FatalException {
        EntityManager em = createEntityManager();
        Query queryDB = createQuery(query, parameters, em);
        List<? extends Object> objects = queryDB.getResultList();
        // The manager is not closed if the query throws.
        em.close();
        return objects;
    }

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @param limit      max number
     * @return a list of objects or lists of objecs if the select is complex ...
     */
    @Override
    public List queryListResultWithLimit(String query, Map<String, Object> parameters, int limit) throws FatalException {
        EntityManager em = createEntityManager();
        Query queryDB = createQuery(query, parameters, em);

        // The JPA Query rejects a negative limit.
        queryDB.setMaxResults(limit);
        List<? extends Object> objects = queryDB.getResultList();
        em.close();
        return objects;
    }

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @return the single result of the query
     */
    @Override
    public Object querySingleResult(String query, Map<String, Object> parameters) throws FatalException {
        EntityManager em = createEntityManager();
        try {
            Query queryDB = createQuery(query, parameters, em);

            // Throws when there are no rows or more than one.
            return queryDB.getSingleResult();
        } finally {
            em.close();
        }
    }

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @param em         manager to use
     * @return the single result of the query
     */
    @Override
    public Object querySingleResult(String query, Map<String, Object> parameters, EntityManager em) {
        Query queryDB = createQuery(query, parameters, em);

        return queryDB.getSingleResult();
    }

    /**
     * Run a named query update hence not return
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     */
    @Override
    public void queryUpdate(String query, Map<String, Object> parameters, EntityManager em) {
        Query queryDB = createQuery(query, parameters, em);
        // Requires an active transaction on the caller's manager.
        queryDB.executeUpdate();
    }


    /**
     * Create query from manager
     *
     * @param query      named query to create
     * @param parameters parameters to use during query creation
     * @return generated query
     */
    private Query createQuery(String query, Map<String, Object> parameters, EntityManager em) {
        //Create query from the manager
        Query queryDB = em.createNamedQuery(query);
        // A null map means no binding; an empty map skips the loop.
        if (parameters == null) {
            return queryDB; //no parameters to add
        } else {
            //Set all parameters inside the query
            Iterator<String> it = parameters.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object parameter = parameters.get(key);
                // Each Date is bound as TemporalType.DATE, so the time part is not used.
                if (parameter instanceof Date) {
                    queryDB.setParameter(key, (Date) parameter, TemporalType.DATE);
                } else {
                    queryDB.setParameter(key, parameter);
                }
            }
        }
        return queryDB;
    }

}
