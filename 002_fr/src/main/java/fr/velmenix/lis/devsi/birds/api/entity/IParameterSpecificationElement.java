/*
 * Declares a named parameter element that belongs to a ParameterSpecification and resolves its
 * value for a given Job. The two constants hold the fully qualified names of the two
 * implementation classes, computed once when the interface is initialised, alongside getClassName
 * for each element.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

public interface IParameterSpecificationElement extends IEntity {

	public static final String KeyValueParameterSpecificationElementClassName = KeyValueParameterSpecificationElement.class.getName();
	
	public static final String LineParameterSpecificationElementClassName = LineParametersSpecificationElement.class.getName();
	
	public ParameterSpecification getParameterSpecification();

	public void setParameterSpecification(ParameterSpecification parameterSpecification);
	
	public long getId();

	public void setId(long id);
	
	public boolean isResourceParameter();
	
	public String getParameterValue(Job job) throws  BirdsException;

	public String getName();
	
	public void setName(String name);
	
	public String getSpecificationValue();
	
	public String getClassName();
	
}
