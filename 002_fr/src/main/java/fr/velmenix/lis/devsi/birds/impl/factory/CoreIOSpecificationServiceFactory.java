/*
 * Lazily creates one CoreIOSpecificationServiceImpl per thread name and keeps it in a static map
 * that is never cleared. Access goes through the class lock, and threads with equal names receive
 * the same instance.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreIOSpecificationService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreIOSpecificationServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreIOSpecificationServiceFactory {

	private static Map<String, ICoreIOSpecificationService> mapCioss = new HashMap<String, ICoreIOSpecificationService>();
	
	public static synchronized ICoreIOSpecificationService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCioss.containsKey(threadName)) {
			return mapCioss.get(threadName);
		} else {
			ICoreIOSpecificationService cioss = new CoreIOSpecificationServiceImpl();
			mapCioss.put(threadName, cioss);
			return cioss;
		}
	}
}
