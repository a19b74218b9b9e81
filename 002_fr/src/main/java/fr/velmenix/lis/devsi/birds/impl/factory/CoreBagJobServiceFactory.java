/*
 * Hands out one CoreBagJobServiceImpl per thread name, created on first request and kept in a
 * static map with no removal. The synchronized method guards the shared HashMap, and threads with
 * equal names share one instance.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBagJobService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreBagJobServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreBagJobServiceFactory {

	private static Map<String, ICoreBagJobService> mapBjs = new HashMap<String, ICoreBagJobService>();

	public static synchronized ICoreBagJobService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapBjs.containsKey(threadName)) {
			return mapBjs.get(threadName);
		} else {
			ICoreBagJobService cbjs = new CoreBagJobServiceImpl();
			mapBjs.put(threadName, cbjs);
			return cbjs;
		}
	}

}
