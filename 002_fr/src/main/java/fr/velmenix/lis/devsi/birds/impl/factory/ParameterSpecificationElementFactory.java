/*
 * Builds a parameter specification element from a class name and a Properties set. It chooses
 * between the line-based and the key/value element by an exact match on the fully qualified class
 * name. Each branch reads its constructor values and the element name from fixed property keys,
 * and any exception is wrapped in BirdsException.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.KeyValueParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.LineParametersSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * Parameter specification element factory
 * 
 */
public class ParameterSpecificationElementFactory {

	private static Logger log = Logger
			.getLogger(ParameterSpecificationElementFactory.class);

	public static final String keyParameterSpecificationName = "keyParameterSpecificationElementName";

	public static final String lineParameterSpecificationName = "lineParameterSpecificationElementName";

	public static final String lineParameter = "parametersLine";

	public static final String keyParameterName = "parameterName";

	public static final String keyParameterValue = "parameterValue";

	public static IParameterSpecificationElement getInstance(
			String parameterSpecificationElementClassName,
			Properties properties) throws BirdsException {
		try {

			// Any other class name matches neither branch, so null is returned rather than an
			// exception.
			IParameterSpecificationElement parameterSpecificationElement = null;
			// line parameters
			if (parameterSpecificationElementClassName
					.equals(LineParametersSpecificationElement.class.getName())) {
				// Example: the element is built from the parametersLine value and named from
				// lineParameterSpecificationElementName; a missing key passes null on.
				parameterSpecificationElement = new LineParametersSpecificationElement(
						properties.getProperty(lineParameter));
				parameterSpecificationElement
						.setName(properties
								.getProperty(lineParameterSpecificationName));
				log.debug("create parameterSpecificationElement "
						+ parameterSpecificationElement);
			} else if (parameterSpecificationElementClassName
					.equals(KeyValueParameterSpecificationElement.class
							.getName())) {
				parameterSpecificationElement = new KeyValueParameterSpecificationElement(
						properties.getProperty(keyParameterName), properties
								.getProperty(keyParameterValue));
				parameterSpecificationElement
						.setName(properties
								.getProperty(keyParameterSpecificationName));
				log.debug("create parameterSpecificationElement "
						+ parameterSpecificationElement);
			}
			return parameterSpecificationElement;
		} catch (Exception e) {
			// A null class name fails on equals and also surfaces here as a wrapped
			// BirdsException.
			throw new BirdsException(e);
		}
	}

}
