/*
 * Groups the consumed-resource entries for one treatment specification into a single holder. The
 * constructor keeps both the specification and the list by reference, without copying, and the
 * setters replace either one. A caller that later changes the list therefore changes what this
 * holder returns.
 */
package fr.velmenix.lis.devsi.birds.api.thread;

import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;

import java.util.List;

public class DataListResourceConsumed {

	/**
	 * @uml.property name="resourceConsumeds"
	 */
	private List<DataResourceConsumed> resourceConsumeds;
	/**
	 * @uml.property name="treatmentSpecification"
	 * @uml.associationEnd
	 */
	private TreatmentSpecification treatmentSpecification;

	public DataListResourceConsumed(final TreatmentSpecification treatmentSpecification, final List<DataResourceConsumed> resourceConsumeds) {
		this.treatmentSpecification = treatmentSpecification;
		this.resourceConsumeds = resourceConsumeds;
	}

	public TreatmentSpecification getTreatmentSpecification() {
		return treatmentSpecification;
	}

	public void setTreatmentSpecification(final TreatmentSpecification treatmentSpecification) {
		this.treatmentSpecification = treatmentSpecification;
	}

	public List<DataResourceConsumed> getResourceConsumeds() {
		return resourceConsumeds;
	}

	public void setResourceConsumeds(final List<DataResourceConsumed> resourceConsumeds) {
		this.resourceConsumeds = resourceConsumeds;
	}
}
