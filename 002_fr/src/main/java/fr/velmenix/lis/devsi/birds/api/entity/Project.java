/*
 * Persists a project tree. Each project keeps a unique name, a workspace string, an eager link to
 * its parent, and eager, fully cascaded sets of sub-projects and treatment specifications. The add
 * methods set the back reference on the child before putting it in the set. Properties go through
 * a ProjectProperties holder created with the project. Equality and hashing use the name only,
 * matching its unique column.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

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
 * A project: a named workspace holding treatment specifications. A project may belong to a
 * parent project (its group) and hold sub-projects.
 */
@Entity
@Table(name = "birds_project")
public class Project implements IEntity
{
	private static final long serialVersionUID = 1L;

	private long id;

	private String name;

	private String workSpace;

	private Project parent;

	/**
	 * Both sets start empty and non-null, so the add methods work on a new project.
	 */
	private Set<Project> children = new HashSet<Project>();

	private Set<TreatmentSpecification> treatmentSpecifications = new HashSet<TreatmentSpecification>();

	private ProjectProperties projectProperties = new ProjectProperties();

	public Project()
	{
	}

	public Project(String name, String workSpace)
	{
		this.name = name;
		this.workSpace = workSpace;
	}

	@Override
	@Id
	@GeneratedValue
	@Column(name = "project_id", nullable = false)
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

	@Column(name = "workSpace")
	public String getWorkSpace()
	{
		return workSpace;
	}

	public void setWorkSpace(String workSpace)
	{
		this.workSpace = workSpace;
	}

	/**
	 * Left out of JSON output, so serializing a tree walks down through children without looping
	 * back up through parent.
	 */
	@JsonIgnore
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "parent_id")
	public Project getParent()
	{
		return parent;
	}

	public void setParent(Project parent)
	{
		this.parent = parent;
	}

	/**
	 * Sub-projects are saved and removed with their parent.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	public Set<Project> getChildren()
	{
		return children;
	}

	public void setChildren(Set<Project> children)
	{
		this.children = children;
	}

	/**
	 * The child's parent field owns parent_id, since children is mapped by parent; adding to the
	 * set without setParent would store no link. A child whose name matches one already in the set
	 * is not added, because the set hashes on name.
	 */
	public void addChild(Project child)
	{
		child.setParent(this);
		children.add(child);
	}

	/**
	 * This side owns the project_id column of the specifications, which are saved and removed
	 * with their project. A specification removed on its own must leave this set first, or the
	 * cascade saves it again.
	 */
	@JsonIgnore
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn(name = "project_id")
	public Set<TreatmentSpecification> getTreatmentSpecifications()
	{
		return treatmentSpecifications;
	}

	public void setTreatmentSpecifications(Set<TreatmentSpecification> treatmentSpecifications)
	{
		this.treatmentSpecifications = treatmentSpecifications;
	}

	/**
	 * Here the set's own join column writes project_id, and the cascade saves the specification
	 * with the project. A specification equal to one already held is not added again.
	 */
	public void addTreatmentSpecification(TreatmentSpecification treatmentSpecification)
	{
		treatmentSpecification.setProject(this);
		treatmentSpecifications.add(treatmentSpecification);
	}

	public ProjectProperties getProjectProperties()
	{
		return projectProperties;
	}

	public void setProjectProperties(ProjectProperties projectProperties)
	{
		this.projectProperties = projectProperties;
	}

	public void setProperty(String key, String value) throws BirdsException
	{
		projectProperties.setProperty(key, value);
	}

	public String getProperty(String key)
	{
		return projectProperties.getProperty(key);
	}

	/**
	 * Project names are unique, so the name alone makes the identity.
	 */
	@Override
	public int hashCode()
	{
		// Renaming a project while it sits in a hash set, such as another project's children,
		// changes its hash, so the set can no longer find it.
		return (name == null) ? 0 : name.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof Project)) return false;
		Project other = (Project) obj;
		return (name == null) ? other.getName() == null : name.equals(other.getName());
	}

	@Override
	public String toString()
	{
		return "Project [name=" + name + ", workSpace=" + workSpace + "]";
	}
}
