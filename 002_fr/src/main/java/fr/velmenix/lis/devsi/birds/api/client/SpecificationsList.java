/*
 * Holds an ordered, mutable list of treatment specifications; the getter returns the live list, so
 * NextSpecificationDecision sees additions and removals directly.
 */
package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SpecificationsList implements Serializable {

	private static final long serialVersionUID = 7833262532194045674L;

	private List<TreatmentSpecification> specificationsList = new ArrayList<TreatmentSpecification>();

	public List<TreatmentSpecification> getSpecificationsList() {
		return specificationsList;
	}

	public void setSpecificationsList(
			List<TreatmentSpecification> specificationsList) {
		this.specificationsList = specificationsList;
	}

	public void add(TreatmentSpecification treatmentSpecification) {
		this.specificationsList.add(treatmentSpecification);
	}
	
	public void remove(TreatmentSpecification treatmentSpecification){
		// Removes only the first element equal to the argument; duplicates can exist because add
		// and addAll never check.
		this.specificationsList.remove(treatmentSpecification);
	}

	/**
	 * Appends in the set's iteration order.
	 */
	public void addAll(Set<TreatmentSpecification> treatmentSpecifications) {
		this.specificationsList.addAll(treatmentSpecifications);
	}

}
