/*
 * Describes a parameter given as a single free-text line. It is stored in birds_lineParamSpecElt
 * and joined to its parent parameter specification row through ilpparamSpec_id. At run time
 * getParameterValue reads the line a job holds under this element's name, and isResourceParameter
 * answers false for every instance.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * A Bean representing a LineParameter as a specification element. This is defined as a list of parameters of type string.
 */
@Entity
@Table ( name = "birds_lineParamSpecElt") 
@PrimaryKeyJoinColumn(name="ilpparamSpec_id")
public class LineParametersSpecificationElement extends ParameterSpecificationElement implements IEntity
{
	private static final long serialVersionUID = -989068665026611323L;

	/**
	 * The list of parameters whose type is string.
	 */
	private String parametersLine; 
	
	private static Logger log=Logger.getLogger(LineParametersSpecificationElement.class) ;

	/**
	 * Empty Constructor.
	 */
	public LineParametersSpecificationElement()
	{
	}
	

	/**
	 * This constructor set the parametersLine field.
	 * 
	 * @param parametersLine
	 *            The parameters list.
	 */
	public LineParametersSpecificationElement(String parametersLine)
	{
		this.parametersLine = parametersLine;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		// Extends the parent's hash with the line, so elements that are equal under equals, which
		// also requires super.equals, hash alike.
		int result = super.hashCode();
		result = prime * result + ((getParametersLine() == null) ? 0 : getParametersLine().hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		// Parent equality is checked first; then the type, the name and the line must all match. A
		// null name or line matches only a null.
		if (!super.equals(obj)) return false;
		if (! (obj instanceof LineParametersSpecificationElement)) return false;
		LineParametersSpecificationElement other = (LineParametersSpecificationElement) obj;
		
        if (getName() == null)
        {
            if (other.getName() != null) return false;
        }
        else if (!getName().equals(other.getName())) return false;
		
		if (getParametersLine() == null)
		{
			if (other.getParametersLine() != null) return false;
		}
		else if (!getParametersLine().equals(other.getParametersLine())) return false;
		return true;
	}

	/**
	 * getter on the name attribute
	 */
	@Override
	public String getName()
	{
		return super.getName();
	}
	
	/**
	 * Return the parameters list.
	 */
	@Column(name="parametersLine", nullable=false)
	public String getParametersLine()
	{
		// The getter is mapped to a non-null column, so the line must be set before the entity is
		// persisted.
		return this.parametersLine;
	}

	/**
	 * Set the parameters list.
	 * 
	 * @param parametersLine
	 */
	public void setParametersLine(String parametersLine)
	{
		this.parametersLine = parametersLine;
	}

	@Override
	@Transient
	public boolean isResourceParameter()
	{
		// A constant false for every line parameter.
		return false;
	}

	@Override
	public String getParameterValue(Job job) throws BirdsException
	{
		// The job's parameter value stored under this element's name must be a
		// LineParametersValue; otherwise the cast throws ClassCastException.
		LineParametersValue lineParametersValue = (LineParametersValue) job.getParameterValue(this.getName()).getParameterValue();
		return lineParametersValue.getParametersLine();
	}
	
	@Override
	@Transient
	public String getSpecificationValue() {
		// Returns the line defined on the specification itself, not a job's value.
		return parametersLine;
	}
	
	@Override
	@Transient
	public String getClassName() {
		// Returns the constant from IParameterSpecificationElement that identifies this kind of
		// element.
		return IParameterSpecificationElement.LineParameterSpecificationElementClassName;
	}
	
 @Override
 public String toString()
 {
  return "LineParameterSpecificationElement [name=" + super.getName() + ", line=" +parametersLine +"]";
 }
	
	
}
