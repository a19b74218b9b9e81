package play.modules.jongo;

import fr.pelnenia.ig.mongo.MongoConfig;

import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import org.jongo.Jongo;
import org.jongo.MongoCollection;

/**
 * This class enables binding a collection name and retrieving it through the singleton instance.
 */
public class MongoDBPlugin {

    /**
     * Internal cache
     */
    private ConcurrentHashMap<String, MongoCollection> cache = new ConcurrentHashMap<>();

    /**
     * Jongo DB object.
     */
    private final Jongo jongo;

    /**
     * Static instance filled on constructor call.
     */
    private static MongoDBPlugin instance;
    
    /**
     * Gets mongo configuration and initialize Jongo.
     *
     * @param config Mongo configuration
     */
    @Inject
    @SuppressWarnings("deprecation")
    public MongoDBPlugin(final MongoConfig config) {
        // Jongo is built on the legacy DB API, hence the deprecation suppression.
        this.jongo = new Jongo(config.getDB());

        // Static callers only work after injection has built this object; a later construction
        // replaces the instance.
        instance = this;
    }

    /**
     * Gets or generates the jongo collection.
     *
     * @param objectName object name
     * @return jongo collection
     */
    private MongoCollection getJongoCollection(final String objectName) {
        // Lookup and insert are not atomic. Concurrent first calls for one name may each build a
        // collection, and the last put stays cached.
        MongoCollection collection = cache.get(objectName);

        if (collection == null) {
            collection = jongo.getCollection(objectName);
            cache.put(objectName, collection);
        }

        return collection;
    }

    public static MongoDBPlugin instance() {
        // Fails fast when called before the injector has created the plugin.
        if (instance == null) {
            throw new RuntimeException("" + MongoDBPlugin.class + " singleton instance has not been created");
        }
        return instance;
    }

    /**
     * Gets registered jongo collection.
     *
     * @param objectName collection name
     * @return jongo collection
     */
    public static MongoCollection getCollection(final String objectName) {
        return instance().getJongoCollection(objectName);
    }

}
