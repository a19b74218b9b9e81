/*
 * Exposes database connection settings (driver, url, login and passwd) as lookups by those keys in
 * the inherited property map. The map is persisted as an element collection keyed by the
 * property_key column; the getters are transient, so only the map is stored.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Transient;

import org.hibernate.annotations.CollectionOfElements;
import org.hibernate.annotations.MapKey;

public class DatabaseProperties extends ReferentialDeviceProperties {

    private static final long serialVersionUID = 2620598693154847757L;

    @CollectionOfElements
    @MapKey(columns = @Column(name = "property_key"))
    @Override
    public Map<String, String> getProperties() {
        return properties;
    }

    @Transient
    public String getDriver() {
        return getProperty("driver");
    }

    @Transient
    public String getUrl() {
        return getProperty("url");
    }

    /**
     * Returns login.
     * 
     * @return The login.
     */
    @Transient
    public String getLogin() {
        return getProperty("login");
    }

    /**
     * Returns passwd.
     * 
     * @return The passwd.
     */
    @Transient
    public String getPasswd() {
        return getProperty("passwd");
    }
}
