/*
 * Starts the client rule flow by running a StartRuleFlowCommand built from
 * BirdsProperties.CLIENT_RULEFLOW_IDENTIFIER; a BirdsException from the command goes to the
 * caller.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.service.IClientService;
import fr.velmenix.lis.devsi.birds.impl.command.StartRuleFlowCommand;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;

public class ClientServiceImpl implements IClientService {

  public void startClient() throws BirdsException {
    new StartRuleFlowCommand(BirdsProperties.CLIENT_RULEFLOW_IDENTIFIER).execute();
  }

}
