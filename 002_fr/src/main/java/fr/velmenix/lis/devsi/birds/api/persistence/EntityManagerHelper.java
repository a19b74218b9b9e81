package fr.velmenix.lis.devsi.birds.api.persistence;

import fr.velmenix.lis.devsi.birds.api.entity.IEntity;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

import javax.persistence.EntityManager;

/**
 * Holds an EntityManager and its transaction for a unit of work made of several calls
 */
public class EntityManagerHelper {

    private EntityManager em;

    public EntityManagerHelper(EntityManager em) {
        this.em = em;
    }

    public EntityManager getEm() {
        return em;
    }

    /**
     * Begin a transaction, or join the one already active
     *
     * @throws PersistenceException
     */
    public void beginTransaction() throws PersistenceException {
        try {
            // An active transaction is joined, not nested: whichever caller calls endTransaction
            // first commits it.
            if (!em.getTransaction().isActive()) {
                em.getTransaction().begin();
            }
        } catch (Exception e) {
            // Any failure, runtime ones included, becomes a PersistenceException.
            throw new PersistenceException(e);
        }
    }

    /**
     * Commit the active transaction; does nothing when none is active. The manager stays open.
     *
     * @throws PersistenceException
     */
    public void endTransaction() throws PersistenceException {
        // With a closed manager or no active transaction there is nothing to commit and no error.
        if (em.isOpen() && em.getTransaction().isActive()) {
            try {
                em.getTransaction().commit();
            } catch (Exception e) {
                e.printStackTrace();
                throw new PersistenceException(e);
            }
        }
    }

    /**
     * Rollback the active transaction, if any
     */
    public void rollback() {
        // Does nothing on a closed manager or without a transaction, so it can be called from any
        // catch block.
        if (em.isOpen() && em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
    }

    /**
     * Close the manager, if open
     */
    public void close() {
        if (em.isOpen()) {
            em.close();
        }
    }

    /**
     * JPA runtime failures are wrapped; the managed copy that merge returns is dropped, so later
     * changes to the entity passed in are not tracked.
     */
    public void merge(IEntity entity) throws PersistenceException {
        try {
            em.merge(entity);
        } catch (RuntimeException e) {
            throw new PersistenceException(e);
        }
    }

    public void persist(IEntity entity) throws PersistenceException {
        try {
            em.persist(entity);
        } catch (RuntimeException e) {
            throw new PersistenceException(e);
        }
    }

    public void delete(IEntity entity) throws PersistenceException {
        try {
            em.remove(entity);
        } catch (RuntimeException e) {
            throw new PersistenceException(e);
        }
    }
}
