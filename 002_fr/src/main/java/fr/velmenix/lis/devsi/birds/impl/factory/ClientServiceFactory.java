package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.IClientService;
import fr.velmenix.lis.devsi.birds.impl.service.ClientServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one client service per thread name, created on first use.
 */
public class ClientServiceFactory {

	private static Map<String, IClientService> mapCs = new HashMap<String, IClientService>();

	public static synchronized IClientService getInstance() {
		String threadName = Thread.currentThread().getName();
		// The map is a shared HashMap guarded by the class lock, and two threads with the same name
		// share one instance.
		if (mapCs.containsKey(threadName)) {
			return mapCs.get(threadName);
		} else {
			IClientService cs = new ClientServiceImpl();
			mapCs.put(threadName, cs);
			return cs;
		}
	}
}
