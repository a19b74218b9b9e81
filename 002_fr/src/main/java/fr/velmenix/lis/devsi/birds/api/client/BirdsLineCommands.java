/*
 * Command-line administration front end: the -c command name is resolved to one of the public
 * no-argument methods below. That method checks the options it needs, builds one command object
 * and calls execute on it. Every method reads the inherited options object. Each checks the fields
 * it requires and logs a usage line instead of running when one is null. Failures thrown by a
 * command are caught inside its method and printed, so they don't reach the caller. startClient
 * and startRuleFlow share a lock-file check in the private startRuleFlow(String), which can end
 * the JVM.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.client.request.StopClientCommand;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.ClientRequestServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.execution.CommandRunner;
import fr.velmenix.lis.devsi.birds.api.execution.UnixCommandExecution;
import fr.velmenix.lis.devsi.birds.impl.command.AddDeclarationFromXml;
import fr.velmenix.lis.devsi.birds.impl.command.AddSpecification;
import fr.velmenix.lis.devsi.birds.impl.command.ClearDBCommand;
import fr.velmenix.lis.devsi.birds.impl.command.DisableFaultySpecification;
import fr.velmenix.lis.devsi.birds.impl.command.DisableSpecification;
import fr.velmenix.lis.devsi.birds.impl.command.GetInfoJobCommand;
import fr.velmenix.lis.devsi.birds.impl.command.GetInfoProjectCommand;
import fr.velmenix.lis.devsi.birds.impl.command.GetInfoTreatmentSpecificationCommand;
import fr.velmenix.lis.devsi.birds.impl.command.JobsBuildingSimulationCommand;
import fr.velmenix.lis.devsi.birds.impl.command.ListJobsCommand;
import fr.velmenix.lis.devsi.birds.impl.command.ListTreatmentSpecificationCommand;
import fr.velmenix.lis.devsi.birds.impl.command.RelaunchAllExitedJobs;
import fr.velmenix.lis.devsi.birds.impl.command.RelaunchBagJob;
import fr.velmenix.lis.devsi.birds.impl.command.RelaunchJob;
import fr.velmenix.lis.devsi.birds.impl.command.RemoveJob;
import fr.velmenix.lis.devsi.birds.impl.command.RemoveTreatmentSpecificationCommand;
import fr.velmenix.lis.devsi.birds.impl.command.StartRuleFlowCommand;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreClientRequestServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * Class for Birds Administrative commands.
 */
public class BirdsLineCommands extends AbstractLineCommands
{
	/**
	 * Log
	 */
	private static Logger log = Logger.getLogger(BirdsLineCommands.class);

	/**
	 * Main.
	 * 
	 * @param args
	 *            command line arguments
	 */
	public static void main(String[] args) throws Exception
	{
		// Nothing is done with the instance once it is built, so any parsing and dispatch must
		// already happen inside the superclass constructor that takes the raw arguments.
		new BirdsLineCommands(args);
	}

	/**
	 * Constructor.
	 * 
	 * @param args
	 *            array of command line params
	 */
	protected BirdsLineCommands(String[] args) throws Exception
	{
		super(args);
	}
	
	
	/**
	 * Takes options already held in a BirdsLineCommandsOptions, for callers that set them in code
	 * instead of passing a String array.
	 */
	public BirdsLineCommands(BirdsLineCommandsOptions options) throws Exception
	{
		super(options);
	}
	
	public BirdsLineCommands()
	{
		super();
	}


	/**
	 * Execute method. Find the corresponding command from command name. When
	 * command has been found, execute it.
	 * 
	 * @throws Exception
	 */
	public void executeMethod() throws Exception
	{
		// The -c value is the method name: for example, -c listSpecs -p demo makes getMethod
		// return listSpecs(), which then reads "demo" from options.getProjectName().
		String command = options.getCommandLine();
		Method m = getMethod(command);
		if (m != null)
		{
			// Invoking the found Method runs the command body, which catches its own Birds
			// failures, so most command errors end as printed stack traces rather than exceptions
			// here.
			executeMethod(m);
		}
		else
		{
			// A null Method is the only case treated as unknown; for -c foo the message reads
			// "Unknown command : foo".
			throw new Exception("Unknown command : " + command);
		}
	}

