/*
 * Holds one resource's string attributes in a map persisted as an element collection, along with a
 * persisted set of key names; the entity is stored in birds_resource_properties. keysProperties is
 * a transient map built from keyNames and properties by updateKeysProperties, which setKeyNames
 * and addPropertyKey call. When keysProperties is non-empty, equals and hashCode use only those
 * key values; otherwise they use the whole properties map. Each row links to its owning Resource
 * through a unique non-null abstract_resource_id, and may carry a group job id. hasBeenProducedBy
 * resolves the "jobId" property to a Job through the core job service.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreJobService;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.JobServiceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.hibernate.annotations.CollectionOfElements;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.MapKey;

@Entity
@Table(name = "birds_resource_properties")
public class ResourceProperties implements IEntity, Serializable {
    
    private static Logger log = Logger.getLogger(ResourceProperties.class);
    
    private static final long serialVersionUID = 1352070233669757106L;

    protected Map<String, String> properties = new HashMap<String, String>();

    private Set<String> keyNames = new HashSet<String>();

    /**
     * This map is transient, so it is filled only by updateKeysProperties or setKeysProperties,
     * not loaded from the database.
     */
    private Map<String, String> keysProperties = new HashMap<String, String>();

    private Resource resource;

    private long id;

    /**
     * A boxed Long so the nullable groupJob_id column can hold no group.
     */
    private Long idGroupJob;

    public ResourceProperties() {

    }

    /**
     * Copies only the property entries of the given resource's properties. Key names,
     * keysProperties, the owning resource and the id are not copied, and the resource and its
     * properties must be non-null.
     */
    public ResourceProperties(Resource resource) {
	Map<String, String> initialProperties = resource.getResourceProperties().getProperties();
	for (String key : initialProperties.keySet()) {
	    properties.put(key, initialProperties.get(key));
	}
    }

    @Override
    @Id
    @GeneratedValue
    @Column(name = "resrc_prop_id", nullable = false)
    public long getId() {
	return id;
    }

    @Override
    public void setId(long resourceId) {
	this.id = resourceId;
    }

    @Index(name = "idx_groupId")
    @Column(name = "groupJob_id", nullable = true)
    public Long getIdGroupJob() {
	return idGroupJob;
    }

    public void setIdGroupJob(Long idGroupJob) {
	this.idGroupJob = idGroupJob;
    }
    
    @Transient
    public String getName() {
	return properties.get("name");
    }

    @Transient
    public String getVersion() {
	return properties.get("version");
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	// Follows the same choice as equals. For example, with keysProperties {name=a} the result is
	// 31 + {name=a}.hashCode(), whatever the other entries are.
	if (keysProperties.size()!=0) {
	    result = prime * result + ((keysProperties == null) ? 0 : keysProperties.hashCode());
	} else {
	    result = prime * result + ((properties == null) ? 0 : properties.hashCode());
	}
	
	return result;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;

	ResourceProperties other = (ResourceProperties) obj;
	
	// Key mode: the key-name sets must match and each key value must be equal. Other properties
	// are ignored, so {name=a, v=1} equals {name=a, v=2} when only name is a key.
	if (keysProperties != null && keysProperties.size()!=0) {
	    if (other.getKeysProperties() == null)
		return false;
	    Set<String> keysKeysProperties = keysProperties.keySet();
	    Set<String> keysOtherKeysProperties = other.getKeysProperties().keySet();
	    if (!keysKeysProperties.equals(keysOtherKeysProperties)) {
		return false;
		}
	    for (String key : keysKeysProperties) {
		if (!keysProperties.get(key).equals(other.getKeysProperties().get(key))) {
		    return false;
		}
	    }
	} else {
	    // Full mode: both maps must have the same key set, and each value is compared with nulls
	    // treated as equal to each other.
	    if (properties == null && other.getProperties() != null)
		return false;
	    Set<String> keysProperties = new HashSet<String>();
	    keysProperties.addAll(properties.keySet());
	    Set<String> otherKeysProperties = other.getProperties().keySet();
	    if (!keysProperties.equals(otherKeysProperties)) {
		return false;
	    }
	    for (String key : keysProperties) {
		if (properties.get(key) == null && other.getProperties().get(key) != null) {
		    return false;
		}
		if (properties.get(key) != null && other.getProperties().get(key) == null) {
		    return false;
		}
		if (properties.get(key) != null && other.getProperties().get(key) != null) {
		    if (!properties.get(key).equals(other.getProperties().get(key))) {
			return false;
		    }
		}
	    }
	}

	return true;
    }

    private void updateKeysProperties() {
	// Only adds entries for key names whose value is non-null, and never removes entries. A later
	// put therefore does not refresh this map, so key values must be present before key names are
	// set.
	for (String key : keyNames) {
	    if (properties.get(key) != null) {
		keysProperties.put(key, properties.get(key));
	    }
	}
    }
    
    public void addPropertyKey(String keyName) {
	keyNames.add(keyName);
	updateKeysProperties();
    }

    public String get(String key) {
	return properties.get(key);
    }

    /**
     * Key names are persisted in their own element-collection table.
     */
    @CollectionOfElements
    public Set<String> getKeyNames() {
	return keyNames;
    }

    /**
     * Replaces the set and recomputes keysProperties from the properties present at this moment.
     */
    public void setKeyNames(Set<String> keyNames) {
	this.keyNames = keyNames;
	updateKeysProperties();
    }

    @Transient
    public Map<String, String> getKeysProperties() {
	return keysProperties;
    }

    /**
     * Stores the map as given, with no check against keyNames.
     */
    public void setKeysProperties(Map<String, String> keysProperties) {
	this.keysProperties = keysProperties;
    }

    /**
     * Does not touch keysProperties, even when the key is a key name.
     */
    public void put(String key, String value) {
	properties.put(key, value);
    }

    public void setProperty(String key, String value) {
	put(key, value);
    }

    public String getProperty(String key) {
	return get(key);
    }

    public boolean containsKey(String key) {
	return properties.containsKey(key);
    }

    /**
     * Loaded eagerly with the owner. Values are stored in resource_property_value, up to 10000
     * characters, and keys in resource_property_key.
     */
    @CollectionOfElements(fetch = FetchType.EAGER)
    @Column(name="resource_property_value",length=10000,nullable=true)
    @MapKey(columns = @Column(name="resource_property_key"))
    public Map<String, String> getProperties() {
	return properties;
    }

    public void setProperties(Map<String, String> properties) {
	this.properties = properties;
    }

    /**
     * Owning side of Resource's one-to-one link. The unique, non-null join column means this must
     * be set before persisting, and each resource has at most one properties row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "abstract_resource_id", unique = true, nullable = false)
    public Resource getResource() {
	return resource;
    }

    public void setResource(Resource resource) {
	this.resource = resource;
    }

    public Job hasBeenProducedBy() throws JobServiceException, FatalException {
        // Long.valueOf throws NumberFormatException when "jobId" is missing or is not a number.
        Long id = Long.valueOf(getProperty("jobId"));
        ICoreJobService service = CoreJobServiceFactory.getInstance();
        Job t = service.getJob(id.longValue(), Job.class);
        return t;
    }

    /**
     * Returns the map's live key view, so removing a key from it also removes the property.
     */
    public Set<String> keysSet() {
	return properties.keySet();
    }
    
    @Override
    public String toString() {
        return "ResourceProperties [id=" + id + " properties=" + properties + "idGroup=" + idGroupJob + "]";
    }

    /**
     * Overwrites matching entries in the target. On each pass, this object's keysProperties is
     * merged into the target's. The target's keyNames are left unchanged, and when this map is
     * empty no key values are copied at all.
     */
    public void copyPropertiesTo(ResourceProperties resourceProperties){
        Set<String> keys = this.getProperties().keySet();
        for (String key : keys) {
            String value = this.get(key);
            resourceProperties.put(key, value);
            resourceProperties.getKeysProperties().putAll(this.getKeysProperties());
        }
    }

    /**
     * Merges the other object's entries and key names into this one by adding to the existing set
     * in place. keysProperties is not recomputed, so it stays stale until setKeyNames or
     * addPropertyKey runs.
     */
    public void addProperties(ResourceProperties resourceProperties) {
        Set<String> keys = resourceProperties.keysSet();
        for (String key : keys) {
            String value = resourceProperties.get(key);
            put( key, value );
        }
        this.getKeyNames().addAll(resourceProperties.getKeyNames());
    }
}
