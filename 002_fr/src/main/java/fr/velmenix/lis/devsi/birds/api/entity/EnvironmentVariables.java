/*
 * Stores the environment variables of one executable as a persisted map keyed by property_key and
 * loaded eagerly, in an entity with its own generated id. Executable creates one in its
 * constructor with itself as owner and writes to it through addEnvironmentvariable. The
 * executable_id column is unique, so each executable has at most one such row.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.CollectionOfElements;
import org.hibernate.annotations.MapKey;

/**
 * An object that represents environment variables added or removed by an enviroment module.
 * 
 */
@Entity
@Table(name = "birds_envVar")
public class EnvironmentVariables extends Properties implements IEntity {

    private static final long serialVersionUID = 2068151408343655093L;

    private long id;
    /** The executable. */
    private Executable executable;

    public EnvironmentVariables() {
        /* Default constructor required. */
    }

    /**
     * Sets the back-reference that forms the owning side of the one-to-one Executable declares
     * with mappedBy; without it, the link is not stored.
     */
    public EnvironmentVariables(Executable executable) {
        super();
        this.executable = executable;
    }

    // Get / Set
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    @Id
    @GeneratedValue
    @Column(name = "envVar_id", nullable = false)
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "executable_id", unique = true)
    public Executable getExecutable() {
        // Lazy and excluded from JSON, so serializing the variables does not pull in the
        // executable.
        return executable;
    }

    public void setExecutable(Executable executable) {
        this.executable = executable;
    }

    @CollectionOfElements(fetch = FetchType.EAGER)
    @MapKey(columns = @Column(name = "property_key"))
    @Override
    public Map<String, String> getProperties() {
        return properties;
    }

}
