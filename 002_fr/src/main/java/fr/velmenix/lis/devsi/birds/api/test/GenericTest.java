/*
 * Base class for JUnit tests that drive the application through simulation commands. Before each
 * test, setUp points the configuration at birdsProject.properties on the classpath and gives every
 * shared singleton queue a fresh empty list. After each test, tearDown wipes the database and
 * resets the id properties. Between the two, addConfig loads declarations and a specification, and
 * the replace methods patch persisted entities, each in its own transaction. The cycle methods
 * chain the simulation commands in a fixed order.
 */
package fr.velmenix.lis.devsi.birds.api.test;

import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.entity.ReferentialDeviceProxy;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourcesReferentialServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.TreatmentSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.rule.ChangeSetKnowledgeBase;
import fr.velmenix.lis.devsi.birds.api.thread.JobQueue;
import fr.velmenix.lis.devsi.birds.api.thread.JobToInsertQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListJobToMapQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ListResourceConsumedQueue;
import fr.velmenix.lis.devsi.birds.impl.command.AddDeclarationFromXml;
import fr.velmenix.lis.devsi.birds.impl.command.AddSpecification;
import fr.velmenix.lis.devsi.birds.impl.command.ClearDBCommand;
import fr.velmenix.lis.devsi.birds.impl.command.RuleFlowGroupSimulation;
import fr.velmenix.lis.devsi.birds.impl.command.JobsBuildingSimulationCommand;
import fr.velmenix.lis.devsi.birds.impl.command.MapJobSimulation;
import fr.velmenix.lis.devsi.birds.impl.command.ProcessJobsSimulationCommand;
import fr.velmenix.lis.devsi.birds.impl.command.ProcessNewJobsSimulation;
import fr.velmenix.lis.devsi.birds.impl.command.ReduceMappedJobSimulation;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreProjectServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreReferentialDeviceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.IdProperties;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedList;

import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;

/**
 * Test case to help realize tests
 */
public class GenericTest {

	private static Logger log = Logger.getLogger(GenericTest.class);

	/**
	 * Runs before each test. The path is the resource URL with the "file:" prefix stripped. For
	 * example, file:/home/u/target/test-classes/birdsProject.properties becomes
	 * /home/u/target/test-classes/birdsProject.properties. The resource must be on the classpath,
	 * or toString is called on a null URL.
	 */
	@Before
	public void setUp() throws BirdsException, FatalException {
		// Set birdsProjectConfiguration property from generic properties
		String pathBirdsProjectProperties = Thread.currentThread().getContextClassLoader().getResource("birdsProject.properties").toString()
				.replace("file:", "");
		// Published as a JVM system property so that code reading birdsProjectConfiguration finds
		// this same file.
		System.getProperties().put("birdsProjectConfiguration", pathBirdsProjectProperties);
		// get the index separator
		int indexSeparator = -1;
		// URLs always use '/', so on Windows, where File.separator is a backslash, the slash is
		// searched instead; elsewhere the separator is already '/'. For example,
		// /C:/work/test-classes/birdsProject.properties gives the directory /C:/work/test-classes.
		if (File.separator.equals("\\")) {
			indexSeparator = pathBirdsProjectProperties.lastIndexOf("/");
		} else {
			indexSeparator = pathBirdsProjectProperties.lastIndexOf(File.separator);
		}
		// Update value of property PROJECT_PROPERTIES_DIR : the project directory path
		BirdsProperties.setProperty("PROJECT_PROPERTIES_DIR", "" + pathBirdsProjectProperties.substring(0, indexSeparator));
		log.debug(pathBirdsProjectProperties);
		// Set new lists for each queue
		// List resource consumed
		ListResourceConsumedQueue rcQueue = ListResourceConsumedQueue.getInstance();
		// The queues are process-wide singletons, so swapping in empty lists keeps entries left by
		// an earlier test out of this one.
		rcQueue.setRcList(new LinkedList<>());
		// Job to insert
		JobToInsertQueue jobToInsertQueue = JobToInsertQueue.getInstance();
		jobToInsertQueue.setJobList(new LinkedList<>());
		// Job pool
		JobQueue jobQueue = JobQueue.getInstance();
		jobQueue.setJobListLowPriority(new LinkedList<>());
		// Both priority lists of the job pool are replaced, not just one.
		jobQueue.setJobListTopPriority(new LinkedList<>());
		// Jobs to map
		ListJobToMapQueue jobToMapQueue = ListJobToMapQueue.getInstance();
		jobToMapQueue.setJobToMapList(new LinkedList<>());
	}

