/*
 * Holds the command-line options, which args4j fills from the annotated fields; BirdsLineCommands
 * reads them through the getters to pick and configure a command. Only -c is declared required.
 * Every other option can be left at its default: null for the String, Long and List fields, false
 * for forced. The commands treat a null as a missing option and log their usage line.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import java.util.List;

import org.kohsuke.args4j.Argument;
import org.kohsuke.args4j.Option;

public class BirdsLineCommandsOptions {

	/**
	 * Required by args4j, so parsing fails without it. Its value names the method
	 * BirdsLineCommands looks up, for example -c rmSpec.
	 */
	@Option(name = "-c", aliases = "--command", usage = "command name to be executed", required = true)
	private String commandLine;

	@Option(name = "-cluster", aliases = "--clusterName", usage = "cluster name")
	private String clusterName;

	@Option(name = "-name", aliases = "--treatmentSpecificationName", usage = "name of the specification")
	private String treatmentSpecificationName;

	/**
	 * A Long rather than a long, so an absent option stays null. The aliases let -jobid and
	 * --jobId set the same field.
	 */
	@Option(name = "-jobId", aliases = {"-jobid","--jobId"}, usage = "job database primary key")
	private Long jobId; // database primary key

	@Option(name = "-rfid", aliases = "--ruleFlowIdentifier", usage = "ruleFlow identifier")
	private String ruleFlowIdentifier;

	@Option(name = "-xml", aliases = {"-file","--xml"}, usage = "specification file path")
	private String xml;

	@Option(name = "-p", aliases = "--projectName", usage = "project name")
	private String projectName;

	@Option(name = "-status", aliases = "--status", usage = "status")
	private String status;

	/**
	 * A flag option: -f alone sets it to true, with no value after it.
	 */
	@Option(name = "-f", aliases = "--forced", usage = "force")
	private boolean forced;

	/**
	 * Receives the tokens that do not belong to any option, in the order given.
	 */
	@Argument
	private List<String> argument;

	public String display()
	{
		// Always returns an empty string; no option values are put into it.
		String display = new String();
		return display;
	}

	public void setCommandLine(String commandLine)
	{
		this.commandLine = commandLine;
	}

	public String getCommandLine()
	{
		return commandLine;
	}

	public void setArgument(List<String> argument)
	{
		this.argument = argument;
	}

	public List<String> getArgument()
	{
		return argument;
	}

	public String getTreatmentSpecificationName()
	{
		return treatmentSpecificationName;
	}

	public void setTreatmentSpecificationName(String treatmentSpecificationName)
	{
		this.treatmentSpecificationName = treatmentSpecificationName;
	}

	public Long getJobId()
	{
		return jobId;
	}

	public void setJobId(Long jobId)
	{
		this.jobId = jobId;
	}

	public String getXml()
	{
		return xml;
	}

	public void setXml(String xml)
	{
		this.xml = xml;
	}

	public String getProjectName()
	{
		return projectName;
	}

	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getRuleFlowIdentifier()
	{
		return ruleFlowIdentifier;
	}

	public void setRuleFlowIdentifier(String ruleFlowIdentifier)
	{
		this.ruleFlowIdentifier = ruleFlowIdentifier;
	}

	public String getClusterName()
	{
		return clusterName;
	}

	public void setClusterName(String clusterName)
	{
		this.clusterName = clusterName;
	}

	public boolean isForced()
	{
		return forced;
	}

	public void setForced(boolean forced)
	{
		this.forced = forced;
	}


	
	
}
