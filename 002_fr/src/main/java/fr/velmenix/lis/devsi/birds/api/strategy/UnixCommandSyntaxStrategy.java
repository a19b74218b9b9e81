package fr.velmenix.lis.devsi.birds.api.strategy;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreBusinessRuleService;
import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class is a strategy witch represents the unix command syntax to build an unix command line.
 *
 */
public class UnixCommandSyntaxStrategy implements Serializable, IJobBuildingStrategy {

	private static final long serialVersionUID = 5848418138286076667L;

	/** Logger */
	private static Logger log = Logger.getLogger(UnixCommandSyntaxStrategy.class);

	/** By default name= &quot;default&quot; */
	private String name = "default";

	/**
	 * Set from the job's executable path in execute, for the unixSyntaxRule rules to read through
	 * the getter.
	 */
	private String executableName;

	/**
	 * Map containing parameter and value build on the fly
	 */
	private Map<String, String> parameterValue = new HashMap<String, String>();

	/**
	 * Written by the unixSyntaxRule rules through setCommandLine; it stays null if no rule sets
	 * it.
	 */
	private String commandLine;

	private Set<IParameterSpecificationElement> parameterSpecificationElements;

	/**
	 * @param name Name of this unix syntax
	 * @param parameterSpecificationElements Parameters to apply to the command line
	 */
	public UnixCommandSyntaxStrategy(String name,
			Set<IParameterSpecificationElement> parameterSpecificationElements) {
		this.name = name;
		this.parameterSpecificationElements = parameterSpecificationElements;
	}

	/**
	 * Returns this strategy name
	 *
	 * @return A strategy name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets this strategy name
	 *
	 * @param name A attribute in entity
	 */
	public void setName(String name) {
		this.name = name;

	}

	/**
	 * Calls Rules Flow in order to build unix command.
	 *
	 * @param job Current job set for building unix command line
	 * @throws BirdsException
	 * @throws FatalException
	 */
	public void execute(Job job) throws BirdsException, FatalException {
		this.executableName = job.getTreatmentSpecification().getExecutableSpecification()
				.getExecutable().getExecutablePath();
		// The fsRule rules run before parameter values are computed, so getParameterValue can rely
		// on what they set on the job.
		buildParameter(job);

		for (IParameterSpecificationElement parameter : parameterSpecificationElements) {
			// Entries are keyed by parameter name; two parameters with the same name keep only the
			// last value.
			this.parameterValue.put(parameter.getName(), buildParametersLine(parameter,job));
		}

		buildCommandLine(job, parameterValue);

		log.debug("unix command created " + commandLine);
		// A single retry: if the rules again leave the command null, execute returns with a null
		// command.
		if (commandLine == null) {
			log.error("command line is null retry rules");
			buildCommandLine(job, parameterValue);
		}
		// The configured pre.unix.command is joined with ';' in front of the built command, so
		// both run in the same shell line; it is added only when a command was built.
		if (getUnixCommand() != null && ProjectProperties.getProperty("pre.unix.command") != null) {
			this.setCommandLine(ProjectProperties.getProperty("pre.unix.command") + ";"
					+ this.commandLine);
		}

	}

	public String buildParametersLine(IParameterSpecificationElement parameterSpecificationElement, Job job)
			throws BirdsException {
			return parameterSpecificationElement
					.getParameterValue(job);
	}

	public void buildParameter(Job job) throws BirdsException {
		List<Object> factsToInsert = new ArrayList<Object>();

		// Cleared before the rules run, so the rules never see the command of an earlier run.
		job.setUnixCommand(null);
		factsToInsert.add(job);

		log.debug("Job job insert fact for build parameter " + job.getId() + "/unixCommand"
				+ job.getUnixCommand()+ "/spec="+job.getTreatmentSpecification());
		factsToInsert.add(job.getTreatmentSpecification());

		// calling rules
		ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
		businessRuleService.callRules("fsRule", factsToInsert);
	}

	public void buildCommandLine(Job job, Map<String, String> parameterValue) throws BirdsException {
		List<Object> factsToInsert = new ArrayList<Object>();

		// Only this strategy is inserted as a fact; the rules reach the job-derived values through
		// executableName and parameterValue, not through the arguments.
		factsToInsert.add(this);

		// calling business rules flow
		ICoreBusinessRuleService businessRuleService = CoreBusinessRuleServiceFactory.getInstance();
		businessRuleService.callRules("unixSyntaxRule", factsToInsert);
	}

	/**
	 * Get unix command line.
	 *
	 * @return the commandLine unix command line built from the specified job.
	 */
	public String getCommandLine() {
		return commandLine;
	}

	/**
	 * Set The method <tt>setCommandLine</tt> permits to set the commandLine for the current instance.
	 *
	 * @param commandLine the commandLine to set.
	 */
	public void setCommandLine(String commandLine) {
		this.commandLine = commandLine;
	}

	/**
	 * @return the executableName
	 */
	public String getExecutableName() {
		return executableName;
	}

	/**
	 * Set The method <tt>setExecutableName</tt> permits to set the executableName for the current instance.
	 *
	 * @param executableName the executableName to set.
	 */
	public void setExecutableName(String executableName) {
		this.executableName = executableName;
	}

	/**
	 * @return the parameterValue
	 */
	public Map<String, String> getParameterValue() {
		return parameterValue;
	}

	/**
	 * Set The method <tt>setParameterValue</tt> permits to set the parameterValue for the current instance.
	 *
	 * @param parameterValue the parameterValue to set.
	 */
	public void setParameterValue(Map<String, String> parameterValue) {
		this.parameterValue = parameterValue;
	}

	/**
	 * Same value as getCommandLine.
	 */
	public String getUnixCommand() {
		return this.commandLine;
	}
}
