/*
 * Single-method contract of the command classes: execute runs the command and may end with any of
 * the four declared checked exceptions.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

public interface IBirdsCommand {

	public void execute() throws BirdsException, PersistenceException, FatalException, InterruptedException;

}
