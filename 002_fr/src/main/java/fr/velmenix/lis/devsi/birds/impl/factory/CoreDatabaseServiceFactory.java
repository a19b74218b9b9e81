/*
 * Keeps one CoreDatabaseServiceImpl per thread name in a static HashMap guarded by the class lock.
 * The first call from a name creates it, later calls reuse it, and entries are never removed.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreDatabaseService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreDatabaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreDatabaseServiceFactory {

	private static Map<String, ICoreDatabaseService> mapCds = new HashMap<String, ICoreDatabaseService>();

	public static synchronized ICoreDatabaseService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCds.containsKey(threadName)) {
			return mapCds.get(threadName);
		} else {
			ICoreDatabaseService cds = new CoreDatabaseServiceImpl();
			mapCds.put(threadName, cds);
			return cds;
		}
	}


}
