/*
 * Describes a name-and-value parameter in its own table, joined to the base parameter element
 * table by kvparamSpec_id. It renders two strings through one helper: the default pair kept in the
 * specification, and the pair a given job supplies under this element's name.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A Bean representing a parameter given as a name and a value, such as "-n 5".
 */
@Entity
@Table ( name = "birds_keyValueParamSpecElt")
@PrimaryKeyJoinColumn(name="kvparamSpec_id")
public class KeyValueParameterSpecificationElement extends ParameterSpecificationElement
{
	private static final long serialVersionUID = 1L;

	private String parameterName;

	private String parameterValue;

	/**
	 * Empty Constructor.
	 */
	public KeyValueParameterSpecificationElement()
	{
	}

	public KeyValueParameterSpecificationElement(String parameterName, String parameterValue)
	{
		this.parameterName = parameterName;
		this.parameterValue = parameterValue;
	}

	@Column(name = "parameterName")
	public String getParameterName()
	{
		return parameterName;
	}

	public void setParameterName(String parameterName)
	{
		this.parameterName = parameterName;
	}

	@Column(name = "parameterValue")
	public String getParameterValue()
	{
		return parameterValue;
	}

	public void setParameterValue(String parameterValue)
	{
		this.parameterValue = parameterValue;
	}

	// Reports that this parameter names no resource.
	@Override
	@Transient
	public boolean isResourceParameter()
	{
		return false;
	}

	/**
	 * The name followed by the value the job gives to this parameter.
	 */
	@Override
	public String getParameterValue(Job job) throws BirdsException
	{
		// Reads the job's value stored under this element's name and casts it to
		// KeyValueParameterValue, so a job holding another value type there gets a
		// ClassCastException. The job's name and value are used, not this element's defaults.
		KeyValueParameterValue value = (KeyValueParameterValue) job.getParameterValue(this.getName()).getParameterValue();
		return join(value.getParameterName(), value.getParameterValue());
	}

	@Override
	@Transient
	public String getSpecificationValue()
	{
		return join(parameterName, parameterValue);
	}

	@Override
	@Transient
	public String getClassName()
	{
		return IParameterSpecificationElement.KeyValueParameterSpecificationElementClassName;
	}

	// Drops the space when the value is null or empty: ("-n", "5") gives "-n 5", and ("-v", "")
	// gives "-v".
	private static String join(String name, String value)
	{
		return (value == null || value.length() == 0) ? name : name + " " + value;
	}

	@Override
	public String toString()
	{
		return "KeyValueParameterSpecificationElement [name=" + getName() + ", parameterName=" + parameterName + ", parameterValue=" + parameterValue + "]";
	}
}
