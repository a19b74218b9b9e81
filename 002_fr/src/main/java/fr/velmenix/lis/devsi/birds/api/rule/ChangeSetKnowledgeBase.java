package fr.velmenix.lis.devsi.birds.api.rule;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;
import org.drools.KnowledgeBaseFactory;
import org.drools.builder.KnowledgeBuilder;
import org.drools.builder.KnowledgeBuilderFactory;
import org.drools.builder.ResourceType;
import org.drools.io.Resource;

/**
 * Builds knowledge bases from the rule and ruleflow files that a change set lists. A knowledge
 * base is built once per change set and shared, as sessions are made from it per call.
 */
public class ChangeSetKnowledgeBase {

	private static Logger log = Logger.getLogger(ChangeSetKnowledgeBase.class);

	/**
	 * Guarded by the class lock of readKnowledgeBase; entries are never removed, so a change set
	 * is not read again while the class stays loaded.
	 */
	private static final Map<String, KnowledgeBase> knowledgeBases = new HashMap<String, KnowledgeBase>();

	/**
	 * @param location where the change set is, also the key of the shared knowledge base
	 * @param changeSet the change set resource
	 * @throws BirdsException when a listed file does not compile
	 */
	protected static synchronized KnowledgeBase readKnowledgeBase(String location, Resource changeSet) throws BirdsException {
		// Keyed by location only: a later call with the same location but another resource gets
		// the first base.
		KnowledgeBase knowledgeBase = knowledgeBases.get(location);
		if (knowledgeBase == null) {
			log.info("Building knowledge base from " + location);
			KnowledgeBuilder builder = KnowledgeBuilderFactory.newKnowledgeBuilder();
			try {
				// Runtime failures while reading the change set become a BirdsException.
				builder.add(changeSet, ResourceType.CHANGE_SET);
			} catch (RuntimeException e) {
				throw new BirdsException("Cannot read change set " + location, e);
			}
			// A failed build caches nothing, so the next call tries again.
			if (builder.hasErrors()) {
				throw new BirdsException(builder.getErrors().toString());
			}
			knowledgeBase = KnowledgeBaseFactory.newKnowledgeBase();
			knowledgeBase.addKnowledgePackages(builder.getKnowledgePackages());
			knowledgeBases.put(location, knowledgeBase);
		}
		return knowledgeBase;
	}
}
