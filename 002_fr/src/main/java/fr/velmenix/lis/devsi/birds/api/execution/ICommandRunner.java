/*
 * Results read by UnixCommandExecution: output text, error text and exit status.
 */
package fr.velmenix.lis.devsi.birds.api.execution;

public interface ICommandRunner  {
    public String getOutput();
    public String getError();
    public int getExitValue();
}
