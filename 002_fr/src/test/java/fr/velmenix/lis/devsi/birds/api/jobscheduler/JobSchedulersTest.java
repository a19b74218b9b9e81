/*
 * Unit tests of JobSchedulerFactory and of the SLURM and Pegasus command builders, without a
 * client. setUp points PROJECT_PROPERTIES_DIR at the resource folder and makes a temporary folder.
 * specification builds an "align" specification with an empty Executable whose properties each
 * test fills, and job gives a job its working folder, STDOUT and STDERR under the temporary folder
 * and the command "echo <id>". The tests compare built command lines and the files the builders
 * write.
 */
package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.velmenix.lis.devsi.birds.api.entity.BagJob;
import fr.velmenix.lis.devsi.birds.api.entity.Executable;
import fr.velmenix.lis.devsi.birds.api.entity.ExecutableSpecification;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

/**
 * The scheduler commands built from a job's properties, and the choice of scheduler.
 */
public class JobSchedulersTest {

	private Path work;

	@Before
	public void setUp() throws Exception {
		// The project properties are read from the folder holding the classpath's
		// birdsProject.properties.
		BirdsProperties.setProperty("PROJECT_PROPERTIES_DIR",
				new File(ProjectProperties.class.getResource("/birdsProject.properties").toURI()).getParent());
		work = Files.createTempDirectory("birds-scheduler");
	}

	private static TreatmentSpecification specification(String scheduler) throws BirdsException {
		TreatmentSpecification specification = new TreatmentSpecification("align");
		ExecutableSpecification executableSpecification = new ExecutableSpecification();
		executableSpecification.setExecutable(new Executable());
		specification.setExecutableSpecification(executableSpecification);
		// A null scheduler leaves the type unset, which the factory refuses.
		if (scheduler != null) {
			specification.setTypeJobScheduler(scheduler);
		}
		return specification;
	}

	private Job job(TreatmentSpecification specification, long id) throws BirdsException {
		Job job = new Job(id, specification);
		job.setProperty("WORKING_DIR", work.resolve("job" + id).toString());
		job.setProperty("STDOUT", work.resolve("job" + id + ".out").toString());
		job.setProperty("STDERR", work.resolve("job" + id + ".err").toString());
		job.setUnixCommand("echo " + id);
		return job;
	}

	@Test
	public void slurmCommandFollowsTheJobProperties() throws Exception {
		TreatmentSpecification specification = specification("SLURM");
		Executable executable = specification.getExecutableSpecification().getExecutable();
		// Account, task count, memory per CPU and grouped output come from the executable, while
		// the partition is set on the job.
		executable.setProperty(SLURM.SLURM_ACCOUNT, "genomics");
		executable.setProperty(SLURM.SLURM_NB_TASKS, "4");
		executable.setProperty(SLURM.SLURM_MEM_CPU, "2G");
		executable.setProperty(SLURM.GROUP_OUTPUT, "true");
		Job job = job(specification, 7);
		job.setProperty(SLURM.SLURM_PART, "long");

		JobScheduler scheduler = JobSchedulerFactory.getInstance(job);
		assertTrue(scheduler instanceof SLURM);
		// Building the command writes scriptSubmission.sh with the given command and records
		// nb.nodes from the task count (4) and the scheduler output path on the job.
		String command = scheduler.getJobSchedulerCommand("run me");
		String dir = work.resolve("job7").toString();
		assertEquals("sbatch -J BIRDS_JOB_align_7 -A genomics -p long -n 4 --mem-per-cpu=2G -o " + dir + "/jobscheduler.out "
				+ dir + "/scriptSubmission.sh", command);
		assertEquals("#!/bin/bash\nrun me\n", new String(Files.readAllBytes(new File(dir, "scriptSubmission.sh").toPath())));
		assertEquals("4", job.getProperty("nb.nodes"));
		assertEquals(dir + "/jobscheduler.out", job.getProperty("jobscheduler.out.path"));

		// With grouped output off, the command adds -e with a separate .err file before the script
		// path.
		executable.setProperty(SLURM.GROUP_OUTPUT, "false");
		Job separate = job(specification, 8);
		String separateDir = work.resolve("job8").toString();
		assertTrue(JobSchedulerFactory.getInstance(separate).getJobSchedulerCommand("x")
				.endsWith(" -o " + separateDir + "/jobscheduler.out -e " + separateDir + "/jobscheduler.err " + separateDir + "/scriptSubmission.sh"));
	}

