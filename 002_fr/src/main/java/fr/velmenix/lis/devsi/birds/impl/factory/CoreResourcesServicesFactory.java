/*
 * Gives each thread name one CoreResourcesServiceImpl, created lazily and kept in a static HashMap
 * that is never cleared. The class lock serializes access, and same-named threads share the
 * instance.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourcesService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreResourcesServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreResourcesServicesFactory {

	private static Map<String, ICoreResourcesService> mapCrs = new HashMap<String, ICoreResourcesService>();

	public static synchronized ICoreResourcesService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCrs.containsKey(threadName)) {
			return mapCrs.get(threadName);
		} else {
			ICoreResourcesService crs = new CoreResourcesServiceImpl();
			mapCrs.put(threadName, crs);
			return crs;
		}
	}
}
