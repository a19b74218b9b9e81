/*
 * Defines configuration key names and resolves them against JVM system properties, a lazily loaded
 * birds properties set and the process environment. The birds set is read on first use and cached
 * in a static field, and setProperty changes only that in-memory copy. Most accessors resolve one
 * key, and a few derive a jar name or a lock file path from the resolved values.
 */
package fr.velmenix.lis.devsi.birds.impl.properties;

import fr.velmenix.lis.devsi.birds.api.util.PropertyLoader;

import java.io.File;
import java.util.Properties;

import org.apache.log4j.Logger;

public class BirdsProperties {

    private static Logger log = Logger.getLogger(BirdsProperties.class);

    public static final String BIRDS_KNOWLEDGEBASE = new String("BirdsKnowledgeBase");
    public static final String CHANGE_SETS_URL = new String("changeSetsURL");
    public static final String CHANGE_SETS_URL_TEST_FILEPATH = new String("tests/client/changesets.xml");
    public static String PROJECT_LIBRARY = "PROJECT_LIBRARY";
    public static final String PROJECT_PROPERTIES_DIR = "PROJECT_PROPERTIES_DIR";
    public static final String PROJECT_PROPERTIES_FILE = "PROJECT_PROPERTIES_FILE";
    public static final String JAR_NAME = "JAR_NAME";
    public static final String CLIENT_NAME = "CLIENT_NAME";
    public static final String jobId = "jobId";
    public static final String BIRDS = "birds";
    public static String JOB_ID = "%JOB_ID";

    public static final String CLIENT_RULEFLOW_IDENTIFIER = new String("fr.velmenix.lis.devsi.birds");
    public static final String BirdsRule = "BirdsRule";
    public static final String BirdsSelectionRuleMetaData = "selectionRule";
    public static final String BirdsResourceFetchingStrategyRuleMetaData = "fsRule";
    public static final String BirdsRRtrategyRuleMetaData = "addResources";
    public static final String BirdsUnixsyntaxStrategyRuleMetaData = "unixSyntaxRule";
    public static final String ExecutionServiceRuleMetaData = "ExecutionService";
    public static final String SpecificationConfigurationService = "SpecificationConfigurationService";
    public static final String BirdsServiceForResourceSelection = "BirdsServiceForResourceSelection";
    public static final String maxNodesOnCluster = "maxNodesOnCluster";

    private static Properties birdsProperties;

    private static Properties getBirdsProperties() {
        if (birdsProperties == null) {
            log.info("Loading birds.properties from : " + BIRDS);
            birdsProperties = PropertyLoader.loadProperties(BIRDS);
            log.debug("CHANGE_SETS_URL: " + birdsProperties.getProperty(CHANGE_SETS_URL));
            log.debug("BIRDS_KNOWLEDGEBASE: " + birdsProperties.getProperty(BIRDS_KNOWLEDGEBASE));
            log.debug("CHANGE_SETS_URL_TEST_FILEPATH: " + birdsProperties.getProperty(CHANGE_SETS_URL_TEST_FILEPATH));
            log.debug("PROJECT_PROPERTIES_DIR: " + birdsProperties.getProperty(PROJECT_PROPERTIES_DIR));
        }
        return birdsProperties;
    }

    /**
     * Checks only the birds properties set, ignoring system properties and environment variables,
     * so hasProperty can be false for a key that getProperty still resolves.
     */
    private static boolean isNotNullProperty(String name) {
        if (getBirdsProperties().getProperty(name) != null)
            return true;
        return false;
    }

    public static boolean hasProperty(String key) {
        return isNotNullProperty(key);
    }

    /**
     * Lookup order is system property, then the birds properties set, then the environment; the
     * first non-null value wins, and null means all three are unset. Example: with
     * -DPROJECT_LIBRARY=a on the command line and PROJECT_LIBRARY=b in the file, the result is a.
     */
    public static String getProperty(String name) {
        log.trace("Asking for property: " + name);
        if (System.getProperty(name) != null)
            return System.getProperty(name);
        if (getBirdsProperties().getProperty(name) != null)
            return getBirdsProperties().getProperty(name);
        if (System.getenv(name) != null)
            return System.getenv(name);
        return null;
    }

    /**
     * Writes only into the cached set, so a system property of the same name still takes
     * precedence in getProperty.
     */
    public static void setProperty(String name, String value) {
        getBirdsProperties().setProperty(name, value);
    }

    /**
     * This accessor and the next two all resolve the same PROJECT_LIBRARY key.
     */
    public static String getProjectLocationPath() {
        return getProperty(PROJECT_LIBRARY);
    }

    public static String getLibraryPath() {
        return getProperty(PROJECT_LIBRARY);
    }

    public static String getProjectLibrary() {
        return getProperty(PROJECT_LIBRARY);
    }

    public static String getProjectPropertiesFile() {
        return getProperty(PROJECT_PROPERTIES_FILE);
    }

    public static String getProjectPropertiesDir() {
        return getProperty(PROJECT_PROPERTIES_DIR);
    }

    public static String getJarName() {
        // Appends the extension to the resolved name, e.g. JAR_NAME=app gives app.jar.
        return getProperty(JAR_NAME) + ".jar";
    }


    public static File getBirdsLockFile(String clientRuleFlowId) {
        // The lock file sits directly in the project library directory, named after the rule flow
        // id; e.g. library lib and id x give lib/.birdsLock_x where the separator is a slash. Only
        // the File object is built; nothing is created on disk.
        File birdsLock = new File(getProjectLibrary() + File.separator + ".birdsLock_" + clientRuleFlowId);
        return birdsLock;
    }

    public static String getJpaBirdsPersistenceUnitName() {
        // Reads the birds set directly, so system properties and environment variables are not
        // consulted; falls back to birdsPersistence when the key is absent.
        String jpaPersistenceUnitName = getBirdsProperties().getProperty("jpaPersistenceUnitName");
        if (jpaPersistenceUnitName != null)
            return jpaPersistenceUnitName;
        return "birdsPersistence";
    }


}
