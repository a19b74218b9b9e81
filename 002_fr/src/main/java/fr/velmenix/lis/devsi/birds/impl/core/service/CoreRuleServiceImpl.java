package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreRuleService;

/**
 * Base of the services inserted as facts for the rules; a rule that handles the service marks it
 * as caught.
 */
public abstract class CoreRuleServiceImpl implements ICoreRuleService {

	/**
	 * Starts false for each new service; nothing in this class resets it once a rule sets it.
	 */
	private boolean caught = false;

	public boolean isCaught() {
		return caught;
	}

	public void setCaught(boolean caught) {
		this.caught = caught;
	}
}
