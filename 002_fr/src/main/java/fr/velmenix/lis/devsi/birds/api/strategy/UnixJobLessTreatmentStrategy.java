/*
 * Builds, for a job, a Java command line that runs ExecuteUnixJobLessTreatment with the job's id;
 * execute must run before getUnixCommand returns anything.
 */
package fr.velmenix.lis.devsi.birds.api.strategy;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.executable.ExecuteUnixJobLessTreatment;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.io.Serializable;

/**
 * This class is a strategy witch represents the unix command syntax to build an unix jobLessTreatmentCommand line.
 *
 */
public class UnixJobLessTreatmentStrategy implements Serializable, IJobBuildingStrategy {

	private static final long serialVersionUID = -1138534875079338505L;

	/**
	 * Stays null until execute runs; each execute call replaces it.
	 */
	private String commandLine;

	public void execute(Job job) throws BirdsException, FatalException {
		// java -classpath <projectLibrary>/<jar> ClassName jobId <id>
		String javaCommand = ProjectProperties.getJavaCommand();
		String projectLibrary = BirdsProperties.getProjectLibrary();
		// With java command "java", library "/lib", jar "b.jar" and job id 7 on Unix, this gives
		// "java -classpath /lib/b.jar <class name> jobId 7".
		commandLine = javaCommand + " -classpath " + projectLibrary + File.separator
				+ BirdsProperties.getJarName() + " "
				+ ExecuteUnixJobLessTreatment.class.getName() + " " + "jobId" + " " + job.getId();

	}

	/**
	 * Returns null if execute has not been called yet.
	 */
	public String getUnixCommand() {
		return this.commandLine;
	}

}
