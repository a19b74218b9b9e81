/*
 * Entry of the job queues: it wraps a job together with how that job is to run. The four
 * constructors build different kinds of entry: a single job with a wrapper command, a bag job with
 * its member jobs, a job with only a priority flag, and an end marker. The end marker carries
 * lastData, a treatment name and a specification but no job. BagJobQueue reads isPriority to
 * choose a list, getNbNodes to count cluster nodes, and equals to drop duplicates.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.entity.IJob;
import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;

import java.util.ArrayList;
import java.util.List;

/**
 * Represent a data of a list of the JobQueue
 * 
 */
public class DataJob {

	private IJob job;
	private String wrapperCommand;
	private List<Job> jobsOfBag;
	/**
	 * Only the marker constructor can set this to true; the other constructors leave it false.
	 */
	private boolean lastData = false;
	private String treatmentName;
	private TreatmentSpecification treatmentSpecification;
	private boolean isBag;
	private boolean priority;

	public DataJob(final IJob job, final String wrapperCommand, final boolean prioriy) {
		this.job = job;
		this.wrapperCommand = wrapperCommand;
		this.jobsOfBag = new ArrayList<Job>();
		this.isBag = false;
		this.priority = prioriy;
	}

	public DataJob(final IJob bagJob, final List<Job> jobsOfBag, final String wrapperCommand, final boolean priority) {
		this.job = bagJob;
		this.jobsOfBag = jobsOfBag;
		this.wrapperCommand = wrapperCommand;
		this.isBag = true;
		this.priority = priority;
	}

	/**
	 * Leaves wrapperCommand null and isBag false.
	 */
	public DataJob(final IJob job, final boolean priority) {
		this.job = job;
		this.priority = priority;
		this.jobsOfBag = new ArrayList<Job>();
	}

	/**
	 * In this marker form, job and jobsOfBag stay null, and isBag and priority keep their default
	 * false.
	 */
	public DataJob(final boolean lastData, final String treatmentName, final TreatmentSpecification treatmentSpecification) {
		this.lastData = lastData;
		this.treatmentName = treatmentName;
		this.treatmentSpecification = treatmentSpecification;
	}

	public IJob getJob() {
		return job;
	}

	public void setJob(final IJob job) {
		this.job = job;
	}

	public String getWrapperCommand() {
		return wrapperCommand;
	}

	public void setWrapperCommand(final String wrapperCommand) {
		this.wrapperCommand = wrapperCommand;
	}

	public boolean isLastData() {
		return lastData;
	}

	public void setLastData(final boolean lastData) {
		this.lastData = lastData;
	}

	public List<Job> getJobsOfBag() {
		return jobsOfBag;
	}

	public void setJobsOfBag(final List<Job> jobsOfBag) {
		this.jobsOfBag = jobsOfBag;
	}

	public String getTreatmentName() {
		return treatmentName;
	}

	public void setTreatmentName(final String treatmentName) {
		this.treatmentName = treatmentName;
	}

	public TreatmentSpecification getTreatmentSpecification() {
		return treatmentSpecification;
	}

	public void setTreatmentSpecification(final TreatmentSpecification treatmentSpecification) {
		this.treatmentSpecification = treatmentSpecification;
	}

	public boolean isBag() {
		return isBag;
	}

	public void setBag(final boolean isBag) {
		this.isBag = isBag;
	}

	public boolean isPriority() {
		return priority;
	}

	public void setPriority(boolean priority) {
		this.priority = priority;
	}

	/**
	 * Delegates to the wrapped job, so only entries that carry a job can answer this.
	 */
	public int getNbNodes() {
		return job.getNbNodes();
	}

	/**
	 * Hashes only the wrapper command.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((wrapperCommand == null) ? 0 : wrapperCommand.hashCode());
		return result;
	}

	/**
	 * Two entries that carry jobs are equal when their job ids are equal; the id-0 branch gives
	 * the same result as the general comparison. The wrapper command, bag contents and priority
	 * are not compared.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DataJob other = (DataJob) obj;
		if (job != null) {
			if (job.getId() == 0) {
				if (other.job.getId() != 0)
					return false;
			} else if (job.getId() != other.job.getId())
				return false;
		}
		return true;
	}

}
