/*
 * Defines the abstract base entity for resources, mapped with joined inheritance so each subclass
 * adds its own table to birds_resource. Each resource has one ResourceType and one
 * ResourceProperties that holds its string attributes, and most accessors delegate to that
 * properties object. Equality compares type and properties. checkResource validates the properties
 * against the type's required properties and records the key names on them, which switches
 * ResourceProperties equality to key values only. Subclasses supply getResourcesReferentialName.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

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
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.hibernate.annotations.ForeignKey;

@Entity
@Table(name = "birds_resource")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class Resource implements IEntity {

    private static final long serialVersionUID = 5019593093917303740L;

    private static Logger log = Logger.getLogger(Resource.class);
    
    protected long id;

    protected ResourceType resourceType;

    /**
     * Starts as an empty instance so the delegating getters work before any properties are
     * attached. setResourceProperties can still replace it with null.
     */
    protected ResourceProperties resourceProperties = new ResourceProperties();

    public Resource() {

    }

    public Resource(ResourceType resourceType) {
	this();
	this.resourceType = resourceType;
    }

    @Override
    @Id
    @GeneratedValue
    @Column(name = "abstract_resource_id", nullable = false)
    public long getId() {
	return id;
    }

    @Override
    public void setId(long resourceId) {
	this.id = resourceId;
    }

    @Override
    public int hashCode() {
	// constant hash: equality is decided by equals only
	return 0;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;

	Resource other = (Resource) obj;
	if (resourceType == null) {
	    if (other.resourceType != null)
		return false;
	} else if (!resourceType.equals(other.resourceType))
	    return false;
	// Delegates to ResourceProperties.equals. Once key names are set, two resources of the same
	// type with equal key values are equal even when their other properties differ.
	if (resourceProperties == null) {
	    if (other.resourceProperties != null)
		return false;
	} else if (!resourceProperties.equals(other.resourceProperties))
	    return false;
	return true;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "resrcType_id")
    @ForeignKey(name = "resrcType_id")
    public ResourceType getResourceType() {
	return resourceType;
    }

    public void setResourceType(ResourceType resourceType) {
	this.resourceType = resourceType;
    }

   @Transient
    public String getName() throws BirdsException {
	// The name comes from the "name" entry. When that entry is missing, the BirdsException message
	// embeds this resource's toString.
	if(resourceProperties.getName() == null)
	   throw new BirdsException("No attribute 'name' defined for resource "+this);
	return resourceProperties.getName();
    }
    
    /**
     * mappedBy makes ResourceProperties.resource the owning side, so the stored link only exists
     * if that back-reference is set. Cascade ALL persists and removes the properties together with
     * the resource.
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "resource")
    public ResourceProperties getResourceProperties() {
	return resourceProperties;
    }

    public void setResourceProperties(ResourceProperties resourceProperties) {
	this.resourceProperties = resourceProperties;
    }

    /**
     * Sets the back-reference before attaching the properties. Use this method rather than the
     * plain setter whenever the link must be persisted.
     */
    public void addResourceProperties(ResourceProperties resourceProperties) {
	resourceProperties.setResource(this);
	setResourceProperties(resourceProperties);
    }

    
    @Transient
    public abstract String getResourcesReferentialName();
    
    @Transient
    public String getVersion() {
	return this.resourceProperties.getVersion();
    }

    public String getProperty(String name) {
	return this.resourceProperties.getProperty(name);
    }

    /**
     * Here and in isNotNullProperty, a key mapped to a null value counts as absent.
     */
    public boolean hasProperty(String name) {
        return this.getProperty( name ) != null;
    }

    public boolean isNotNullProperty(String name) {
        return this.resourceProperties.getProperty(name) != null;
    }
    
    @Override
    public String toString() {

        String value = "Resource [Id =" + this.id;

        // The type's id and name are read here, so printing touches the lazy association.
        if(resourceType != null)
            value += ", resourceType= id " + resourceType.getId() + " " + resourceType.getName();
        if(resourceProperties != null)
            value += ", resourceProperties= id " + resourceProperties.getId() + " "+ resourceProperties;

        value += "]";
        
        return value;
    }

    public void setProperty(String name, String value) throws BirdsException {
	getResourceProperties().setProperty(name, value);
    }

    /**
     * Checks each required property of the type in turn, and the first missing name throws. The
     * check looks only at whether the key exists, so a key with a null value passes. For example,
     * with required {name (key), version} and properties {name=a, version=1}, keyNames becomes
     * {name} and keysProperties {name=a}; without version, the exception names the element, its
     * specification and its project.
     */
    public void checkResource(IIOSpecificationElement iioSpecificationElement) throws BirdsException {
	Set<String> propertiesNames = getResourceProperties().keysSet();
	// the checking will add key names to resourceProperties
	Set<String> keyNames = new HashSet<String>();
	for (RequiredResourceProperty requiredResourceProperty : resourceType.getRequiredResourceProperties()) {
	    if (!propertiesNames.contains(requiredResourceProperty.getPropertyName())) {
    		log.debug("throw exception missing required property");
		throw new BirdsException("Missing required property " + requiredResourceProperty.getPropertyName() + " for resource  : " + this + "\n"
			+ "Check your rules for : " + iioSpecificationElement + ", specification : "
			+ iioSpecificationElement.getTreatmentSpecification().getName() + ", project : "
			+ iioSpecificationElement.getTreatmentSpecification().getProject().getName());
	    }
	    if (requiredResourceProperty.isKeyProperty()) {
		keyNames.add(requiredResourceProperty.getPropertyName());
	    }
	}
	// Replaces the previous key names instead of merging them. The setter recomputes
	// keysProperties from the current properties.
	getResourceProperties().setKeyNames(keyNames);
    }
}
