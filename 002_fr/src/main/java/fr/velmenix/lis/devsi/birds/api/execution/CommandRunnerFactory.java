/*
 * Chooses between remote and local execution from one project property and returns the runner
 * without starting it. The caller then runs it through the inherited execute().
 */
package fr.velmenix.lis.devsi.birds.api.execution;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

/**
 * Command Runner Factory: remote (ssh) or local runner depending on the project properties
 */
public class CommandRunnerFactory {
    public static AbstractCommandRunner  getInstance(String commandToExecute,
                                                     String standardOutputFileName,
                                                     String standardErrorFileName,
                                                     String workingDirectory) throws FatalException {
        // True gives an SSH runner, which prefixes the command with a cd into workingDirectory
        // when that is non-null. False gives a ProcessBuilder runner, which sets workingDirectory
        // as the child's directory instead.
        if (ProjectProperties.isRemoteExecution())
            return new SSHCommandRunnerWithRedirectOuputs(commandToExecute,
                        standardOutputFileName,standardErrorFileName,workingDirectory);
        else
            return new ProcessBuilderRunnerWithRedirectedOutputs(commandToExecute,
                                    standardOutputFileName,standardErrorFileName,workingDirectory);
    }
}
