/*
 * Connects a Play application to one MongoDB database and hands out Jackson-mapped collections.
 * onStart reads credentials, database name and server from configuration, then opens the client
 * and database handle. getCollection depends on that handle, so it must be called only after
 * onStart has run. onStop closes the client and empties the collection cache.
 */
package play.modules.mongojack;

import com.mongodb.DB;
import com.mongodb.DBCollection;
import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import org.mongojack.JacksonDBCollection;

import play.Application;
import play.Logger;
import play.Plugin;

public class MongoDBPlugin<T, K> extends Plugin {

    /**
     * Wrapped collections keyed by collection name, entity class and key class, so each
     * combination is wrapped once and then reused.
     */
    private ConcurrentHashMap<String, JacksonDBCollection<T, K>> cache = new ConcurrentHashMap<String, JacksonDBCollection<T, K>>();
    private Application application;
    private MongoClient mongo;
    private DB db;

    public MongoDBPlugin(Application application) {
        this.application = application;
    }

    public JacksonDBCollection<T, K> getCollection(String name, Class<T> entityType, Class<K> keyType) {
        // Class objects are appended through toString, e.g. "users#class a.User#class
        // java.lang.String".
        String keyCache = name + "#" + entityType + "#" + keyType;

        if (cache.containsKey(keyCache)) {
            return cache.get(keyCache);
        } else {
            DBCollection dbCollection = db.getCollection(name);
            JacksonDBCollection<T, K> collection = JacksonDBCollection.wrap(dbCollection, entityType, keyType);

            cache.put(keyCache, collection);

            return collection;
        }
    }

    @Override
    public void onStart() {
        // Splits "alice:secret" into ["alice", "secret"]; a password that itself contains ":"
        // gives three parts and is rejected below.
        String[] mongoCredentials = application.configuration().getString("mongodb.credentials").split(":");

        if (mongoCredentials.length != 2) {
            throw new IllegalArgumentException("mongodb.credentials must be a username and password separated by a :");
        }

        String dbName = application.configuration().getString("mongodb.database");

        MongoCredential credential = MongoCredential.createCredential(mongoCredentials[0],
                dbName,
                mongoCredentials[1].toCharArray());

        ServerAddress serverAdress;

        // "db.example.org:27017" becomes a host and port, while "db.example.org" becomes a host on
        // the driver's default port.
        String[] mongoDbServer = application.configuration().getString("mongodb.servers").split(":");

        if(mongoDbServer.length == 1) {
            serverAdress = new ServerAddress(mongoDbServer[0]);
        }
        else if(mongoDbServer.length == 2) {
            // Integer.parseInt throws NumberFormatException if the text after the colon is not a
            // number.
            serverAdress = new ServerAddress(mongoDbServer[0],Integer.parseInt(mongoDbServer[1]));
        } else {
            throw new IllegalArgumentException(
                    "mongodb.servers must be a comma separated list of hostnames with optional port numbers after a colon, eg 'host1.example.org:1111,host2.example.org'");
        }

        mongo = new MongoClient(serverAdress, Arrays.asList(credential));
        Logger.info("MongoDB connection : " + mongoCredentials[0] + "@" + mongoDbServer[0]
                + (mongoDbServer.length == 2 ? ":" + mongoDbServer[1] : ""));
        // Assigned last, so db stays null if any configuration check above throws.
        db = mongo.getDB(dbName);
    }

	@Override
	public void onStop() {
	    // The client is closed unless the setting equals "disabled"; a missing setting also closes
	    // it.
	    if(application.configuration().getString("mongodbJacksonMapperCloseOnStop") != null &&
	    		!application.configuration().getString("mongodbJacksonMapperCloseOnStop").equals("disabled") ||
	    		application.configuration().getString("mongodbJacksonMapperCloseOnStop") == null) {
	    	
	    	mongo.close();
	    	this.cache.clear();
	    }
	}
}
