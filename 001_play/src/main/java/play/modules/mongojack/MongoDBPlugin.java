package play.modules.mongojack;

import com.mongodb.DB;
import com.mongodb.DBCollection;

import fr.pelnenia.ig.mongo.MongoConfig;

import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.mongojack.JacksonDBCollection;

/**
 * This class enables binding a collection name and retrieving it through the
 * singleton instance.
 */
@Singleton
public class MongoDBPlugin {

	/**
	 * Internal cache
	 */
	private ConcurrentHashMap<String, JacksonDBCollection<?, ?>> cache = new ConcurrentHashMap<>();

	/**
	 * DB object.
	 */
	private final DB db;

	/**
	 * Static instance filled on constructor call.
	 */
	private static MongoDBPlugin instance;

	public static MongoDBPlugin instance() {
		if (instance == null) {
			throw new RuntimeException("" + MongoDBPlugin.class + " singleton instance has not been created");
		}
		return instance;
	}

	/**
	 * Gets mongo configuration and its DB.
	 *
	 * @param config
	 *            Mongo configuration
	 */
	@Inject
	public MongoDBPlugin(final MongoConfig config) {
		this.db = config.getDB();
		// Static callers see this object only after injection has run; a later construction
		// overwrites it.
		instance = this;
	}

	/**
	 * Gets or generates the MongoJack collection.
	 *
	 * @param objectName
	 *            object name
	 * @return MongoJack collection
	 */
	public <T, K> JacksonDBCollection<T, K> getCollection(final String objectName, final Class<T> entityType,
			final Class<K> keyType) {
		// Both types are part of the key, so one collection name wrapped with different types gets
		// separate entries, e.g. "users#class a.User#class java.lang.String".
		final String keyCache = objectName + "#" + entityType + "#" + keyType;
		// Unchecked, but the key holds entityType and keyType, so a hit was wrapped with the same
		// types.
		@SuppressWarnings("unchecked")
		JacksonDBCollection<T, K> collection = (JacksonDBCollection<T, K>) this.cache.get(keyCache);

		// Check-then-put is not atomic; concurrent first calls may wrap twice, and the last put is
		// kept.
		if (collection == null) {
			final DBCollection dbCollection = this.db.getCollection(objectName);
			collection = JacksonDBCollection.wrap(dbCollection, entityType, keyType);
			this.cache.put(keyCache, collection);
		}

		return collection;
	}

}
