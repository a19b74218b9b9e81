/*
 * Caches one IResourcesService per thread name in a static map, each built around the core
 * resources service; the method is synchronized, so the check and the insert happen under the
 * class lock.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.IResourcesService;
import fr.velmenix.lis.devsi.birds.impl.service.ResourcesServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ResourcesServicesFactory {

	private static Map<String,IResourcesService> mapRs = new HashMap<String,IResourcesService>();
	
	public static synchronized IResourcesService getInstance(){
		String threadName = Thread.currentThread().getName();
		if(mapRs.containsKey(threadName)) {
			return mapRs.get(threadName);
		}
		IResourcesService rs = new ResourcesServiceImpl(CoreResourcesServicesFactory.getInstance());
		mapRs.put(threadName, rs);
		return rs;		
	}
}
