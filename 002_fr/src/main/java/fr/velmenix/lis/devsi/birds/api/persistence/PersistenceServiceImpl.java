package fr.velmenix.lis.devsi.birds.api.persistence;

import fr.velmenix.lis.devsi.birds.api.entity.IEntity;
import fr.velmenix.lis.devsi.birds.api.exception.DBException;
import fr.velmenix.lis.devsi.birds.api.exception.EntityExistDBException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Class to persist bids data
 */
public class PersistenceServiceImpl implements IPersistenceService {

    /**
     * Unlike the singleton-backed variant, each instance of this class builds and owns its own
     * EntityManagerFactory.
     */
    private static Logger log = Logger.getLogger(PersistenceServiceImpl.class);


    //---- persistence part
    protected EntityManagerFactory emf;


    /**
     * Contructor
     */
    protected PersistenceServiceImpl() throws FatalException {
        // Opens a factory as soon as the object is built, so construction fails if the database
        // properties or the persistence unit cannot be loaded.
        emf = createEntityManagerFactory();
    }


    @Override
    public EntityManager createEntityManager() throws FatalException {
        // Rebuilds the factory if setEmf set it to null.
        if (emf == null) {
            emf = createEntityManagerFactory();
        }
        return emf.createEntityManager();
    }

    @Override
    public EntityManagerHelper createEntityManagerHelper() throws FatalException {
        if (emf == null) {
            emf = createEntityManagerFactory();
        }
        return new EntityManagerHelper(emf.createEntityManager());
    }

    @Override
    public Session getSession() throws FatalException {
        // The Session wraps a new EntityManager that this class never closes; the caller owns it.
        return (Session) createEntityManager().getDelegate();
    }


    /**
     * Create an entity manager factory to the configured database
     *
     * @return EntityManagerFactory
     */
    private EntityManagerFactory createEntityManagerFactory() throws FatalException {
        //Provide connect property
        Properties prop = new Properties();
        // Only the URL and credentials are given; pool settings come from the persistence unit
        // definition alone.
        prop.put("hibernate.connection.url", ProjectProperties.getProperty("db.connection.url"));
        prop.put("hibernate.connection.username", ProjectProperties.getProperty("db.connection.username"));
        prop.put("hibernate.connection.password", ProjectProperties.getProperty("db.connection.password"));
        return Persistence.createEntityManagerFactory(BirdsProperties.getJpaBirdsPersistenceUnitName(), prop);
    }

    /**
     * Begin a transaction
     *
     * @param em EntityManager of the current transaction
     * @throws fr.velmenix.lis.devsi.birds.api.exception.PersistenceException
     */
    private void beginTransaction(EntityManager em) throws PersistenceException {
        try {
            // Joins a transaction that is already active instead of starting a nested one, so
            // begin never throws for a manager in a transaction.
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
        // Does nothing when no transaction is active, so calling it twice is harmless.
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
        // The isOpen check stops getTransaction from failing on a manager that is already closed.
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
        // Each call uses a fresh manager, so the entity passed in is not managed by it; it is
        // merged first so that remove applies to an entity this manager manages.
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
        // No transaction is started or committed here; the caller controls the transaction and
        // closes the manager.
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
            // The return value of merge is discarded, so the caller's object stays detached and
            // does not receive generated values.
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
        // Uses the caller's transaction; with no active transaction, nothing is written until the
        // caller commits.
        try {
            em.persist(entity);
        } catch (EntityExistsException e) {
            throw new EntityExistDBException(e);
        } catch (HibernateException e) {
            throw new DBException(e);
        }
    }

    public EntityManagerFactory getEmf() {
        return emf;
    }

    /**
     * Replacing the factory does not close the previous one.
     */
    public void setEmf(EntityManagerFactory emf) {
        this.emf = emf;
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
        // The manager is closed right away, so the returned entity is detached and its lazy
        // associations cannot load afterwards. Returns null when no row has that id.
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
        // The manager belongs to the caller and stays open.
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
    @SuppressWarnings("unchecked")
    public List queryListResult(String query, Map<String, Object> parameters) throws FatalException {
        EntityManager em = createEntityManager();
        Query queryDB = createQuery(query, parameters, em);
        List<? extends Object> objects = queryDB.getResultList();
        // The manager is not closed if the query throws.
        em.close();
        return objects;
    }

    /**
     * Run a named query from entity manager with a max number of results
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @param limit      max number
     * @return a list of objects or lists of objecs if the select is complex ...
     */
    @Override
    @SuppressWarnings("unchecked")
    public List queryListResultWithLimit(String query, Map<String, Object> parameters, int limit) throws FatalException {
        EntityManager em = createEntityManager();
        Query queryDB = createQuery(query, parameters, em);
        // A limit of zero or less is rejected with an IllegalArgumentException by the JPA Query.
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
    @SuppressWarnings("unchecked")
    public Object querySingleResult(String query, Map<String, Object> parameters) throws FatalException {
        EntityManager em = createEntityManager();
        Query queryDB = createQuery(query, parameters, em);

        // Throws NoResultException when there are no rows and NonUniqueResultException when there
        // is more than one.
        try {
            return queryDB.getSingleResult();
        } finally {
            close(em);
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
    @SuppressWarnings("unchecked")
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
        // Needs an active transaction on the caller's manager, or JPA raises
        // TransactionRequiredException.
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
        // A null map means no binding; an empty map does the same by skipping the loop.
        if (parameters == null) {
            return queryDB; //no parameters to add
        } else {
            //Set all parameters inside the query
            Iterator<String> it = parameters.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object parameter = parameters.get(key);
                // Every Date is bound with TemporalType.DATE, so the time of day is dropped, for
                // example a value at 14:30 binds as that day only.
                if (parameter instanceof Date) {
                    queryDB.setParameter(key, (Date) parameter, TemporalType.DATE);
                } else {
                    // A null value is bound as-is; the key must match a named parameter in the
                    // query or setParameter throws.
                    queryDB.setParameter(key, parameter);
                }
            }
        }
        return queryDB;
    }

}
