package fr.velmenix.lis.devsi.birds.api.rule;

import org.drools.runtime.rule.Activation;
import org.drools.runtime.rule.AgendaFilter;

/**
 * Lets fire only the rules whose metadata holds the given value under the given key, such as
 * rules written with <code>@BirdsRule(selectionRule)</code>.
 */
public class BirdsAgendaFilter implements AgendaFilter {

	private final String metaKey;

	private final String metaValue;

	private BirdsAgendaFilter(String metaKey, String metaValue) {
		this.metaKey = metaKey;
		this.metaValue = metaValue;
	}

	/**
	 * A new filter on each call; a filter holds only its key and value.
	 */
	public static BirdsAgendaFilter getInstance(String metaKey, String metaValue) {
		return new BirdsAgendaFilter(metaKey, metaValue);
	}

	@Override
	public boolean accept(Activation activation) {
		Object value = activation.getRule().getMetaData().get(metaKey);
		// Metadata values are compared by their text; a rule without the key never fires.
		return value != null && value.toString().equals(metaValue);
	}
}
