/*
 * Returns the CoreClientRequestServiceImpl tied to the calling thread's name, creating it on the
 * first call. Instances stay in the static map for good, the class lock serializes access, and
 * equally named threads share one.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreClientRequestService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreClientRequestServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreClientRequestServiceFactory {

	private static Map<String, ICoreClientRequestService> mapCcrs = new HashMap<String, ICoreClientRequestService>();	
	
	public static synchronized ICoreClientRequestService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCcrs.containsKey(threadName)) {
			return mapCcrs.get(threadName);
		} else {
			ICoreClientRequestService ccrs = new CoreClientRequestServiceImpl();
			mapCcrs.put(threadName, ccrs);
			return ccrs;
		}
	}
}