	@Test(timeout = 120000)
	public void pegasusCommandRunsTheBagAsADag() throws Exception {
		TreatmentSpecification specification = specification("PEGASUS");
		Executable executable = specification.getExecutableSpecification().getExecutable();
		executable.setProperty("bag.task.nb.thread", "2");
		executable.setProperty("bag.min.task.per.slot", "1");
		executable.setProperty("bag.max.nb.slots", "3");
		executable.setProperty(Pegasus.PEGASUS_QUEUE_NAME, "normal");
		executable.setProperty(Pegasus.PEGASUS_NB_OF_RETRY, "2");
		// An identity set keeps both jobs whatever Job's equals and hashCode do.
		Set<Job> jobs = Collections.newSetFromMap(new IdentityHashMap<Job, Boolean>());
		jobs.add(job(specification, 1));
		jobs.add(job(specification, 2));
		BagJob bag = new BagJob(specification, jobs);
		bag.setId(5);
		bag.setProperty("WORKING_DIR", work.toString());
		bag.setProperty("STDOUT", work.resolve("bag.out").toString());
		bag.setProperty("STDERR", work.resolve("bag.err").toString());

		// A bag takes no command; its tasks come from its jobs.
		String command = JobSchedulerFactory.getInstance(bag).getJobSchedulerCommand(null);
		// 2 jobs x 2 threads / 1 task per slot = 4, at most 3 slots, plus one
		assertTrue(command, command.startsWith("sbatch -n 4 -c 2 -J alignBAG_5 -p normal -o "));
		// Script, DAG and rescue file are named after the specification and bag id, e.g.
		// alignBAG_5.sh, alignBAG_5.dag and alignBAG_5.dag.rescue.
		assertTrue(command, command.endsWith(" " + work.resolve("alignBAG_5.sh")));
		String dag = new String(Files.readAllBytes(work.resolve("alignBAG_5.dag")));
		// Each job becomes one DAG task with the thread count, run by sh -c from the execution
		// directory with its STDOUT and STDERR redirections.
		assertTrue(dag, dag.contains("TASK 1 -t 2 sh -c \"cd " + ProjectProperties.getProperty("execution.directory") + ";echo 1 > " + work.resolve("job1.out") + " 2> " + work.resolve("job1.err") + "\""));
		assertEquals(work.resolve("alignBAG_5.dag") + ".rescue", bag.getProperty("bag.summary.job.execution.file"));
		assertTrue(new String(Files.readAllBytes(work.resolve("alignBAG_5.sh"))).contains("mpirun pegasus-mpi-cluster " + work.resolve("alignBAG_5.dag")));

		// The scheduler ended without writing the bag's STDOUT: its summary is read, and the file
		// is waited for a minute only.
		Files.write(new File(bag.getProperty("jobscheduler.out.path")).toPath(), "[cluster-summary stat=failed, tasks=2, failed=2]\n".getBytes());
		// The "failed=2" field of the cluster-summary line is stored as the bag's "failed"
		// property.
		StdoutSchedulerReaderFactory.getInstance(bag).readStdout();
		assertEquals("2", bag.getProperty("failed"));
	}

	@Test
	public void factoryRefusesSchedulersWithoutImplementation() throws Exception {
		// An unimplemented name and an unset type both give the same message.
		for (String scheduler : new String[] {"LSF", null}) {
			try {
				JobSchedulerFactory.getInstance(job(specification(scheduler), 3));
				fail("no implementation for " + scheduler);
			} catch (BirdsException e) {
				assertEquals("Spécification align : aucun gestionnaire de travaux mis en oeuvre n'est choisi", e.getMessage());
			}
		}
		// A plain job of a bag specification is not a bag.
		try {
			// A PEGASUS specification with a plain job raises a BirdsException whose message names
			// the specification.
			JobSchedulerFactory.getInstance(job(specification("PEGASUS"), 4));
			fail("a job is no bag");
		} catch (BirdsException e) {
			assertTrue(e.getMessage().contains("align"));
		}
	}
}
