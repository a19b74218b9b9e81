/*
 * Embeddable key/value bag for a resource type, whose map loads eagerly as an element collection
 * keyed by the property_key column.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.Table;

import org.hibernate.annotations.CollectionOfElements;
import org.hibernate.annotations.MapKey;

@Embeddable
@Table(name="birds_resource_type_properties")
public class ResourceTypeProperties extends Properties
{
    private static final long serialVersionUID = 2101013881914377098L;

    /**
     * Key set of the same map getProperties exposes, which ResourceType.addProperties walks to
     * copy entries.
     */
    public Set<String> stringPropertyNames()
    {
        return properties.keySet();
    }

    @Override
    @CollectionOfElements(fetch=FetchType.EAGER)
    @MapKey(columns = @Column(name="property_key"))
    public Map<String, String> getProperties() {
        return properties;
    }
}