	/**
	 * Display help.
	 */
	public void help()
	{
		// Help goes through the logger at info level, so it is shown only where the log4j
		// configuration lets info messages of this class through.
		log.info("startClient : starts the Birds client. Only one client can be started for a Birds project instance.");
		log.info("\n");

		log.info("stopClient : stops the Birds client. Send a request for stopping the Birds client in progress.");
		log.info("\n");

		log.info("startRuleFlow[-rfid] : starts a user ruleflow. Only one ruleflow instance can be started for a given ruleflow.");
		log.info("-rfid : ruleflow id, required");
		log.info("\n");

		log.info("simulate[-name, -p] : simulates jobs generation from a Birds treatment specification.");
		log.info("-name : name of the specification, required");
		log.info("-p : project name, required");
		log.info("\n");

		log.info("rmSpec[-name, -p, -f] : removes a specification from database.");
		log.info("-name : name of the specification, required");
		log.info("-p : project name, required");
		log.info("-f : forced, optional. Use to force removing specification associated to jobs.");
		log.info("\n");

		log.info("rmJob[-jobId] : removes a job from database.");
		log.info("-jobId : job id, required");
		log.info("\n");

		log.info("relaunchJobs[-name, -p] : add jobs with status EXITED to job queue to execute.");
		log.info("-name : name of the specification, required");
		log.info("-p : project name, required");
		log.info("\n");

		log.info("relaunchJob[-jobId] : Relaunch job.");
		log.info("-jobId : job id, required");
		log.info("\n");

		log.info("relaunchBagJob[-jobId] : Relaunch bag of job.");
		log.info("-jobId : job id, required");
		log.info("\n");

		log.info("listSpecs[-p] : list all specifications from specified project.");
		log.info("-p : project name, required");
		log.info("\n");
		
		log.info("listProjects : list all projects");
		log.info("\n");

		log.info("listJobs[-name, -p, -status] : list all jobs according to specified options.");
		log.info("-name : name of the specification, optional");
		log.info("-p : project name, optional");
		log.info("-status : job status, optional");
		log.info("\n");

		log.info("disableSpec [-name, -p] : disable a specification for jobs generation.");
		log.info("-name : name of the specification, required");
		log.info("-p : project name, required");
		log.info("\n");

		log.info("enableSpec [-name, -p] : enable a specification for jobs generation.");
		log.info("-name : name of the specification, required");
		log.info("-p : project name, required");
		log.info("\n");

		log.info("disableFaultySpec [-name, -p] : disable faulty property for a specification for jobs generation.");
		log.info("-name : name of the specification, required");
		log.info("-p : project name, required");
		log.info("\n");

		log.info("infoSpec [-name, -p] : give informations about a specification.");
		log.info("-name : name of the specification, required");
		log.info("-p : project name, required");
		log.info("\n");

		log.info("infoJob [-jobId] : give informations about a job.");
		log.info("-jobId : job id, required");
		log.info("\n");

		log.info("addAdm [-xml] : add administrative Birds declarations from a XML file.");
		log.info("-xml : file path, required");
		log.info("\n");

		log.info("addSpec [-xml, -p] : add treatment specification()s from a XML file and a project name.");
		log.info("-xml : file path, required");
	}

