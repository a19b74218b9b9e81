/*
 * Maps a declaration XML element onto Java objects through JAXB annotations, so an unmarshaller
 * fills these classes from a document and a marshaller writes them back. The outer type holds four
 * repeatable child element lists: resource types, referentials, referential devices and projects.
 * Each nested static class binds one of those children, with XML attributes as String or Boolean
 * fields and repeated sub-elements as further lists. Lists are created lazily by their getters and
 * have no setters, so callers add or remove entries on the returned live list. Field access is
 * used, so JAXB reads and writes the fields directly and never calls these accessors.
 */
package fr.velmenix.lis.devsi.birds.api.specification.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds every non-static, non-transient field. propOrder fixes the order in which the
 * four child groups are written on marshal: all ResourceType elements first, then Referential,
 * then ReferentialDevice, then Project.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclarationType", propOrder = {
        "resourceType",
        "referential",
        "referentialDevice",
        "project"
})
public class DeclarationType {

    // Each list field stays null until its getter or the unmarshaller creates it. Read it through
    // the getter rather than directly, so a declaration with no children of this kind gives an
    // empty list instead of null.
    @XmlElement(name = "ResourceType")
    protected List<DeclarationType.ResourceType> resourceType;
    @XmlElement(name = "Referential")
    protected List<DeclarationType.Referential> referential;
    @XmlElement(name = "ReferentialDevice")
    protected List<DeclarationType.ReferentialDevice> referentialDevice;
    @XmlElement(name = "Project")
    protected List<DeclarationType.Project> project;

    // Returns the same list instance on every call once created, so changes made to it become part
    // of this object and are marshalled. There is no setter, so replacing the content means
    // clearing and refilling this list. The other list getters follow the same pattern.
    public List<DeclarationType.ResourceType> getResourceType() {
        if (resourceType == null) {
            resourceType = new ArrayList<DeclarationType.ResourceType>();
        }
        return this.resourceType;
    }

    public List<DeclarationType.Referential> getReferential() {
        if (referential == null) {
            referential = new ArrayList<DeclarationType.Referential>();
        }
        return this.referential;
    }

    public List<DeclarationType.ReferentialDevice> getReferentialDevice() {
        if (referentialDevice == null) {
            referentialDevice = new ArrayList<DeclarationType.ReferentialDevice>();
        }
        return this.referentialDevice;
    }

    public List<DeclarationType.Project> getProject() {
        if (project == null) {
            project = new ArrayList<DeclarationType.Project>();
        }
        return this.project;
    }

