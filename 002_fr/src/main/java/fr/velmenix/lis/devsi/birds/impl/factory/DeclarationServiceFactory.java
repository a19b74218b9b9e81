/*
 * Caches one declaration service per thread name. Each one wraps the core declaration service that
 * CoreDeclarationServiceFactory returns for the same thread name, so both layers keep matching
 * per-thread instances with no removal.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.IDeclarationService;
import fr.velmenix.lis.devsi.birds.impl.service.DeclarationServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class DeclarationServiceFactory {

	private static Map<String, IDeclarationService> mapDs = new HashMap<String, IDeclarationService>();

	public static synchronized IDeclarationService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapDs.containsKey(threadName)) {
			return mapDs.get(threadName);
		} else {
			IDeclarationService ds = new DeclarationServiceImpl(CoreDeclarationServiceFactory
					.getInstance());
			mapDs.put(threadName, ds);
			return ds;
		}
	}
}
