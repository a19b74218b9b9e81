package fr.velmenix.lis.devsi.birds.api.execution;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;

import java.io.InputStream;

/**
 * The child class will execute different Unix command be it in a local environement or via ssh.
 * You can get application output (stdOut/stdErr) and return value (status=O)
 */
public abstract class AbstractCommandRunner implements ICommandRunner {

    protected RedirectedStreamGobbler errorGobbler;

    protected RedirectedStreamGobbler outputGobbler;


    //Unix command to execute on child class
    protected String commandToExecute;

    // StdOutput Redirected Files
    protected String standardOutputFileName = "stdout.file";

    // StdError Redirected file
    protected String standardErrorFileName = "err.file";


    //The exit status
    protected int exitValue = -1;



    /**
     * The default file names are always replaced here, even when null is passed.
     */
    public AbstractCommandRunner(String commandToExecute,
                         String standardOutputFileName,
                         String standardErrorFileName) {

        this.commandToExecute = commandToExecute;
        this.standardOutputFileName = standardOutputFileName;
        this.standardErrorFileName = standardErrorFileName;
    }

    /**
     * execute a UNIX command
     *
     * @return UnixCommandExecution
     * @throws FatalException
     */
    public UnixCommandExecution execute() throws FatalException {
        // The handle reads this runner lazily, so results are visible once executeCommand returns.
        UnixCommandExecution unixCommandExecution = new UnixCommandExecution(this);

        /**
         * The concrete method to be implemented on a subclass to Execute UnixCommand
         * Initialize exitValue at the end of the command
         */
        executeCommand();

        return unixCommandExecution;
    }


    /**
     * Implementations set exitValue when the command ends; if they never do, getExitValue returns
     * -1.
     */
    protected abstract void executeCommand() throws FatalException;

    //launch stdOut and stdError Reader on parallel thread
    public void redirectOutputs(InputStream outputStream, InputStream errorStream) {
        // Gobblers exist only after this call; getOutput and getError return "" until then.
        errorGobbler = new RedirectedStreamGobbler(errorStream, standardErrorFileName);
        outputGobbler = new RedirectedStreamGobbler(outputStream, standardOutputFileName);

        // Both streams are drained on separate threads so the child never stalls on a full pipe.
        errorGobbler.start();
        outputGobbler.start();
    }


    /**
     * @return The application output
     */
    public String getOutput() {
        return outputGobbler == null ? "" : outputGobbler.getResult();
    }

    /**
     * @return The application error
     */
    public String getError() {
        return errorGobbler == null ? "" : errorGobbler.getResult();
    }

    /**
     * @return The executable exit status
     */
    public int getExitValue() {
        return exitValue;
    }
}
