package fr.velmenix.lis.devsi.birds.api.rule;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;

import org.drools.KnowledgeBase;
import org.drools.io.ResourceFactory;

/**
 * The knowledge base of the change set named by the birds property changeSetsURL: a classpath
 * resource, or a URL when it has a scheme (file:, http:...).
 */
public class ClassPathChangeSetKnowledgeBase extends ChangeSetKnowledgeBase {

	public static KnowledgeBase readKnowledgeBase() throws BirdsException {
		String location = BirdsProperties.getProperty(BirdsProperties.CHANGE_SETS_URL);
		if (location == null) {
			throw new BirdsException("No change set given by property " + BirdsProperties.CHANGE_SETS_URL);
		}
		// A scheme is a letter, then at least one letter, digit, "+", "." or "-", then a colon:
		// "file:/x" is a URL, while "rules/cs.xml" or "C:\rules" is a classpath resource.
		if (location.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*")) {
			return readKnowledgeBase(location, ResourceFactory.newUrlResource(location));
		}
		return readKnowledgeBase(location, ResourceFactory.newClassPathResource(location));
	}
}
