/*
 * Turns a parameter specification element into the matching parameter value object. It compares
 * the element's reported class name with the name constants on IParameterSpecificationElement,
 * then copies the element's data across. A key-value element yields a KeyValueParameterValue
 * carrying its name and value, and a line element yields a LineParametersValue carrying its
 * parameters line. Any other name raises BirdsException.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.entity.AbstractParameterValue;
import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.KeyValueParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.KeyValueParameterValue;
import fr.velmenix.lis.devsi.birds.api.entity.LineParametersSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.LineParametersValue;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

public class ParameterValueFactory {
	
	public static AbstractParameterValue getInstance(IParameterSpecificationElement parameterElement) throws BirdsException{
		
		AbstractParameterValue parameterValue = null;

		// The choice rests on getClassName(), not on instanceof, so the cast below holds only if
		// that name matches the real type; a null element fails here with a NullPointerException.
		if(parameterElement.getClassName().equals(IParameterSpecificationElement.KeyValueParameterSpecificationElementClassName)){
			KeyValueParameterSpecificationElement kvpe = (KeyValueParameterSpecificationElement)parameterElement;
			parameterValue = new KeyValueParameterValue();
			((KeyValueParameterValue)parameterValue).setParameterName(kvpe.getParameterName());
			((KeyValueParameterValue)parameterValue).setParameterValue(kvpe.getParameterValue());
		}
		else if(parameterElement.getClassName().equals(IParameterSpecificationElement.LineParameterSpecificationElementClassName)){
			parameterValue = new LineParametersValue();
			LineParametersSpecificationElement lpse = (LineParametersSpecificationElement)parameterElement;
			((LineParametersValue)parameterValue).setParametersLine(lpse.getParametersLine());
		}
		else{
			throw new BirdsException("No parameterValue class defined for parameterElement class : " + parameterElement.getClass());
		}
		
		return parameterValue;
	}
}
