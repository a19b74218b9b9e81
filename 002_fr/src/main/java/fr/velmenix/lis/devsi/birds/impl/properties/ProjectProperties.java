/*
 * Gives access to the project's own settings file, located by joining the properties directory and
 * the file name resolved through BirdsProperties. The file is read once into a static Properties
 * cache on first access, and the other accessors read or change that cached copy. A few accessors
 * turn settings into ready values such as the Java command or the remote execution flag. A
 * separate environment variable file, named by a project setting, is re-read on each request.
 * Failures to open or read either file surface as FatalException built from the errorProperties
 * message.
 */
package fr.velmenix.lis.devsi.birds.impl.properties;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.util.PropertiesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ProjectProperties {

	private static Logger log = Logger.getLogger(ProjectProperties.class);

	public static final String MAIL_SERVER = "mail.server";
	public static final String ADMIN_EMAIL = "admin.email";
	public static final String ADDRESSES_EMAIL = "addresses.email";
	public static final String REMOTE_EXECUTION = "REMOTE_EXECUTION";
	public static final String REMOTE_HOST = "REMOTE_HOST";

	public static final String DB_CONNECTION_URL = "db.connection.url";
	public static final String DB_CONNECTION_USERNAME = "db.connection.username";
	public static final String DB_CONNECTION_PASSWORD = "db.connection.password";
	public static final String DB_MIN_POOL = "db.connection.min.pool";
	public static final String DB_MAX_POOL = "db.connection.max.pool";
	public static final String DB_TIMEOUT = "db.connection.timeout";
	public static final String DB_IDLE_TEST = "db.connection.idle.test";
	public static final String DB_UNRETURNED_TIMEOUT = "db.connection.unreturned.timeout";
	public static final String ACQUIRE_INCREMENT = "db.connection.acquire.increment";
	public static final String MAX_CONNECTION_AGE = "db.connection.max.connection.age";
	public static final String TEST_CONNECTION_CHECKIN = "db.connection.on.checkin";
	public static final String TEST_CONNECTION_CHECKOUT = "db.connection.on.checkout";
	public static final String MAX_IDLE_TIME = "db.connection.max.idle.time";
	public static final String PREFERRED_TEST_QUERY = "db.connection.preferred.test.query";

	public static final String ENV_VAR_FILE = "environment.variable.file";
	public static final String EXECUTION_DIRECTORY = "execution.directory";

	public static final String PRE_UNIX_COMMAND = "pre.unix.command";
	public static final String EXECUTION_PROFIL = "execution.profil";
	public static final String PROJECT_WORKSPACE = "workspace";

	private static Properties projectProperties;

	/**
	 * Only a successful load assigns the cache, so after a missing or unreadable file the field
	 * stays null and the next call tries again.
	 */
	public static Properties getProjectProperties() throws FatalException {
		if (projectProperties == null) {
			InputStream in = null;
			try {
				// Example: directory conf and file project.properties give conf/project.properties
				// where the separator is a slash.
				String propertiesProjectFile = BirdsProperties.getProjectPropertiesDir()
                        + File.separator + BirdsProperties .getProjectPropertiesFile();
				log.debug("project properties file " + propertiesProjectFile);
				in = new FileInputStream(propertiesProjectFile);

				Properties prop = new Properties();
				prop.load(in);

				projectProperties = prop;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				throw new FatalException(PropertiesUtil.getMessage("errorProperties", new Object[] {e.getMessage()}));
			} catch (IOException e) {
				e.printStackTrace();
				throw new FatalException(PropertiesUtil.getMessage("errorProperties", new Object[] {e.getMessage()}));
			}
			finally {
				// A failure while closing also becomes FatalException; thrown from finally, it
				// replaces any exception already in flight.
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					throw new FatalException(PropertiesUtil.getMessage("errorProperties", new Object[] {e.getMessage()}));
				}
			}

		}
		return projectProperties;
	}

	public static String getProperty(String name) throws FatalException {
		return getProjectProperties().getProperty(name);
	}

	/**
	 * Changes only the in-memory cache; the file on disk is not rewritten.
	 */
	public static void setProperty(String name, String value)throws FatalException {
		getProjectProperties().setProperty(name, value);
	}

	/**
	 * Removal likewise affects only the cached copy.
	 */
	public static void removeProperty(String name)throws FatalException {
		getProjectProperties().remove(name);
	}

	/**
	 * True only when both keys are present and REMOTE_EXECUTION parses as true; Boolean.valueOf
	 * ignores case, so TRUE counts while yes or 1 do not.
	 */
	public static boolean isRemoteExecution()throws FatalException {
		String remoteExecution = getProperty(REMOTE_EXECUTION);
		String remoteHost = getProperty(REMOTE_HOST);
		if (remoteExecution == null || remoteHost == null
				|| !Boolean.valueOf(remoteExecution)) {
			return false;
		}
		return true;
	}

	public static String getRemoteHost() throws FatalException {
		return getProperty(REMOTE_HOST);
	}

	public static String getJavaCommand() throws FatalException {
		// JAVA_HOME is read from the project file only, not from the process environment.
		String JAVA_HOME = getProperty("JAVA_HOME");
		log.debug("Java home property " + JAVA_HOME);
		String javaCommand = null;
		if (JAVA_HOME == null) {
			javaCommand = "java";
		} else {
			// Example: JAVA_HOME=/opt/jdk gives /opt/jdk/bin/java; the slash is literal, not the
			// platform separator.
			javaCommand = JAVA_HOME + "/bin/java";
		}
		return javaCommand;
	}

	public static String getOptionsJava() throws FatalException {
		String JAVA_OPTION = getProperty("JAVA_OPTION");
		// An absent option yields an empty string rather than null.
		if(JAVA_OPTION==null) {
			return "";
		} else {
			return JAVA_OPTION;
		}
	}
	
	public static boolean isInTestContext() throws FatalException {
		String testProperty = getProperty("test");
		if (testProperty == null) {
			return false;
		}
		else {
			// Any value other than true, ignoring case, counts as not in test context.
			return Boolean.valueOf(testProperty);
		}
	}

	public static boolean existEnvironmentVariableFile() throws FatalException {
		if (getProperty(ProjectProperties.ENV_VAR_FILE) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null when ENV_VAR_FILE is unset. The file is re-read on every call, and its stream
	 * is closed before returning.
	 */
	public static String[] getEnvironmentVariable() throws FatalException {
		// If no environment
		// variable file the
		// string tab is null
		if (existEnvironmentVariableFile()) {
			String envVarFile = getProperty(ProjectProperties.ENV_VAR_FILE);
			InputStream in = null;
			try {
				in = new FileInputStream(envVarFile);
				Properties prop = new Properties();
				prop.load(in);
				return PropertiesUtil.convertPropertiesToTab(prop);
			}

			catch (FileNotFoundException e) {
				e.printStackTrace();
				throw new FatalException(PropertiesUtil.getMessage("errorProperties", new Object[] {e.getMessage()}));
			} catch (IOException e) {
				e.printStackTrace();
				throw new FatalException(PropertiesUtil.getMessage("errorProperties", new Object[] {e.getMessage()}));
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					// Unlike getProjectProperties, a failure while closing here is only printed
					// and does not abort the call, so the already computed result is still
					// returned.
					e.printStackTrace();
				}
			}

		}
		return null;
	}

	/**
	 * Each call loads a fresh Properties object from the file, so edits to a returned object are
	 * not seen by later calls; the result is null when no file is configured.
	 */
	public static Properties getEnvironmentVariableProperties()
			throws FatalException {
		// If no environment
		// variable file the
		// properties are null
		if (existEnvironmentVariableFile()) {
			String envVarFile = getProperty(ProjectProperties.ENV_VAR_FILE);
			InputStream in = null;
			try {
				in = new FileInputStream(envVarFile);
				Properties prop = new Properties();
				prop.load(in);
				return prop;
			}

			catch (FileNotFoundException e) {
				e.printStackTrace();
				throw new FatalException(PropertiesUtil.getMessage("errorProperties", new Object[] {e.getMessage()}));
			} catch (IOException e) {
				e.printStackTrace();
				throw new FatalException(PropertiesUtil.getMessage("errorProperties", new Object[] {e.getMessage()}));
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return null;
	}

}
