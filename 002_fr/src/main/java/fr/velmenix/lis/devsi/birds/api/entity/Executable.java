package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * An object that represents an executable program file (libraries
 * with main() function).
 */
@Entity
@Table(name = "birds_executable")
@Inheritance(strategy = InheritanceType.JOINED)
public class Executable implements IEntity {

    private static final long serialVersionUID = 8698829003490734478L;
    
    private long id;

    /** The executable path. */
    private String executablePath;
    /** The version. */
    private String version;
    /** The user. */
    private String user;
    /** The host. */
    private String host;
    /** The environmentVariables. */
    private EnvironmentVariables environmentVariables;
    /** The executableProperties. */
    private ExecutableProperties executableProperties;
    // Constructor ------------------------------------------------------------
    /**
     * Instantiates a new executable.
     */
    public Executable() {
        // Each new executable gets its own empty variable set already linked back to it, so
        // addEnvironmentvariable never meets a null.
        environmentVariables = new EnvironmentVariables(this);
        // The property holder starts empty and is never null on a new instance.
        executableProperties = new ExecutableProperties();
    }

    // Get / Set --------------------------------------------------------------
    @Override
    @Id
    @GeneratedValue
    @Column(name = "executable_id")
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }
    /**
     * Returns executablePath.
     * 
     * @return The executablePath.
     */
    @Column(name = "path", nullable = false)
    public String getExecutablePath() {
        return executablePath;
    }

    /**
     * Sets executablePath.
     * 
     * @param executablePath
     *            The executablePath to set.
     */
    public void setExecutablePath(String executablePath) {
        this.executablePath = executablePath;
    }

    /**
     * Gets the version.
     * 
     * @return the version
     */
    @Column(name = "version", nullable = true)
    public String getVersion() {
        return version;
    }

    /**
     * Sets the version.
     * 
     * @param version
     *            the new version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns user.
     * 
     * @return The user.
     */
    public String getUser() {
        return user;
    }

    /**
     * Sets user.
     * 
     * @param user
     *            The user to set.
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Returns host.
     * 
     * @return The host.
     */
    public String getHost() {
        return host;
    }

    /**
     * Sets host.
     * 
     * @param host
     *            The host to set.
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Returns executableProperties.
     * 
     * @return The executableProperties.
     */
    public ExecutableProperties getExecutableProperties() {
        return executableProperties;
    }

    /**
     * Sets executableProperties.
     * 
     * @param executableProperties
     *            The executableProperties to set.
     */
    public void setExecutableProperties(ExecutableProperties executableProperties) {
        this.executableProperties = executableProperties;
    }

    /**
     * Set a Property.
     * 
     * @param key
     *            The key
     * @param value
     *            The value
     * @throws BirdsException
     * 
     */
    public void setProperty(String key, String value) throws BirdsException {
        // A null key is refused with an exception instead of reaching the map.
        if (key == null) {
            throw new BirdsException("Property key is null !");
        }
        getExecutableProperties().put(key, value);
    }

    /**
     * Null when the key is absent.
     */
    public String getProperty(String name) {
        return getExecutableProperties().getProperty(name);
    }

    /**
     * Gets the environmentVariables.
     * 
     * @return the environmentVariables
     */
    @OneToOne(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, mappedBy = "executable")
    public EnvironmentVariables getEnvironmentVariables() {
        return environmentVariables;
    }

    /**
     * Sets the environmentVariables.
     * 
     * @param environmentVariables
     *            the new environmentVariables
     */
    public void setEnvironmentVariables(EnvironmentVariables environmentVariables) {
        this.environmentVariables = environmentVariables;
    }

    /**
     * Add an environmentVariables.
     * 
     * @param key
     * @param value
     */
    public void addEnvironmentvariable(String key, String value) {
        // Added to the linked set, which is saved along with the executable through the cascade.
        getEnvironmentVariables().put(key, value);
    }

}
