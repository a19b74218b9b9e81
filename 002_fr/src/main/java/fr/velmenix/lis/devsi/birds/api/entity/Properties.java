package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the key/value property holders. It carries no mapping: each subclass maps its map
 * itself, so this is not java.util.Properties nor a mapped superclass.
 */
public class Properties implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Map<String, String> properties = new HashMap<String, String>();

    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        // The map is taken as given; a null map makes every later get or set throw
        // NullPointerException.
        this.properties = properties;
    }

    /**
     * @return the value of the property, null when absent
     */
    public String getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String key, String value) throws BirdsException {
        // Only the key is checked: a null value is stored, and put makes no check at all.
        if (key == null) {
            throw new BirdsException("Property key is null !");
        }
        properties.put(key, value);
    }

    public void put(String key, String value) {
        properties.put(key, value);
    }
}
