/*
 * Describes one input category of a treatment specification. It records how many resources that
 * input needs, the referentials those resources may come from, and the class name of its map
 * implementation. Referential links are bidirectional: addResourcesReferential and
 * removeReferentials update both this element and each referential's set of input elements
 * together. Treatment specification and project are not stored here; they are reached through the
 * owning InputSpecification, so that link must be set before either is asked for.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.util.PropertiesUtil;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.hibernate.annotations.Proxy;

/**
 * input schema <br>
 * export corresponding to an input category. The count attribute indicates the number of resources necessary to perform 
 * the preprocessing step<br>
 * an input category have more than one referential<br>
 * For example: a step needs two txt files. It will have one input named files
 * and count = 2
 * 
 */
@Entity
@Table(name="birds_inputSpecElt")
@PrimaryKeyJoinColumn(name="inputSpecElt_id")
@Proxy(lazy = false)
public class InputSpecificationElement extends IOSpecificationElement implements IInputSpecificationElement{

	private static final long serialVersionUID = 7043347813832051439L;

	private static Logger log = Logger.getLogger(InputSpecificationElement.class);

	/**
	 * Defaults to one resource, so an element built with either constructor needs exactly one
	 * resource until setResourcesCount changes it.
	 */
	private int resourcesCount = 1;

	private InputSpecification inputSpecification;

	private Set<ResourcesReferential> resourcesReferentials = new HashSet<ResourcesReferential>();

	/**
	 * Persisted in the column classNameMap, not in a column named after the property.
	 */
	private String classNameMapImpl;

	public InputSpecificationElement(){
		
	}
	
	public InputSpecificationElement(String name, ResourceType resourceType){
		super(name, resourceType);
	}
	
	/**
	 * Starts from the superclass hash and mixes in the resource count and the resource type, with
	 * a null type counting as 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = (prime * result) + this.resourcesCount;
		result = (prime * result) + ((this.getResourceType() == null) ? 0 : this.getResourceType().hashCode());
		return result;
	}

	/**
	 * Equality rests on the resource count, resource type and name only. The owning specification
	 * and the referentials are not compared, and two null types or two null names count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		InputSpecificationElement other = (InputSpecificationElement) obj;
		if (this.resourcesCount != other.getResourcesCount()) {
			return false;
		}
		if (this.getResourceType() == null) {
			if (other.getResourceType() != null) {
				return false;
			}
		} else if (!this.getResourceType().equals(other.getResourceType())) {
			return false;
		}
		if (this.getName() == null) {
			if (other.getName() != null) {
				return false;
			}
		} else if (!this.getName().equals(other.getName())) {
			return false;
		}
		return true;
	}

	/**
	 * With insertable and updatable false, this side never writes inputSpec_id, so calling the
	 * setter changes the Java link but not the stored column.
	 */
	@Override
	@JsonIgnore
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "inputSpec_id", insertable = false, updatable = false)
	public InputSpecification getInputSpecification() {
		return inputSpecification;
	}

	@Override
	public void setInputSpecification(InputSpecification inputSpecification) {
		this.inputSpecification = inputSpecification;
	}

	@Override
	@Column(name="resourcesCount",nullable=false)
	public int getResourcesCount() {
		return resourcesCount;
	}

	@Override
	public void setResourcesCount(int count) {
		this.resourcesCount = count;
	}

	@Override
	public String toString() {
		return "InputSpecificationElement [resourcesCount=" + resourcesCount + ", name=" + this.getName() + "]";
	}

	/**
	 * Loaded eagerly through the birds_input_referential join table, so the referentials are
	 * present whenever the element is read.
	 */
	@Override
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name="birds_input_referential", 
			joinColumns=@JoinColumn(name="inputSpecElt_id"),
			inverseJoinColumns=@JoinColumn(name="resrcsRef_id"))	
	public Set<ResourcesReferential> getResourcesReferentials() {
		return resourcesReferentials;
	}

	public void setResourcesReferentials(Set<ResourcesReferential> resourcesReferentials) {
		this.resourcesReferentials = resourcesReferentials;
	}
	
	/**
	 * Adds to both sides of the many-to-many link, so navigating from the referential back to its
	 * input elements stays consistent in memory.
	 */
	@Override
	public void addResourcesReferential(ResourcesReferential resourcesReferential){
		resourcesReferentials.add(resourcesReferential);
		resourcesReferential.getInputSpecificationElements().add(this);
	}
	
	/**
	 * The back links are removed first, while the set still holds every referential; clearing
	 * first would leave those referentials pointing at this element.
	 */
	public void removeReferentials(){
		for(ResourcesReferential resourcesReferential : resourcesReferentials){
			resourcesReferential.getInputSpecificationElements().remove(this);
		}
		resourcesReferentials.clear();
	}
	
	/**
	 * Delegates to the owning InputSpecification, so it throws NullPointerException when that link
	 * has not been set.
	 */
	@Override
	@JsonIgnore
	@Transient
	public TreatmentSpecification getTreatmentSpecification() {
		return inputSpecification.getTreatmentSpecification();
	}

	@Override
	@JsonIgnore
	@Transient
	public Project getProject() {
		return getTreatmentSpecification().getProject();
	}

	@Override
	@Column(name="classNameMap")
	public String getClassNameMapImpl() {
		return classNameMapImpl;
	}

	@Override
	public void setClassNameMapImpl(String classNameMapImpl) {
		this.classNameMapImpl = classNameMapImpl;
	}
	
	/**
	 * Scans the referentials linearly, matching by exact name and assuming every referential has a
	 * non-null name. If several share a name, the first met in HashSet iteration order wins. If
	 * none match, it throws BirdsException carrying the message found under the key
	 * noResourcesReferential.
	 */
	@JsonIgnore
	@Transient
	public ResourcesReferential getResourceReferential(String nameReferential) throws BirdsException{
		for(ResourcesReferential resourcesReferential : resourcesReferentials){
			if(resourcesReferential.getName().equals(nameReferential)){
				return resourcesReferential;
			}			
		}
		throw new BirdsException(PropertiesUtil.getMessage("noResourcesReferential"));
	}
}
