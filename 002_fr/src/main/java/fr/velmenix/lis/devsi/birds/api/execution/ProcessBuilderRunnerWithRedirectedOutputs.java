/*
 * Local runner that starts bash -c commandToExecute with ProcessBuilder, optionally inside
 * workingDirectory. It passes stdout and stderr to the inherited gobbler threads through
 * redirectOutputs, then waits for the exit status. CommandRunnerFactory returns it when remote
 * execution is off.
 */
package fr.velmenix.lis.devsi.birds.api.execution;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class will execute an unix command in a shell
 * with outputs redirected to files
 *
 */
public class ProcessBuilderRunnerWithRedirectedOutputs extends AbstractCommandRunner {

    private static Logger log = Logger.getLogger(ProcessBuilderRunnerWithRedirectedOutputs.class);

    protected String shellOrBashPath = "/bin/bash";

    protected String workingDirectory = null;

    public ProcessBuilderRunnerWithRedirectedOutputs(String commandToExecute,
                                                     String standardOutputFileName,
                                                     String standardErrorFileName,
                                                     String workingDirectory) {

        super(commandToExecute, standardOutputFileName, standardErrorFileName);
        this.workingDirectory = workingDirectory;
    }

    @Override
    protected void executeCommand() throws FatalException {
        log.info("Local Execution command");

        try{
            ProcessBuilder pb = new ProcessBuilder(shellOrBashPath, "-c", commandToExecute);
            // This map starts as a copy of the current process environment, and later puts
            // override entries by name, with project properties written last.
            Map<String,String> newEnv = pb.environment();
            Map<String,String> env = System.getenv();
            for (String s : env.keySet())
            {
                newEnv.put(s, env.get(s));

            }
            // A null result leaves the environment as the copied JVM one.
            Properties p = ProjectProperties.getEnvironmentVariableProperties();
            if(p!=null) {
                for (Object o : p.keySet()) {
                    String k = (String) o;
                    newEnv.put(k, p.getProperty(k));
                }
            }

            // With no directory set, the child inherits the JVM's working directory.
            if (workingDirectory!=null)
                pb.directory(new File(workingDirectory));

            Process process = pb.start();

            // The gobbler threads begin reading before waitFor blocks, so the child is not stalled
            // by an unread pipe.
            this.redirectOutputs(process.getInputStream(), process.getErrorStream());

            // Blocks until the process exits. On any exception the stack trace is printed,
            // exitValue stays at -1 and nothing is rethrown.
            this.exitValue = process.waitFor();

        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
