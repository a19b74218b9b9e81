package fr.velmenix.lis.devsi.birds.api.execution;

/**
 * The handle Object containing
 * The command to be executed
 * How to get execution result 
 */
public class UnixCommandExecution {
	
	private ICommandRunner commandRunner;
	
	/**
	 * Holds no results itself; every getter asks the runner, so values reflect its state at call
	 * time.
	 */
	public UnixCommandExecution (ICommandRunner commandRunner) {
		this.commandRunner = commandRunner;
	}
	
	/**
	 * @return The UnixCommandExecution output
	 */
	public String getStdOutput() {
        return commandRunner.getOutput();
	}
	
	/**
	 * @return The UnixCommandExecution error
	 */
	public String getStdError(){
		return commandRunner.getError();
	}
	
	/**
	 * @return The exit status
	 */
	public int getExitValue() {
		return commandRunner.getExitValue();
	}
}
