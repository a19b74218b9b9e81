/*
 * Keeps a parameter name and its string value as a typed parameter value. A copy for another
 * specification element is built by ParameterValueFactory rather than by cloning this object.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.factory.ParameterValueFactory;

/**
 * This class is the implementation of the KeyValue parameter bean as value. It stores a parameter name and its value.
 */
public class KeyValueParameterValue extends AbstractParameterValue
{
	private static final long serialVersionUID = 1L;
	private String parameterName;
	private String parameterValue;

	public String getParameterName()
	{
		return parameterName;
	}

	public void setParameterName(String parameterName)
	{
		this.parameterName = parameterName;
	}

	@Override
	public String getParameterValue()
	{
		return parameterValue;
	}

	@Override
	public void setParameterValue(String parameterValue)
	{
		this.parameterValue = parameterValue;
	}

	@Override
	public AbstractParameterValue copyParameter(IParameterSpecificationElement parameterSpecificationElement)
			throws BirdsException
	{
		// The factory result is cast, so it must be a KeyValueParameterValue for the given
		// element. Only parameterValue is carried over; the copy's parameterName is whatever the
		// factory set.
		KeyValueParameterValue paramValueCopy = (KeyValueParameterValue) ParameterValueFactory.getInstance(parameterSpecificationElement);
		paramValueCopy.setParameterValue(parameterValue);
		return paramValueCopy;
	}

	@Override
	public String toString()
	{
		return "KeyValueParameterValue [parameterName=" + parameterName + ", parameterValue=" + parameterValue + "]";
	}
}
