package fr.pelnenia.ig.database.pkgdb;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.transaction.TransactionManager;

import org.apache.openejb.OpenEJB;

/**
 * The README's example: starts the EJB container on the module, looks up a Home and stores,
 * finds, merges and removes a row. The database is given by the system properties pkgdb.url,
 * pkgdb.user and pkgdb.password (default: the local server of .ci/mariadb).
 */
public class PkgdbExample {

	/**
	 * Starts the embeddable container on the compiled module, with the two data sources of the
	 * persistence unit on the configured database.
	 */
	public static EJBContainer startContainer() {
		Properties p = new Properties();
		// Both data sources reach the same database; only pkgdbDS is JTA-managed.
		for (String ds : new String[] {"pkgdbDS", "pkgdbDSUnmanaged"}) {
			p.put(ds, "new://Resource?type=DataSource");
			p.put(ds + ".JdbcDriver", "org.mariadb.jdbc.Driver");
			// Each default applies only when its system property is unset, for example
			// -Dpkgdb.url=... overrides the URL.
			p.put(ds + ".JdbcUrl", System.getProperty("pkgdb.url", "jdbc:mariadb://localhost:3306/pkgdb_dev"));
			p.put(ds + ".UserName", System.getProperty("pkgdb.user", "birds"));
			p.put(ds + ".Password", System.getProperty("pkgdb.password", "birds"));
			p.put(ds + ".JtaManaged", String.valueOf(ds.equals("pkgdbDS")));
		}
		try {
			// the module: the folder holding the compiled beans and META-INF
			p.put(EJBContainer.MODULES, new File(PkgdbExample.class.getResource("/META-INF/ejb-jar.xml").toURI()).getParentFile().getParentFile());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return EJBContainer.createEJBContainer(p);
	}

	public static void main(String[] args) throws Exception {
		EJBContainer container = startContainer();
		try {
			Context context = container.getContext();
			AlienHunterHome home = (AlienHunterHome) context.lookup("java:global/003_pkgdb/AlienHunterHome");
			TransactionManager tx = OpenEJB.getTransactionManager();

			AlienHunter row = new AlienHunter(10, 250, 0.5f, (short) 3);
			home.persist(row);
			System.out.println("stored AlienHunter " + row.getAhId());

			row = home.findById(row.getAhId());
			row.setAhEnd(300);
			home.merge(row);
			System.out.println("merged, AH_end is now " + home.findById(row.getAhId()).getAhEnd());

			// The find and the remove share one transaction so the instance is still managed when
			// removed.
			tx.begin();
			home.remove(home.findById(row.getAhId()));
			tx.commit();
			System.out.println("removed, found again: " + home.findById(row.getAhId()));
		} finally {
			// Closed in finally so the container stops even when a step throws.
			container.close();
		}
	}
}
