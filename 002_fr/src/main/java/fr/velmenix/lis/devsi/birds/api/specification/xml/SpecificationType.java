/*
 * Holds the in-memory form of a specification document as a tree of JAXB-bound beans. A
 * SpecificationType owns a list of Treatment entries, and each Treatment owns an executable block,
 * optional parameters, inputs and outputs, plus its own attributes. Every class uses field access,
 * so the unmarshaller fills the annotated fields directly, and the getters and setters serve only
 * the program's own code. List-valued members have no setters: their getters create the list on
 * first use and hand out the live list for callers to modify. Some getters substitute default text
 * when an attribute was absent.
 */
package fr.velmenix.lis.devsi.birds.api.specification.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Beans used in the XML file. Bean hierarchy is essentially linked with the hierarchy of the XML file.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecificationType", propOrder = {
    "treatment"
})
public class SpecificationType {

    // Collects each Treatment child element into this list in document order. The required flag is
    // not checked by this class: a document with no Treatment child can leave the field null
    // unless the schema that XmlManager attaches to its unmarshaller rejects the document first.
    @XmlElement(name = "Treatment", required = true)
    protected List<Treatment> treatment;

    // Never returns null. A null field is replaced by an empty ArrayList that is stored back, so
    // later calls work on that same list. The result is the live backing list, which is why there
    // is no setter: callers add Treatment objects to it, and the marshaller writes them out in
    // list order.
    public List<Treatment> getTreatment() {
        if (treatment == null) {
            treatment = new ArrayList<Treatment>();
        }
        return this.treatment;
    }


