/*
 * Caches one CoreResourcesReferentialServiceImpl per thread name in a static map guarded by the
 * class lock. The first getInstance call from a name builds it, later calls return it, and entries
 * persist for the life of the class.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourceReferentialService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreResourcesReferentialServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreResourcesReferentialServiceFactory {

	private static Map<String, ICoreResourceReferentialService> mapCrrs = new HashMap<String, ICoreResourceReferentialService>();

	public static synchronized ICoreResourceReferentialService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCrrs.containsKey(threadName)) {
			return mapCrrs.get(threadName);
		} else {
			ICoreResourceReferentialService crrs = new CoreResourcesReferentialServiceImpl();
			mapCrrs.put(threadName, crrs);
			return crrs;
		}
	}
}
