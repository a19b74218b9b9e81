package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.IResourceReferentialService;
import fr.velmenix.lis.devsi.birds.impl.service.ResourceReferentialServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * One resource referential service per thread name, each wrapping the core service from
 * CoreResourcesReferentialServiceFactory.
 */
public class ResourcesReferentialServiceFactory {
	
	private static Map<String,IResourceReferentialService> mapRrs = new HashMap<String,IResourceReferentialService>();
	
	/**
	 * The HashMap is read and written here under the class lock; a new entry is only added on a name's
	 * first call.
	 */
	public static synchronized IResourceReferentialService getInstance(){
		String threadName = Thread.currentThread().getName();
		if(mapRrs.containsKey(threadName)) {
			return mapRrs.get(threadName);
		}
		IResourceReferentialService rrs = new ResourceReferentialServiceImpl(CoreResourcesReferentialServiceFactory.getInstance());
		mapRrs.put(threadName, rrs);
		return rrs;		
	}
}
