package fr.velmenix.lis.devsi.birds.api.rule;

import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;

import org.drools.runtime.rule.Activation;
import org.drools.runtime.rule.AgendaFilter;

/**
 * Used in ruleflow sessions: lets fire the ruleflow-group rules and none of the rules written for
 * a Birds service call (those with a <code>@BirdsRule</code> metadata).
 */
public class BirdsAgendaGroupFilter implements AgendaFilter {

	@Override
	public boolean accept(Activation activation) {
		// Any rule with a BirdsRule metadata entry is blocked, whatever its value.
		return activation.getRule().getMetaData().get(BirdsProperties.BirdsRule) == null;
	}
}
