/*
 * Holds an executable's free-form settings as a map embedded in the executable, persisted as an
 * eagerly loaded element collection keyed by property_key; Executable.setProperty and getProperty
 * read and write through it.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.Table;

import org.hibernate.annotations.CollectionOfElements;
import org.hibernate.annotations.MapKey;

/** 
 * An object that represents an association executable.
 */
@Embeddable
@Table(name = "birds_executable_properties")
public class ExecutableProperties extends Properties{

    private static final long serialVersionUID = -8922458948677816586L;

    @CollectionOfElements(fetch = FetchType.EAGER)
    @MapKey(columns = @Column(name = "property_key"))
    @Override
    public Map<String, String> getProperties() {
        return this.properties;
    }

}
