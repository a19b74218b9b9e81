package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Root of the parameter specification elements: a named element of a ParameterSpecification.
 * Each kind of element has its own table joined on this one.
 */
@Entity
@Table(name = "birds_paramSpecElt")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class ParameterSpecificationElement implements IParameterSpecificationElement
{
	private static final long serialVersionUID = 1L;

	private long id;

	private String name;

	private ParameterSpecification parameterSpecification;

	@Override
	@Id
	@GeneratedValue
	@Column(name = "paramSpecElt_id", nullable = false)
	public long getId()
	{
		return id;
	}

	@Override
	public void setId(long id)
	{
		this.id = id;
	}

	@Override
	@Column(name = "name")
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Written once, when the element is stored: the ParameterSpecification side does not update
	 * the paramSpec_id column.
	 */
	@Override
	@JsonIgnore
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "paramSpec_id", updatable = false)
	public ParameterSpecification getParameterSpecification()
	{
		return parameterSpecification;
	}

	@Override
	public void setParameterSpecification(ParameterSpecification parameterSpecification)
	{
		this.parameterSpecification = parameterSpecification;
	}

	/**
	 * Two elements of the same class with the same name are equal.
	 */
	@Override
	public int hashCode()
	{
		// The name column is nullable. All unnamed elements hash to 0, and within one class they
		// are all equal.
		return (name == null) ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		// Uses getClass, not instanceof, so elements of two kinds sharing a name are not equal,
		// and one set keeps both.
		if (obj == null || getClass() != obj.getClass()) return false;
		ParameterSpecificationElement other = (ParameterSpecificationElement) obj;
		// The id takes no part, so an unsaved element equals a stored one of the same class and
		// name.
		return (name == null) ? other.getName() == null : name.equals(other.getName());
	}
}
