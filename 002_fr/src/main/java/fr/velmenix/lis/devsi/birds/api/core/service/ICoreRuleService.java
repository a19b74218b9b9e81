package fr.velmenix.lis.devsi.birds.api.core.service;

/**
 * Simple interface to facilitate the separation of the jobcenterservice and
 * ruleservice contracts.
 */
public interface ICoreRuleService {

	/**
	 * Getter for the caught flag. No meaning for the flag is fixed by this contract.
	 */
	public boolean isCaught();

	/**
	 * Setter paired with isCaught.
	 */
	public void setCaught(boolean caught);

}
