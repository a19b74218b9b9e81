/*
 * Turns a single job into an sbatch command for SLURM. initializeJobProperties fills each slurm
 * setting the job lacks from its executable, so values on the job take precedence;
 * getJobSchedulerCommand then turns each setting present on the job into an sbatch option, writes
 * a bash script holding the unix command, and appends the output options and the script path. A
 * setting left unset on both job and executable produces no option.
 */
package fr.velmenix.lis.devsi.birds.api.jobscheduler;

import fr.velmenix.lis.devsi.birds.api.entity.IJob;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

public class SLURM extends  AbstractJobScheduler {

	private static final long serialVersionUID = 1L;

	/** Slurm job name of job*/
	public static final String SLURM_JOB_NAME = "slurm.job";
	
	/** Slurm Account name*/
	public static final String SLURM_ACCOUNT = "slurm.account";
	
	/**
	 * Each key here is read first from the job and, failing that, copied from the executable in
	 * initializeJobProperties; getJobSchedulerCommand maps each one to a single sbatch option.
	 */
	public static final String SLURM_PART = "slurm.part";
	
	public static final String SLURM_QOS = "slurm.qos";
	
	public static final String SLURM_TIME = "slurm.time";
	
	public static final String SLURM_NB_TASKS = "slurm.nb.tasks";
	
	public static final String SLURM_NB_CPU = "slurm.nb.cpu";
	
	public static final String SLURM_NB_TASKS_CORE = "slurm.nb.tasks.core";
	
	public static final String SLURM_MEM_CPU = "slurm.mem.cpu";
	
	public static final String SLURM_MAIL_TYPE = "slurm.mail.type";
	
	public static final String SLURM_MAIL_USER = "slurm.mail.user";
	
	public static final String SLURM_CONSTRAINT = "slurm.constraint";
	
	public static final String SLURM_OPEN_MODE = "slurm.open.mode";
	
	/**
	 * Read with Boolean.valueOf, so only a case-insensitive "true" merges stderr into stdout; any
	 * other value, or none, keeps a separate -e file.
	 */
	public static final String GROUP_OUTPUT = "group.output";
	
	public SLURM(){
		
	}
	
	public SLURM(IJob job) throws BirdsException {
		super(job);
	}

	@Override
	public void initializeJobProperties() throws BirdsException {
		// The parent initialisation runs before the defaults below are filled in.
		super.initializeJobProperties();
		//Job properties default to the executable properties
		if(job.getProperty(SLURM_JOB_NAME)==null)
			job.setProperty(SLURM_JOB_NAME, job.getExecutable().getProperty(SLURM_JOB_NAME));
		if(job.getProperty(SLURM_ACCOUNT)==null)
			job.setProperty(SLURM_ACCOUNT, job.getExecutable().getProperty(SLURM_ACCOUNT));
		if(job.getProperty(SLURM_PART)==null)
			job.setProperty(SLURM_PART, job.getExecutable().getProperty(SLURM_PART));
		if(job.getProperty(SLURM_TIME)==null)
			job.setProperty(SLURM_TIME, job.getExecutable().getProperty(SLURM_TIME));
		if(job.getProperty(SLURM_NB_TASKS)==null)
			job.setProperty(SLURM_NB_TASKS, job.getExecutable().getProperty(SLURM_NB_TASKS));
		if(job.getProperty(SLURM_NB_CPU)==null)
			job.setProperty(SLURM_NB_CPU, job.getExecutable().getProperty(SLURM_NB_CPU));
		if(job.getProperty(SLURM_NB_TASKS_CORE)==null)
			job.setProperty(SLURM_NB_TASKS_CORE, job.getExecutable().getProperty(SLURM_NB_TASKS_CORE));
		if(job.getProperty(SLURM_MEM_CPU)==null)
			job.setProperty(SLURM_MEM_CPU, job.getExecutable().getProperty(SLURM_MEM_CPU));
		if(job.getProperty(SLURM_MAIL_TYPE)==null)
			job.setProperty(SLURM_MAIL_TYPE, job.getExecutable().getProperty(SLURM_MAIL_TYPE));
		if(job.getProperty(SLURM_MAIL_USER)==null)
			job.setProperty(SLURM_MAIL_USER, job.getExecutable().getProperty(SLURM_MAIL_USER));
		if(job.getProperty(SLURM_CONSTRAINT)==null)
			job.setProperty(SLURM_CONSTRAINT, job.getExecutable().getProperty(SLURM_CONSTRAINT));
		if(job.getProperty(SLURM_QOS)==null)
			job.setProperty(SLURM_QOS, job.getExecutable().getProperty(SLURM_QOS));
		if(job.getProperty(SLURM_OPEN_MODE)==null)
			job.setProperty(SLURM_OPEN_MODE, job.getExecutable().getProperty(SLURM_OPEN_MODE));
		if(job.getProperty(GROUP_OUTPUT)==null)
			job.setProperty(GROUP_OUTPUT, job.getExecutable().getProperty(GROUP_OUTPUT));
	}

