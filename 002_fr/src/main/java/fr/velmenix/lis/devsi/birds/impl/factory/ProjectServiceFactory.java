package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.IProjectService;
import fr.velmenix.lis.devsi.birds.impl.service.ProjectServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one IProjectService per thread name, each wrapping the core service from
 * CoreProjectServiceFactory.
 */
public class ProjectServiceFactory {

	private static Map<String,IProjectService> mapPs = new HashMap<String,IProjectService>();

	/**
	 * The map is a plain HashMap guarded by the class lock, and two threads sharing a name get the same
	 * instance.
	 */
	public static synchronized IProjectService getInstance()  {
		String threadName = Thread.currentThread().getName();
		if(mapPs.containsKey(threadName)) {
			return mapPs.get(threadName);
		}
		IProjectService ps = new ProjectServiceImpl(CoreProjectServiceFactory.getInstance());
		mapPs.put(threadName, ps);
		return ps;
	}
}