    // Binds one Project child. Its name attribute is mandatory in the schema, parent and workspace
    // are optional, and any number of ProjectProperty name/value pairs may appear as child
    // elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "projectProperty"
    })
    public static class Project {

        @XmlElement(name = "ProjectProperty")
        protected List<ProjectProperty> projectProperty;
        // required=true shapes the schema only. Without schema validation an absent attribute
        // still leaves this field null, so callers should not assume it is set.
        @XmlAttribute(name = "name", required = true)
        protected String name;
        @XmlAttribute(name = "parent")
        protected String parent;
        @XmlAttribute(name = "workspace")
        protected String workspace;

        public List<ProjectProperty> getProjectProperty() {
            if (projectProperty == null) {
                projectProperty = new ArrayList<ProjectProperty>();
            }
            return this.projectProperty;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String value) {
            parent = value;
        }

        public String getWorkspace() {
            return workspace;
        }

        public void setWorkspace(String value) {
            workspace = value;
        }

        // A single name/value attribute pair with no children. Entries repeating the same name are
        // kept as separate list items, in document order.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ProjectProperty {

            @XmlAttribute(name = "name", required = true)
            protected String name;
            @XmlAttribute(name = "value", required = true)
            protected String value;

            public String getName() {
                return name;
            }

            public void setName(String value) {
                name = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

    }

    // Binds one Referential child. It names a device through its device attribute as a plain
    // string, and lists resource types by name only.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "resourceType"
    })
    public static class Referential {

        // Marked required, meaning the schema expects at least one ResourceType child. The getter
        // still returns an empty list when none were read.
        @XmlElement(name = "ResourceType", required = true)
        protected List<DeclarationType.Referential.ResourceType> resourceType;
        @XmlAttribute(name = "name", required = true)
        protected String name;
        @XmlAttribute(name = "device", required = true)
        protected String device;
        @XmlAttribute(name = "readOnly")
        protected Boolean readOnly;

        public List<DeclarationType.Referential.ResourceType> getResourceType() {
            if (resourceType == null) {
                resourceType = new ArrayList<DeclarationType.Referential.ResourceType>();
            }
            return this.resourceType;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String value) {
            device = value;
        }

        // Returns a Boolean, so it is null when the readOnly attribute was absent, and unboxing it
        // straight into a boolean then throws NullPointerException. Comparing with Boolean.TRUE
        // treats absence as false.
        public Boolean isReadOnly() {
            return readOnly;
        }

        public void setReadOnly(Boolean value) {
            readOnly = value;
        }

        // A separate class from the top-level DeclarationType.ResourceType: it carries only a name
        // attribute and no RequiredProperty children.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ResourceType {

            @XmlAttribute(name = "name", required = true)
            protected String name;

            public String getName() {
                return name;
            }

            public void setName(String value) {
                name = value;
            }

        }

    }

    // Binds one ReferentialDevice child. It has a name and a class attribute, any number of
    // DeviceProperty entries and at most one Connection, written in that element order on marshal.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "deviceProperty",
            "connection"
    })
    public static class ReferentialDevice {

        @XmlElement(name = "DeviceProperty")
        protected List<ReferentialDevice.DeviceProperty> deviceProperty;
        // A single element, not a list. It is null when the Connection child is absent, and its
        // getter does no lazy creation.
        @XmlElement(name = "Connection")
        protected ReferentialDevice.Connection connection;
        @XmlAttribute(name = "name", required = true)
        protected String name;
        // Named clazz because class is a reserved word in Java. The annotation maps it back to the
        // XML attribute named class.
        @XmlAttribute(name = "class", required = true)
        protected String clazz;

        public List<ReferentialDevice.DeviceProperty> getDeviceProperty() {
            if (deviceProperty == null) {
                deviceProperty = new ArrayList<ReferentialDevice.DeviceProperty>();
            }
            return this.deviceProperty;
        }

        public ReferentialDevice.Connection getConnection() {
            return connection;
        }

        public void setConnection(ReferentialDevice.Connection value) {
            connection = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        public String getClazz() {
            return clazz;
        }

        public void setClazz(String value) {
            clazz = value;
        }

        // Holds the four required connection attributes as plain strings exactly as they appear in
        // the XML. None of them is parsed or checked here.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Connection {

            @XmlAttribute(name = "login", required = true)
            protected String login;
            @XmlAttribute(name = "passwd", required = true)
            protected String passwd;
            @XmlAttribute(name = "driver", required = true)
            protected String driver;
            @XmlAttribute(name = "url", required = true)
            protected String url;

            public String getLogin() {
                return login;
            }

            public void setLogin(String value) {
                login = value;
            }

            public String getPasswd() {
                return passwd;
            }

            public void setPasswd(String value) {
                passwd = value;
            }

            public String getDriver() {
                return driver;
            }

            public void setDriver(String value) {
                driver = value;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String value) {
                url = value;
            }

        }

        // Same name/value shape as Project.ProjectProperty, but a separate class, so the two
        // cannot be mixed in the lists that hold them.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class DeviceProperty {

            @XmlAttribute(name = "name", required = true)
            protected String name;
            @XmlAttribute(name = "value", required = true)
            protected String value;

            public String getName() {
                return name;
            }

            public void setName(String value) {
                name = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

    }

    // Binds a top-level ResourceType child. It has a mandatory name and lists RequiredProperty
    // entries, each naming a property and optionally flagging it as a key.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "requiredProperty"
    })
    public static class ResourceType {

        @XmlElement(name = "RequiredProperty")
        protected List<DeclarationType.ResourceType.RequiredProperty> requiredProperty;
        @XmlAttribute(name = "name", required = true)
        protected String name;

        public List<DeclarationType.ResourceType.RequiredProperty> getRequiredProperty() {
            if (requiredProperty == null) {
                requiredProperty = new ArrayList<DeclarationType.ResourceType.RequiredProperty>();
            }
            return this.requiredProperty;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            name = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RequiredProperty {

            @XmlAttribute(name = "propertyName", required = true)
            protected String propertyName;
            /**
             * Null when the attribute is absent, so isKeyProperty can return null as well as true
             * or false.
             */
            @XmlAttribute(name = "keyProperty")
            protected Boolean keyProperty;

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String value) {
                propertyName = value;
            }

            public Boolean isKeyProperty() {
                return keyProperty;
            }

            public void setKeyProperty(Boolean value) {
                keyProperty = value;
            }

        }

    }

}
