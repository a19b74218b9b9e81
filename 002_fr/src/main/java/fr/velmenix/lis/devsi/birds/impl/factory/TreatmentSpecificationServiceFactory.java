/*
 * Keeps one ITreatmentSpecificationService per thread name, each wrapping the core treatment
 * specification service. Unlike the synchronized sibling factories, getInstance holds no lock and
 * relies on a ConcurrentHashMap for the lookup and the insert.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.service.ITreatmentSpecificationService;
import fr.velmenix.lis.devsi.birds.impl.service.TreatmentSpecificationServiceImpl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class TreatmentSpecificationServiceFactory {
	
	private static Map<String,ITreatmentSpecificationService> maptss = new ConcurrentHashMap<String,ITreatmentSpecificationService>();
	
	public static ITreatmentSpecificationService getInstance(){
		String threadName = Thread.currentThread().getName();
		if(maptss.containsKey(threadName)) {
			return maptss.get(threadName);
		}
		ITreatmentSpecificationService tss = new TreatmentSpecificationServiceImpl(CoreTreatmentSpecificationServiceFactory.getInstance());
		maptss.put(threadName, tss);
		return tss;		
	}
}
