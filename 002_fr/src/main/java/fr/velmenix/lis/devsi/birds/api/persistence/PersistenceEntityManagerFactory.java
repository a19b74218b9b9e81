/*
 * Holds one process-wide JPA EntityManagerFactory for the birds persistence unit, built lazily
 * from connection settings read through ProjectProperties. Both getters fill the same static field
 * under the class lock, so at most one factory is created, and whichever getter runs first fixes
 * its configuration. Later calls to either getter return that same instance.
 */
package fr.velmenix.lis.devsi.birds.api.persistence;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.apache.log4j.Logger;

/**
 * JPA EntityManagerFactory holder
 */
public class PersistenceEntityManagerFactory {

    private static Logger log = Logger.getLogger(PersistenceEntityManagerFactory.class);
    /**
     * Shared by getEMF and getEMFNoPool. It is null until the first of them runs and is never
     * reset in this class.
     */
    private static EntityManagerFactory emf;

    /**
     * Constructeur par defaut
     */
    public PersistenceEntityManagerFactory() {
    }

    /**
     * Retourne l'instance du facteur d'EntityManager.
     *
     * @return
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public static synchronized EntityManagerFactory getEMF() throws FatalException {
        // The null check and the creation both happen inside the synchronized method, so
        // concurrent first callers cannot build two factories.
        if (emf == null) {
			Properties prop = new Properties();
			prop.put("hibernate.connection.url",ProjectProperties.getProperty("db.connection.url"));
    		prop.put("hibernate.connection.username",ProjectProperties.getProperty("db.connection.username"));
    		prop.put("hibernate.connection.password",ProjectProperties.getProperty("db.connection.password"));
    		// Each c3p0 setting is copied from its db.connection.* property. Properties.put throws
    		// NullPointerException if a lookup returns null.
    		prop.put("hibernate.c3p0.min_size",ProjectProperties.getProperty("db.connection.min.pool"));
    		prop.put("hibernate.c3p0.max_size",ProjectProperties.getProperty("db.connection.max.pool"));
    		prop.put("hibernate.c3p0.timeout",ProjectProperties.getProperty("db.connection.timeout"));
    		prop.put("hibernate.c3p0.idle_test_period",ProjectProperties.getProperty("db.connection.idle.test"));
    		prop.put("hibernate.c3p0.unreturnedConnectionTimeout", ProjectProperties.getProperty("db.connection.unreturned.timeout"));
    		prop.put("hibernate.c3p0.acquireIncrement", ProjectProperties.getProperty("db.connection.acquire.increment"));
    		prop.put("hibernate.c3p0.hibernate.c3p0.testConnectionOnCheckin", ProjectProperties.getProperty("db.connection.on.checkin"));
    		prop.put("hibernate.c3p0.hibernate.c3p0.testConnectionOnCheckout", ProjectProperties.getProperty("db.connection.on.checkout"));
    		prop.put("hibernate.c3p0.hibernate.c3p0.preferredTestQuery", ProjectProperties.getProperty("db.connection.preferred.test.query"));
            // The properties are passed to Persistence as overrides for the unit named by
            // BirdsProperties.
            emf = Persistence.createEntityManagerFactory(BirdsProperties.getJpaBirdsPersistenceUnitName(), prop);
        }
        return emf;
    }

    /**
     * Retourne l'instance du facteur d'EntityManager.
     *
     * @return
     * @throws fr.velmenix.lis.devsi.birds.api.exception.FatalException
     */
    public static synchronized EntityManagerFactory getEMFNoPool() throws FatalException {
        // This uses the same field as getEMF, so if getEMF already ran, the block is skipped and
        // the pooled factory is returned.
        if (emf == null) {
			Properties prop = new Properties();
			prop.put("hibernate.connection.url",ProjectProperties.getProperty("db.connection.url"));
    		prop.put("hibernate.connection.username",ProjectProperties.getProperty("db.connection.username"));
    		prop.put("hibernate.connection.password",ProjectProperties.getProperty("db.connection.password"));
    		// Sets Hibernate's built-in pool size to zero and sends no c3p0 keys, unlike getEMF.
    		prop.put("hibernate.connection.pool_size","0");

            emf = Persistence.createEntityManagerFactory(BirdsProperties.getJpaBirdsPersistenceUnitName(), prop);
        }
        return emf;
    }

}
