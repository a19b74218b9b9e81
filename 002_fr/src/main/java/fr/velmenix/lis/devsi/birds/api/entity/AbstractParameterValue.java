/*
 * Base for serializable parameter values: subclasses expose their value as a String and build a
 * copy bound to a given parameter specification element, a step that may fail with BirdsException.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.io.Serializable;

public abstract class AbstractParameterValue implements Serializable {
    
    private static final long serialVersionUID = 3184500165661786329L;

   
    //-----------------------------------------------------------------------------
    public abstract String getParameterValue();
    public abstract void setParameterValue(String parameterValue);    
    
    //-----------------------------------------------------------------------------
    public abstract AbstractParameterValue copyParameter(IParameterSpecificationElement parameterSpecification) throws BirdsException;
}
