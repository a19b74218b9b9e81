/*
 * Integration tests that run the command-line tool against the persisted example project, most of
 * them through child JVMs. declare clears pending client requests and the input folder, writes two
 * input files, declares the example, and adds a "retry" specification made from the example XML by
 * string replacement. java and birds start a child process with a project file, a classpath jar
 * and a PATH of the test's folder. jobs reads the persisted jobs of a specification and log reads
 * a child's merged output. The tests poll the database through jobs until a child client has
 * processed the jobs, then stop it with stopClient run in this JVM.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.velmenix.lis.devsi.birds.api.client.request.IClientRequest;
import fr.velmenix.lis.devsi.birds.api.device.DatabaseDevice;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.ReferentialDeviceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ReferentialDeviceProxy;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.strategy.UnixCommandSyntaxStrategy;
import fr.velmenix.lis.devsi.birds.api.test.GenericTest;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreBusinessRuleServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.executable.ExecuteUnixJobLessTreatment;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.drools.runtime.rule.ConsequenceException;
import org.junit.Test;

/**
 * The client ruleflow and the job commands, on the example's declarations and on a specification
 * whose command fails the first time it runs.
 */
public class ClientRuleFlowTest extends GenericTest {

	/**
	 * Emptied and refilled by declare; its two files give two jobs per specification in the tests
	 * that check job counts.
	 */
	private static final File INPUT = new File("/tmp/birds/input");

	/** Declares the example and a specification "retry", whose command fails until a marker exists. */
	@SuppressWarnings("unchecked")
	static void declare(Path work) throws Exception {
		// Requests left by another run would be taken by the client started here.
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		// The deletions run in one transaction, committed by endTransaction before the helper is
		// closed.
		em.beginTransaction();
		for (IClientRequest request : (List<IClientRequest>) PersistenceServiceFactory.getInstance().queryListResult("get.all.clientrequests", null, em.getEm())) {
			em.delete(request);
		}
		em.endTransaction();
		em.close();
		INPUT.mkdirs();
		// mkdirs comes first, so listFiles has a folder to list even on the first run.
		for (File file : INPUT.listFiles()) {
			file.delete();
		}
		// one.txt has two lines ("a", "b") and two.txt has three ("a", "b", "c");
		// SchedulersAndRemoteTest relies on only the second holding a "c".
		Files.write(new File(INPUT, "one.txt").toPath(), "a\nb\n".getBytes());
		Files.write(new File(INPUT, "two.txt").toPath(), "a\nb\nc\n".getBytes());
		BirdsLineCommandsTest.declareExample();
		Path retry = work.resolve("retry.xml");
		String example = new String(Files.readAllBytes(new File("example/specifications.xml").toPath()));
		// The command becomes a shell test: if marker_<job id> exists it succeeds, otherwise it
		// creates the marker and exits 3, so each job fails once and succeeds when run again. The
		// output path attribute is dropped, so retry declares no count file.
		Files.write(retry, example.replace("countLines", "retry").replace("wc -l &lt; {text} &gt; count_%JOB_ID.txt",
				"test -e " + work.resolve("marker_%JOB_ID") + " || { touch " + work.resolve("marker_%JOB_ID") + "; exit 3; }")
				.replace(" path=\"count_%JOB_ID.txt\"", "").getBytes());
		// The spec is added before both specifications are enabled, so a client started afterwards
		// builds jobs for countLines and retry.
		BirdsLineCommandsTest.run("-c", "addSpec", "-xml", retry.toString(), "-p", "example");
		BirdsLineCommandsTest.run("-c", "enableSpec", "-name", "countLines", "-p", "example");
		BirdsLineCommandsTest.run("-c", "enableSpec", "-name", "retry", "-p", "example");
	}

	/** Runs BirdsLineCommands in a JVM of its own, with a project file whose jobs run in the client's JVM. */
	static Process birds(Path work, String log, String... args) throws Exception {
		// "test=true" is appended to the folder's project file only when that file is first
		// created.
		return java(work, "test=true", log, BirdsLineCommands.class.getName(), args);
	}

