package fr.velmenix.lis.devsi.birds.api.persistence;

import fr.velmenix.lis.devsi.birds.api.entity.IEntity;
import fr.velmenix.lis.devsi.birds.api.exception.DBException;
import fr.velmenix.lis.devsi.birds.api.exception.EntityExistDBException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.hibernate.Session;

/**
 * Service interface that must be implemented to persist bird data
 */
public interface IPersistenceService {

    /**
     * Name of the JPA persistence unit used by default; the factories shown here resolve the unit
     * name through BirdsProperties instead of reading this constant.
     */
    public static final String DefaultJPAPersistenceUnitName = "birdsPersistence";

    /**
     * Create an EntityManagerHelper
     *
     * @return EntityManagerHelper
     */
    public EntityManagerHelper createEntityManagerHelper() throws FatalException;

    /**
     * Delete a bird entity
     *
     * @param entity entity to delete
     * @throws DBException
     * @throws PersistenceException
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public void delete(IEntity entity) throws DBException, PersistenceException, FatalException;

    /**
     * Delete a bird entity
     *
     * @param entity  entity to delete
     * @param manager manager to use to delete
     * @throws DBException
     */
    public void delete(IEntity entity, EntityManager manager) throws DBException;

    /**
     * Persist a bird entity
     *
     * @param entity entity to persist
     * @throws EntityExistDBException
     * @throws PersistenceException
     * @throws DBException
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public void persist(IEntity entity) throws EntityExistDBException, PersistenceException, DBException, FatalException;

    /**
     * Persist a bird entity
     *
     * @param entity  entity to persist
     * @param manager manager to use to persist
     * @throws EntityExistDBException
     * @throws PersistenceException
     * @throws DBException
     */
    public void persist(IEntity entity, EntityManager manager) throws EntityExistDBException, PersistenceException, DBException;

    /**
     * Merge an existing entity to bird database
     *
     * @param entity entity to merge
     * @throws DBException
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public void merge(IEntity entity) throws PersistenceException, DBException, FatalException;

    /**
     * Merge an existing entity to bird database
     *
     * @throws DBException
     */
    public void merge(IEntity entity, EntityManager manager) throws PersistenceException, DBException;

    /**
     * Find an entity from birds database
     *
     * @param classObject Class of the entity to find
     * @param id          id of the entity to find
     * @return object reference from database as specified class
     */
    public <T> T find(Class<T> classObject, long id) throws FatalException;

    /**
     * Uses the caller's manager and leaves it open, so the returned entity stays managed by that
     * manager rather than detached as in the overload without a manager.
     */
    public <T> T find(Class<T> classObject, long id, EntityManager em);

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @return the single result of the query
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public Object querySingleResult(String query, Map<String, Object> parameters) throws FatalException;

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @param em         manager
     * @return the single result of the query
     */
    public Object querySingleResult(String query, Map<String, Object> parameters, EntityManager em);

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @return a list of objects or lists of objecs if the select is complex ...
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public List queryListResult(String query, Map<String, Object> parameters) throws FatalException;

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @param em         manager
     * @return a list of objects or lists of objecs if the select is complex ...
     */
    public List queryListResult(String query, Map<String, Object> parameters, EntityManager em);

    /**
     * Create an EntityManager used to manage persistence context
     *
     * @return EntityManager
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public EntityManager createEntityManager() throws FatalException;

    /**
     * Create a Session instance to the target database
     * Created from an EntityManger
     *
     * @return Session
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public Session getSession() throws FatalException;

    /**
     * Run a named query update hence not return
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     */
    public void queryUpdate(String query, Map<String, Object> parameters, EntityManager em);

    /**
     * Run a named query from entity manager
     *
     * @param query      name of the query
     * @param parameters parameters to set at creation
     * @param limit      max number of results
     * @return a list of objects or lists of objecs if the select is complex ...
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public List queryListResultWithLimit(String query, Map<String, Object> parameters, int limit) throws FatalException;

}
