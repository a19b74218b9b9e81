/*
 * Caches one IO specification service per thread name. Each one wraps the core IO specification
 * service that CoreIOSpecificationServiceFactory holds for that same name, and the class lock
 * guards the static map.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.IOSpecificationService;
import fr.velmenix.lis.devsi.birds.impl.service.IOSpecificationServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class IOSpecificationServiceFactory {

	private static Map<String, IOSpecificationService> mapIoss = new HashMap<String, IOSpecificationService>();

	public static synchronized IOSpecificationService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapIoss.containsKey(threadName)) {
			return mapIoss.get(threadName);
		} else {
			IOSpecificationService ioss = new IOSpecificationServiceImpl(
					CoreIOSpecificationServiceFactory.getInstance());
			mapIoss.put(threadName, ioss);
			return ioss;
		}
	}
}