	@Override
	public String getJobSchedulerCommand(String unixCommand)throws BirdsException, FatalException {
		// getJobName may store a generated name on the job as a side effect.
		String sbatchCommand="sbatch "+"-J "+getJobName();
		// Options are appended in this fixed order, each only when its property is set: with only
		// account abc and partition p1, the line reads sbatch -J name -A abc -p p1.
		sbatchCommand=addOption(sbatchCommand, SLURM_ACCOUNT, "-A ");
		sbatchCommand=addOption(sbatchCommand, SLURM_PART, "-p ");
		sbatchCommand=addOption(sbatchCommand, SLURM_TIME, "-t ");
		sbatchCommand=addOption(sbatchCommand, SLURM_NB_TASKS, "-n ");
		sbatchCommand=addOption(sbatchCommand, SLURM_NB_CPU, "-c ");
		sbatchCommand=addOption(sbatchCommand, SLURM_NB_TASKS_CORE, "--ntasks-per-core=");
		sbatchCommand=addOption(sbatchCommand, SLURM_MEM_CPU, "--mem-per-cpu=");
		sbatchCommand=addOption(sbatchCommand, SLURM_MAIL_TYPE, "--mail-type=");
		sbatchCommand=addOption(sbatchCommand, SLURM_MAIL_USER, "--mail-user=");
		sbatchCommand=addOption(sbatchCommand, SLURM_CONSTRAINT, "-C ");
		sbatchCommand=addOption(sbatchCommand, SLURM_QOS, "--qos=");
		sbatchCommand=addOption(sbatchCommand, SLURM_OPEN_MODE, "--open-mode=");
		
		
		//Execution profil
		//Create sh file descriptor for submit job in slurm
		job.setProperty("nb.nodes",job.getProperty(SLURM_NB_TASKS));
		// The script is rewritten on every call, at the path getPath gives for
		// scriptSubmission.sh.
		File fileSubmission=new File(this.getPath("","scriptSubmission.sh"));
		PrintWriter writer;
		try {
			writer = new PrintWriter(fileSubmission);
			writer.println("#!/bin/bash");
			// The profile is sourced on the same line with a semicolon so the command runs in the
			// shell that loaded it.
			if(ProjectProperties.getProperty("execution.profil")!=null)
				unixCommand="source "+ProjectProperties.getProperty("execution.profil")+"; "+unixCommand;
			writer.println(unixCommand);
			writer.close();
		} catch (FileNotFoundException e1) {
			throw new BirdsException(e1);
		}
		
		// Standard output
		// Group the output in stderr or stdout 
		String groupOptionValue=job.getProperty(GROUP_OUTPUT);
		// Example: group.output "TRUE" gives true and only -o is added; null or "yes" gives false
		// and -e is added too.
		boolean groupOption=Boolean.valueOf(groupOptionValue);
		sbatchCommand = sbatchCommand + " -o " + getJobSchedulerStdOutFile();
		// Without -e, sbatch writes stderr into the -o file, which is how the grouping is
		// achieved.
		if(!groupOption)
			sbatchCommand = sbatchCommand + " -e " + getJobSchedulerStdErrFile();
		//Job
		sbatchCommand += " "+fileSubmission.getAbsolutePath();
		return sbatchCommand;
	}
		
	/**
	 * Returns the slurm.job property, or builds BIRDS_JOB_ followed by the job's name and stores
	 * it, so later calls and the -J option agree.
	 */
	public String getJobName() throws BirdsException {
		String lsfjob=job.getProperty(SLURM.SLURM_JOB_NAME);
		if(lsfjob==null){
			lsfjob="BIRDS_JOB_"+this.getJob().getName();
			job.setProperty(SLURM.SLURM_JOB_NAME,lsfjob);
		}
		return lsfjob;
	}

	/**
	 * Append the option with the job property value when the property is set
	 * @param command
	 * @param optionName
	 * @param argt
	 * @return
	 */
	private String addOption(String command, String optionName, String argt){
		// argt carries its own separator, a trailing space or '=': SLURM_MEM_CPU with value 2000
		// and argt --mem-per-cpu= adds " --mem-per-cpu=2000".
		String valueProperty=job.getProperty(optionName);
		if(valueProperty!=null){
			command+=" "+argt+valueProperty;
		}
		return command;
	}

	@Override
	public void parserJobSchedulerOutputProperties() throws BirdsException {
		// Nothing to parse
	}

}
