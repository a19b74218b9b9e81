/*
 * Static entry points that log the request and run a BirdsGenerateJobsCommand for a specification.
 * The two overloads taking a Drools KnowledgeContext pass it to the command, while the third uses
 * the constructor without one.
 */
package fr.velmenix.lis.devsi.birds.impl.model;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.command.BirdsGenerateJobsCommand;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.drools.runtime.KnowledgeContext;

public class Birds implements Serializable {
	
	private static final long serialVersionUID = 4611749734156151121L;
	private static Logger log = Logger.getLogger(Birds.class);

    public static void generateJobs(String specName, String projectName, KnowledgeContext processContext) throws BirdsException, PersistenceException, FatalException {
    	log.info("calling generateJobs for spec. " + specName + " from project " + projectName);
        // The command is created and executed in one step and not kept, so each call builds a
        // fresh command.
        new BirdsGenerateJobsCommand(specName, projectName, true, processContext).execute();
    }

    public static void generateJobs(String specName, KnowledgeContext processContext) throws BirdsException, PersistenceException, FatalException {    	
    	log.info("calling generateJobs for spec. " + specName);
    	// With no project name the command receives null for the project.
    	new BirdsGenerateJobsCommand(specName, null, true, processContext).execute();
    }
    
    public static void generateJobs(String specName, String projectName, boolean callSpecConfig) throws BirdsException, PersistenceException, FatalException {
    	log.info("calling generateJobs for spec. " + specName + " from project " + projectName);
        new BirdsGenerateJobsCommand(specName, projectName, true).execute();
    }
}
