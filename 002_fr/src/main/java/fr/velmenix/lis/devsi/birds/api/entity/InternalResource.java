/*
 * Persisted resource that belongs to an internal referential, stored in birds_internal_resource.
 * The type, properties and id it compares on are inherited from Resource. The constructor binds
 * the inherited properties object back to this resource. copyPropertiesTo copies property values
 * and key properties into another InternalResource.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * Local Resource.
 * 
 * 
 */

@Entity
@Table(name = "birds_internal_resource")
public class InternalResource extends Resource implements Cloneable, IEntity {

	private static final long serialVersionUID = 5019593093917303740L;

	private static Logger log = Logger.getLogger(InternalResource.class);

	private ResourcesReferential resourcesReferential;

	public InternalResource() {
	}

	/**
	 * Requires non-null type and referential, since the debug log reads both names. It also
	 * requires the inherited resourceProperties to be non-null after super(), because it links
	 * that object back to this resource.
	 */
	public InternalResource(ResourceType resourceType, ResourcesReferential resourcesReferential) {
		super();
		this.resourceType = resourceType;
		this.resourcesReferential = resourcesReferential;

		this.resourceProperties.setResource(this);
		log.debug("creating resource of type " + resourceType.getName() + " for referential " + resourcesReferential.getName());
	}

	/**
	 * Written on insert but never on update, so the owning referential cannot be moved to another
	 * by changing this field after the first save.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "resrcsRef_output_id", insertable = true, updatable = false)
	public ResourcesReferential getResourcesReferential() {
		return resourcesReferential;
	}

	public void setResourcesReferential(ResourcesReferential resourcesReferential) {
		this.resourcesReferential = resourcesReferential;
	}

	/**
	 * copy resourceProperties and their keys to destination resource
	 * 
	 * @param resource destination
	 */
	public void copyPropertiesTo(Resource resource) {
		Set<String> keys = getResourceProperties().getProperties().keySet();
		for (String key : keys) {
			String value = getResourceProperties().get(key);
			((InternalResource) resource).getResourceProperties().put(key, value);
			((InternalResource) resource).getResourceProperties().getKeysProperties().putAll(getResourceProperties().getKeysProperties());
		}
	}

	@Override
	@Transient
	public String getResourcesReferentialName() {
		return resourcesReferential.getName();
	}

	/**
	 * A constant hash always agrees with equals, but every instance lands in the same bucket.
	 * Lookups in sets such as InternalReferential's therefore check equals against every element.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Two resources are equal only when their type, properties and id all match; the owning
	 * referential plays no part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		InternalResource other = (InternalResource) obj;
		if (this.resourceType == null) {
			if (other.resourceType != null) {
				return false;
			}
		} else if (!this.resourceType.equals(other.resourceType)) {
			return false;
		}
		if (this.resourceProperties == null) {
			if (other.resourceProperties != null) {
				return false;
			}
		} else if (!this.resourceProperties.equals(other.resourceProperties)) {
			return false;
		}
		if(this.id != other.getId()){
			return false;
		}
		return true;
	}

}
