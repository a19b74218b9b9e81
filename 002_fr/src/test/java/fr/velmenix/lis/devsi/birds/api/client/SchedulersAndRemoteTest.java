/*
 * Tests of scheduled and remote execution and of the node-counting job queues. The end-to-end
 * tests start a client in its own JVM through ClientRuleFlowTest.java with test=false, poll jobs
 * or bags every 3 s for up to 180 s with awaitJobs and awaitBag, and stop the client with stop.
 * The other tests call the JobQueue and BagJobQueue singletons directly. Those singletons keep a
 * count of nodes in use across tests, so the tests that change it set it back to 0 afterwards.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.test.GenericTest;
import fr.velmenix.lis.devsi.birds.api.thread.BagJobQueue;
import fr.velmenix.lis.devsi.birds.api.thread.DataJob;
import fr.velmenix.lis.devsi.birds.api.thread.JobQueue;
import fr.velmenix.lis.devsi.birds.api.thread.ThreadPostBagJobExecution;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Jobs sent to SLURM (sbatch), bags of jobs run by pegasus-mpi-cluster, and commands run over SSH,
 * by a client of its own (stand-ins of stubs/bin for the schedulers, the local SSH server of
 * .ci/sshd for SSH).
 */
public class SchedulersAndRemoteTest extends GenericTest {

	/**
	 * Lock file that a running client keeps in its project folder.
	 */
	private static final String CLIENT_LOCK = ".birdsLock_fr.velmenix.lis.devsi.birds";

	/** Waits until every job of the specification has ended in the given state. */
	private static List<Job> awaitJobs(String specification, int count, String state) throws Exception {
		long end = System.currentTimeMillis() + 180000;
		List<Job> jobs = ClientRuleFlowTest.jobs(specification);
		// allIn is true for an empty list, so the loop also waits until the expected count of jobs
		// exists.
		while (System.currentTimeMillis() < end && (jobs.size() < count || !allIn(jobs, state))) {
			Thread.sleep(3000);
			jobs = ClientRuleFlowTest.jobs(specification);
		}
		// The count is checked first, so a timeout with too few jobs fails here.
		assertEquals(count, jobs.size());
		assertTrue(allIn(jobs, state));
		return jobs;
	}

	/** Waits until the bag of countLinesBag is in the given state. */
	private static BagJob awaitBag(String state) throws Exception {
		long end = System.currentTimeMillis() + 180000;
		BagJob bag = null;
		// The bag is reached through the first countLinesBag job and is read again by id on each
		// poll, so its state is current.
		while (System.currentTimeMillis() < end && (bag == null || !state.equals(bag.getExecutionState()))) {
			Thread.sleep(3000);
			List<Job> jobs = ClientRuleFlowTest.jobs("countLinesBag");
			if (!jobs.isEmpty() && jobs.get(0).getBagJob() != null) {
				bag = PersistenceServiceFactory.getInstance().find(BagJob.class, jobs.get(0).getBagJob().getId());
			}
		}
		assertEquals(state, bag.getExecutionState());
		return bag;
	}

	private static boolean allIn(List<Job> jobs, String state) {
		for (Job job : jobs) {
			if (!state.equals(job.getExecutionState())) {
				return false;
			}
		}
		return true;
	}

	private static void stop(Process client) throws Exception {
		try {
			// stopClient runs in this JVM and the client gets 90 s to exit; destroyForcibly in
			// finally also ends a client that did not stop.
			BirdsLineCommandsTest.run("-c", "stopClient");
			assertTrue(client.waitFor(90, TimeUnit.SECONDS));
		} finally {
			client.destroyForcibly();
		}
	}

