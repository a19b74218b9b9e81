/*
 * Carries one consumed resource together with the treatment specification and the group job it
 * belongs to. The constructor always starts lastData at false, and only setLastData changes it
 * afterwards.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;

public class DataResourceConsumed {

	/**
	 * @uml.property name="treatmentSpecification"
	 * @uml.associationEnd
	 */
	private TreatmentSpecification treatmentSpecification;
	/**
	 * @uml.property name="resourceConsumed"
	 * @uml.associationEnd
	 */
	private ResourceConsumed resourceConsumed;
	/**
	 * @uml.property name="groupJob"
	 * @uml.associationEnd
	 */
	private Job groupJob;
	/**
	 * @uml.property name="lastData"
	 */
	private boolean lastData;

	/**
	 * None of the three arguments is checked, so any of them may be stored as null, and each is
	 * kept by reference.
	 */
	public DataResourceConsumed(final TreatmentSpecification treatmentSpecification, final ResourceConsumed resourceConsumed, final Job groupJob) {
		this.treatmentSpecification = treatmentSpecification;
		this.resourceConsumed = resourceConsumed;
		this.groupJob = groupJob;
		this.lastData = false;
	}

	public TreatmentSpecification getTreatmentSpecification() {
		return treatmentSpecification;
	}

	public void setTreatmentSpecification(final TreatmentSpecification treatmentSpecification) {
		this.treatmentSpecification = treatmentSpecification;
	}

	public ResourceConsumed getResourceConsumed() {
		return resourceConsumed;
	}

	public void setResourceConsumed(final ResourceConsumed resourceConsumed) {
		this.resourceConsumed = resourceConsumed;
	}

	public Job getGroupJob() {
		return groupJob;
	}

	public void setGroupJob(final Job groupJob) {
		this.groupJob = groupJob;
	}

	public boolean isLastData() {
		return lastData;
	}

	public void setLastData(final boolean lastData) {
		this.lastData = lastData;
	}

}
