/*
 * Hands out one IReferentialDeviceService per thread name, each wrapping the core referential
 * device service, and caches it in a static map under the class lock, so repeat calls from a
 * same-named thread return the cached instance.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.IReferentialDeviceService;
import fr.velmenix.lis.devsi.birds.impl.service.ReferentialDeviceServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ReferentialDeviceServiceFactory {

	private static Map<String,IReferentialDeviceService> mapRds = new HashMap<String,IReferentialDeviceService>();
	
	public static synchronized IReferentialDeviceService getInstance() {
		String threadName = Thread.currentThread().getName();
		if(mapRds.containsKey(threadName)) {
			return mapRds.get(threadName);
		}
		IReferentialDeviceService rds = new ReferentialDeviceServiceImpl(CoreReferentialDeviceServiceFactory.getInstance());
		mapRds.put(threadName, rds);
		return rds;
	}
}
