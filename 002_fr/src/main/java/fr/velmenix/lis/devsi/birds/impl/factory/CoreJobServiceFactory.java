/*
 * Returns a CoreJobServiceImpl cached by the calling thread's name, creating it on the first call.
 * The class lock guards the static map, and entries are never removed.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreJobService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreJobServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreJobServiceFactory {

	private static Map<String, ICoreJobService> mapCjs = new HashMap<String, ICoreJobService>();
	
	public static synchronized ICoreJobService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCjs.containsKey(threadName)) {
			return mapCjs.get(threadName);
		} else {
			ICoreJobService cjs = new CoreJobServiceImpl();
			mapCjs.put(threadName, cjs);
			return cjs;
		}
	}
}
