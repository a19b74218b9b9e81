/*
 * Integration tests that start one embeddable container for the whole class, look up Home session
 * beans by their global JNDI names, and drive persist, merge, findById and remove against the
 * configured database. Each test removes the rows it stored once its assertions pass. Removal runs
 * between begin and commit on OpenEJB's transaction manager, so the entity found and the entity
 * removed belong to the same transaction; the last test shows that a remove outside one fails.
 */
package fr.pelnenia.ig.database.pkgdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;
import javax.transaction.TransactionManager;

import org.apache.openejb.OpenEJB;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Home beans in the EJB container, on the MariaDB server started by .ci/mariadb.
 */
public class HomeBeansTest {

	private static EJBContainer container;

	@BeforeClass
	public static void startContainer() {
		// Set before the container starts so that commons-logging goes to java.util.logging, the
		// API whose Handler the last test attaches.
		System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.Jdk14Logger");
		container = PkgdbExample.startContainer();
	}

	@AfterClass
	public static void stopContainer() {
		container.close();
	}

	@SuppressWarnings("unchecked")
	private static <T> T home(Class<T> homeClass) throws NamingException {
		// The cast is unchecked, so a bean of another type surfaces as a ClassCastException where
		// the result is assigned.
		return (T) container.getContext().lookup("java:global/003_pkgdb/" + homeClass.getSimpleName());
	}

	@Test
	public void homeOfAnEntityWithGeneratedId() throws Exception {
		AlienHunterHome home = home(AlienHunterHome.class);
		AlienHunter row = new AlienHunter(1, 100, 0.25f, (short) 2);
		home.persist(row);
		assertNotNull(row.getAhId());

		row.setAhScore(0.75f);
		home.merge(row);
		// A delta of 0 demands an exact match, which holds because 0.75 is exactly representable
		// as a float.
		assertEquals(0.75f, home.findById(row.getAhId()).getAhScore(), 0f);

		TransactionManager tx = OpenEJB.getTransactionManager();
		tx.begin();
		home.remove(home.findById(row.getAhId()));
		tx.commit();
		assertNull(home.findById(row.getAhId()));
	}

	@Test
	public void homeOfAnEntityWithEmbeddedId() throws Exception {
		SidReleaseHome home = home(SidReleaseHome.class);
		SidReleaseId id = new SidReleaseId(7, 3);
		home.persist(new SidRelease(id));
		assertEquals(id, home.findById(new SidReleaseId(7, 3)).getId());
		// The same two values swapped form another key, so no row is found.
		assertNull(home.findById(new SidReleaseId(3, 7)));

		TransactionManager tx = OpenEJB.getTransactionManager();
		tx.begin();
		home.remove(home.findById(id));
		tx.commit();
		assertNull(home.findById(id));
	}

	@Test
	public void homeOfAnEntityWithALongTextInItsKey() throws Exception {
		GenProtEcHome home = home(GenProtEcHome.class);
		StringBuilder function = new StringBuilder();
		// Each phrase adds 41 characters, so the loop stops after 25 phrases at 1025 characters.
		// The test thereby checks that a key field longer than 1000 characters comes back
		// unchanged.
		while (function.length() < 1000) {
			function.append("transport of sugars across the membrane; ");
		}
		GenProtEcId id = new GenProtEcId(11, (short) 1, "b0001", 42, "thrL", "protein", "leader", "1.1.1.1", "EG10001", function.toString());
		home.persist(new GenProtEc(id));
		assertEquals(function.toString(), home.findById(id).getId().getGoFunction());
		TransactionManager tx = OpenEJB.getTransactionManager();
		tx.begin();
		home.remove(home.findById(id));
		tx.commit();
	}

	@Test
	public void aFailingCallIsLoggedAndReachesTheCaller() throws Exception {
		final List<LogRecord> errors = new ArrayList<LogRecord>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				if (record.getLevel() == Level.SEVERE) {
					errors.add(record);
				}
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger.getLogger(SidReleaseHome.class.getName()).addHandler(handler);
		SidReleaseHome home = home(SidReleaseHome.class);
		SidReleaseId id = new SidReleaseId(8, 4);
		home.persist(new SidRelease(id));
		try {
			// Found in one call and removed in another: the instance is detached by then.
			home.remove(home.findById(id));
			fail("removing a detached instance");
		} catch (EJBException e) {
			assertTrue(e.getCause() instanceof IllegalArgumentException);
			assertEquals(1, errors.size());
			assertEquals("remove failed", errors.get(0).getMessage());
			// The logged Throwable must be the very object the EJBException wraps, not a copy.
			assertTrue(errors.get(0).getThrown() == e.getCause());
		} finally {
			// Removed in finally so the handler does not keep collecting records for later tests
			// in the same JVM.
			Logger.getLogger(SidReleaseHome.class.getName()).removeHandler(handler);
		}
		TransactionManager tx = OpenEJB.getTransactionManager();
		tx.begin();
		home.remove(home.findById(id));
		tx.commit();
	}
}