	/**
	 * Runs after each test, including a failing one. The database is cleared first and the id
	 * properties are re-initialised afterwards, so the next test starts without this test's rows.
	 */
	@After
	public void tearDown() throws BirdsException, PersistenceException, FatalException {
		// Clear all the data of database
		new ClearDBCommand().execute();
		// Initialize the id properties again
		IdProperties.initialize();
		log.debug("TEAR DOWN");
	}

	/**
	 * One cycle that includes the map-reduce steps. Mapped jobs are reduced first, new data is
	 * processed, the rule flow groups run, jobs are built for the given specification and project,
	 * then mapped and processed. Each command is created fresh, and its execute call returns
	 * before the next command is created.
	 */
	public void executeBirdsCycleWithMapReduce(final String projectName, final String specificationName) throws BirdsException, PersistenceException,
			FatalException, InterruptedException {
		// Reducing dataqueue
		ReduceMappedJobSimulation reduceMappedTreatmentSimulation = new ReduceMappedJobSimulation();
		reduceMappedTreatmentSimulation.execute();
		// Process new data of the dataqueue
		new ProcessNewJobsSimulation().execute();
		// Calling the rule engine
		RuleFlowGroupSimulation executeRuleFlowGroupSimulationCommand = new RuleFlowGroupSimulation();
		executeRuleFlowGroupSimulationCommand.execute();
		// Build jobs
		JobsBuildingSimulationCommand buildJobsSetCommand = new JobsBuildingSimulationCommand(specificationName, projectName, true);
		buildJobsSetCommand.execute();
		// Mapping
		MapJobSimulation mapTreatmentSimulation = new MapJobSimulation();
		mapTreatmentSimulation.execute();
		// Execute Jobs
		ProcessJobsSimulationCommand processJobs = new ProcessJobsSimulationCommand();
		processJobs.execute();
	}

	/**
	 * The same cycle without the reduce and map steps: new data, rule flow groups, job building,
	 * then job processing.
	 */
	public void executeBirdsCycle(final String projectName, final String specificationName) throws PersistenceException, BirdsException,
			FatalException, InterruptedException {
		// Process new data of the dataqueue
		new ProcessNewJobsSimulation().execute();
		// Calling the rule engine
		RuleFlowGroupSimulation executeRuleFlowGroupSimulationCommand = new RuleFlowGroupSimulation();
		executeRuleFlowGroupSimulationCommand.execute();
		// Build jobs
		JobsBuildingSimulationCommand buildJobsSetCommand = new JobsBuildingSimulationCommand(specificationName, projectName, true);
		buildJobsSetCommand.execute();
		// Execute Jobs
		ProcessJobsSimulationCommand processJobs = new ProcessJobsSimulationCommand();
		processJobs.execute();
	}

	/**
	 * Repeats executeBirdsCycle nbCycle times in sequence; a zero or negative count runs nothing.
	 * For example, nbCycle 3 runs three complete cycles one after another.
	 */
	public void iterateExecuteBirdsCycle(final String projectName, final String specificationName, final int nbCycle) throws PersistenceException,
			BirdsException, FatalException, InterruptedException {
		for (int i = 0; i < nbCycle; i++) {
			this.executeBirdsCycle(projectName, specificationName);
		}
	}

