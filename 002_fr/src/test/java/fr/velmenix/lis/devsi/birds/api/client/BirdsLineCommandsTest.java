/*
 * Runs the Birds command line in-process through BirdsLineCommands, then checks both what it logs
 * and what ends up stored. The run helper captures root logger output for the length of one
 * command, and declareExample chains the two declaration commands that most tests need first.
 * Stored data is read back through the core service factories, or through a fresh entity manager
 * helper where a lookup needs one.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.velmenix.lis.devsi.birds.api.client.request.IClientRequest;
import fr.velmenix.lis.devsi.birds.api.client.request.StopClientCommand;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.test.GenericTest;
import fr.velmenix.lis.devsi.birds.impl.command.AddDeclarationFromXml;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreProjectServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreReferentialDeviceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import java.io.File;
import java.io.StringWriter;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

/**
 * The declaration commands of BirdsLineCommands on the MariaDB database of the project file,
 * on the example's declarations and specifications.
 */
public class BirdsLineCommandsTest extends GenericTest {

	/**
	 * Relative paths, resolved from the directory the tests run in.
	 */
	private static final String DECLARATIONS = "example/declarations.xml";

	private static final String SPECIFICATIONS = "example/specifications.xml";

	/** Runs the command line and returns what it logged. */
	static String run(String... args) throws Exception {
		StringWriter out = new StringWriter();
		// The %m%n layout puts each message on its own line with no level or timestamp, so tests
		// can match the exact text.
		WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), out);
		// Added to the root logger so that messages from any logger reach it. Removal in finally
		// keeps a failing command from leaving it attached for later tests.
		Logger.getRootLogger().addAppender(appender);
		try {
			// The constructor runs the command itself, and any exception it throws reaches the
			// test, which refusals relies on.
			new BirdsLineCommands(args);
		} finally {
			Logger.getRootLogger().removeAppender(appender);
		}
		return out.toString();
	}

	static void declareExample() throws Exception {
		// addAdm runs first and stores the example project, which the addSpec call then names with
		// -p.
		run("-c", "addAdm", "-xml", DECLARATIONS);
		run("-c", "addSpec", "-xml", SPECIFICATIONS, "-p", "example");
	}

	private static TreatmentSpecification spec() throws Exception {
		// The core getter takes the specification name first, then the project.
		return CoreTreatmentSpecificationServiceFactory.getInstance().getTreatmentSpecification("countLines", "example");
	}

	@Test
	public void helpListsTheCommands() throws Exception {
		String help = run("-c", "help");
		assertTrue(help.contains("startClient : starts the Birds client."));
		assertTrue(help.contains("simulate[-name, -p]"));
	}

	@Test
	public void addAdmStoresTheDeclarations() throws Exception {
		String log = run("-c", "addAdm", "-xml", DECLARATIONS);
		assertTrue(log, log.contains("have been successfully saved to database."));
		// Checks one stored value from each declared kind: the project workspace, a resource type,
		// a referential and a referential device.
		assertEquals("/tmp/birds/workspace", CoreProjectServiceFactory.getInstance().getProject("example").getWorkSpace());
		assertTrue(CoreResourcesServicesFactory.getInstance().resourceTypeExists("textFile"));
		assertTrue(CoreResourcesReferentialServiceFactory.getInstance().resourcesReferentialExist("inputTexts"));
		// The device lookup needs an entity manager, so one is opened for it and closed after the
		// assertion.
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		assertEquals("/tmp/birds/input", CoreReferentialDeviceServiceFactory.getInstance().getReferentialDevice("inputFolder", em.getEm()).getProperty("path"));
		em.close();
	}

	@Test
	public void addSpecStoresAndListsTheSpecifications() throws Exception {
		run("-c", "addAdm", "-xml", DECLARATIONS);
		String log = run("-c", "addSpec", "-xml", SPECIFICATIONS, "-p", "example");
		assertTrue(log, log.contains("Treatment specification countLines has been successfully saved to database."));
		// Without -p, listProjects lists the projects; with -p, it reports the sub-projects of the
		// named one.
		assertTrue(run("-c", "listProjects").contains("Project name : example Group name : none"));
		assertTrue(run("-c", "listProjects", "-p", "example").contains("Project example has no sub-project."));
		assertTrue(run("-c", "listSpecs", "-p", "example").contains("Specification name : countLines"));
		String info = run("-c", "infoSpec", "-name", "countLines", "-p", "example");
		// Passing info as the message shows the whole output when either phrase is missing.
		assertTrue(info, info.contains("Executable : sh : 1") && info.contains("connected to referential : inputTexts"));
	}

	@Test
	public void disableEnableAndDisableFaultyChangeTheStoredFlags() throws Exception {
		declareExample();
		// Enabling first fixes a known starting state before the flag is set.
		run("-c", "enableSpec", "-name", "countLines", "-p", "example");
		assertFalse(spec().isDisabled());
		run("-c", "disableSpec", "-name", "countLines", "-p", "example");
		assertTrue(spec().isDisabled());
		// disableFaultySpec sets the status property to the safe value. As the last assertion
		// shows, it leaves the disabled flag set.
		run("-c", "disableFaultySpec", "-name", "countLines", "-p", "example");
		assertEquals(TreatmentSpecification.SAFE_STATUS, spec().getProperty(TreatmentSpecification.STATUS));
		assertTrue(spec().isDisabled());
	}

	@Test
	public void rmSpecRemovesTheSpecification() throws Exception {
		declareExample();
		// -f is passed with rmSpec, and the usage text checked in refusals lists it as optional.
		run("-c", "rmSpec", "-name", "countLines", "-p", "example", "-f");
		// The core exists check takes the specification first, then the project.
		assertFalse(CoreTreatmentSpecificationServiceFactory.getInstance().treatmentSpecificationExists("countLines", "example"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void stopClientStoresAStopRequest() throws Exception {
		// Counting before the command makes the check independent of requests that were already
		// stored.
		int before = PersistenceServiceFactory.getInstance().queryListResult("get.all.clientrequests", null).size();
		run("-c", "stopClient");
		EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
		// The read, the delete and the commit share one transaction, so the new request is removed
		// again and later counts are unaffected.
		em.beginTransaction();
		List<IClientRequest> requests = PersistenceServiceFactory.getInstance().queryListResult("get.all.clientrequests", null, em.getEm());
		assertEquals(before + 1, requests.size());
		// The last element of the result list is taken as the request just added.
		IClientRequest request = requests.get(requests.size() - 1);
		assertEquals(StopClientCommand.class.getName(), request.getCommandClassName());
		em.delete(request);
		em.endTransaction();
		em.close();
	}

	@Test
	public void clearDBRemovesEverything() throws Exception {
		declareExample();
		run("-c", "clearDB");
		// Only projects and resource types are checked as emptied.
		assertTrue(CoreProjectServiceFactory.getInstance().getProjects().isEmpty());
		assertTrue(CoreResourcesServicesFactory.getInstance().getResourceTypes().isEmpty());
	}

	@Test
	public void refusals() throws Exception {
		// Without -name, rmSpec logs its usage line instead of acting. trim drops the line break
		// that the %m%n layout adds.
		assertEquals("usage rmSpec[-name, -p, -f(optional)]", run("-c", "rmSpec", "-p", "example").trim());
		try {
			// Given the specification file, the declaration command fails in XML schema
			// validation, and the error names the Specification element.
			new AddDeclarationFromXml(new File("example/specifications.xml")).execute();
			fail("a specification file is no declarations file");
		} catch (BirdsException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Cannot find the declaration of element 'Specification'"));
		}
		// Nothing from the rejected file was stored.
		assertTrue(CoreProjectServiceFactory.getInstance().getProjects().isEmpty());
		try {
			// An unknown command throws out of run instead of logging, and the command name is in
			// the message.
			run("-c", "fly");
			fail("unknown command");
		} catch (Exception e) {
			assertEquals("Unknown command : fly", e.getMessage());
		}
	}
}
