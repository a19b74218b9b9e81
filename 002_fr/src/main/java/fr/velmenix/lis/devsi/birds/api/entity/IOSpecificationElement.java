package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Root of the input and output specification elements: a named element of a given resource type,
 * with the formats it supports. Inputs and outputs each have their own table joined on this one.
 */
@Entity
@Table(name = "birds_ioSpecElt")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class IOSpecificationElement implements IEntity
{
	private static final long serialVersionUID = 1L;

	private long id;

	private String name;

	private ResourceType resourceType;

	/**
	 * Starts empty and non-null, so formats can be added to a new element.
	 */
	private Set<Format> supportedFormats = new HashSet<Format>();

	public IOSpecificationElement()
	{
	}

	public IOSpecificationElement(String name, ResourceType resourceType)
	{
		this.name = name;
		this.resourceType = resourceType;
	}

	@Override
	@Id
	@GeneratedValue
	@Column(name = "ioSpecElt_id", nullable = false)
	public long getId()
	{
		return id;
	}

	@Override
	public void setId(long id)
	{
		this.id = id;
	}

	/**
	 * The column is not unique, yet equality goes by name. Two stored elements of one class with
	 * the same name are therefore equal, and a set keeps only one.
	 */
	@Column(name = "name", nullable = false)
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Loaded with the element every time. It has no cascade, so the ResourceType is neither saved
	 * nor merged with the element.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "resrcType_id")
	public ResourceType getResourceType()
	{
		return resourceType;
	}

	public void setResourceType(ResourceType resourceType)
	{
		this.resourceType = resourceType;
	}

	/**
	 * A new format is saved with the element that names it.
	 */
	@ManyToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE }, fetch = FetchType.EAGER)
	@JoinTable(name = "birds_ioSpecElt_format",
			joinColumns = @JoinColumn(name = "ioSpecElt_id"),
			inverseJoinColumns = @JoinColumn(name = "format_id"))
	public Set<Format> getSupportedFormats()
	{
		// This is the live set, not a copy: formats added to it are saved with the element through
		// the cascade.
		return supportedFormats;
	}

	public void setSupportedFormats(Set<Format> supportedFormats)
	{
		this.supportedFormats = supportedFormats;
	}

	/**
	 * Hashes the name only; subclasses add their own fields.
	 */
	@Override
	public int hashCode()
	{
		// The hash comes from the name, so an element held in a HashSet must keep its name while
		// there, or it can no longer be found.
		return (name == null) ? 0 : name.hashCode();
	}

	/**
	 * Objects of another class are never equal; then the names are compared.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		// The id takes no part, so an unsaved element equals a stored one of the same class and
		// name.
		if (obj == null || getClass() != obj.getClass()) return false;
		IOSpecificationElement other = (IOSpecificationElement) obj;
		return (name == null) ? other.getName() == null : name.equals(other.getName());
	}
}
