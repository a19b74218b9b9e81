package fr.velmenix.lis.devsi.birds.api.entity;

import java.io.Serializable;

/**
 * Interface that the persistent objects must implement
 */
public interface IEntity extends Serializable {

    /**
     * Sets the id.
     * 
     * @param id
     *            the new id
     */
    void setId(long id);

    /**
     * Gets the id.
     * 
     * @return the id
     */
    long getId();

}
