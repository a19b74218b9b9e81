/*
 * Keeps one job service per thread name. Each one wraps the core job service cached for that name
 * by CoreJobServiceFactory, and the static map is never cleared.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.IJobService;
import fr.velmenix.lis.devsi.birds.impl.service.JobServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class JobServiceFactory {

	private static Map<String, IJobService> mapJs = new HashMap<String, IJobService>();

	public static synchronized IJobService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapJs.containsKey(threadName)) {
			return mapJs.get(threadName);
		} else {
			IJobService js = new JobServiceImpl(CoreJobServiceFactory
					.getInstance());
			mapJs.put(threadName, js);
			return js;
		}
	}

}