	@Test(timeout = 600000)
	public void slurmJobsAndBagsRunThroughTheScheduler() throws Exception {
		Path work = Files.createTempDirectory("birds-scheduled");
		ClientRuleFlowTest.declare(work);
		// The bag's task of one.txt fails until that file holds a "c".
		Path scheduled = work.resolve("scheduled.xml");
		// wc is replaced by grep -q c, so a task fails when its file has no "c": one.txt fails and
		// two.txt passes, giving failed=1 for the bag.
		Files.write(scheduled, new String(Files.readAllBytes(new File("example/scheduled-specifications.xml").toPath()))
				.replace("path=\"wc\"", "path=\"grep\"").replace("-l {text}", "-q c {text}").getBytes());
		BirdsLineCommandsTest.run("-c", "addSpec", "-xml", scheduled.toString(), "-p", "example");
		BirdsLineCommandsTest.run("-c", "enableSpec", "-name", "countLinesSlurm", "-p", "example");
		BirdsLineCommandsTest.run("-c", "enableSpec", "-name", "countLinesBag", "-p", "example");
		// With countLines and retry disabled, the client builds only the two scheduled
		// specifications.
		BirdsLineCommandsTest.run("-c", "disableSpec", "-name", "countLines", "-p", "example");
		BirdsLineCommandsTest.run("-c", "disableSpec", "-name", "retry", "-p", "example");
		// test=false sends jobs through sbatch and pegasus-mpi-cluster, which resolve to the stubs
		// on the child's PATH.
		Process client = ClientRuleFlowTest.java(work, "test=false", "client.log", BirdsLineCommands.class.getName(), "-c", "startClient");
		try {
			for (Job job : awaitJobs("countLinesSlurm", 2, "DONE")) {
				// Each SLURM job leaves its submission script in its working folder and a
				// scheduler output at the recorded path.
				assertTrue(new File(job.getProperty("WORKING_DIR"), "scriptSubmission.sh").exists());
				assertTrue(new File(job.getProperty("jobscheduler.out.path")).exists());
			}
			BagJob bag = awaitBag("EXITED");
			assertEquals("1", bag.getProperty("failed"));

			// With a "c" appended, grep succeeds on one.txt when the bag runs again.
			Files.write(new File("/tmp/birds/input/one.txt").toPath(), "c\n".getBytes(), StandardOpenOption.APPEND);
			// From now on a bag waits 12 s in the queue before it starts, as on a busy cluster.
			Path sbatch = Files.createDirectories(work.resolve("bin")).resolve("sbatch");
			Files.write(sbatch, ("#!/bin/sh\nsleep 12\nexec " + new File("../stubs/bin/sbatch").getCanonicalPath() + " \"$@\"\n").getBytes());
			sbatch.toFile().setExecutable(true);
			// The relaunch runs in its own JVM and must exit within 90 s before the bag is polled.
			Process relaunch = ClientRuleFlowTest.java(work, "test=false", "relaunch.log", BirdsLineCommands.class.getName(), "-c", "relaunchBagJob", "-jobId", "" + bag.getId());
			assertTrue(relaunch.waitFor(90, TimeUnit.SECONDS));
			bag = awaitBag("DONE");
			assertEquals("0", bag.getProperty("failed"));
			assertEquals("0", bag.getProperty("EXIT_VALUE"));
			List<Job> bagged = awaitJobs("countLinesBag", 2, "DONE");
			// Both jobs must belong to the relaunched bag.
			assertEquals(bag.getId(), bagged.get(1).getBagJob().getId());
			// The bag's summary file is expected to list the first job as "DONE <id>".
			assertTrue(new String(Files.readAllBytes(new File(bag.getProperty("bag.summary.job.execution.file")).toPath())).contains("DONE " + bagged.get(0).getId()));
		} finally {
			stop(client);
		}
	}

	/** maxNodesOnCluster is 10: a job asking for 12 nodes is handed out once no node is in use. */
	@Test(timeout = 10000)
	public void aJobAskingMoreNodesThanTheClusterHasRunsAlone() throws Exception {
		// A job of 12 nodes with none in use, asked for by one thread, is returned at once without
		// blocking.
		Job job = new Job();
		job.setId(1L);
		job.setProperty("nb.nodes", "12");
		JobQueue.getInstance().addJob(new DataJob(job, "job wrapper", false));
		assertSame(job, JobQueue.getInstance().getJob().getJob());
		// The bag queue takes the same job wrapped with an empty list of jobs.
		BagJobQueue.getInstance().addBagJob(new DataJob(job, new ArrayList<Job>(), "bag wrapper", false));
		assertSame(job, BagJobQueue.getInstance().getBagJob().getJob());
	}

	/** Runs one getJob or getBagJob in a thread of its own, and returns once it waits. */
	private static FutureTask<DataJob> consumer(Callable<DataJob> getJob) throws InterruptedException {
		FutureTask<DataJob> task = new FutureTask<DataJob>(getJob);
		Thread thread = new Thread(task);
		// Daemon, so a consumer still blocked after a failed assertion does not keep the JVM
		// alive.
		thread.setDaemon(true);
		thread.start();
		// Spins until the thread is in WAITING, i.e. blocked inside the queue, so the order in
		// which consumers start is the order in which they wait.
		while (thread.getState() != Thread.State.WAITING) {
			Thread.sleep(10);
		}
		return task;
	}

