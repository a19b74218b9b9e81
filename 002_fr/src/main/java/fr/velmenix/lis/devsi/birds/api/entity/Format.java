/*
 * Stores a format as a row holding a generated id and a required, unique name. Equality and
 * hashing both rest on the name alone, so Format objects with the same name collapse to one entry
 * in a set such as an element's supported formats.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A format that an input or output specification element supports, known by its name.
 */
@Entity
@Table(name = "birds_format")
public class Format implements IEntity
{
	private static final long serialVersionUID = 1L;

	private long id;

	private String name;

	public Format()
	{
	}

	public Format(String name)
	{
		this.name = name;
	}

	@Override
	@Id
	@GeneratedValue
	@Column(name = "format_id", nullable = false)
	public long getId()
	{
		return id;
	}

	@Override
	public void setId(long id)
	{
		this.id = id;
	}

	@Column(name = "name", nullable = false, unique = true)
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * The id is left out, so an unsaved Format equals a stored one of the same name; a null name
	 * hashes to 0.
	 */
	@Override
	public int hashCode()
	{
		return (name == null) ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof Format)) return false;
		Format other = (Format) obj;
		return (name == null) ? other.getName() == null : name.equals(other.getName());
	}

	@Override
	public String toString()
	{
		return "Format [name=" + name + "]";
	}
}
