/*
 * Runs commandToExecute locally through bash -c, with an environment built from the JVM's own plus
 * project-configured variables. executeCommand builds that environment and starts the process with
 * Runtime.exec. It then hands both streams to redirectOutputs so the inherited gobbler threads
 * read them, and blocks until exit, storing the status in exitValue.
 */
package fr.velmenix.lis.devsi.birds.api.execution;

import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class will execute an unix command in a shell
 * with outputs redirected to files
 *
 */
public class CommandRunnerWithRedirectedOuputs extends AbstractCommandRunner {

    private static Logger log = Logger.getLogger(CommandRunnerWithRedirectedOuputs.class);

    protected String shellOrBashPath = "/bin/bash";

    public CommandRunnerWithRedirectedOuputs(String commandToExecute, String standardOutputFileName, String standardErrorFileName) {
        super(commandToExecute, standardOutputFileName, standardErrorFileName);
    }

    @Override
    protected void executeCommand() {
        log.info("Local Execution command");
        Process process = null;

        try{

            Runtime rt = Runtime.getRuntime();

            String [] cmd = { shellOrBashPath, "-c", commandToExecute};
            // The JVM environment is copied first so that project properties put in afterwards
            // override any variable of the same name.
            HashMap<String,String> newEnv = new HashMap<String,String>();
            Map<String,String> env = System.getenv();
            for (String s : env.keySet())
            {
                newEnv.put(s, env.get(s));

            }
            // When this returns null, only the inherited environment is passed to the child.
            Properties p = ProjectProperties.getEnvironmentVariableProperties();
            if(p!=null) {
                for (Object o : p.keySet()) {
                    String k = (String) o;
                    newEnv.put(k, p.getProperty(k));
                }
            }
            // Runtime.exec expects name=value strings. The array is sized to the map and filled
            // through i, so every entry takes exactly one slot.
            String [] tabEnv = new String[newEnv.size()];

            int i=0;
            for (String s : newEnv.keySet())
            {
                tabEnv[i]=new String(s + "=" + newEnv.get(s));
                i++;
                // only the variable name is logged, values may hold secrets
                log.trace(s);
            }

            // A null directory makes the child run in the JVM's current working directory.
            process = rt.exec(cmd, tabEnv, null);

            // The streams are drained by the gobbler threads before waitFor, so a full output pipe
            // cannot stall the child.
            this.redirectOutputs(process.getInputStream(), process.getErrorStream());

            // Blocks until the process ends. If any earlier step throws, exitValue keeps its
            // initial -1.
            this.exitValue = process.waitFor();

        } catch(Exception e)
        {
            // Restores the interrupt flag that waitFor cleared so that callers can still see it.
            // Every failure here is logged only, never rethrown.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            log.error("Local command execution failed", e);
        }
    }
}
