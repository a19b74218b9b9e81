package fr.pelnenia.ig.mongo;

import com.fasterxml.jackson.annotation.JsonProperty;

import de.bwaldvogel.mongo.MongoServer;

import fr.pelnenia.ig.mongo.server.AuthenticatingMemoryBackend;

import java.util.HashMap;
import java.util.Map;

import play.Application;
import play.inject.guice.GuiceApplicationBuilder;

/**
 * The README's example: a Play application whose configuration points mongodb.servers at a local
 * MongoDB server, and a document stored and read back through each plugin.
 */
public class PlayMongoExample {

	/** A document of the MongoJack example. */
	public static class Person {
		/**
		 * Maps the field to MongoDB's _id, which findOneById looks up.
		 */
		@JsonProperty("_id")
		public String id;
		public String name;
	}

	/** Starts a local MongoDB server on 127.0.0.1 whose only login is user:password. */
	public static MongoServer startServer(String user, String password) {
		MongoServer server = new MongoServer(new AuthenticatingMemoryBackend(user, password));
		// Port 0 lets the system choose a free port. buildApplication reads the chosen port back
		// from the bound address.
		server.bind("127.0.0.1", 0);
		return server;
	}

	/** Builds a Play application configured for the given server and login. */
	public static Application buildApplication(MongoServer server, String credentials) {
		Map<String, Object> conf = new HashMap<>();
		conf.put("mongodb.credentials", credentials);
		conf.put("mongodb.database", "example");
		// mongodb.servers takes host:port, and the port is the one the server was actually bound
		// to.
		conf.put("mongodb.servers", "127.0.0.1:" + server.getLocalAddress().getPort());
		return new GuiceApplicationBuilder().configure(conf).build();
	}

	public static void main(String[] args) {
		MongoServer server = startServer("alice", "secret");
		try {
			Application app = buildApplication(server, "alice:secret");

			// Requested only so the injector creates the plugin before its static getCollection is
			// used.
			app.injector().instanceOf(play.modules.jongo.MongoDBPlugin.class);
			play.modules.jongo.MongoDBPlugin.getCollection("things").insert("{name: 'a', n: 1}");
			System.out.println("Jongo: " + play.modules.jongo.MongoDBPlugin.getCollection("things").findOne("{name: 'a'}").as(Map.class));

			play.modules.mongojack.MongoDBPlugin mongojack = app.injector().instanceOf(play.modules.mongojack.MongoDBPlugin.class);
			Person person = new Person();
			person.id = "p1";
			person.name = "Ada";
			mongojack.getCollection("people", Person.class, String.class).insert(person);
			System.out.println("MongoJack: " + mongojack.getCollection("people", Person.class, String.class).findOneById("p1").name);
		} finally {
			// The server is shut down even when a step fails, but System.exit below is then never
			// reached.
			server.shutdown();
		}
		// The application's threads would keep the JVM running.
		System.exit(0);
	}
}