	/**
	 * Both properties are set before either command runs, so the knowledge base class and
	 * change-set URL are in place when declarations and specification are loaded. The XML names
	 * are classpath resources; a missing one gives a null stream from getResourceAsStream.
	 */
	public void addConfig(final String changeSet, final String adminXML, final String specificationXML, final String projectName)
			throws BirdsException, PersistenceException, FatalException {
		// Set value of property BirdsKnowledgeBase
		BirdsProperties.setProperty("BirdsKnowledgeBase", ChangeSetKnowledgeBase.class.getName());
		// Set value of property changeSetsURL
		BirdsProperties.setProperty("changeSetsURL", changeSet);
		// Add administration's package
		InputStream adminFile = Thread.currentThread().getContextClassLoader().getResourceAsStream(adminXML);
		new AddDeclarationFromXml(adminFile).execute();
		// Add jobs specification package
		InputStream specFile = Thread.currentThread().getContextClassLoader().getResourceAsStream(specificationXML);
		new AddSpecification(specFile, projectName).execute();
	}

	/**
	 * Points the named resources referential at a newly created device proxy, inside one
	 * transaction of a new entity manager helper. The proxy is persisted before being attached, so
	 * the merged referential refers to a stored entity.
	 */
	public void replaceDevice(final String referentialName, final String newReferentialDeviceName, final String newClassNameReferentialDevice)
			throws FatalException, ResourcesReferentialServiceException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		ResourcesReferential ref = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(referentialName, em.getEm());
		ReferentialDeviceProxy referentialDeviceProxy = new ReferentialDeviceProxy(newReferentialDeviceName, newClassNameReferentialDevice);
		em.persist(referentialDeviceProxy);
		ref.setReferentialDeviceProxy(referentialDeviceProxy);
		em.merge(ref);
		em.endTransaction();
	}

	/**
	 * Looks up the named referential device, changes one property on its proxy and merges the
	 * proxy, all inside one transaction.
	 */
	public void replaceDeviceProperties(final String referentialDeviceName, final String key, final String value) throws FatalException,
			BirdsException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		ReferentialDeviceProxy refDevice = CoreReferentialDeviceServiceFactory.getInstance().getReferentialDevice(referentialDeviceName, em.getEm())
				.getReferentialDeviceProxy();
		refDevice.getReferentialDeviceProperties().setProperty(key, value);
		em.merge(refDevice);
		em.endTransaction();
	}

	/**
	 * Runs only the job-building step, with the same arguments the cycle methods pass, without the
	 * rule engine or job processing.
	 */
	public void jobsBuildingSimulation(final String specificationName, final String projectName) throws BirdsException, FatalException,
			InterruptedException {
		JobsBuildingSimulationCommand buildJobsSetCommand = new JobsBuildingSimulationCommand(specificationName, projectName, true);
		buildJobsSetCommand.execute();
	}

	/**
	 * Loads the project by name and stores the new workspace path in one transaction.
	 */
	public void replaceProjectDirectory(final String projectName, final String workspace) throws FatalException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		Project project = CoreProjectServiceFactory.getInstance().getProject(projectName, em.getEm());
		project.setWorkSpace(workspace);
		em.merge(project);
		em.endTransaction();
	}

	/**
	 * Walks from the treatment specification to its executable and sets the new path. Only the
	 * specification is passed to merge, not the executable.
	 */
	public void replaceExecutable(final String treatmentSpecificationName, final String projectName, final String executable) throws FatalException,
			TreatmentSpecificationServiceException {
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		em.beginTransaction();
		TreatmentSpecification treatSpec = CoreTreatmentSpecificationServiceFactory.getInstance().getTreatmentSpecification(
				treatmentSpecificationName, projectName, em.getEm());
		treatSpec.getExecutableSpecification().getExecutable().setExecutablePath(executable);
		em.merge(treatSpec);
		em.endTransaction();
	}

}
