package fr.pelnenia.ig.mongo;

import com.mongodb.DB;
import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoDatabase;
import com.typesafe.config.Config;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

import play.Logger;

/**
 * This class provides a simple way to get the MongoDB database configured in
 * conf/application.conf.
 * 
 * Requires the credentials ('user:password'), the database name and the
 * server ('hostname' or 'hostname:port') to be defined at mongodb.credentials,
 * mongodb.database and mongodb.servers.
 */
@Singleton
public class MongoConfig {

	private static final Logger.ALogger logger = Logger.of(MongoConfig.class);

	private static final String CONF_CREDENTIALS_PATH = "mongodb.credentials";

	private static final String CONF_DATABASE_PATH = "mongodb.database";

	private static final String CONF_SERVERS_PATH = "mongodb.servers";

	private final String database;

	private final MongoCredential credential;

	private final ServerAddress serverAdress;

	private final MongoClient mongo;

	/**
	 * Gets the mongo configuration from application.conf mongodb properties.
	 * 
	 * @param config
	 *            config
	 */
	@Inject
	public MongoConfig(final Config config) {
		// Typesafe Config's getString throws if the path is absent, so the blank check only
		// catches empty or whitespace values.
		final String credentials = config.getString(CONF_CREDENTIALS_PATH);
		if (StringUtils.isBlank(credentials)) {
			throw new RuntimeException("no credentials defined at " + CONF_CREDENTIALS_PATH);
		}
		this.database = config.getString(CONF_DATABASE_PATH);
		if (StringUtils.isBlank(this.database)) {
			throw new RuntimeException("no database defined at " + CONF_DATABASE_PATH);
		}
		// available format 'user:password'
		final String[] mongoCredentials = credentials.split(":");
		// Exactly one colon is accepted, so a password cannot contain ':'. "user:" splits to one
		// element, because split drops trailing empty strings, and is rejected too.
		if (mongoCredentials.length != 2) {
			throw new RuntimeException(CONF_CREDENTIALS_PATH + " must be a username and password separated by a :");
		}
		// The configured database is also the authentication source, so the user must exist in
		// that database.
		this.credential = MongoCredential.createCredential(mongoCredentials[0], this.database,
				mongoCredentials[1].toCharArray());
		// available format : 'hostname:port'
		final String[] mongoDbServer = config.getString(CONF_SERVERS_PATH).split(":");
		// A bare hostname gets the driver's default port.
		if (mongoDbServer.length == 1) {
			this.serverAdress = new ServerAddress(mongoDbServer[0]);
		} else if (mongoDbServer.length == 2) {
			// A non-numeric port makes parseInt throw NumberFormatException.
			this.serverAdress = new ServerAddress(mongoDbServer[0], Integer.parseInt(mongoDbServer[1]));
		} else {
			this.serverAdress = null;
			throw new RuntimeException(CONF_SERVERS_PATH + " must be a comma separated list of hostnames with "
					+ "optional port numbers after a colon, eg 'host1.example.org:1111,host2.example.org'");
		}
		// One client per instance; @Singleton keeps it to one per injector, and it lives as long
		// as this object.
		this.mongo = new MongoClient(this.serverAdress, Arrays.asList(credential));
		logger.info("MongoDB connection [{}] : {}@{}:{}", credential.getSource(), credential.getUserName(),
				this.serverAdress.getHost(), this.serverAdress.getPort());
	}

	/**
	 * Gets the database.
	 * 
	 * @return instance of DB
	 */
	public DB getDB() {
		logger.debug("building DB '{}'", this.database);
		return this.mongo.getDB(this.database);
	}

	/**
	 * Gets the database.
	 * 
	 * @return instance of MongoDatabase
	 */
	public MongoDatabase getDatabase() {
		return this.mongo.getDatabase(this.database);
	}
}
