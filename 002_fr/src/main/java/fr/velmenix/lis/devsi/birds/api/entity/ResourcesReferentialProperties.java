/*
 * Embeddable string key/value bag for a resources referential.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.Table;

import org.hibernate.annotations.CollectionOfElements;
import org.hibernate.annotations.MapKey;

@Embeddable
@Table(name="birds_resources_referential_properties")
public class ResourcesReferentialProperties extends Properties
{
    private static final long serialVersionUID = -2211106382602850748L;

    /**
     * Maps the bag as an eagerly loaded element collection, one row per entry, with the key in the
     * property_key column.
     */
    @Override
    @CollectionOfElements(fetch=FetchType.EAGER)
    @MapKey(columns = @Column(name="property_key"))
    public Map<String,String> getProperties(){
        return properties;
    }
}
