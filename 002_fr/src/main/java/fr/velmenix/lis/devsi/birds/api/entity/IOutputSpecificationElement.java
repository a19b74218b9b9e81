/*
 * Declares an output element of a specification. It links back to its owning OutputSpecification,
 * exposes the referentials it relates to, and holds a path and a reduce implementation class name.
 * setIOContent fills the element from a Job and may throw any of three checked exceptions.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

import java.util.Set;

public interface IOutputSpecificationElement extends IIOSpecificationElement, IEntity {

	public OutputSpecification getOutputSpecification();

	public void setOutputSpecification(OutputSpecification outputSpecification);

	public Set<ResourcesReferential> getResourcesReferentials();

	public void setIOContent(Job job) throws BirdsException, PersistenceException, FatalException;
	
	public String getPath();
	
	public void setPath(String path);
	
	public String getClassNameReduceImpl();
	
	public void setClassNameReduceImpl(String className);
	
}
