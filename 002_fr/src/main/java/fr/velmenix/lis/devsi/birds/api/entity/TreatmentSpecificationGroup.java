package fr.velmenix.lis.devsi.birds.api.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * TreatmentSpecificationGroup uses combination of 
 * <i>TreatmentSpecifications</i> into a ruleFlow process.
 * 
 */
@Entity
@Table(name = "birds_treatSpecGroup")
public class TreatmentSpecificationGroup extends TreatmentSpecification {

	private static final long serialVersionUID = -5061277709220868023L;
	private static Logger log = Logger.getLogger(TreatmentSpecificationGroup.class);

	public static final String TREATMENT_SPECIFICATION_GROUP_ID = "treatmentSpecificationGroupId";

	public static final String SPECIFICATION_TREATMENTS_TOTAL_SIZE = "TREATMENTS_TOTAL_SIZE";
	public static final String SPECIFICATION_TREATMENTS_IN_GROUP = "TREATMENTS_IN_GROUP";
	public static final String FIRST_EXECUTION = "FIRST_EXECUTION";
	public static final String LAST_DATA = "LAST_DATA";
	
	/**
	 * Rule flow identifier
	 * 
	 * @uml.property name="ruleFlowId"
	 */
	private String ruleFlowId;

	/**
	 * @return ruleFlowId
	 */
	public String getRuleFlowId() {
		return ruleFlowId;
	}
	
	/**
	 * Sets the rule flow identifier.
	 * 
	 * @param ruleFlowId the rule flow identifier
	 * 
	 * @uml.property name="ruleFlowId"
	 */
	public void setRuleFlowId(String ruleFlowId) {
		this.ruleFlowId = ruleFlowId;
	}


	/**
	 * Empty contructor
	 */
	public TreatmentSpecificationGroup() {
		// Only the flag is set here: the no-arg path does not link the input, output and
		// executable specifications back to this group.
		specificationGroup = true;
		log.trace("New TreatmentSpecificationGroup with true");
	}
	
	/**
	 * Constructor of a TreatmentSpecificationGroup.
	 * 
	 * @param name
	 * @param ruleFlowId
	 */
	public TreatmentSpecificationGroup(String name, String ruleFlowId) {
		// super(name) links the sub-specifications; the group flag is then set again because the
		// parent constructor does not set it.
		super(name);
		this.ruleFlowId = ruleFlowId;
		specificationGroup=true;
		log.trace("New TreatmentSpecificationGroup with true: "+name+"\t"+ruleFlowId);
	}

}