	/**
	 * With 9 of 10 nodes in use, one consumer holds a job of 2 nodes and waits for nodes, another
	 * waits for a job: a job of 1 node added then reaches the second, and freed nodes the first.
	 */
	@Test(timeout = 30000)
	public void aJobAddedWhileAnotherWaitsForNodesReachesTheFreeConsumer() throws Exception {
		Job big = new Job();
		big.setId(2L);
		big.setProperty("nb.nodes", "2");
		Job small = new Job();
		small.setId(3L);
		JobQueue jobs = JobQueue.getInstance();
		// With 9 of 10 nodes in use, the 2-node job cannot start, so the first consumer takes it
		// and waits for nodes.
		jobs.setNbNodesInProgress(9);
		jobs.addJob(new DataJob(big, "big", false));
		FutureTask<DataJob> forNodes = consumer(jobs::getJob);
		FutureTask<DataJob> forJob = consumer(jobs::getJob);
		jobs.addJob(new DataJob(small, "small", false));
		assertSame(small, forJob.get(5, TimeUnit.SECONDS).getJob());
		// Setting the count to 0 wakes the consumer waiting for nodes; the second reset clears the
		// 2 nodes that the big job's hand-out then adds.
		jobs.setNbNodesInProgress(0);
		assertSame(big, forNodes.get(5, TimeUnit.SECONDS).getJob());
		jobs.setNbNodesInProgress(0);

		BagJobQueue bags = BagJobQueue.getInstance();
		bags.setNbNodesInProgress(9);
		bags.addBagJob(new DataJob(big, new ArrayList<Job>(), "big", false));
		forNodes = consumer(bags::getBagJob);
		forJob = consumer(bags::getBagJob);
		bags.addBagJob(new DataJob(small, new ArrayList<Job>(), "small", false));
		assertSame(small, forJob.get(5, TimeUnit.SECONDS).getJob());
		bags.setNbNodesInProgress(0);
		assertSame(big, forNodes.get(5, TimeUnit.SECONDS).getJob());
		bags.setNbNodesInProgress(0);
	}

	/** A finished bag whose summary is still being read keeps its nodes over the polls. */
	@Test(timeout = 60000)
	public void aBagWhoseSummaryIsBeingReadKeepsItsNodes() throws Exception {
		// The bag is persisted so the post-execution thread finds it, with 3 nodes in use to match
		// its nb.nodes.
		BagJob bag = new BagJob();
		bag.setExecutionState("IN PROGRESS");
		bag.setProperty("POST_EXECUTION", "false");
		bag.setProperty("bag.summary.reading.in.progress", "true");
		bag.setProperty("nb.nodes", "3");
		PersistenceServiceFactory.getInstance().persist(bag);
		BagJobQueue.getInstance().setNbNodesInProgress(3);
		Thread postExecution = new ThreadPostBagJobExecution(null);
		postExecution.setDaemon(true);
		postExecution.start();
		try {
			// 12 s lets the thread make several polls; the count must still be 3 afterwards.
			Thread.sleep(12000);
			assertEquals(3, BagJobQueue.getInstance().getNbNodesInProgress());
		} finally {
			// Interrupt and join end the thread before the bag is deleted and the count reset, so
			// later tests see neither.
			postExecution.interrupt();
			postExecution.join();
			PersistenceServiceFactory.getInstance().delete(PersistenceServiceFactory.getInstance().find(BagJob.class, bag.getId()));
			BagJobQueue.getInstance().setNbNodesInProgress(0);
		}
	}

	@Test(timeout = 600000)
	public void remoteExecutionRunsCommandsOverSsh() throws Exception {
		Path work = Files.createTempDirectory("birds-remote");
		ClientRuleFlowTest.declare(work);
		BirdsLineCommandsTest.run("-c", "disableSpec", "-name", "retry", "-p", "example");
		// The extra settings are appended to the new project file, so the client runs its commands
		// over SSH on localhost.
		Process client = ClientRuleFlowTest.java(work, "test=false\nREMOTE_EXECUTION=true\nREMOTE_HOST=localhost", "client.log",
				BirdsLineCommands.class.getName(), "-c", "startClient");
		try {
			awaitJobs("countLines", 2, "DONE");
		} finally {
			stop(client);
		}
		assertTrue(ClientRuleFlowTest.log(work, "client.log").contains("Remote execution command"));
		// Checks that the lock file is gone after the client stopped.
		assertTrue(!work.resolve(CLIENT_LOCK).toFile().exists());
	}
}
