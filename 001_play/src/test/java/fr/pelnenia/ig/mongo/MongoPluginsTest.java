/*
 * Checks, against an in-memory MongoDB server that accepts one login, that the Jongo and MongoJack
 * plugins built by the Play application's injector hand out cached collections that store and read
 * documents, and that MongoConfig rejects malformed credentials and server lists. The server and
 * the application are created once before all tests and shared by them, so documents written by
 * one test stay visible to the others.
 */
package fr.pelnenia.ig.mongo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.typesafe.config.ConfigFactory;

import de.bwaldvogel.mongo.MongoServer;

import fr.pelnenia.ig.mongo.PlayMongoExample.Person;

import java.util.HashMap;
import java.util.Map;

import org.jongo.MongoCollection;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mongojack.JacksonDBCollection;

import play.Application;

/**
 * The two plugins, created by Play's injection, against a local MongoDB server.
 */
public class MongoPluginsTest {

	private static MongoServer server;

	private static Application app;

	@BeforeClass
	public static void start() {
		// Port 0 lets the system pick a free port, which buildApplication reads back from the
		// bound address.
		server = PlayMongoExample.startServer("alice", "secret");
		app = PlayMongoExample.buildApplication(server, "alice:secret");
	}

	@AfterClass
	public static void stop() {
		server.shutdown();
	}

	@Test
	public void jongoPluginGivesCachedCollections() {
		// The returned plugin is discarded: the call only makes the injector create it before its
		// static getCollection is used.
		app.injector().instanceOf(play.modules.jongo.MongoDBPlugin.class);
		MongoCollection things = play.modules.jongo.MongoDBPlugin.getCollection("things");
		assertSame(things, play.modules.jongo.MongoDBPlugin.getCollection("things"));
		for (int n = 1; n <= 3; n++) {
			things.insert("{name: #, n: #}", "thing" + n, n);
		}
		// Only thing2 and thing3 have an n of at least 2.
		assertEquals(2, things.count("{n: {$gte: 2}}"));
		assertEquals(3, things.findOne("{name: 'thing3'}").as(Map.class).get("n"));
	}

	@Test
	public void mongojackPluginGivesTypedCollections() {
		play.modules.mongojack.MongoDBPlugin plugin = app.injector().instanceOf(play.modules.mongojack.MongoDBPlugin.class);
		JacksonDBCollection<Person, String> people = plugin.getCollection("people", Person.class, String.class);
		assertSame(people, plugin.getCollection("people", Person.class, String.class));
		// The cache tells collections apart by document type as well as by name.
		assertNotSame(people, plugin.getCollection("people", Map.class, String.class));
		Person person = new Person();
		// Stored as _id through the JsonProperty annotation, so findOneById finds it.
		person.id = "p7";
		person.name = "Grace";
		people.insert(person);
		assertEquals("Grace", people.findOneById("p7").name);
	}

	@Test
	public void mongoConfigRefusesBadSettings() {
		assertRefused(" ", "localhost", "no credentials defined at mongodb.credentials");
		assertRefused("alice", "localhost", "mongodb.credentials must be a username and password separated by a :");
		assertRefused("alice:se:cret", "localhost", "mongodb.credentials must be a username and password separated by a :");
		assertRefused("alice:secret", "localhost:1:2", "mongodb.servers must be");
	}

	private static void assertRefused(String credentials, String servers, String message) {
		Map<String, Object> conf = new HashMap<>();
		conf.put("mongodb.credentials", credentials);
		conf.put("mongodb.database", "example");
		conf.put("mongodb.servers", servers);
		try {
			new MongoConfig(ConfigFactory.parseMap(conf));
			// fail throws an AssertionError, which the RuntimeException catch below does not
			// swallow.
			fail("accepted " + conf);
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(message));
		}
	}
}
