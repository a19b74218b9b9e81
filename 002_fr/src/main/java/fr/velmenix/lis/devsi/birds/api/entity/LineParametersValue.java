/*
 * Holds the value of a line parameter as a single string, which the generic getParameterValue and
 * setParameterValue read and write directly. copyParameter builds a fresh instance for a given
 * specification element and carries the line across to it.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.impl.factory.ParameterValueFactory;

/**
 * This class is the implementation of the LineParameters bean as value. It stores a line of parameters.
 */
public class LineParametersValue extends AbstractParameterValue
{
	private static final long serialVersionUID = -236371807981582017L;
	private String parametersLine;

	public String getParametersLine()
	{
		return parametersLine;
	}

	public void setParametersLine(String parametersLine)
	{
		this.parametersLine = parametersLine;
	}

	@Override
	public String toString()
	{
		return "LineParametersValue [parametersLine=" + parametersLine + "]";
	}
	
	@Override
	public int hashCode()
	{
		// A constant hash stays consistent with equals whatever the line holds.
		return 0;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		// instanceof also rejects null. A null line equals only another null line.
		if (!(obj instanceof LineParametersValue)) return false;
		LineParametersValue other = (LineParametersValue) obj;
		if (parametersLine == null)
		{
			if (other.getParametersLine() != null) return false;
		}
		else if (!parametersLine.equals(other.getParametersLine())) return false;
		return true;
	}

	@Override
	public String getParameterValue()
	{
		return getParametersLine();
	}

	@Override
	public void setParameterValue(String value)
	{
		setParametersLine(value);
	}

	@Override
	public AbstractParameterValue copyParameter(IParameterSpecificationElement parameterSpecificationElement)
			throws BirdsException
	{
		// The factory must return a LineParametersValue for this specification element, or the
		// cast throws ClassCastException. Only the line is copied onto the new instance.
		LineParametersValue paramValueCopy = (LineParametersValue) ParameterValueFactory.getInstance(parameterSpecificationElement);
		paramValueCopy.setParametersLine(parametersLine);
		return paramValueCopy;
	}
}
