/*
 * Gives each thread name its own CoreDeclarationServiceImpl, built lazily and cached in a static
 * map for the rest of the run. The synchronized method guards the map, so two threads sharing a
 * name get the same instance.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreDeclarationService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreDeclarationServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreDeclarationServiceFactory {

	private static Map<String, ICoreDeclarationService> mapCds = new HashMap<String, ICoreDeclarationService>();

	public static synchronized ICoreDeclarationService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCds.containsKey(threadName)) {
			return mapCds.get(threadName);
		} else {
			ICoreDeclarationService cds = new CoreDeclarationServiceImpl();
			mapCds.put(threadName, cds);
			return cds;
		}
	}
}
