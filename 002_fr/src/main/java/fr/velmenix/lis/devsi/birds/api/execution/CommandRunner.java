package fr.velmenix.lis.devsi.birds.api.execution;

import java.io.File;
import java.io.IOException;

/**
 * This class will execute an unix command in a shell
 */
public class CommandRunner implements ICommandRunner {
	// the full command line: shell, option and command
    private String[] aCommand;

    // If you need to execute command on a special directory
    private final File aWorkDirectory;

    private Process process = null;

    private StreamGobbler errorGobbler;

    private StreamGobbler outputGobbler;
    
    
    //The exit status
	private int exitValue = -1;

    // The reason the process could not be started, empty if it started
    private String startError = "";

    
    /** 
	 * Execute the command and return the result as an UnixCommandExecution.
	 * The command will be spawned as an unix command using the bin/bash option
	 * @param command the command contains executable and arguments (delimited by space)
	 * @return The UnixCommandExecution handle
	 */
    public static UnixCommandExecution execute(String command) {

        // bash -c hands the whole string to the shell, so pipes, quotes and redirections are
        // interpreted; "ls -l | wc -l" runs as a pipeline.
        String[] aCommand = {"/bin/bash", "-c", command};

        // A null directory makes the child inherit the JVM's current working directory.
        CommandRunner commandRunner = new CommandRunner(aCommand, null);
        UnixCommandExecution unixCommandExecution = new UnixCommandExecution(commandRunner);

        // Blocks until the process exits; the returned handle then reads output and status from
        // this runner.
        commandRunner.executeCommand();

        return unixCommandExecution;
    }
    
    /** 
	 * Execute the command and return the result as an UnixCommandExecution.
	 * The command will be spawned locally with a working directory 
	 * @param command the command contains executable and arguments (delimited by space)
	 * @param aWorkDirectory the working directory
	 * @return The UnixCommandExecution handle
	 */
    public static UnixCommandExecution execute(String command, File aWorkDirectory) {

        String[] aCommand = {"/bin/bash", "-c", command};

        CommandRunner commandRunner = new CommandRunner(aCommand, aWorkDirectory);
        UnixCommandExecution unixCommandExecution = new UnixCommandExecution(commandRunner);

        // perform the process
        commandRunner.executeCommand();

        return unixCommandExecution;
    }
    /**
     *
     * @param aCommand the command ="/bin/bash" "-c" executable arg1 arg2
     * @param aWorkDirectory the working directory, if null use the default directory of java
     */
    private CommandRunner(String[] aCommand,
            File aWorkDirectory) {
        this.aCommand = aCommand;
        this.aWorkDirectory = aWorkDirectory;
    }
    

    /**
     * Execute the Unix command and store its exit status when finished
     *
     * This launches the process
     * This is a blocking function, waits for the execution to finish
     */
    public void executeCommand() {
        Runtime runTime = Runtime.getRuntime();
        try {
            // A null environment makes the child inherit the JVM's environment unchanged.
            process = runTime.exec(aCommand, null, aWorkDirectory);
            // Both streams are consumed on their own threads so the child cannot block on a full
            // pipe.
            errorGobbler = new StreamGobbler(process.getErrorStream());
            outputGobbler = new StreamGobbler(process.getInputStream());


            errorGobbler.start();
            outputGobbler.start();

        } catch (IOException e) {
            // On any start failure process stays null, the wait below is skipped and exitValue
            // remains -1.
            System.err.println("ERROR: " + e);
            startError = e.toString();
        } catch (SecurityException e) {
            System.err.println("ERROR: " + e);
            startError = e.toString();
        } catch (NullPointerException e) {
            System.err.println("ERROR: " + e);
            startError = e.toString();
        } catch (IllegalArgumentException e) {
            System.err.println("ERROR: " + e);
            startError = e.toString();
        }
        // Only a started process can be waited on.
        if (null != process) {
            try {
            	exitValue = process.waitFor();
            } catch (InterruptedException e) {
                // If interrupted, exitValue keeps its initial -1.
                System.err.println("ERROR: " + e);
            }
        }

    }
    
    

    /**
     * @return The application output
     */
    @Override
	public String getOutput() {
        return outputGobbler == null ? "" : outputGobbler.getResult();
    }

    /**
     * @return The application error
     */
    @Override
	public String getError() {
        return errorGobbler == null ? startError : errorGobbler.getResult();
    }

    /**
     * @return The executable exit status
     */
    public int getExitValue() {
    	return exitValue;
    }

}
