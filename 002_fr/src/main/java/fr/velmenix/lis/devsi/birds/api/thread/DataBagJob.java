/*
 * Pairs a treatment specification with the list of jobs that belong to it. The constructor and
 * setters store the given references, so the caller and this holder share the same list.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;

import java.util.List;

public class DataBagJob {

	private TreatmentSpecification treatSpec;
	private List<Job> jobs;

	public DataBagJob(final TreatmentSpecification treatSpec, final List<Job> jobs) {
		this.treatSpec = treatSpec;
		this.jobs = jobs;
	}

	public TreatmentSpecification getTreatSpec() {
		return treatSpec;
	}

	public void setTreatSpec(final TreatmentSpecification treatSpec) {
		this.treatSpec = treatSpec;
	}

	public List<Job> getJobs() {
		return jobs;
	}

	public void setJobs(final List<Job> jobs) {
		this.jobs = jobs;
	}

}
