/*
 * Supplies the key_prop column, the value column of up to 10000 characters, and content-based
 * equality to the property row entities; the subclasses add everything else.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * A key/value property row; each subclass maps its id and the entity it belongs to.
 */
@MappedSuperclass
public abstract class KeyValueProperty implements IEntity {

    private static final long serialVersionUID = 1L;
    private String key;
    private String value;

    public KeyValueProperty() {

    }

    public KeyValueProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Column(name = "key_prop")
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Column(name = "value", length = 10000)
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Built on key and value, so two rows with the same content are equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: key "a" with a null value gives 31 * (31 + 97) + 0 = 3968.
        result = prime * result + ((key == null) ? 0 : key.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing classes rather than using instanceof keeps rows of different owner types
        // apart: a JobProperties and a BagJobProperties with the same key and value are not equal.
        if (obj == null || getClass() != obj.getClass())
            return false;
        KeyValueProperty other = (KeyValueProperty) obj;
        return (key == null ? other.key == null : key.equals(other.key)) && (value == null ? other.value == null : value.equals(other.value));
    }
}
