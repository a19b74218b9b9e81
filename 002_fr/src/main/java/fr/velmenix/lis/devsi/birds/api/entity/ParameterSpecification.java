package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Objects of this class define Parameter specification object (content of
 * resource parameter set) into {@link TreatmentSpecification}
 * 
 * 
 */
@Entity
@Table(name = "birds_paramSpec")
public class ParameterSpecification implements IEntity
{
	private static final long							serialVersionUID				= 5014562809218479346L;
	/** bdd identifier */
	private long										id;

	/**
	 * contains a set of {@link ParameterSpecificationElement} where these three
	 * properties are identical
	 * <ul>
	 * <li>typeName which must be constant,variable or resource</li>
	 * <li>modifiable which must be true or false</li>
	 * <li>can not be the case than the value is equals for two possible
	 * objects</li>
	 * </ul>
	 */
	private Set<IParameterSpecificationElement>			parameterSpecificationElements	= new HashSet<IParameterSpecificationElement>();

	/**
	 * @see {@link ParameterSpecification#getExecutableSpecification()}
	 */
	private ExecutableSpecification						executableSpecification;

	/**
	 * Constructor
	 */
	public ParameterSpecification()
	{
	}

	public ParameterSpecification( final ExecutableSpecification executableSpecification)
	{
		this.executableSpecification = executableSpecification;
	}
	/**
	 * (non Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		// Unlike equals, the hash does not use element order; equal element sets give equal
		// hashes.
		int result = 1;
		result = prime * result
				+ ( ( getParameterSpecificationElements() == null ) ? 0 : getParameterSpecificationElements().hashCode() );
		return result;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj)
	{
		if ( this == obj )
			return true;
		if ( obj == null )
			return false;
		if ( !( obj instanceof ParameterSpecification ) )
			return false;
		final ParameterSpecification other = ( ParameterSpecification ) obj;

		// A null element set on either side throws NullPointerException here, though hashCode
		// allows null.
		final Set<IParameterSpecificationElement> otherParamElements = other.getParameterSpecificationElements();
		// Size plus containment both ways works as set equality even when the two sets are of
		// different Set implementations.
		if (getParameterSpecificationElements().size() != otherParamElements.size())
		{
			return false;
		}
		if (!getParameterSpecificationElements().containsAll(otherParamElements))
		{
			return false;
		}
		if (!otherParamElements.containsAll(getParameterSpecificationElements()))
		{
			return false;
		}
		
		return true;
		
	}

	/**
	 * @return the id
	 */
	@Override
	@Id
	@GeneratedValue
	@Column(name = "paramSpec_id", nullable = false)
	public long getId()
	{
		return id;
	}

	/**
	 * @param parameterSpecificationId
	 *            the id to set
	 */
	@Override
	public void setId(final long parameterSpecificationId)
	{
		this.id = parameterSpecificationId;
	}

	/**
	 * @return the parameterSpecificationElements
	 */
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, targetEntity = ParameterSpecificationElement.class)
	@JoinColumn(name = "paramSpec_id", updatable = false)
	public Set<IParameterSpecificationElement> getParameterSpecificationElements()
	{
		return parameterSpecificationElements;
	}

	/**
	 * @param parameterSpecificationElementsToSet
	 *            the parameterSpecificationElements to set
	 */
	public void setParameterSpecificationElements(
			final Set<IParameterSpecificationElement> parameterSpecificationElementsToSet)
	{
		this.parameterSpecificationElements = parameterSpecificationElementsToSet;
	}

	/**
	 * @return the ExecutableSpecification
	 */
	@JsonIgnore
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "executableSpec_id", unique = true)
	public ExecutableSpecification getExecutableSpecification()
	{
		return executableSpecification;
	}

	/**
	 * @param executableSpecification
	 *            the executableSpecification to set
	 */
	public void setExecutableSpecification(final ExecutableSpecification executableSpecification)
	{
		this.executableSpecification = executableSpecification;
	}

	/**
	 * Adding parameterSpecificationElement in the item
	 * <code>parameterSpecificationElements</code>
	 * 
	 * @param parameterSpecificationElement
	 *            a {@link ParameterSpecificationElement}
	 */
	public void addParameterSpecificationElement(final IParameterSpecificationElement parameterSpecificationElement)
	{
		// Sets the back reference before adding, so the element knows its owner when it enters the
		// set.
		parameterSpecificationElement.setParameterSpecification( this );
		getParameterSpecificationElements().add( parameterSpecificationElement );
	}

	/**
	 * get Parameter in parameterSpecification by name
	 * 
	 * @param nameParameter
	 *            the name corresponding to the searched
	 *            parameterSpecificationElement
	 * @return ParamSpecIO containing name and type corresponding if exists,
	 *         otherwise null.
	 */
	public IParameterSpecificationElement getParameterSpecificationElement(final String nameParameter)
	{
		// Returns the first element with the name; a null element name throws
		// NullPointerException.
		for (final IParameterSpecificationElement paramElement : parameterSpecificationElements)
		{
			if ( paramElement.getName().equals( nameParameter ) ) return paramElement;
		}
		return null;
	}
}