	/**
	 * Runs a main class in a JVM of its own, with the project file of the test's folder (made with
	 * the given settings when missing), the change set of that folder or else the example's, the
	 * stand-ins of the folder's bin and of stubs/bin on the PATH, and the test's classpath behind
	 * the JAR_NAME.jar of PROJECT_LIBRARY that job wrappers run.
	 */
	static Process java(Path work, String settings, String log, String mainClass, String... args) throws Exception {
		Path project = work.resolve("birdsProject.properties");
		// The project file and birds.jar are made once per folder, so settings passed to later
		// calls on the same folder have no effect.
		if (!Files.exists(project)) {
			// The settings are appended after the resource's contents, so when Properties loads
			// the file a repeated key takes the appended value.
			String properties = new String(Files.readAllBytes(new File(ProjectProperties.class.getResource("/birdsProject.properties").toURI()).toPath()));
			Files.write(project, (properties + "\n" + settings + "\n").getBytes());
			// The jar holds no classes, only a manifest whose Class-Path lists each entry of the
			// test's classpath, so running it gives the test's classes.
			Manifest manifest = new Manifest();
			manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
			StringBuilder classPath = new StringBuilder();
			for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
				// Class-Path entries are separated by spaces; File.toURI ends an existing
				// directory's URI with a slash, which a manifest needs to treat it as a folder.
				classPath.append(new File(entry).toURI()).append(' ');
			}
			manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath.toString().trim());
			new JarOutputStream(new FileOutputStream(work.resolve("birds.jar").toFile()), manifest).close();
		}
		// changeSetsURL takes the folder's changeset.xml as a file URI when it exists, otherwise
		// the example's relative path; "." is put in front of the classpath.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-DPROJECT_PROPERTIES_DIR=" + work,
				"-DPROJECT_LIBRARY=" + work, "-DchangeSetsURL=" + (Files.exists(work.resolve("changeset.xml")) ? work.resolve("changeset.xml").toUri() : "example/changeset.xml"), "-cp",
				"." + File.pathSeparator + System.getProperty("java.class.path"), mainClass));
		command.addAll(Arrays.asList(args));
		// Standard error is merged into standard output and both go to the named log file in the
		// test's folder.
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(work.resolve(log).toFile());
		// work/bin comes first, so a script placed there shadows the stub of the same name in
		// stubs/bin.
		builder.environment().put("PATH", work.resolve("bin") + File.pathSeparator + new File("../stubs/bin").getCanonicalPath() + File.pathSeparator + System.getenv("PATH"));
		return builder.start();
	}

	@SuppressWarnings("unchecked")
	static List<Job> jobs(String specification) throws Exception {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("nameProject", "example");
		parameters.put("nameSpecification", specification);
		return (List<Job>) PersistenceServiceFactory.getInstance().queryListResult("get.job.by.specification.project", parameters);
	}

	/**
	 * Reads the whole log as it is when called; a running child may not have written everything
	 * yet.
	 */
	static String log(Path work, String log) throws Exception {
		return new String(Files.readAllBytes(work.resolve(log)));
	}

	@Test(timeout = 600000)
	public void clientBuildsAndRunsJobsUntilStopClient() throws Exception {
		Path work = Files.createTempDirectory("birds-client");
		declare(work);
		Process client = birds(work, "client.log", "-c", "startClient");
		try {
			// Each job of countLines ends DONE and, after the post-execution pass, with its output.
			long end = System.currentTimeMillis() + 240000;
			List<Job> done = Collections.emptyList();
			while (System.currentTimeMillis() < end && (done.size() < 2 || !"true".equals(done.get(1).getProperty("POST_EXECUTION")))) {
				Thread.sleep(3000);
				done = jobs("countLines");
			}
			// Fails here if the client built fewer than two jobs in time.
			assertEquals(2, done.size());
			for (Job job : done) {
				assertEquals("DONE", job.getExecutionState());
				String info = BirdsLineCommandsTest.run("-c", "infoJob", "-jobId", "" + job.getId());
				// The count file from count_%JOB_ID.txt is expected under /tmp/birds/workspace
				// with the job's id in its name, e.g. count_12.txt for job 12.
				assertTrue(info, info.contains("file=/tmp/birds/workspace/count_" + job.getId() + ".txt"));
			}
			// The failing command ends EXITED and the client goes on.
			for (Job job : jobs("retry")) {
				// The first run of each retry job exits 3, so it stays EXITED while the client
				// keeps polling.
				assertEquals("EXITED", job.getExecutionState());
			}
			assertTrue(client.isAlive());

			// Uses the same folder, so this second client finds the first one's lock file and
			// exits with status 255.
			Process second = birds(work, "second.log", "-c", "startClient");
			assertTrue(second.waitFor(60, TimeUnit.SECONDS));
			assertEquals(255, second.exitValue());
			assertTrue(log(work, "second.log").contains("A lock file has been found"));

			BirdsLineCommandsTest.run("-c", "stopClient");
			assertTrue(client.waitFor(60, TimeUnit.SECONDS));
			// On stop, the client removes its lock file from the project folder.
			assertFalse(work.resolve(".birdsLock_fr.velmenix.lis.devsi.birds").toFile().exists());

			Process again = birds(work, "again.log", "-c", "startClient");
			// The 15 s pause gives the restarted client time to start before it receives the stop
			// request.
			Thread.sleep(15000);
			BirdsLineCommandsTest.run("-c", "stopClient");
			assertTrue(again.waitFor(90, TimeUnit.SECONDS));
			assertTrue(log(work, "again.log").contains("Stopping client"));
		} finally {
			// A client left running would take the stop requests of later runs.
			client.destroyForcibly();
		}
	}

	@Test(timeout = 120000)
	public void startRuleFlowReturnsWhenTheFlowCompletes() throws Exception {
		// A fresh folder with no changeset.xml, so the child loads example/changeset.xml and its
		// example.hello flow.
		Path work = Files.createTempDirectory("birds-flow");
		Process flow = birds(work, "flow.log", "-c", "startRuleFlow", "-rfid", "example.hello");
		assertTrue(flow.waitFor(90, TimeUnit.SECONDS));
		assertEquals(0, flow.exitValue());
		assertTrue(log(work, "flow.log").contains("User ruleflow done"));

		// A flow without a wait state completes before the command waits for it.
		String hello = new String(Files.readAllBytes(new File("example/hello.rf").toPath()));
		// With (?s) the lazy pattern spans lines and stops at the first "/>", removing the timer
		// node. Node 2 is then wired straight to node 4 and the 3→4 connection is dropped.
		Files.write(work.resolve("now.rf"), hello.replaceAll("(?s)<timerNode.*?/>", "").replace("\"2\" to=\"3\"", "\"2\" to=\"4\"")
				.replace("<connection from=\"3\" to=\"4\"/>", "").getBytes());
		// java() now finds this changeset.xml in the folder, so the next child loads the flow
		// without a wait state in place of the example's.
		Files.write(work.resolve("changeset.xml"), ("<change-set xmlns=\"http://drools.org/drools-5.0/change-set\"><add><resource source=\""
				+ work.resolve("now.rf").toUri() + "\" type=\"DRF\"/></add></change-set>").getBytes());
		flow = birds(work, "now.log", "-c", "startRuleFlow", "-rfid", "example.hello");
		assertTrue(flow.waitFor(90, TimeUnit.SECONDS));
		assertTrue(log(work, "now.log").contains("User ruleflow done"));
	}

	@Test
	public void simulateAndTheJobCommands() throws Exception {
		Path work = Files.createTempDirectory("birds-jobs");
		declare(work);
		// Commands run in this JVM get the same test=true setting as the child clients.
		ProjectProperties.setProperty("test", "true");
		// simulate builds the retry jobs without a client, one per input file, hence two.
		BirdsLineCommandsTest.run("-c", "simulate", "-name", "retry", "-p", "example");
		List<Job> jobs = jobs("retry");
		assertEquals(2, jobs.size());
		assertTrue(BirdsLineCommandsTest.run("-c", "listJobs", "-name", "retry", "-p", "example").contains("Job id : " + jobs.get(0).getId()));

		// Relaunching each job once creates its marker and leaves it EXITED with status 3.
		BirdsLineCommandsTest.run("-c", "relaunchJob", "-jobId", "" + jobs.get(0).getId());
		BirdsLineCommandsTest.run("-c", "relaunchJob", "-jobId", "" + jobs.get(1).getId());
		assertTrue(BirdsLineCommandsTest.run("-c", "infoJob", "-jobId", "" + jobs.get(0).getId()).contains("Job status : EXITED"));

		// The markers now exist, so relaunching every job of the specification ends each one DONE.
		BirdsLineCommandsTest.run("-c", "relaunchJobs", "-name", "retry", "-p", "example");
		for (Job job : jobs("retry")) {
			assertEquals("DONE", job.getExecutionState());
		}

		BirdsLineCommandsTest.run("-c", "rmJob", "-jobId", "" + jobs.get(0).getId());
		// rmJob deletes the job row, so find returns null and one job is left.
		assertNull(PersistenceServiceFactory.getInstance().find(Job.class, jobs.get(0).getId()));
		assertEquals(1, jobs("retry").size());
	}

	@Test
	public void joblessTreatmentIsDoneByTheRules() throws Exception {
		Path work = Files.createTempDirectory("birds-jobless");
		declare(work);
		Path jobless = work.resolve("jobless.xml");
		String example = new String(Files.readAllBytes(new File("example/specifications.xml").toPath()));
		// The copy is renamed "jobless", loses its path="sh" attribute, and the greedy (?s)
		// pattern removes everything from the first ParametersSpecification tag to the last
		// closing one.
		Files.write(jobless, example.replace("countLines", "jobless").replace(" path=\"sh\"", "")
				.replaceAll("(?s)<ParametersSpecification>.*</ParametersSpecification>", "").getBytes());
		BirdsLineCommandsTest.run("-c", "addSpec", "-xml", jobless.toString(), "-p", "example");
		BirdsLineCommandsTest.run("-c", "simulate", "-name", "jobless", "-p", "example");
		Job job = jobs("jobless").get(0);

		// Run in this JVM with the same "jobId", id arguments a job wrapper would pass.
		new ExecuteUnixJobLessTreatment(new String[] {"jobId", "" + job.getId()}).execute();
		assertEquals("DONE", PersistenceServiceFactory.getInstance().find(Job.class, job.getId()).getExecutionState());

		// In its own JVM, a jobId that is not a job's id makes the treatment exit with status 255.
		Process bad = java(work, "test=true", "bad.log", ExecuteUnixJobLessTreatment.class.getName(), "jobId", "none");
		assertTrue(bad.waitFor(60, TimeUnit.SECONDS));
		assertEquals(255, bad.exitValue());
	}

	@Test
	public void rulesAreChosenByTheirBirdsRuleName() throws Exception {
		UnixCommandSyntaxStrategy strategy = new UnixCommandSyntaxStrategy("default", null);
		strategy.setExecutableName("echo");
		strategy.setParameterValue(Collections.singletonMap("word", "hi"));
		List<Object> facts = new ArrayList<Object>();
		facts.add(strategy);
		// The rule set is chosen by name: fsRule leaves the strategy's command line unset, while
		// unixSyntaxRule builds "echo hi" from the executable name and the "word" parameter.
		CoreBusinessRuleServiceFactory.getInstance().callRules("fsRule", facts);
		assertNull(strategy.getCommandLine());
		CoreBusinessRuleServiceFactory.getInstance().callRules("unixSyntaxRule", facts);
		assertEquals("echo hi", strategy.getCommandLine());
	}

	/** The selection rule gives the rows of a database device's query; a failing query is an error. */
	@Test
	public void aDatabaseDeviceSelectsTheRowsOfItsQuery() throws Exception {
		// The device connects with the project's database settings through the MariaDB JDBC
		// driver.
		ReferentialDeviceProxy proxy = new ReferentialDeviceProxy("rows", DatabaseDevice.class.getName());
		ReferentialDeviceProperties properties = proxy.getReferentialDeviceProperties();
		properties.setProperty("driver", "org.mariadb.jdbc.Driver");
		properties.setProperty("url", ProjectProperties.getProperty("db.connection.url"));
		properties.setProperty("login", ProjectProperties.getProperty("db.connection.username"));
		properties.setProperty("passwd", ProjectProperties.getProperty("db.connection.password"));
		// The union yields two rows, "a" and "b", so two resource property sets are expected.
		properties.setProperty("query", "select 'a' as file union select 'b'");
		ResourcesReferential referential = new ResourcesReferential();
		referential.setName("rows");
		referential.setReferentialDeviceProxy(proxy);
		InputSpecificationElement input = new InputSpecificationElement("text", new ResourceType("textFile"));
		TreatmentSpecification specification = new TreatmentSpecification("rows");
		assertEquals(2, CoreResourcesReferentialServiceFactory.getInstance()
				.getResourcePropertiesSet(specification, referential, input, new ArrayList<Object>()).getResourcePropertiesSet().size());

		// The failing query is thrown inside a rule consequence, so Drools wraps the
		// PersistenceException in a ConsequenceException.
		properties.setProperty("query", "select file from no_such_table");
		try {
			CoreResourcesReferentialServiceFactory.getInstance().getResourcePropertiesSet(specification, referential, input, new ArrayList<Object>());
			fail("the query fails");
		} catch (ConsequenceException e) {
			assertTrue(e.getCause() instanceof PersistenceException);
		}
	}
}
