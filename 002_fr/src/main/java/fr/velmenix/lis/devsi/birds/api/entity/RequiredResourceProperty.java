/*
 * Names one property that resources of a given ResourceType must carry, and flags whether it is a
 * key property; the entity is stored in birds_required_resource_property. Resource.checkResource
 * reads these records to reject resources missing the name and to collect the key names used for
 * ResourceProperties equality.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "birds_required_resource_property")
public class RequiredResourceProperty implements IEntity {

    private static final long serialVersionUID = 1L;
    private String propertyName;
    /**
     * Defaults to false. When true, checkResource adds propertyName to the key set, so resources
     * are compared on this value.
     */
    private boolean keyProperty;
    private ResourceType resourceType;
    private long id;

    public RequiredResourceProperty() {

    }

    public RequiredResourceProperty(String propertyName) {
	super();
	this.propertyName = propertyName;
    }

    @Override
    @Id
    @GeneratedValue
    @Column(name = "rrp_id", nullable = false)
    public long getId() {
	return id;
    }

    @Override
    public void setId(long jobId) {
	this.id = jobId;
    }

    @Column(nullable = false)
    public String getPropertyName() {
	return propertyName;
    }

    public void setPropertyName(String propertyName) {
	this.propertyName = propertyName;
    }

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "resrcType_id", insertable = false, updatable = false)
    public ResourceType getResourceType() {
	return resourceType;
    }

    public void setResourceType(ResourceType resourceType) {
	this.resourceType = resourceType;
    }

    public boolean isKeyProperty() {
	return keyProperty;
    }

    public void setKeyProperty(boolean keyProperty) {
	this.keyProperty = keyProperty;
    }

    @Override
    public String toString() {
	// The concatenation calls resourceType's toString, which reads the lazily loaded association.
	return "RequiredResourceProperty [keyProperty=" + keyProperty + ", propertyName=" + propertyName + ", resourceType=" + resourceType + "]";
    }

    
}
