/*
 * Keeps one CoreProjectServiceImpl per thread name in a static HashMap. The first call from a name
 * creates it, later calls reuse it, and the synchronized method guards the map.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreProjectService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreProjectServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreProjectServiceFactory {

	private static Map<String, ICoreProjectService> mapPs = new HashMap<String, ICoreProjectService>();

	public static synchronized ICoreProjectService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapPs.containsKey(threadName)) {
			return mapPs.get(threadName);
		} else {
			ICoreProjectService cps = new CoreProjectServiceImpl();
			mapPs.put(threadName, cps);
			return cps;
		}
	}
}
