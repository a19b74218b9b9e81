/*
 * Caches one CoreExecutableSpecificationServiceImpl per thread name. The instance is created on
 * the first getInstance call from that name and returned on every later one. The static HashMap is
 * guarded by the class lock and never shrinks, so equally named threads share an instance.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreExecutableSpecificationService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreExecutableSpecificationServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreExecutableSpecificationServiceFactory {

	private static Map<String, ICoreExecutableSpecificationService> mapCess = new HashMap<String, ICoreExecutableSpecificationService>();

	public static synchronized ICoreExecutableSpecificationService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCess.containsKey(threadName)) {
			return mapCess.get(threadName);
		} else {
			ICoreExecutableSpecificationService cess = new CoreExecutableSpecificationServiceImpl();
			mapCess.put(threadName, cess);
			return cess;
		}
	}
}