    // propOrder fixes the order in which the marshaller writes the four child elements, and it
    // must list Java field names, not XML element names. If a field is renamed without updating
    // it, building the JAXB context fails, which XmlManager's constructor reports as an
    // XmlManagerException. The empty type name makes this an anonymous type nested in its parent
    // element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "executableSpecification",
        "parametersSpecification",
        "inputsSpecification",
        "outputsSpecification"
    })
    public static class Treatment {

        // Marked required, yet nothing here enforces it. If the element is absent and schema
        // validation lets the document through, getExecutableSpecification returns null.
        @XmlElement(name = "ExecutableSpecification", required = true)
        protected ExecutableSpecification executableSpecification;
        // Optional, so null is a normal result of the getter when the document has no
        // ParametersSpecification element; callers have to check for it before reading its lists.
        @XmlElement(name = "ParametersSpecification")
        protected ParametersSpecification parametersSpecification;
        @XmlElement(name = "InputsSpecification", required = true)
        protected InputsSpecification inputsSpecification;
        @XmlElement(name = "OutputsSpecification")
        protected OutputsSpecification outputsSpecification;
        // name is the only required attribute of Treatment; every other attribute below stays null
        // when it is absent from the element.
        @XmlAttribute(name = "name", required = true)
        protected String name;
        @XmlAttribute(name = "ruleFlowId")
        protected String ruleFlowId;
        // The attribute flags use the Boolean wrapper, so an absent attribute stays null and
        // remains distinct from an explicit false.
        @XmlAttribute(name = "checkIfNewTreatmentAlreadyPerformed")
        protected Boolean checkIfNewTreatmentAlreadyPerformed;
        @XmlAttribute(name = "removeGroupHistory")
        protected Boolean removeGroupHistory;
        @XmlAttribute(name = "removeHistory")
        protected Boolean removeHistory;
        @XmlAttribute(name = "useJobScheduler")
        protected Boolean useJobScheduler;
        @XmlAttribute(name = "priority")
        protected Boolean priority;

        public ExecutableSpecification getExecutableSpecification() {
            return executableSpecification;
        }

        public void setExecutableSpecification(ExecutableSpecification value) {
            this.executableSpecification = value;
        }

        public ParametersSpecification getParametersSpecification() {
            return parametersSpecification;
        }

        public void setParametersSpecification(ParametersSpecification value) {
            this.parametersSpecification = value;
        }

        public InputsSpecification getInputsSpecification() {
            return inputsSpecification;
        }

        public void setInputsSpecification(InputsSpecification value) {
            this.inputsSpecification = value;
        }

        public OutputsSpecification getOutputsSpecification() {
            return outputsSpecification;
        }

        public void setOutputsSpecification(OutputsSpecification value) {
            this.outputsSpecification = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getRuleFlowId() {
            return ruleFlowId;
        }

        public void setRuleFlowId(String value) {
            this.ruleFlowId = value;
        }

        // Returns the wrapper exactly as stored, so the result is null when the attribute was
        // absent. Assigning that result to a primitive boolean then throws NullPointerException
        // through unboxing. The other flag getters of Treatment, including isPriority, behave the
        // same way.
        public Boolean isCheckIfNewTreatmentAlreadyPerformed() {
            return checkIfNewTreatmentAlreadyPerformed;
        }

        public void setCheckIfNewTreatmentAlreadyPerformed(Boolean value) {
            this.checkIfNewTreatmentAlreadyPerformed = value;
        }

        public Boolean isRemoveGroupHistory() {
            return removeGroupHistory;
        }

        public void setRemoveGroupHistory(Boolean value) {
            this.removeGroupHistory = value;
        }

        public Boolean isRemoveHistory() {
            return removeHistory;
        }

        public void setRemoveHistory(Boolean value) {
            this.removeHistory = value;
        }

        public Boolean isUseJobScheduler() {
            return useJobScheduler;
        }

        public void setUseJobScheduler(Boolean value) {
            this.useJobScheduler = value;
        }

        public Boolean isPriority() {
            return priority;
        }

        public void setPriority(Boolean value) {
            this.priority = value;
        }


        // Groups the required Executable with four optional setting blocks. Each optional block is
        // null when its element is absent, and propOrder writes them in the order Executable,
        // BagOptions, Lsf, Slurm, Pegasus.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "executable",
            "bagOptions",
            "lsf",
            "slurm",
            "pegasus"
        })
        public static class ExecutableSpecification {

            // Required only in the schema sense; a document that passes without it leaves
            // getExecutable returning null.
            @XmlElement(name = "Executable", required = true)
            protected Executable executable;
            @XmlElement(name = "BagOptions")
            protected BagOptions bagOptions;
            @XmlElement(name = "Lsf")
            protected Lsf lsf;
            @XmlElement(name = "Slurm")
            protected Slurm slurm;
            @XmlElement(name = "Pegasus")
            protected Pegasus pegasus;
            // Stored exactly as written, with no default applied here, so it is null when the
            // attribute is absent.
            @XmlAttribute(name = "commandSyntaxStrategyName")
            protected String commandSyntaxStrategyName;

            public Executable getExecutable() {
                return executable;
            }

            public void setExecutable(Executable value) {
                this.executable = value;
            }

            public BagOptions getBagOptions() {
                return bagOptions;
            }

            public void setBagOptions(BagOptions value) {
                this.bagOptions = value;
            }

            public Lsf getLsf() {
                return lsf;
            }

            public void setLsf(Lsf value) {
                this.lsf = value;
            }

            public Slurm getSlurm() {
                return slurm;
            }

            public void setSlurm(Slurm value) {
                this.slurm = value;
            }

            public Pegasus getPegasus() {
                return pegasus;
            }

            public void setPegasus(Pegasus value) {
                this.pegasus = value;
            }

            public String getCommandSyntaxStrategyName() {
                return commandSyntaxStrategyName;
            }

            public void setCommandSyntaxStrategyName(String value) {
                this.commandSyntaxStrategyName = value;
            }


            // Binds only attributes, so the element has no children. The four count-like
            // attributes are required but kept as strings, and no parsing happens here: a value
            // such as "4", or a malformed "x", is stored verbatim, and converting it is up to the
            // code that reads it.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class BagOptions {

                @XmlAttribute(name = "nbThread", required = true)
                protected String nbThread;
                @XmlAttribute(name = "maxSlots", required = true)
                protected String maxSlots;
                @XmlAttribute(name = "minTask", required = true)
                protected String minTask;
                @XmlAttribute(name = "maxTask", required = true)
                protected String maxTask;
                /**
                 * The one optional attribute of BagOptions; it is null when absent and is not
                 * split or checked here.
                 */
                @XmlAttribute(name = "excludeNode")
                protected String excludeNode;

                public String getNbThread() {
                    return nbThread;
                }

                public void setNbThread(String value) {
                    this.nbThread = value;
                }

                public String getMaxSlots() {
                    return maxSlots;
                }

                public void setMaxSlots(String value) {
                    this.maxSlots = value;
                }

                public String getMinTask() {
                    return minTask;
                }

                public void setMinTask(String value) {
                    this.minTask = value;
                }

                public String getMaxTask() {
                    return maxTask;
                }

                public void setMaxTask(String value) {
                    this.maxTask = value;
                }

                public String getExcludeNode() {
                    return excludeNode;
                }

                public void setExcludeNode(String value) {
                    this.excludeNode = value;
                }

            }


            // Carries location attributes plus two repeatable child lists. propOrder writes all
            // EnvironmentVariable elements before any ExecutableProperty element, whatever order
            // callers filled the lists in.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "environmentVariable",
                "executableProperty"
            })
            public static class Executable {

                @XmlElement(name = "EnvironmentVariable")
                protected List<EnvironmentVariable> environmentVariable;
                @XmlElement(name = "ExecutableProperty")
                protected List<ExecutableProperty> executableProperty;
                // All four attributes of Executable are optional, so path can be null even though
                // Executable itself is required in ExecutableSpecification.
                @XmlAttribute(name = "path")
                protected String path;
                @XmlAttribute(name = "version")
                protected String version;
                @XmlAttribute(name = "user")
                protected String user;
                @XmlAttribute(name = "host")
                protected String host;

                // Uses the same lazy creation as getTreatment. It returns the live list, and
                // entries added to it are written out on export in list order.
                public List<EnvironmentVariable> getEnvironmentVariable() {
                    if (environmentVariable == null) {
                        environmentVariable = new ArrayList<EnvironmentVariable>();
                    }
                    return this.environmentVariable;
                }

                // Same lazy pattern. The list keeps document order and allows duplicate names,
                // because nothing here checks uniqueness.
                public List<ExecutableProperty> getExecutableProperty() {
                    if (executableProperty == null) {
                        this.executableProperty = new ArrayList<ExecutableProperty>();
                    }
                    return this.executableProperty;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String value) {
                    this.path = value;
                }

                public String getVersion() {
                    return version;
                }

                public void setVersion(String value) {
                    this.version = value;
                }

                public String getUser() {
                    return user;
                }

                public void setUser(String value) {
                    this.user = value;
                }

                public String getHost() {
                    return host;
                }

                public void setHost(String value) {
                    this.host = value;
                }


                // A name/value pair held as two required attributes. An empty string value is kept
                // as it is and stays distinct from null.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class EnvironmentVariable {

                    @XmlAttribute(name = "name", required = true)
                    protected String name;
                    @XmlAttribute(name = "value", required = true)
                    protected String value;

                    public String getName() {
                        return name;
                    }

                    public void setName(String value) {
                        this.name = value;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                }


                // Same shape as EnvironmentVariable but a separate type, so neither list can hold
                // the other's entries.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class ExecutableProperty {

                    @XmlAttribute(name = "name", required = true)
                    protected String name;
                    @XmlAttribute(name = "value", required = true)
                    protected String value;

                    public String getName() {
                        return name;
                    }

                    public void setName(String value) {
                        this.name = value;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                }

            }


            // Every attribute is optional. Only queue and slots have fallbacks, and those are
            // applied in their getters, not stored in the fields.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Lsf {

                @XmlAttribute(name = "job")
                protected String job;
                @XmlAttribute(name = "queue")
                protected String queue;
                @XmlAttribute(name = "slots")
                protected String slots;
                @XmlAttribute(name = "out")
                protected String out;
                @XmlAttribute(name = "err")
                protected String err;

                public String getJob() {
                    return job;
                }

                public void setJob(String value) {
                    this.job = value;
                }

                /**
                 * Falls back to "big" when the attribute is absent. The fallback exists only in
                 * this getter: because JAXB uses field access, marshalling an Lsf whose queue is
                 * null writes no queue attribute, so importing and then exporting a file does not
                 * add "big" to it. An explicit empty string is not null and is returned unchanged.
                 */
                public String getQueue() {
                    if (queue == null) {
                        return "big";
                    } else {
                        return queue;
                    }
                }

                public void setQueue(String value) {
                    this.queue = value;
                }

                /**
                 * Returns "1" when slots is absent. For example, an Lsf element carrying only
                 * queue="q" gives getQueue "q" and getSlots "1". The result is text, so callers
                 * that need a number parse it themselves.
                 */
                public String getSlots() {
                    if (slots == null) {
                        return "1";
                    } else {
                        return slots;
                    }
                }

                public void setSlots(String value) {
                    this.slots = value;
                }

                public String getOut() {
                    return out;
                }

                public void setOut(String value) {
                    this.out = value;
                }

                public String getErr() {
                    return err;
                }

                public void setErr(String value) {
                    this.err = value;
                }

            }


            // Two optional attributes, of which only queue has a fallback in its getter.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Pegasus {

                @XmlAttribute(name = "nbOfRetry")
                protected String nbOfRetry;
                @XmlAttribute(name = "queue")
                protected String queue;

                /**
                 * No default is applied: the result is null when the attribute is absent, and the
                 * text is not checked to be a number.
                 */
                public String getNbOfRetry() {
                    return nbOfRetry;
                }

                public void setNbOfRetry(String value) {
                    this.nbOfRetry = value;
                }

                /**
                 * Returns "normal" when absent. This fallback is independent of Lsf.getQueue, so
                 * the same missing queue attribute yields different text depending on which
                 * element it belongs to.
                 */
                public String getQueue() {
                    if (queue == null) {
                        return "normal";
                    } else {
                        return queue;
                    }
                }

                public void setQueue(String value) {
                    this.queue = value;
                }

            }


            // Holds every attribute of its element as a string except groupOutput. Only nbTasks,
            // nbCpu and groupOutput receive defaults, and all three are applied in their getters.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Slurm {

                @XmlAttribute(name = "job")
                protected String job;
                @XmlAttribute(name = "account")
                protected String account;
                @XmlAttribute(name = "part")
                protected String part;
                @XmlAttribute(name = "time")
                protected String time;
                /**
                 * Several attribute names contain dots, which Java identifiers cannot contain. The
                 * annotation therefore carries the exact XML spelling while the field uses camel
                 * case, and renaming the field leaves the XML attribute name unchanged.
                 */
                @XmlAttribute(name = "nb.tasks")
                protected String nbTasks;
                @XmlAttribute(name = "nb.cpu")
                protected String nbCpu;
                @XmlAttribute(name = "nb.tasks.core")
                protected String nbTasksCore;
                @XmlAttribute(name = "mem.cpu")
                protected String memCpu;
                @XmlAttribute(name = "mail.type")
                protected String mailType;
                @XmlAttribute(name = "mail.user")
                protected String mailUser;
                @XmlAttribute(name = "constraint")
                protected String constraint;
                @XmlAttribute(name = "qos")
                protected String qos;
                @XmlAttribute(name = "open.mode")
                protected String openMode;
                @XmlAttribute(name = "out")
                protected String out;
                @XmlAttribute(name = "err")
                protected String err;
                /**
                 * Kept as a wrapper so that an absent attribute stays null in the field and is
                 * omitted again on export.
                 */
                @XmlAttribute(name = "groupOutput")
                protected Boolean groupOutput; //Specify if you want group outputs in the same file.

                public String getJob() {
                    return job;
                }

                public void setJob(String value) {
                    this.job = value;
                }

                public String getAccount() {
                    return account;
                }

                public void setAccount(String value) {
                    this.account = value;
                }

                public String getPart() {
                    return part;
                }

                public void setPart(String value) {
                    this.part = value;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String value) {
                    this.time = value;
                }

                /**
                 * Returns "1" when nb.tasks is absent. For example, a Slurm element with only
                 * nb.cpu="8" gives getNbTasks "1" and getNbCpu "8".
                 */
                public String getNbTasks() {
                    if (nbTasks == null) {
                        return "1";
                    } else {
                        return this.nbTasks;
                    }
                }

                public void setNbTasks(String value) {
                    this.nbTasks = value;
                }

                /**
                 * Uses the same fallback of "1" as getNbTasks; like every default in this class,
                 * it is never written back to the field or to an exported file.
                 */
                public String getNbCpu() {
                    if (nbCpu == null) {
                        return "1";
                    } else {
                        return nbCpu;
                    }
                }

                public void setNbCpu(String value) {
                    this.nbCpu = value;
                }

                public String getNbTasksCore() {
                    return nbTasksCore;
                }

                public void setNbTasksCore(String value) {
                    this.nbTasksCore = value;
                }

                public String getMemCpu() {
                    return memCpu;
                }

                public void setMemCpu(String value) {
                    this.memCpu = value;
                }

                public String getMailType() {
                    return mailType;
                }

                public void setMailType(String value) {
                    this.mailType = value;
                }

                public String getMailUser() {
                    return mailUser;
                }

                public void setMailUser(String value) {
                    this.mailUser = value;
                }

                public String getConstraint() {
                    return constraint;
                }

                public void setConstraint(String value) {
                    constraint = value;
                }

                public String getQos() {
                    return qos;
                }

                public void setQos(String value) {
                    this.qos = value;
                }

                public String getOpenMode() {
                    return openMode;
                }

                public void setOpenMode(String value) {
                    this.openMode = value;
                }

                public String getOut() {
                    return out;
                }

                public void setOut(String value) {
                    this.out = value;
                }

                public String getErr() {
                    return err;
                }

                public void setErr(String value) {
                    this.err = value;
                }

                /**
                 * Unlike the Treatment flag getters, this returns a primitive boolean: a missing
                 * attribute yields false, so callers never get null. As a result, callers cannot
                 * tell an absent attribute from an explicit false.
                 */
                public boolean isGroupOutput() {
                    if (groupOutput == null) {
                        return false;
                    } else {
                        return groupOutput;
                    }
                }

                /**
                 * Accepts null, which restores the absent state: isGroupOutput then returns false,
                 * and export omits the attribute.
                 */
                public void setGroupOutput(Boolean value) {
                    this.groupOutput = value;
                }

            }

        }


        // A wrapper whose only content is the repeated InputElement list.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "inputElement"
        })
        public static class InputsSpecification {

            // Required by the annotation, but an InputsSpecification without children still yields
            // an empty list through the getter rather than null.
            @XmlElement(name = "InputElement", required = true)
            protected List<InputElement> inputElement;

            // Uses the same lazy creation as getTreatment and returns the live list for callers to
            // extend.
            public List<InputElement> getInputElement() {
                if (inputElement == null) {
                    inputElement = new ArrayList<InputElement>();
                }
                return this.inputElement;
            }


            // Writes Referential children before Format children. The Referential and Format types
            // used here are the nested classes below, not the identically shaped ones under
            // OutputElement, so instances cannot move between the two.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "referential",
                "format"
            })
            public static class InputElement {

                @XmlElement(name = "Referential")
                protected List<Referential> referential;
                @XmlElement(name = "Format")
                protected List<Format> format;
                @XmlAttribute(name = "name", required = true)
                protected String name;
                // Required but stored as text; no parsing or range check happens here, so any
                // string is accepted.
                @XmlAttribute(name = "count", required = true)
                protected String count;
                @XmlAttribute(name = "resourceType", required = true)
                protected String resourceType;
                // Optional and stored as given; it is null when absent, and no class lookup
                // happens in this bean.
                @XmlAttribute(name = "mapClass")
                protected String mapClass;

                // Uses the same lazy creation; both lists of InputElement are created
                // independently, so reading one does not create the other.
                public List<Referential> getReferential() {
                    if (referential == null) {
                        referential = new ArrayList<Referential>();
                    }
                    return this.referential;
                }

                public List<Format> getFormat() {
                    if (format == null) {
                        format = new ArrayList<Format>();
                    }
                    return this.format;
                }

                public String getName() {
                    return name;
                }

                public void setName(String value) {
                    this.name = value;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String value) {
                    this.count = value;
                }

                public String getResourceType() {
                    return resourceType;
                }

                public void setResourceType(String value) {
                    this.resourceType = value;
                }

                public String getMapClass() {
                    return mapClass;
                }

                public void setMapClass(String value) {
                    this.mapClass = value;
                }


                // An empty element whose only data is its required name attribute.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class Format {

                    @XmlAttribute(name = "name", required = true)
                    protected String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String value) {
                        this.name = value;
                    }

                }


                // @XmlValue binds the element's text body to content, while name comes from the
                // attribute; for example, a Referential with name "r" and text "abc" gives getName
                // "r" and getContent "abc". JAXB allows a value property only alongside
                // attributes, so adding a child-element field here would make the context fail to
                // build.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "content"
                })
                public static class Referential {

                    @XmlValue
                    protected String content;
                    @XmlAttribute(name = "name", required = true)
                    protected String name;

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String value) {
                        this.content = value;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String value) {
                        this.name = value;
                    }

                }

            }

        }

        // Mirrors InputsSpecification for the output side: a wrapper around the repeated
        // OutputElement list.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "outputElement"
        })
        public static class OutputsSpecification {

            @XmlElement(name = "OutputElement", required = true)
            protected List<OutputElement> outputElement;

            // Uses the same lazy creation; it never returns null, even when the element had no
            // OutputElement children.
            public List<OutputElement> getOutputElement() {
                if (outputElement == null) {
                    outputElement = new ArrayList<OutputElement>();
                }
                return this.outputElement;
            }


            // Mirrors InputElement, but with optional path and reduceClass in place of count and
            // mapClass. Its Format and Referential are separate classes with the same shape as
            // those under InputElement.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "referential",
                "format"
            })
            public static class OutputElement {

                @XmlElement(name = "Referential")
                protected List<Referential> referential;
                @XmlElement(name = "Format")
                protected List<Format> format;
                @XmlAttribute(name = "name", required = true)
                protected String name;
                // Optional, unlike the required name and resourceType, so it is null when the
                // element gives no path.
                @XmlAttribute(name = "path")
                protected String path;
                @XmlAttribute(name = "resourceType", required = true)
                protected String resourceType;
                @XmlAttribute(name = "reduceClass")
                protected String reduceClass;

                // Uses the same lazy creation as the InputElement lists, and each list is created
                // independently on first access.
                public List<Referential> getReferential() {
                    if (referential == null) {
                        referential = new ArrayList<Referential>();
                    }
                    return this.referential;
                }

                public List<Format> getFormat() {
                    if (format == null) {
                        format = new ArrayList<Format>();
                    }
                    return this.format;
                }

                public String getName() {
                    return name;
                }

                public void setName(String value) {
                    this.name = value;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String value) {
                    this.path = value;
                }

                public String getResourceType() {
                    return resourceType;
                }

                public void setResourceType(String value) {
                    this.resourceType = value;
                }

                public String getReduceClass() {
                    return reduceClass;
                }

                public void setReduceClass(String value) {
                    this.reduceClass = value;
                }


                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class Format {

                    @XmlAttribute(name = "name", required = true)
                    protected String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String value) {
                        this.name = value;
                    }

                }


                // Uses the same text-plus-attribute binding as the Referential under InputElement,
                // with the same restriction against adding child elements.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "content"
                })
                public static class Referential {

                    @XmlValue
                    protected String content;
                    @XmlAttribute(name = "name", required = true)
                    protected String name;

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String value) {
                        this.content = value;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String value) {
                        this.name = value;
                    }

                }

            }

        }

        // Both lists are optional. propOrder writes every KeyValueElement entry before any
        // LineElement entry, while each list keeps its own insertion order.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "keyValueElement",
            "lineElement"
        })
        public static class ParametersSpecification {

            @XmlElement(name = "KeyValueElement")
            protected List<KeyValueElement> keyValueElement;
            @XmlElement(name = "LineElement")
            protected List<LineElement> lineElement;

            // Uses the same lazy creation as the other list getters; a ParametersSpecification
            // element with no children yields an empty list, not null.
            public List<KeyValueElement> getKeyValueElement() {
                if (keyValueElement == null) {
                    keyValueElement = new ArrayList<KeyValueElement>();
                }
                return this.keyValueElement;
            }

            public List<LineElement> getLineElement() {
                if (lineElement == null) {
                    lineElement = new ArrayList<LineElement>();
                }
                return this.lineElement;
            }


            // key and value are required while parameterName is optional. Nothing here groups or
            // removes duplicates among entries that share a parameterName or a key; the list
            // simply keeps them all in order.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class KeyValueElement {

                @XmlAttribute(name = "parameterName")
                protected String parameterName;
                @XmlAttribute(name = "key", required = true)
                protected String key;
                @XmlAttribute(name = "value", required = true)
                protected String value;

                public String getParameterName() {
                    return parameterName;
                }

                public void setParameterName(String value) {
                    this.parameterName = value;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String value) {
                    this.key = value;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

            }

            // Both attributes are required. line is kept as one raw string, with no splitting or
            // trimming done here.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class LineElement {

                @XmlAttribute(name = "parameterName", required = true)
                protected String parameterName;
                @XmlAttribute(name = "line", required = true)
                protected String line;

                public String getParameterName() {
                    return parameterName;
                }

                public void setParameterName(String value) {
                    this.parameterName = value;
                }

                public String getLine() {
                    return line;
                }

                public void setLine(String value) {
                    this.line = value;
                }

            }

        }
    }
}
