/*
 * Returns the CoreTreatmentSpecificationServiceImpl cached for the calling thread's name, creating
 * and storing it on first use. The static map is guarded by the class lock and keeps entries for
 * good, so threads with equal names share one instance.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreTreatmentSpecificationService;
import fr.velmenix.lis.devsi.birds.impl.core.service.CoreTreatmentSpecificationServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class CoreTreatmentSpecificationServiceFactory {

	private static Map<String, ICoreTreatmentSpecificationService> mapCtss = new HashMap<String, ICoreTreatmentSpecificationService>();

	public static synchronized ICoreTreatmentSpecificationService getInstance() {
		String threadName = Thread.currentThread().getName();
		if (mapCtss.containsKey(threadName)) {
			return mapCtss.get(threadName);
		} else {
			ICoreTreatmentSpecificationService ctss = new CoreTreatmentSpecificationServiceImpl();
			mapCtss.put(threadName, ctss);
			return ctss;
		}
	}
}
