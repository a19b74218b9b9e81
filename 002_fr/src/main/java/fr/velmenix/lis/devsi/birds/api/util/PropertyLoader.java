package fr.velmenix.lis.devsi.birds.api.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Loads properties files from the classpath.
 */
public class PropertyLoader {

	private static Logger log = Logger.getLogger(PropertyLoader.class);

	/**
	 * Loads the classpath resource name + ".properties".
	 * 
	 * @param name resource name, without the ".properties" suffix
	 * @return the properties read, empty when the resource cannot be read
	 */
	public static Properties loadProperties(String name) {
		Properties properties = new Properties();
		// A name that already ends in ".properties" is used as is, so "birds" and
		// "birds.properties" both load birds.properties.
		String resource = name.endsWith(".properties") ? name : name + ".properties";
		// Looked up through the current thread's context class loader.
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
		if (in == null) {
			log.error("Properties file not found in classpath : " + resource);
			return properties;
		}
		try {
			properties.load(in);
		} catch (IOException e) {
			log.error("Cannot read properties file " + resource, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				log.error(e);
			}
		}
		return properties;
	}
}
