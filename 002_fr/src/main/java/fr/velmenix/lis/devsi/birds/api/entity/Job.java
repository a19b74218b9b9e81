/*
 * Persistent job entity that ties one treatment specification to concrete input, output and
 * parameter values and a key/value property bag, and tracks its progress through status strings.
 * Jobs form two trees. Group jobs point to their parent through specificationGroupJob, and
 * map-reduce sub jobs point to their parent through mapJob. The add helpers set both sides of each
 * link. createJob, cloneJob and createSubMapJob give each new job and each value a fresh id from
 * IdProperties; cloneJob and createSubMapJob then pass the job to JobBuilder and put the job id
 * into its command. Properties are stored in jobProperties and mirrored in the inherited
 * properties map, which getProperties rebuilds when the sizes differ. The remaining methods read
 * state flags, find execution directories and copy resources into internal referentials inside an
 * entity-manager transaction.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.client.JobBuilder;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ResourceServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.util.FileUtil;
import fr.velmenix.lis.devsi.birds.impl.executable.ExecuteUnixJobLessTreatment;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.ParameterValueFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.IdProperties;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Index;

@Entity
@Table(name = "birds_job")
public class Job extends Properties implements IEntity, IJob {

    private static final long      serialVersionUID = 1L;

    /**
     * Property key; nothing in this class reads or writes it.
     */
    public static final String     BATCH_PROCESSING = "BATCH_PROCESSING";
    /**
     * Property key; like BATCH_PROCESSING, it is not used anywhere in this class.
     */
    public static final String     SPECIFICATION_GROUP_TREATMENTS_SIZE = "SPECIFICATION_GROUP_TREATMENTS_SIZE";

    /**
     * Property key; nothing in this class reads or writes it.
     */
    public static final String     WORKING_DIR = "WORKING_DIR";
    /**
     * Property keys for the paths of the job's standard output and error files. removeOutputFile
     * deletes both files, and removeOutputDir cuts the STDOUT path to find the directory to
     * delete.
     */
    public static final String     STDOUT = "STDOUT";
    public static final String     STDERR = "STDERR";
    /**
     * When a job has this property with any non-null value, addingResourcesDone treats adding
     * resources as finished.
     */
    public static final String     ADDING_RESOURCES_KEY = "ADDING_RESOURCES";
    public static final String     ADDING_RESOURCES_DONE = "DONE";
    /**
     * Status of a failed job. hasFinished treats it as finished, but hasBeenSuccessFull does not
     * treat it as a success.
     */
    public static final String     ERROR_STATUS = "EXITED";
    /**
     * Initial value of executionState for jobs built with the no-argument constructor or the
     * id-only constructors.
     */
    public static final String     NEW_STATUS = "NEW";
    public static final String     INPROGRESS_STATUS = "IN PROGRESS";
    /**
     * Successful status. hasFinished also requires POST_EXECUTION to be "true" before it counts a
     * DONE job as finished.
     */
    public static final String     DONE_STATUS = "DONE";
    public static final String     ABORT_STATUS = "ABORT";
    /**
     * Status strings for jobs that wait in a bag or wait for execution; nothing in this class
     * assigns or tests them.
     */
    public static final String     WAIT_BAG_STATUS = "IN_WAITING_BAG";
    public static final String     WAIT_EXECUTE_STATUS = "IN_WAITING_EXECUTION";
    /**
     * Property key; nothing in this class reads or writes it.
     */
    public static final String     NB_FAILURE = "NB_FAILURE";
    /**
     * Keys under which the creation and end dates are stored as plain strings, through the date
     * accessors further down.
     */
    public static final String     CREATION_DATE = "CREATION_DATE";
    public static final String     END_DATE = "END_DATE";
    /**
     * Property key; nothing in this class reads or writes it.
     */
    public static final String     EXIT_VALUE = "EXIT_VALUE";
    /**
     * Key for the job's own execution directory. getExecutionDirectory checks it after the group
     * job's value and before the project-wide setting.
     */
    public static final String     EXECUTION_DIR = "EXECUTION_DIR";
    /**
     * Property key; nothing in this class reads or writes it.
     */
    public static String           WRAPPER_COMMAND = "WRAPPER_COMMAND";
    /**
     * hasToBeExecutedNow treats a missing value as "run now". delayExecution and executeNow store
     * "false" and "true" under this key.
     */
    public static final String     EXECUTE_NOW = "EXECUTE_NOW";
    /**
     * Must hold exactly "true" (case-sensitive) before hasFinished counts a DONE job as finished.
     */
    public static final String     POST_EXECUTION = "POST_EXECUTION";
    /**
     * Property keys; nothing in this class reads or writes them.
     */
    public static final String     POST_ERROR_EXECUTION = "POST_ERROR_EXECUTION";
    public static final String     ON_CLUSTER = "ON_CLUSTER";
    public static final String     RUNNING = "RUNNING";

    private static Logger          log = Logger.getLogger(Job.class);

    private long                   id;
    private TreatmentSpecification treatmentSpecification;
    private Set<JobProperties>     jobProperties = new HashSet<JobProperties>();
    private Set<Job>               subJobs = new HashSet<Job>();
    private Job                    specificationGroupJob;
    private Set<InputValue>        inputValues = new HashSet<InputValue>();
    private Set<OutputValue>       outputValues = new HashSet<OutputValue>();
    private Set<ParameterValue>    parameterValues = new HashSet<ParameterValue>();
    /**
     * Starts as NEW unless the three-argument constructor supplies a state. The column is
     * non-nullable, so the state must never be set to null.
     */
    private String                 executionState = NEW_STATUS;
    private String                 unixCommand;
    private boolean                valid = false;
    /**
     * Children of a map-reduce parent. This is the inverse side of mapJob, so the link is stored
     * through each child's mapJob.
     */
    private Set<Job>               subMapJobs = new HashSet<Job>();
    private Job                    mapJob;
    private ResourceConsumed       resourceConsumed;
    /**
     * Mapped read-only (see getBagJob). hasFinished uses it to wait for the bag to finish.
     */
    private BagJob                 bagJob;

    // constructors

    public Job() {
    }

    /**
     * Sets only the state and command; the treatment specification stays null, so getName,
     * isGroupJob and the other spec-based methods must not be called until it is set.
     */
    public Job(final long id, final String executionState, final String unixCommand) {
        this.id = id;
        this.executionState = executionState;
        this.unixCommand = unixCommand;
    }

    /**
     * Constructor used by every factory method here. The state defaults to NEW and all value sets
     * start empty.
     */
    public Job(final long id, final TreatmentSpecification treatmentSpecification) {
        this.id = id;
        this.treatmentSpecification = treatmentSpecification;
    }

    /**
     * Leaves the treatment specification null, like the state/command constructor.
     */
    public Job(final long id) {
        this.id = id;
    }

    /**
     * Uses the caller's set directly rather than a copy, so later calls to addInputValue also
     * change that set.
     */
    public Job(final long id, final TreatmentSpecification treatmentSpecification, final Set<InputValue> inputValues) {
        this.id = id;
        this.treatmentSpecification = treatmentSpecification;
        this.inputValues = inputValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Id
    @Column(name = "job_id", nullable = false)
    public long getId() {
        // The id is assigned by the caller, not generated. The factory methods take it from
        // IdProperties.getIdJob().
        return this.id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setId(final long id) {
        this.id = id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @JsonIgnore
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "treatSpec_id")
    @ForeignKey(name = "FK_jobTreatSpec")
    public TreatmentSpecification getTreatmentSpecification() {
        // Loaded eagerly and left out of JSON. Almost every derived method dereferences it without
        // a null check, so it must be set before those methods run.
        return this.treatmentSpecification;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTreatmentSpecification(final TreatmentSpecification treatmentSpecification) {
        this.treatmentSpecification = treatmentSpecification;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "specificationGroupJob_id")
    @ForeignKey(name = "FK_jobSpecGroup")
    public Job getSpecificationGroupJob() {
        // Parent group job. It is null for top-level jobs, which is exactly what isSubGroupJob
        // tests.
        return this.specificationGroupJob;
    }

    public void setSpecificationGroupJob(final Job specificationGroupJob) {
        this.specificationGroupJob = specificationGroupJob;
    }

    @JsonIgnore
    @OneToMany(mappedBy = "specificationGroupJob")
    public Set<Job> getSubJobs() {
        // Inverse side of specificationGroupJob and left out of JSON. Changing only this set does
        // not persist a link; addSubJob sets the child's field too.
        return this.subJobs;
    }

    public void setSubJobs(final Set<Job> subJobs) {
        this.subJobs = subJobs;
    }

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "job_id")
    public Set<JobProperties> getJobProperties() {
        // Owned through the job_id column of the property table, cascaded and loaded eagerly. This
        // set is the stored source for the properties map.
        return this.jobProperties;
    }

    public void setJobProperties(final Set<JobProperties> jobProperties) {
        this.jobProperties = jobProperties;
    }

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    @JoinColumn(name = "job_id")
    public Set<InputValue> getInputValues() {
        // Loaded lazily, and joined and cascaded from this side. Reading it outside an open
        // persistence context can fail for a detached job.
        return this.inputValues;
    }

    public void setInputValues(final Set<InputValue> inputValues) {
        this.inputValues = inputValues;
    }

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    @JoinColumn(name = "job_id")
    public Set<OutputValue> getOutputValues() {
        // Loaded lazily and cascaded like the inputs. The outputs of a new job are created empty,
        // one per output specification element.
        return this.outputValues;
    }

    public void setOutputValues(final Set<OutputValue> outputValues) {
        this.outputValues = outputValues;
    }

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "job")
    public Set<ParameterValue> getParameterValues() {
        // The link is owned by ParameterValue.job (mappedBy). An entry is linked only if its job
        // field is set, which addParameterValue does.
        return this.parameterValues;
    }

    public void setParameterValues(final Set<ParameterValue> parameterValues) {
        this.parameterValues = parameterValues;
    }

    /**
     * 
     * @return
     */
    @JsonIgnore
    @OneToMany(mappedBy = "mapJob")
    @ForeignKey(name = "FK_jobMapJob")
    public Set<Job> getSubMapJobs() {
        // Left out of JSON. Use addMapSubJob to set both sides; removeSubMapJob clears only the
        // children's side.
        return this.subMapJobs;
    }

    /**
     * 
     * @param subMapJobs
     */
    public void setSubMapJobs(final Set<Job> subMapJobs) {
        this.subMapJobs = subMapJobs;
    }

    @ManyToOne
    @JoinColumn(name = "mapJob_id")
    public Job getMapJob() {
        // Parent map job. isMappedJob and isParentMapJob tell a parent from a child by whether
        // this is null.
        return this.mapJob;
    }

    public void setMapJob(final Job mapJob) {
        this.mapJob = mapJob;
    }

    @Transient
    public boolean isValid() {
        // Not persisted, so a job reloaded from the database always has valid false.
        return this.valid;
    }

    public void setValid(final boolean valid) {
        this.valid = valid;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Index(name = "idx_executionState")
    @Column(name = "executionState", nullable = false)
    public String getExecutionState() {
        // Indexed because jobs are looked up by state. It must not be null, since the column is
        // non-nullable and hasFinished calls equals on it.
        return this.executionState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setExecutionState(final String executionState) {
        this.executionState = executionState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Column(name = "unixCommand", nullable = false, columnDefinition = "TEXT")
    public String getUnixCommand() {
        // Stored as TEXT and must be non-null before persist. The factory methods fill it through
        // JobBuilder.
        return this.unixCommand;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUnixCommand(final String unixCommand) {
        this.unixCommand = unixCommand;
    }

    @JsonIgnore
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "bag_job_id", insertable = false, updatable = false)
    public BagJob getBagJob() {
        // insertable and updatable are false, so Hibernate neither inserts nor updates bag_job_id
        // from this job. setBagJob changes only the object; the column is written elsewhere.
        return this.bagJob;
    }

    public void setBagJob(final BagJob bagJob) {
        this.bagJob = bagJob;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @JsonIgnore
    @Transient
    public Map<String, String> getProperties() {
        // The cache is rebuilt when it is missing, empty, or has a different number of keys than
        // jobProperties. For example, a cache of 2 keys and 3 stored entries is rebuilt. A changed
        // value with the same count is not detected, which is why setProperty clears the cache.
        if (this.properties == null || this.properties.keySet().size() == 0 || this.properties.keySet().size() != this.jobProperties.size()) {
            this.properties = new HashMap<String, String>();
            for (JobProperties jobResourceValueProperty : this.jobProperties) {
                this.properties.put(jobResourceValueProperty.getKey(), jobResourceValueProperty.getValue());
            }
        }
        return this.properties;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setProperties(final Map<String, String> properties) {
        // Replaces only the cache; jobProperties is not touched. The next getProperties call keeps
        // this map only if its size matches the stored entries.
        this.properties = properties;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @JsonIgnore
    @Transient
    public String getProperty(final String name) {
        // Assigns the refreshed map to the inherited field before delegating, so the superclass
        // lookup sees entries added to jobProperties since the last read.
        this.properties = getProperties();
        return super.getProperty(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setProperty(final String key, final String value) throws BirdsException {
        // A null key is rejected. getJobProperties compares keys with equals and could not match
        // such an entry later.
        if (key == null) {
            throw new BirdsException("Property key is null !");
        }
        // Keys are unique by design: an existing entry for the key is updated instead of adding a
        // second one.
        JobProperties newJobProperties = getJobProperties(key);
        if (newJobProperties == null) {
            // The constructor already receives this job, and setJob is called again to set the
            // back-reference that the cascade uses.
            newJobProperties = new JobProperties(key, value, this);
            newJobProperties.setJob(this);
            this.jobProperties.add(newJobProperties);
        } else {
            // The entry is removed before its value changes and added back afterwards. If its hash
            // depends on the value, the HashSet then files it under the new hash and can still
            // find it.
            this.jobProperties.remove(newJobProperties);
            newJobProperties.setValue(value);
            newJobProperties.setJob(this);
            this.jobProperties.add(newJobProperties);
        }
        // Cleared first because a changed value keeps the key count the same, and getProperties
        // would otherwise return the stale map.
        this.properties = null;
        this.properties = getProperties();
    }

    @JsonIgnore
    public JobProperties getJobProperties(final String key) {
        // Linear scan over the stored entries that returns the first entry whose key equals the
        // given key, or null if none does.
        for (JobProperties jobProperty : this.jobProperties) {
            if (jobProperty.getKey().equals(key)) {
                return jobProperty;
            }
        }
        return null;
    }

    /**
     * Goes through getProperty, so the cache is refreshed before the check.
     */
    public boolean isNotNullProperty(final String name) {
        return getProperty(name) != null;
    }

    /**
     * 
     * @param specificationName
     * @return
     * @throws BirdsException
     */
    @JsonIgnore
    public Job getUniqueSubJob(final String specificationName) throws BirdsException {
        // Matches children by treatment specification name. Zero matches throws "No sub job", and
        // a second match throws "No unique sub job" as soon as it is found. For example, children
        // named A, B and A throw on the second A.
        Set<Job> subJobs = getSubJobs();
        Job subJobFinded = null;
        for (Job subJob : subJobs) {
            if (subJob.getTreatmentSpecification().getName().equals(specificationName)) {
                if (subJobFinded == null) {
                    subJobFinded = subJob;
                    continue;
                }
                if (subJobFinded != null) {
                    throw new BirdsException("No unique sub job for " + specificationName);
                }
            }
        }
        if (subJobFinded != null) {
            return subJobFinded;
        }

        throw new BirdsException("No sub job for " + specificationName);
    }

    /**
     * 
     * @param specificationName
     * @return
     * @throws BirdsException
     */
    @JsonIgnore
    public Set<Job> getSubJobs(final String specificationName) throws BirdsException {
        // Returns every child whose specification name matches. It never returns an empty set: no
        // match throws BirdsException instead.
        Set<Job> subJobs = getSubJobs();
        Set<Job> subJobsFinded = new HashSet<Job>();
        for (Job subJob : subJobs) {
            if (subJob.getTreatmentSpecification().getName().equals(specificationName)) {
                subJobsFinded.add(subJob);
            }
        }
        if (subJobsFinded.size() == 0) {
            throw new BirdsException("No sub job for " + specificationName);
        }
        return subJobsFinded;
    }

    /**
     * <p>
     * Create subjob for subjob.
     * </p>
     * 
     * @param inputToChange
     * @param trtResourceSetForInput
     * @param parentMapJob
     * @return
     * @throws BirdsException
     * @throws PersistenceException
     * @throws FatalException
     */
    public Job createSubMapJob(final IInputSpecificationElement inputToChange, final JobResourceSet trtResourceSetForInput, final Job parentMapJob)
            throws BirdsException, PersistenceException, FatalException {
        // The new job gets a fresh id and the same specification. Only the child's mapJob link is
        // set here; parentMapJob.subMapJobs is not updated, so use addMapSubJob if the parent's
        // set must include it.
        Job job = new Job(IdProperties.getIdJob(), this.treatmentSpecification);
        job.setMapJob(parentMapJob);
        // Input Should be modified.
        InputValue inputValueToChange = new InputValue(IdProperties.getIdInputValue(), inputToChange.getName());
        inputValueToChange.addResources(trtResourceSetForInput);
        job.addInputValue(inputValueToChange);
        // Every other input is cloned, not shared, so the new job owns its own input value
        // entities. Inputs are matched by specification element name.
        for (InputValue inputValue : getInputValues()) {
            if (!inputValue.getInputSpecEltName().equals(inputValueToChange.getInputSpecEltName())) {
                job.addInputValue(inputValue.cloneInputValue());
            }
        }

        // OutPut

        for (OutputSpecificationElement outputSpec : this.treatmentSpecification.getOutputSpecification().getOutputs()) {
            OutputValue outputValue = new OutputValue(IdProperties.getIdOutputValue(), outputSpec.getName());
            job.addOutputValue(outputValue);
        }

        // Parameters should ne same

        for (ParameterValue paramValue : getParameterValues()) {
            AbstractParameterValue parameterValue = ParameterValueFactory.getInstance(this.treatmentSpecification.getExecutableSpecification().getParameterSpecification()
                    .getParameterSpecificationElement(paramValue.getParameterSpecEltName()));
            ParameterValue paramValueCopy = new ParameterValue(IdProperties.getIdParameterValue(), paramValue.getParameterSpecEltName(), paramValue.getValue(), job);
            paramValueCopy.setParameterValue(parameterValue);
            job.addParameterValue(paramValueCopy);
        }

        // The builder works on the new job with the specification's parameter elements and command
        // syntax strategy.
        JobBuilder jobBuilder = new JobBuilder(job, this.treatmentSpecification.getExecutableSpecification().getParameterSpecification().getParameterSpecificationElements(),
                this.treatmentSpecification.getExecutableSpecification().getCommandSyntaxStrategyName());
        // Puts the job id in place of BirdsProperties.JOB_ID in the command, so each sub map job's
        // command holds its own id. For example, job 4012 gets "4012" there.
        jobBuilder.getJob().setUnixCommand(jobBuilder.getJob().getUnixCommand().replace(BirdsProperties.JOB_ID, String.valueOf(jobBuilder.getJob().getId())));

        return job;
    }

    /**
     * <p>
     * Create job from TreatmentSpecification, Maps Input and Resources, Inputs, Output and Parameters.
     * </p>
     * 
     */
    public static Job createJob(final TreatmentSpecification treatmentSpecification, final Map<IInputSpecificationElement, JobResourceSet> inputs,
            final Set<InputSpecificationElement> inputSpecificationElements, final Set<OutputSpecificationElement> outputSpecificationElement,
            final Set<IParameterSpecificationElement> parameterSpecificationElements, final String unixSyntaxStrategy, final Job groupJob) throws BirdsException,
            PersistenceException, FatalException {

        // groupJob may be null. When it is given, only the child's link is set; the group job's
        // subJobs set is not updated here.
        Job job = new Job(IdProperties.getIdJob(), treatmentSpecification);
        if (groupJob != null) {
            job.setSpecificationGroupJob(groupJob);
        }
        // inputs

        for (IInputSpecificationElement iInputSpecificationElement : inputs.keySet()) {
            // Every input key needs a non-empty resource set. The first missing or empty one makes
            // the whole method return null, so callers must check for a null job.
            JobResourceSet resourceSet = inputs.get(iInputSpecificationElement);
            if (resourceSet != null && resourceSet.getResources().size() != 0) {
                // The resource set is cloned so the new job does not share resource set entities
                // with the caller's map.
                JobResourceSet resourceSetClone = resourceSet.cloneJobResourceSet();
                InputValue inputValue = new InputValue(IdProperties.getIdInputValue(), iInputSpecificationElement.getName());
                inputValue.addResources(resourceSetClone);
                job.addInputValue(inputValue);
            } else {
                return null;
            }
        }

        // Output
        for (OutputSpecificationElement outputSpec : outputSpecificationElement) {
            OutputValue outputValue = new OutputValue(IdProperties.getIdOutputValue(), outputSpec.getName());
            job.addOutputValue(outputValue);
        }

        // Parameters
        for (IParameterSpecificationElement iParameterSpecificationElement : parameterSpecificationElements) {
            // Parameters start from the default value that ParameterValueFactory gives each
            // element, not from any existing job's values.
            AbstractParameterValue parameterValue = ParameterValueFactory.getInstance(iParameterSpecificationElement);
            ParameterValue paramValue = new ParameterValue(IdProperties.getIdParameterValue(), iParameterSpecificationElement.getName(), parameterValue.getParameterValue());
            // Both the string value and the typed value are kept, and setParameterValue later
            // updates them together.
            paramValue.setParameterValue(parameterValue);
            job.addParameterValue(paramValue);
        }

        return job;
    }

    /**
     * <p>
     * Clones a Job object. The unix command is built here.
     * </p>
     * 
     * @return {@link Job} object.
     * @throws BirdsException
     *             if unable to clone a job.
     * @throws PersistenceException
     * @throws FatalException
     */
    public Job cloneJob() throws BirdsException, PersistenceException, FatalException {

        // convertInputValueToMap fills empty inputs from their specification, so the clone gets
        // inputs even where this job's resource sets were empty.
        Map<IInputSpecificationElement, JobResourceSet> inputs = convertInputValueToMap();
        Set<InputSpecificationElement> inputSpecificationElements = this.treatmentSpecification.getInputSpecification().getInputs();
        Set<IParameterSpecificationElement> parameterSpecificationElements = this.treatmentSpecification.getExecutableSpecification().getParameterSpecification()
                .getParameterSpecificationElements();
        Set<OutputSpecificationElement> outputSpecificationElements = this.treatmentSpecification.getOutputSpecification().getOutputs();
        String unixSyntaxStrategy = this.treatmentSpecification.getExecutableSpecification().getCommandSyntaxStrategyName();

        // Unlike createSubMapJob, parameter values are not copied: createJob builds them from
        // their defaults. The group job link is the only relation carried over.
        Job job = createJob(getTreatmentSpecification(), inputs, inputSpecificationElements, outputSpecificationElements, parameterSpecificationElements, unixSyntaxStrategy,
                getSpecificationGroupJob());

        // As in createSubMapJob, the builder runs on the new job and the JOB_ID placeholder is
        // replaced with the clone's own id.
        JobBuilder jobBuilder = new JobBuilder(job, parameterSpecificationElements, unixSyntaxStrategy);
        jobBuilder.getJob().setUnixCommand(jobBuilder.getJob().getUnixCommand().replace(BirdsProperties.JOB_ID, String.valueOf(jobBuilder.getJob().getId())));

        return job;
    }

    /**
     * <p>
     * Input Values to resources map.
     * </p>
     * 
     * @return
     * @throws ResourceServiceException
     * @throws FatalException
     */
    public Map<IInputSpecificationElement, JobResourceSet> convertInputValueToMap() throws ResourceServiceException, FatalException {
        // Keys are the specification elements found by each input value's name. Non-empty resource
        // sets are used as they are. Empty or missing ones are built by
        // InputValue.createJobResourceSet from the element.
        Map<IInputSpecificationElement, JobResourceSet> inputs = new HashMap<IInputSpecificationElement, JobResourceSet>();

        for (InputValue inputValue : getInputValues()) {
            IInputSpecificationElement inputSpecElt = getTreatmentSpecification().getInputSpecification().getInput(inputValue.getInputSpecEltName());
            if (inputValue.getJobResourceSet() != null && inputValue.getJobResourceSet().getResources().size() > 0) {
                inputs.put(inputSpecElt, inputValue.getJobResourceSet());
            } else {
                JobResourceSet jobResourceSet = inputValue.createJobResourceSet(inputSpecElt);
                inputs.put(inputSpecElt, jobResourceSet);
            }
        }

        return inputs;
    }

    /**
     * Get input
     * 
     * @param inputName
     * @return
     */
    @JsonIgnore
    public InputValue getInputValue(final String inputName) {
        // Linear scan over the inputs; returns the first whose specification element name matches,
        // or null if none does.
        for (InputValue inputValue : this.inputValues) {
            if (inputValue.getInputSpecEltName().equals(inputName)) {
                return inputValue;
            }
        }
        return null;
    }

    /**
     * Get Ouput by Name.
     * 
     * @param outputName
     * @return
     */
    @JsonIgnore
    public OutputValue getOutputValue(final String outputName) {
        // Same scan over the outputs; returns null when no output has that name.
        for (OutputValue outputValue : this.outputValues) {
            if (outputValue.getOutputSpecEltName().equals(outputName)) {
                return outputValue;
            }
        }
        return null;
    }

    /**
     * Get ParameterValue by Name.
     * 
     * @param parameterName
     * @return
     */
    @JsonIgnore
    public ParameterValue getParameterValue(final String parameterName) {
        // Same scan over the parameters; returns null when no parameter has that name.
        for (ParameterValue parameterValue : this.parameterValues) {
            if (parameterValue.getParameterSpecEltName().equals(parameterName)) {
                return parameterValue;
            }
        }
        return null;
    }

    /**
     * <p>
     * Add an resourceSet an existing Output Value.
     * </p>
     * 
     * @param outputSpecElt
     * @param treatResourceSet
     * @throws PersistenceException
     * @throws FatalException
     */
    public void changeOutputValue(final IOutputSpecificationElement outputSpecElt, final JobResourceSet treatResourceSet) throws PersistenceException, FatalException {
        // Adds the given resources to the output's existing set and keeps what is already there.
        // The output must already exist, because getOutputValue returns null for an unknown name.
        OutputValue oldOutputValue = getOutputValue(outputSpecElt.getName());
        oldOutputValue.addResources(treatResourceSet);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transient
    public String getName() {
        // Built from the specification name and the id; for example, specification "align" and id
        // 42 give "align_42".
        return this.treatmentSpecification.getName() + "_" + getId();
    }

    /**
     * <p>
     * Get Input JobResourceSet from job.
     * </p>
     * 
     * @param inputName
     *            input Name.
     * @return {@link JobResourceSet} object.
     * @throws BirdsException
     * @throws FatalException
     */
    @JsonIgnore
    @Transient
    public JobResourceSet getInputJobResourceSet(final String inputName) throws BirdsException, FatalException {
        // An unknown input name throws BirdsException rather than returning null.
        InputValue inputValue = getInputValue(inputName);
        if (inputValue == null) {
            throw new BirdsException("No input with name  : " + inputName + " for specification " + getTreatmentSpecification().getName());
        }
        JobResourceSet jobResourceSet = inputValue.getJobResourceSet();

        // An empty stored set is replaced by one that InputValue.createJobResourceSet builds from
        // the input specification element of the same name.
        if (jobResourceSet.getResources().size() == 0) {
            jobResourceSet = inputValue.createJobResourceSet(this.treatmentSpecification.getInputSpecification().getInput(inputValue.getInputSpecEltName()));
        }

        return jobResourceSet;
    }

    /**
     * <p>
     * Get jobResourceSet outpyt.
     * </p>
     * 
     * @param outputName
     * @return
     * @throws BirdsException
     * @throws FatalException
     */
    @Transient
    public JobResourceSet getOutputJobResourceSet(final String outputName) throws BirdsException, FatalException {
        OutputValue outputValue = getOutputValue(outputName);
        if (outputValue == null) {
            throw new BirdsException("No output with name  : " + outputName + " for specification " + getTreatmentSpecification().getName());
        }
        JobResourceSet jobResourceSet = outputValue.getJobResourceSet();

        // Same fallback as for inputs, using OutputValue.createJobResourceSet for an empty output.
        if (jobResourceSet.getResources().size() == 0) {
            jobResourceSet = outputValue.createJobResourceSet(this.treatmentSpecification.getOutputSpecification().getOutput(outputValue.getOutputSpecEltName()));
        }
        // The returned set is always tagged with its output specification element, whether it was
        // stored or freshly built.
        jobResourceSet.setIoSpecificationElement(this.treatmentSpecification.getOutputSpecification().getOutput(outputValue.getOutputSpecEltName()));

        return jobResourceSet;

    }

    /**
     * <p>
     * Get output set of resources.
     * </p>
     * 
     * @param outputName
     * @return
     * @throws BirdsException
     * @throws FatalException
     */
    @JsonIgnore
    public Set<JobResourceSet> getOutput(final String outputName) throws BirdsException, FatalException {
        // The name is checked against the specification, not against this job's outputs. The error
        // message says "input" although this is an output lookup.
        IOutputSpecificationElement outputSpecificationElement = getTreatmentSpecification().getOutputSpecification().getOutput(outputName);
        if (outputSpecificationElement == null) {
            throw new BirdsException("No input with name  : " + outputName + " for specification " + getTreatmentSpecification().getName());
        }
        Set<JobResourceSet> resourceSet = new HashSet<JobResourceSet>();

        // The set holds exactly the one resource set from getOutputJobResourceSet, which throws if
        // the job has no value for that output.
        resourceSet.add(getOutputJobResourceSet(outputSpecificationElement.getName()));

        if (resourceSet.size() == 0) {
            throw new BirdsException("Inexpected exception : resourceSet is null for output " + outputName);
        }

        return resourceSet;
    }

    @JsonIgnore
    @Transient
    public Set<String> getParametersNames() {
        // Names come from the job's parameter values, not from the specification, so parameters
        // the job lacks are left out.
        Set<String> parametersNames = new HashSet<String>();
        for (ParameterValue parameterValue : this.parameterValues) {
            parametersNames.add(parameterValue.getParameterSpecEltName());
        }
        return parametersNames;
    }

    /**
     * Set value for a ParameterValue.
     * 
     * @param parameterName
     * @param value
     * @throws BirdsException
     */
    @Transient
    public void setParameterValue(final String parameterName, final String value) throws BirdsException {
        // Updates both the string value and the typed value of the matching parameter. Every entry
        // is then copied into a fresh set, which rehashes the entries whose values changed. An
        // unknown name changes nothing.
        Set<ParameterValue> newParameterValues = new HashSet<ParameterValue>();
        for (ParameterValue parameterValue : this.parameterValues) {
            if (parameterValue.getParameterSpecEltName().equals(parameterName)) {
                parameterValue.setValue(value);
                parameterValue.getParameterValue().setParameterValue(value);
            }
            newParameterValues.add(parameterValue);
        }
        setParameterValues(newParameterValues);
    }

    /**
     * <p>
     * Get all resources by a job.
     * </p>
     * 
     * @return
     */
    @JsonIgnore
    @Transient
    public Set<JobResource> getAllResources() {
        // Union of the resources of all inputs and outputs. A resource used by both appears once,
        // by JobResource equality. Every value must have a resource set, since getJobResourceSet
        // is dereferenced directly.
        Set<JobResource> resources = new HashSet<JobResource>();
        for (InputValue inputValue : getInputValues()) {
            resources.addAll(inputValue.getJobResourceSet().getResources());
        }

        for (OutputValue outputValue : getOutputValues()) {
            resources.addAll(outputValue.getJobResourceSet().getResources());
        }

        return resources;
    }

    @JsonIgnore
    @Transient
    public String getJobStdErr() throws BirdsException {
        // Both getters return the stored file paths (or null), not the file contents.
        return getProperty(STDERR);
    }

    @JsonIgnore
    @Transient
    public String getJobStdOut() throws BirdsException {
        return getProperty(STDOUT);
    }

    public void setJobStdOut(final String stdout) throws BirdsException {
        setProperty(STDOUT, stdout);
    }

    public void setJobStdErr(final String stderr) throws BirdsException {
        setProperty(STDERR, stderr);
    }

    /**
     * The job scheduler's output files are stored under literal keys instead of constants, and
     * removeOutputFile deletes them only when they are set.
     */
    public void setJobSchedulerStdOut(final String stdout) throws BirdsException {
        setProperty("jobscheduler.out", stdout);
    }

    public void setJobSchedulerStdErr(final String stderr) throws BirdsException {
        setProperty("jobscheduler.err", stderr);
    }

    @JsonIgnore
    public String getResourceProperty(final String inputName, final String propertyName) throws BirdsException, FatalException {
        // Reads from the first resource returned by the set's iterator. With several resources the
        // choice follows the set's order, and an empty set makes next() throw
        // NoSuchElementException.
        JobResourceSet resourceSet = getInputJobResourceSet(inputName);
        JobResource resource = resourceSet.getResources().iterator().next();
        return resource.getProperty(propertyName);
    }

    public void setResourceProperty(final String inputName, final String propertyName, final String propertyValue) throws BirdsException, FatalException {
        JobResourceSet resourceSet = getInputJobResourceSet(inputName);
        // Writes to the same first resource that getResourceProperty reads, so both calls see the
        // same resource only while that set and its order stay unchanged.
        JobResource resource = resourceSet.getResources().iterator().next();
        resource.setProperty(propertyName, propertyValue);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @JsonIgnore
    @Transient
    public Executable getExecutable() {
        return this.treatmentSpecification.getExecutableSpecification().getExecutable();
    }

    @Transient
    public boolean isCompletedByRulesProcessing() {
        // True when the executable path equals the fully qualified name of
        // ExecuteUnixJobLessTreatment, comparing strings.
        return this.treatmentSpecification.getExecutableSpecification().getExecutable().getExecutablePath().equals(ExecuteUnixJobLessTreatment.class.getName());
    }

    /**
     * Return true if job has finished execution (valid or not).
     * 
     * @return boolean
     */
    public boolean hasFinished() {
        // A job is finished when it EXITED, or when it is DONE and POST_EXECUTION is "true". For
        // example, DONE with POST_EXECUTION "false" is not finished.
        if (this.executionState.equals(ERROR_STATUS) || (this.executionState.equals(DONE_STATUS) && getProperty(POST_EXECUTION).equals("true"))) {
            // With no bag the status check above decides. With a bag, the bag must also be DONE or
            // EXITED; a bag still IN PROGRESS keeps the job unfinished.
            if (bagJob == null) {
                return true;
            }
            if (bagJob != null && (bagJob.getExecutionState().equals(DONE_STATUS) || bagJob.getExecutionState().equals(ERROR_STATUS))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 
     * @return {@link Boolean} value. True if subjob have finished.
     */
    public boolean hasSubMapJobFinished() {
        // True when there are no sub map jobs, or when every one of them passes hasFinished. The
        // first unfinished child returns false.
        for (Job subJob : getSubMapJobs()) {
            if (!subJob.hasFinished()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets both sides of the group link so the persisted owner, the child's specificationGroupJob,
     * matches the set.
     */
    public void addSubJob(final Job job) {
        this.subJobs.add(job);
        job.setSpecificationGroupJob(this);
    }

    /**
     * Sets both sides of the map link, unlike createSubMapJob, which sets only the child's field.
     */
    public void addMapSubJob(final Job mapJob) {
        this.subMapJobs.add(mapJob);
        mapJob.setMapJob(this);
    }

    /**
     * Return true if job has finished and execution state is done, false otherwise.
     * 
     * @return {@link boolean}
     */
    public boolean hasBeenSuccessFull() {
        // Looks only at the DONE status. Unlike hasFinished, it ignores POST_EXECUTION and any bag
        // job.
        if (this.executionState.equals(DONE_STATUS)) {
            return true;
        }
        return false;
    }

    @Transient
    public boolean isGroupJob() {
        // Comes from the specification. isSubGroupJob instead comes from the parent link, so a job
        // can be both a group job and a sub group job.
        return this.treatmentSpecification.isSpecificationGroup();
    }

    @Override
    @Transient
    public boolean isSubGroupJob() {
        if (this.specificationGroupJob != null) {
            return true;
        }
        return false;
    }

    @JsonIgnore
    @Transient
    public Project getProject() {
        return this.treatmentSpecification.getProject();
    }

    @Transient
    public boolean isMappedJob() {
        // A child map job is a map-reduce job with a parent. isParentMapJob is the same check with
        // no parent, so a map-reduce job is always exactly one of the two.
        if (this.treatmentSpecification.isMapReduce() && this.mapJob != null) {
            return true;
        }
        return false;
    }

    @Transient
    public boolean isParentMapJob() {
        if (this.treatmentSpecification.isMapReduce() && this.mapJob == null) {
            return true;
        }
        return false;
    }

    @Transient
    public boolean isParentMapJobWithSubMapJobs() {
        // Stricter than isParentMapJob: the parent must also have at least one sub map job.
        // getJobResourceForReduceOutput depends on this check.
        if (this.treatmentSpecification.isMapReduce() && this.mapJob == null && this.subMapJobs != null && this.subMapJobs.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * <p>
     * Moves the resources of an input into an internal referential, tagging each of them with the group job id.
     * </p>
     * 
     * @param inputName
     * @param internalReferentialName
     * @param idGroupJob
     * @throws BirdsException
     * @throws PersistenceException
     * @throws FatalException
     */
    public void groupTransferInputResourcesToInternalReferential(final String inputName, final String internalReferentialName, final long idGroupJob) throws BirdsException,
            PersistenceException, FatalException {

        // The input must exist, because getInputValue returns null for an unknown name.
        List<JobResource> jobResources = getInputValue(inputName).convertToSetJobResource();
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        // The referential lookup and every persist run in one transaction, opened here and closed
        // by endTransaction below.
        em.beginTransaction();
        InternalReferential ir = (InternalReferential) CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(internalReferentialName, em.getEm());

        // Each underlying internal resource is tagged with the group job id, moved to the target
        // referential, and persisted.
        for (JobResource itr : jobResources) {
            InternalResource r = itr.getResourceFrom();
            r.getResourceProperties().setIdGroupJob(idGroupJob);
            r.setResourcesReferential(ir);
            em.persist(r);
        }
        em.endTransaction();
    }

    public void groupTransfertInputResourceToInternalReferentialFilterByKey(final String inputName, final long idGroupJob, final String internalReferentialNameDest,
            final String resourceTypeNameDest, final Map<String, String> filterKeys, final ResourceProperties newProperties) throws BirdsException, PersistenceException,
            FatalException {

        // A single transaction covers the lookups, building the resources and the final merge.
        EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
        em.beginTransaction();
        InternalReferential ir = (InternalReferential) CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(internalReferentialNameDest, em.getEm());
        ResourceType resourceType = CoreResourcesServicesFactory.getInstance().getResourceType(resourceTypeNameDest, em.getEm());

        // One new internal resource is created for each value of the input.
        Set<JobResourceValue> jobResourceValues = getInputValue(inputName).getInputJobResourceValues();

        for (JobResourceValue jobResourceValue : jobResourceValues) {
            InternalResource newResource = new InternalResource(resourceType, ir);
            for (JobResourceValueProperties jobResourceValueProperties : jobResourceValue.getJobResourceValueProperties()) {
                // filterKeys maps source keys to destination keys, and source keys missing from it
                // are dropped. For example, {"sample": "sampleId"} copies the value of "sample"
                // under "sampleId".
                if (filterKeys.containsKey(jobResourceValueProperties.getKey())) {
                    newResource.setProperty(filterKeys.get(jobResourceValueProperties.getKey()), jobResourceValueProperties.getValue());
                }
            }
            // After the filtered values, the group job id and the extra newProperties are added,
            // and the key names come from the target resource type.
            newResource.getResourceProperties().setIdGroupJob(idGroupJob);
            newResource.getResourceProperties().addProperties(newProperties);
            newResource.getResourceProperties().setKeyNames(resourceType.getKeyNames());
            ir.addResource(newResource);
        }
        // Only the referential is merged. The new resources reach the database through it, since
        // they are added to it rather than persisted one by one.
        em.merge(ir);
        em.endTransaction();
    }

    /**
     * <p>
     * Transfer output resources to internal referential done here.
     * </p>
     * 
     * 
     * @param outputName
     * @param internalReferentialName
     * @throws BirdsException
     * @throws FatalException
     */
    public void transferOutputResourcesToInternalReferential(final String outputName, final String internalReferentialName) throws BirdsException, FatalException {
        // Collects the resources of the output's single resource set.
        Set<JobResourceSet> jobResourceSets = getOutput(outputName);
        Set<JobResource> jobResources = new HashSet<JobResource>();
        for (JobResourceSet jobResourceSet : jobResourceSets) {
            jobResources.addAll(jobResourceSet.getResources());
        }

        // The referential is looked up without an entity manager. This method opens no transaction
        // and calls no persist or merge; it only adds each resource to the returned referential
        // object.
        InternalReferential ir = (InternalReferential) CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(internalReferentialName);

        for (JobResource itr : jobResources) {
            InternalResource r = itr.getResourceFrom();
            ir.addResource(r);
        }

    }

    /**
     * Get single resource job found for input.
     * 
     * @param inputName
     * @return {@link JobResource}
     * @throws BirdsException
     *             if multiple resources found.
     * @throws FatalException
     */
    @JsonIgnore
    @Transient
    public JobResource getUniqueJobResource(final String inputName) throws BirdsException, FatalException {
        // More than one resource throws BirdsException. An empty set makes next() throw
        // NoSuchElementException, so exactly one resource is expected.
        JobResourceSet resourceSet = getInputJobResourceSet(inputName);
        if (resourceSet.getResources().size() > 1) {
            throw new BirdsException("Found multiple resources for input " + inputName);
        }
        return resourceSet.getResources().iterator().next();
    }

    /**
     * 
     * @param outputName
     * @return
     * @throws BirdsException
     * @throws FatalException
     */
    @JsonIgnore
    @Transient
    public JobResource getOutputUniqueJobResource(final String outputName) throws BirdsException, FatalException {
        // Output counterpart with the same rule: more than one resource throws, and an empty set
        // fails in next().
        JobResourceSet resourceSet = getOutputJobResourceSet(outputName);
        if (resourceSet.getResources().size() > 1) {
            throw new BirdsException("Found multiple resources for output " + outputName);
        }
        return resourceSet.getResources().iterator().next();
    }

    /**
     * <p>
     * Get Consumed resources by job.
     * </p>
     * 
     * @return {@link ResourceConsumed} object.
     */
    @JsonIgnore
    @Transient
    public ResourceConsumed getResourceConsumed() {
        // Runtime only; it is not persisted and not serialized to JSON.
        return this.resourceConsumed;
    }

    /**
     * <p>
     * Set consumed resources by job.
     * </p>
     * 
     * @param resourceConsumed
     */
    public void setResourceConsumed(final ResourceConsumed resourceConsumed) {
        this.resourceConsumed = resourceConsumed;
    }

    @JsonIgnore
    @Transient
    public List<JobResourceSet> getJobResourceForReduceOutput(final IOutputSpecificationElement outputSpecificationElement) throws BirdsException, FatalException {
        // One output resource set per sub map job, in the set's iteration order. A job that is not
        // a parent with children gets an empty list.
        List<JobResourceSet> jobResourceSets = new ArrayList<JobResourceSet>();
        if (isParentMapJobWithSubMapJobs()) {
            for (Job subJob : this.subMapJobs) {
                jobResourceSets.add(subJob.getOutputJobResourceSet(outputSpecificationElement.getName()));
            }
        }
        return jobResourceSets;
    }

    /**
     * Clears only the children's mapJob field; this job's subMapJobs set still holds them.
     */
    public void removeSubMapJob() throws BirdsException {
        for (Job subJob : this.subMapJobs) {
            subJob.setMapJob(null);
        }
    }

    /**
     * The back-reference is set before adding, so the cascade writes the job_id link for the new
     * value.
     */
    public void addInputValue(final InputValue inputValue) {
        inputValue.setJob(this);
        getInputValues().add(inputValue);
    }

    /**
     * Parameters are owned by ParameterValue.job (mappedBy), so without this setJob the parameter
     * would not be linked to the job when saved.
     */
    public void addParameterValue(final ParameterValue parameterValue) {
        parameterValue.setJob(this);
        getParameterValues().add(parameterValue);
    }

    public void addOutputValue(final OutputValue outputValue) {
        outputValue.setJob(this);
        getOutputValues().add(outputValue);
    }

    /**
     * Adding resources done for output
     * 
     * @return
     */
    public boolean addingResourcesDone() {
        // Any non-null value counts, including one that is not ADDING_RESOURCES_DONE.
        return getProperty(Job.ADDING_RESOURCES_KEY) != null;
    }

    /**
     * Get creation date from properties
     * 
     * @return String creation date
     * @throws BirdsException
     */
    @JsonIgnore
    @Transient
    public String getCreationDate() throws BirdsException {
        // Dates are stored and returned as plain strings; no parsing or format check happens here.
        return getProperty(CREATION_DATE);
    }

    /**
     * Set creation date in properties
     * 
     * @param value
     * @throws BirdsException
     */
    public void setCreationDate(final String value) throws BirdsException {
        setProperty(CREATION_DATE, value);
    }

    /**
     * Set end date in properties
     * 
     * @param value
     * @throws BirdsException
     */
    public void setEndDate(final String value) throws BirdsException {
        setProperty(END_DATE, value);

    }

    @JsonIgnore
    @Transient
    public String getEndDate() throws BirdsException {
        return getProperty(END_DATE);
    }

    /**
     * Get JobShceduler STDOUT
     * 
     * @return string STDOUT job scheduler execution.
     * @throws BirdsException
     *             if unable to get property.
     */
    @JsonIgnore
    @Transient
    public String getJobSchedulerStdOut() throws BirdsException {
        return getProperty("jobscheduler.out");
    }

    /**
     * Get JobShceduler STDERR
     * 
     * @return string STDERR job scheduler execution.
     * @throws BirdsException
     *             if unable to get property.
     */
    @JsonIgnore
    @Transient
    public String getJobSchedulerStdErr() throws BirdsException {
        return getProperty("jobscheduler.err");
    }

    /**
     * Return true if job can be run now, false otherwise.
     * 
     * @return
     * @throws BirdsException
     */
    public boolean hasToBeExecutedNow() throws BirdsException {
        // A missing value means "run now". Otherwise Boolean.valueOf decides, ignoring case:
        // "TRUE" gives true, while "yes" or "1" give false.
        return getProperty(Job.EXECUTE_NOW) == null || Boolean.valueOf(getProperty(Job.EXECUTE_NOW));
    }

    /**
     * Delay execution of this job.
     * 
     * @throws BirdsException
     */
    public void delayExecution() throws BirdsException {
        // Stores "false", so hasToBeExecutedNow returns false until executeNow stores "true".
        setProperty(Job.EXECUTE_NOW, String.valueOf(Boolean.FALSE));
    }

    /**
     * Execute job now.
     * 
     * @throws BirdsException
     */
    public void executeNow() throws BirdsException {
        setProperty(Job.EXECUTE_NOW, String.valueOf(Boolean.TRUE));
    }

    /**
     * Get list of JobResource for an input.
     * 
     * @param inputName
     * @return
     * @throws BirdsException
     * @throws FatalException
     */
    @JsonIgnore
    @Transient
    public List<JobResource> getResourcesForInput(final String inputName) throws BirdsException, FatalException {
        // The input must exist, because getInputValue returns null for an unknown name.
        return getInputValue(inputName).convertToSetJobResource();
    }

    @JsonIgnore
    @Transient
    public ResourcesReferential getReferential(final String inputName, final String nameReferential) throws BirdsException {
        // Goes through the specification, so the input name must be declared there, whether or not
        // this job has a value for it.
        return getTreatmentSpecification().getInputSpecification().getInput(inputName).getResourceReferential(nameReferential);
    }

    /**
     * Set execution directory for this job.
     * 
     * @param executionDir
     *            where to execute job.
     * @throws BirdsException
     *             if unable to set property.
     */
    @JsonIgnore
    @Transient
    public void setExecutionDirectory(final String executionDir) throws BirdsException {
        // The directory is created before the property is recorded, so a failed creation stores
        // nothing.
        FileUtil.createDir(executionDir);
        setProperty(EXECUTION_DIR, executionDir);
    }

    /**
     * True if every input and output of the specification has a value in this job.
     * 
     * @return
     */
    @JsonIgnore
    @Transient
    public boolean completeInsertionDB() {
        // Checks presence only: a value with an empty resource set still counts as inserted.
        for (InputSpecificationElement ise : this.treatmentSpecification.getInputSpecification().getInputs()) {
            if (getInputValue(ise.getName()) == null) return false;
        }
        for (OutputSpecificationElement ose : this.treatmentSpecification.getOutputSpecification().getOutputs()) {
            if (getOutputValue(ose.getName()) == null) return false;
        }
        return true;
    }

    /**
     * Return execution directory where executed. First try to get it from group job if job is a subgroupJob, then from job property, if no property found, from
     * project properties.
     * 
     * @return String execution directory.
     * @throws FatalException
     *             if unable to create execution directory.
     * @throws BirdsException
     */
    @Override
    @JsonIgnore
    @Transient
    public String getExecutionDirectory() throws FatalException, BirdsException {
        // The group job's directory wins for a sub group job, then the job's own EXECUTION_DIR,
        // then the project-wide "execution.directory". The chosen directory is created before it
        // is returned.
        if (isSubGroupJob() && this.specificationGroupJob.getProperty(EXECUTION_DIR) != null) {
            FileUtil.createDir(this.specificationGroupJob.getProperty(EXECUTION_DIR));
            return this.specificationGroupJob.getProperty(EXECUTION_DIR);
        } else if (getProperty(EXECUTION_DIR) != null) {
            FileUtil.createDir(getProperty(EXECUTION_DIR));
            return getProperty(EXECUTION_DIR);
        } else if (fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties.getProperty("execution.directory") != null) {
            FileUtil.createDir(fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties.getProperty("execution.directory"));
            return fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties.getProperty("execution.directory");
        }

        // Null when no level defines a directory, so callers must handle a null path.
        return null;
    }

    public void removeOutputFile() throws FatalException, BirdsException {
        // STDOUT and STDERR are removed without a null check, while the scheduler files are
        // removed only when their properties are set.
        FileUtil.removeFile(getProperty(STDOUT));
        FileUtil.removeFile(getProperty(STDERR));
        if (getProperty("jobscheduler.err") != null) {
            FileUtil.removeFile(getProperty("jobscheduler.err"));
        }
        if (getProperty("jobscheduler.out") != null) {
            FileUtil.removeFile(getProperty("jobscheduler.out"));
        }
        // A group job also removes its whole execution directory, which can come from the
        // project-wide setting.
        if (isGroupJob()) {
            FileUtil.removeFile(getExecutionDirectory());
        }
    }

    public void removeOutputDir() throws IOException {
        if (getProperty(STDOUT) != null) {
            String fileOut = getProperty(STDOUT);
            String specId = getTreatmentSpecification().getName() + File.separator + getId();
            // The directory kept is the STDOUT path cut just after "<specName>/<id>"; for example
            // "/x/spec/7/out.txt" with specId "spec/7" yields "/x/spec/7". If specId is absent,
            // nothing is removed.
            int specIdIndex = fileOut.indexOf(specId);
            if (specIdIndex < 0) {
                return;
            }
            String directoryToRemove = fileOut.substring(0, specIdIndex + specId.length());
            // FileUtils.deleteDirectory deletes recursively and throws IOException when deletion
            // fails.
            log.debug("Remove dir " + directoryToRemove);
            FileUtils.deleteDirectory(new File(directoryToRemove));
        }
    }

    /**
     * Return nb node used by job
     * 
     * @return int node used.
     */
    @Override
    @JsonIgnore
    @Transient
    public int getNbNodes() {
        // Defaults to 1 when the key is missing, null or empty. Any other value must be a plain
        // integer, or Integer.parseInt throws NumberFormatException; for example, "4" gives 4.
        if (!getProperties().containsKey("nb.nodes") || getProperty("nb.nodes") == null || getProperty("nb.nodes").equals("")) return 1;
        return Integer.parseInt(getProperty("nb.nodes"));
    }

    @Override
    public int hashCode() {
        // Combines the inputs, the parameters and the executable specification. The id, outputs,
        // state and command are left out, so jobs with the same content have the same hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + (getInputValues() == null ? 0 : getInputValues().hashCode());
        result = prime * result + (getParameterValues() == null ? 0 : getParameterValues().hashCode());
        // With no treatment specification the hash ends here, adding only a zero term.
        if (getTreatmentSpecification() == null) {
            result = prime * result + (getTreatmentSpecification() == null ? 0 : getTreatmentSpecification().hashCode());
            return result;
        }
        result = prime * result + (getTreatmentSpecification().getExecutableSpecification() == null ? 0 : getTreatmentSpecification().getExecutableSpecification().hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality uses the same fields as hashCode and ignores the id. Two jobs with different
        // ids but the same specification, executable, inputs and parameters are equal. In a
        // HashSet such as subJobs, adding the second one has no effect.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Job)) {
            return false;
        }
        final Job other = (Job) obj;
        // The treatment specifications must both be null or be equal.
        if (getTreatmentSpecification() == null) {
            if (other.getTreatmentSpecification() != null) {
                return false;
            }
        } else if (!getTreatmentSpecification().equals(other.getTreatmentSpecification())) {
            return false;
        }

        // When both have a specification, their executable specifications must also both be null
        // or be equal.
        if (getTreatmentSpecification() != null && other.getTreatmentSpecification() != null) {
            if (getTreatmentSpecification().getExecutableSpecification() == null) {
                if (other.getTreatmentSpecification().getExecutableSpecification() != null) {
                    return false;
                }
            } else if (!getTreatmentSpecification().getExecutableSpecification().equals(other.getTreatmentSpecification().getExecutableSpecification())) {
                return false;
            }

        }
        // The size checks fail fast before the full set comparisons.
        if (getInputValues().size() != other.getInputValues().size()) {
            return false;
        }
        if (!getInputValues().equals(other.getInputValues())) {

            return false;
        }

        if (getParameterValues().size() != other.getParameterValues().size()) {
            return false;
        }
        if (!getParameterValues().equals(other.getParameterValues())) {
            return false;
        }

        return true;

    }

    @Override
    public String toString() {
        // Includes every value set. For a job loaded with lazy inputs, outputs or parameters,
        // building this string loads them.
        return "Job [id=" + this.id + ", treatmentSpecification=" + this.treatmentSpecification + ", inputs= " + this.inputValues + ", outputs= " + this.outputValues + ", parameters="
                + this.parameterValues + ", executionState=" + getExecutionState() + ", unixCommand=" + this.unixCommand + "]";
    }

}
