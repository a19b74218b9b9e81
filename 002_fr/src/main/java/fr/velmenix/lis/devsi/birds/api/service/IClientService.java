package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

/**
 * The IClientService starts the drools rule flow that will execute jobs.
 */
public interface IClientService {
	/**
	 * Start the ClientRuleFlow
	 * @throws BirdsException 
	 */
	public void startClient() throws BirdsException;
}
