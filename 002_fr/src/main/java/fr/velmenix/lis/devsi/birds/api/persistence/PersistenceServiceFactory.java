package fr.velmenix.lis.devsi.birds.api.persistence;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each thread its own persistence service object; all of them share the one static
 * EntityManagerFactory.
 */
public class PersistenceServiceFactory {

    /**
     * Keyed by thread name, so two threads with the same name get the same service object. The map
     * is a plain HashMap that is only read and written while holding the class lock.
     */
    private static Map<String, IPersistenceService> mapPs = new HashMap<>();

    /**
     * Return the persistence service of the current thread, creating it if needed
     *
     * @return the instance for the current thread
     */
    public static synchronized IPersistenceService getInstance() throws FatalException {
        // Entries are never removed, so a name reused by a later thread returns the service
        // created for the first one.
        String threadName = Thread.currentThread().getName();
        if (mapPs.containsKey(threadName)) {
            return mapPs.get(threadName);
        } else {
            IPersistenceService ps = new PersistenceServiceSingletonFactoryImpl(true);
            mapPs.put(threadName, ps);
            return ps;
        }
    }

    /**
     * Create a new persistence service instance without connection pool
     *
     * @return the instance created
     */
    public static IPersistenceService getInstanceNoPool() throws FatalException {
        // A new wrapper on every call, but the factory underneath is the shared one whenever it
        // already exists.
        IPersistenceService ps = new PersistenceServiceSingletonFactoryImpl(false);
        return ps;
    }
}
