/*
 * Caches one rule service per thread name in a static map, each built over a knowledge base read
 * when that name is first seen; the class lock guards the map.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.rule.ClassPathChangeSetKnowledgeBase;
import fr.velmenix.lis.devsi.birds.impl.rule.service.BusinessRuleServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class CoreBusinessRuleServiceFactory {

	private static Logger log = Logger
			.getLogger(CoreBusinessRuleServiceFactory.class);

	private static Map<String, ICoreBusinessRuleService> mapBrs = new HashMap<String, ICoreBusinessRuleService>();

	public static synchronized ICoreBusinessRuleService getInstance() throws BirdsException {
		String threadName = Thread.currentThread().getName();
		log.debug("Thread name " + threadName);
		// The map is shared across threads; access is guarded by the class lock.
		if (mapBrs.containsKey(threadName)) {
			return mapBrs.get(threadName);
		} else {
			// If reading the knowledge base throws BirdsException, it leaves getInstance before
			// anything is cached, so the next call from that thread tries again.
			ICoreBusinessRuleService brs = new BusinessRuleServiceImpl(
					ClassPathChangeSetKnowledgeBase.readKnowledgeBase());
			mapBrs.put(threadName, brs);
			log.debug("New instance of brs for thread " + threadName);
			return brs;
		}
	}

}
