/*
 * Maps each thread name to one CoreReferentialDeviceServiceImpl, created on that name's first
 * request and cached with no removal. The synchronized method guards the shared HashMap, so
 * equally named threads share the instance.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreReferentialDeviceServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreReferentialDeviceServiceFactory {

	private static Map<String, ICoreReferentialDeviceService> mapCrds = new HashMap<String, ICoreReferentialDeviceService>();
	
	public static synchronized ICoreReferentialDeviceService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCrds.containsKey(threadName)) {
			return mapCrds.get(threadName);
		} else {
			ICoreReferentialDeviceService crds = new CoreReferentialDeviceServiceImpl();
			mapCrds.put(threadName, crds);
			return crds;
		}
	}
}