	/**
	 * Disable a faulty treatment specification. Execute new
	 * {@link DisableFaultySpecification} command.
	 */
	public void disableFaultySpec()
	{
		try
		{
			String treatmentSpecificationName = options.getTreatmentSpecificationName();
			String projectName = options.getProjectName();

			// Both -name and -p must be present; if either is null, no command object is built and
			// only the usage line is logged.
			if (treatmentSpecificationName != null && projectName != null)
			{
				log.info("Disabling faulty for specification " + treatmentSpecificationName + " from project "
						+ projectName + " ...");
				DisableFaultySpecification disableFaultySpecification = new DisableFaultySpecification(
						treatmentSpecificationName, projectName);
				// The success message below is reached only when execute returns; any caught
				// exception skips it.
				disableFaultySpecification.execute();
				log.info("Treatment specification " + treatmentSpecificationName
						+ " has been successfully faulty disabled");
			}
			else
			{
				log.info("usage disableFaulty[-name,-p]");
			}
		}
		catch (BirdsException e)
		{
			// Printed and swallowed: the method returns normally, so the dispatcher cannot tell
			// this failure from a success.
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Disable a treatment specification. Execute new
	 * {@link DisableSpecification} command.
	 */
	public void disableSpec()
	{
		try
		{
			String treatmentSpecificationName = options.getTreatmentSpecificationName();
			String projectName = options.getProjectName();
			if (treatmentSpecificationName != null && projectName != null)
			{
				log.info("Disabling specification " + treatmentSpecificationName + " from project " + projectName
						+ "...");
				// The third argument true selects disabling; enableSpec passes false to the same
				// command class.
				DisableSpecification disableSpecification = new DisableSpecification(treatmentSpecificationName,
						projectName, true);
				disableSpecification.execute();
				log.info("Treatment specification " + treatmentSpecificationName + " has been successfully disabled.");
			}
			else
			{
				log.info("usage disableSpec[-name,-p]");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Enable a treatment specification. Execute new
	 * {@link DisableSpecification} command with boolean at false for disable
	 * parameter.
	 */
	public void enableSpec()
	{
		try
		{
			String treatmentSpecificationName = options.getTreatmentSpecificationName();
			String projectName = options.getProjectName();
			if (treatmentSpecificationName != null && projectName != null)
			{
				log.info("Enabling specification " + treatmentSpecificationName + " from project " + projectName + "...");
				// Same DisableSpecification class as disableSpec, with false as the third
				// argument, so enabling and disabling share one command.
				DisableSpecification disableSpecification = new DisableSpecification(treatmentSpecificationName,
						projectName, false);
				disableSpecification.execute();
				log.info("Treatment specification " + treatmentSpecificationName + " has been successfully enabled.");
			}
			else
			{
				log.info("usage enableSpec[-name,-p]");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Remove a job from database. Execute new {@link RemoveJob} command.
	 */
	public void rmJob()
	{
		try
		{
			Long jobId = options.getJobId();
			// jobId is a Long, so an absent -jobId stays null and is rejected here before any
			// command is built.
			if (jobId == null)
			{
				log.info("usage rmJob[-jobId]");
			}
			else
			{
				RemoveJob removeJob = new RemoveJob(jobId);
				removeJob.execute();
				log.info("Job with id : " + jobId + " has been successfully removed from database.");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Remove a treatment specification from database. Execute new
	 * {@link RemoveTreatmentSpecificationCommand} command.
	 */
	public void rmSpec()
	{
		try
		{
			String name = options.getTreatmentSpecificationName();
			String projectName = options.getProjectName();
			if (name != null && projectName != null)
			{
				log.info("Removing specification " + name + " from project " + projectName + "...");
				// options.isForced() is false unless -f was given. Its value is passed as the
				// third argument, so force removal is requested only on an explicit flag.
				new RemoveTreatmentSpecificationCommand(name, projectName, options.isForced()).execute();
				log.info("Treatment specification " + name + " has been successfully removed from database.");
			}
			else
			{
				log.info("usage rmSpec[-name, -p, -f(optional)]");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Relaunch exited job associated to a given treatment specification. Execute
	 * new {@link RelaunchAllExitedJobs} command.
	 */
	public void relaunchJobs()
	{
		try
		{
			String name = options.getTreatmentSpecificationName();
			String projectName = options.getProjectName();
			// Same rule as the other specification commands: the name and project must both be
			// given.
			if (name != null && projectName != null)
			{
				log.info("Setting exited jobs from specification " + name + " , project " + projectName
						+ ", to NEW status.");
				new RelaunchAllExitedJobs(name, projectName).execute();
				// The NEW status in this message is fixed text; it is logged whenever execute
				// returns without an exception.
				log.info("Job(s) status from treatment specification " + name + " has been set to " + "NEW"
						+ " status.");
			}
			else
			{
				log.info("usage relaunchJobs[-name,-p]");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (PersistenceException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Relaunch a job stored in database. Execute new {@link RelaunchJob}
	 * command.
	 */
	public void relaunchJob()
	{
		try
		{
			Long jobId = options.getJobId();
			if (jobId == null)
			{
				log.info("usage relaunchJob[-jobId]");
			}
			else
			{
				// No message follows execute, unlike rmJob; completion is visible only as the
				// absence of a stack trace.
				log.info("add job to job queue");
				new RelaunchJob(jobId).execute();
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (PersistenceException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Relaunch a job stored in database. Execute new {@link RelaunchBagJob}
	 * command.
	 */
	public void relaunchBagJob()
	{
		try
		{
			Long jobId = options.getJobId();
			if (jobId == null)
			{
				log.info("usage relaunchBagJob[-jobId]");
			}
			else
			{
				log.info("relaunch bagJob");
				new RelaunchBagJob(jobId).execute();
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (PersistenceException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Add treatment specification(s) to database from a xml file. Execute new
	 * {@link AddSpecification} command. Display result.
	 */
	public void addSpec()
	{
		try
		{
			String xml = options.getXml();
			String projectName = options.getProjectName();
			// -xml is not checked here: new File(null) throws NullPointerException, which none of
			// the catches below handle, so it leaves the method. projectName may also be null and
			// is passed on as is.
			File xmlFile = new File(xml);
			AddSpecification addSpecification = new AddSpecification(xmlFile, projectName);
			addSpecification.execute();
			log.info("Successfull.");
			// The names logged are read back from the command's declaration service after execute,
			// one line per specification that the service reports as loaded.
			for (TreatmentSpecification treatmentSpecification : addSpecification.getDeclarationService()
					.getLoadedTreatmentSpecifications())
			{
				log.info("Treatment specification " + treatmentSpecification.getName()
						+ " has been successfully saved to database.");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Add all administrative Birds declarations from a xml file. Execute new
	 * {@link AddDeclarationFromXml} command. Display result.
	 */
	public void addAdm()
	{
		try
		{
			String xml = options.getXml();
			// As in addSpec, a missing -xml makes new File throw NullPointerException, which
			// escapes this method's catches.
			File xmlFile = new File(xml);
			new AddDeclarationFromXml(xmlFile).execute();
			log.info("Birds administrative declarations from file " + xml + " have been successfully saved to database.");
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Start user's ruleflow. Check possible lock file and if no lock file has
	 * been found, execute new {@link StartRuleFlowCommand} command.
	 * 
	 * @see #startRuleFlow(String)
	 */
	public void startRuleFlow()
	{
		// A missing -rfid gives null, which is passed unchecked to the lock-file lookup in
		// startRuleFlow(String).
		String id = options.getRuleFlowIdentifier();
		log.info("Starting user ruleflow with id : " + id + "...");
		startRuleFlow(id);
	}

	/**
	 * Start birds client. Check possible lock file and if no lock file has
	 * been found, execute new {@link StartRuleFlowCommand} command.
	 * 
	 * @see #startRuleFlow(String)
	 */
	public void startClient()
	{
		// Uses the fixed client identifier, so starting the client goes through the same lock
		// check as any user ruleflow.
		log.info("Starting Birds client with id : " + BirdsProperties.CLIENT_RULEFLOW_IDENTIFIER + "...");
		startRuleFlow(BirdsProperties.CLIENT_RULEFLOW_IDENTIFIER);
	}

	/**
	 * Start rule flow with id <code>ruleFlowId</code>. Execute new
	 * {@link StartRuleFlowCommand}.
	 * 
	 * @param ruleFlowId
	 *            ruleflow id to start
	 */
	private void startRuleFlow(String ruleFlowId)
	{
		try
		{
			// The lock file is looked up by the ruleflow id, so the check guards a second start of
			// that same id.
			File birdsLock = BirdsProperties.getBirdsLockFile(ruleFlowId);
			if (birdsLock.exists())
			{
				log.error("A lock file has been found at " + birdsLock.getPath() + ".\n" 
						+ "Check if another rule flow with id : " + ruleFlowId
						+ " is running. If no, remove the lock file and try again.\n");
				// Ends the whole JVM with status -1 instead of returning, so no caller code after
				// this runs.
				System.exit(-1);
			}
			else
			{
				// Only an IOException clears this flag; the boolean that createNewFile returns is
				// not consulted.
				boolean lockCreated = true;
				try
				{
					birdsLock.createNewFile();
				}
				catch (IOException e)
				{
					lockCreated = false;
					log.error(e.getMessage());
				}
				if (!lockCreated)
				{
					log.error("Rule flow " + ruleFlowId + " could not be started.");
				}
				else
				{
					log.info("Starting client (ruleflow id : " + ruleFlowId + ")");
					// Runs only once the lock file exists, so any later start with the same id
					// hits the exists() branch above.
					new StartRuleFlowCommand(ruleFlowId).execute();
				}
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Send request to stop Birds client in progress. Execute new core client
	 * request with command StopClientCommand.
	 */
	public void stopClient()
	{
		try
		{
			log.info("Sending request to stop Birds client...");
			// The request carries StopClientCommand's class name and a null argument; the success
			// message is logged as soon as addClientRequest returns without an exception.
			CoreClientRequestServiceFactory.getInstance().addClientRequest(StopClientCommand.class.getName(),
					null);
			log.info("Birds client has been successfully stopped.");
		}
		catch (ClientRequestServiceException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * List all projects. Execute new {@link GetInfoProjectCommand} command.
	 * Display result.
	 */
	public void listProjects()
	{
		// -p is forwarded even when null; this method has no usage branch and needs no option.
		String param = options.getProjectName();
		log.info("Listing all projects...");
		try
		{
			new GetInfoProjectCommand(param).execute();
			log.info("Done.");
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * List of all treatment specifications from a given project. Execute new
	 * {@link ListTreatmentSpecificationCommand} command. Display result.
	 */
	public void listSpecs()
	{
		String projectName = options.getProjectName();
		// Only -p is required here; a missing one logs the usage line without building a command.
		if (projectName == null)
		{
			log.info("usage listSpecs[-p]");
		}
		else
		{
			log.info("Listing all specifications from project " + projectName + "...");
			try
			{
				new ListTreatmentSpecificationCommand(projectName).execute();
				log.info("Done.");
			}
			catch (BirdsException e)
			{
				e.printStackTrace();
			}
			catch (FatalException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Get info about a treatment specification. Execute new
	 * {@link GetInfoTreatmentSpecificationCommand} command. Dispay result.
	 */
	public void infoSpec()
	{
		String treatmentSpecificationName = options.getTreatmentSpecificationName();
		String projectName = options.getProjectName();
		// Both the name and the project are required; the try block is entered only when both are
		// present.
		if (treatmentSpecificationName != null && projectName != null)
		{
			try
			{
				log.info("Getting info for treatment specification with name : " + treatmentSpecificationName
						+ "for project " + projectName + "...");
				new GetInfoTreatmentSpecificationCommand(treatmentSpecificationName, projectName).execute();
				log.info("Done.");
			}
			catch (BirdsException e)
			{
				e.printStackTrace();
			}
			catch (FatalException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			log.info("usage infoSpec[-name,-p]");
		}
	}

	/**
	 * List all jobs from a given specification. Execute new
	 * {@link ListJobsCommand} command. Display result.
	 */
	public void listJobs()
	{
		try
		{
			String projectName = options.getProjectName();
			String specName = options.getTreatmentSpecificationName();
			String status = options.getStatus();
			// The project and specification name are required, but status may be null and is
			// passed on as is. For example, -p p1 -name s1 logs "in state null" and gives the
			// command a null status.
			if (projectName != null && specName != null)
			{
				log.info("Listing jobs in state " + status + " for treatment specification " + specName
						+ " from project " + projectName);
				new ListJobsCommand(projectName, specName, status).execute();
				log.info("Done.");
			}
			else
			{
				log.info("usage listJobs[-name, -p, -status(optional)]");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Simulate jobs generation from a treatment specification. Execute new
	 * {@link JobsBuildingSimulationCommand} command: the jobs built are stored as NEW.
	 */
	public void simulate()
	{
		try
		{
			String treatmentSpecificationName = options.getTreatmentSpecificationName();
			String projectName = options.getProjectName();
			if (treatmentSpecificationName != null && projectName != null)
			{
				log.info("Simulating jobs generation for treatment specification " + treatmentSpecificationName
						+ " from project " + projectName + "...");
				// The true third argument is fixed for this command; only the name and the project
				// come from the options.
				new JobsBuildingSimulationCommand(treatmentSpecificationName, projectName, true).execute();
				log.info("Done.");
			}
			else
			{
				log.info("usage simulate[-name,-p]");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Get info about a job. Execute new {@link GetInfoJobCommand} command.
	 * Display result.
	 */
	public void infoJob()
	{
		try
		{
			Long jobId = options.getJobId();
			// A null jobId means -jobId was absent or not given as a number the parser accepted.
			if (jobId == null)
			{
				log.info("usage infoJob[-jobId]");
			}
			else
			{
				log.info("Getting info for job with id : " + jobId + "...");
				new GetInfoJobCommand(jobId).execute();
				log.info("Done.");
			}
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Clean Birds database. Execute new {@link ClearDBCommand} command.
	 */
	public void clearDB()
	{
		try
		{
			log.info("Cleaning database...");
			// Takes no options and has no confirmation step: dispatching -c clearDB runs
			// ClearDBCommand straight away.
			new ClearDBCommand().execute();
			log.info("Done.");
		}
		catch (BirdsException e)
		{
			e.printStackTrace();
		}
		catch (FatalException e)
		{
			e.printStackTrace();
		}
	}


}
