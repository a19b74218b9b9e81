/*
 * Groups a set of Job entities that share one treatment specification into a single unit the
 * engine launches through IJob. Properties live in two places: the persisted BagJobProperties rows
 * are the source of truth, and the inherited properties map is rebuilt from them by getProperties
 * when it looks stale and refreshed by setProperty after each write. Before launch,
 * calculatePropertyExecution fills the creation date, working directory and standard stream paths
 * using the core job service. setUnixCommand() then wraps the command for the scheduler picked for
 * this bag. Cleanup methods derive files and directories from the STDOUT and STDERR values.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.JobScheduler;
import fr.velmenix.lis.devsi.birds.api.jobscheduler.JobSchedulerFactory;
import fr.velmenix.lis.devsi.birds.api.util.CompareDate;
import fr.velmenix.lis.devsi.birds.api.util.FileUtil;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreJobServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.hibernate.annotations.ForeignKey;

/** 
 * An object that represents an association job.
 */
@Entity
@Table(name="birds_bagJob")
public class BagJob extends Properties implements IEntity, IJob {
    
    private static final long serialVersionUID = 1L;
    public static final String BAG_OF_JOB = "bag.of.job";
    public static final String TASK_NB_THREAD = "bag.task.nb.thread"; //nb thread by node on job distribution 
    public static final String EXCLUDE_NODE = "exclude.node"; //to exclude node in job distribution in slots
    public static final String MAX_NB_SLOTS = "bag.max.nb.slots"; //max nb slots to do the job distribution
    public static final String MIN_TASK_PER_SLOT = "bag.min.task.per.slot"; //min information per slots
    public static final String MAX_TASK_PER_SLOT = "bag.max.task.per.slot"; //max informataion per slots
    public static final String NB_JOB_IN_BAG = "nb.job.in.bag";
    public static final String SUMMARY_JOB_EXECUTION_FILE = "bag.summary.job.execution.file"; //to get the file summary of job execution 
    public static final String SUMMARY_READING_IN_PROGRESS = "bag.summary.reading.in.progress"; //to syncronized reading and writing in the summary file 

    @SuppressWarnings("unused")
    private static Logger log = Logger.getLogger(BagJob.class);
    
    // Attributes -------------------------------------------------------------
    
    private long id;
    
    /** The treatment specification. */
    private TreatmentSpecification treatmentSpecification;
    
    /** The jobs. */
    private Set<Job> jobs = new HashSet<Job>();
    /**
     * Persisted key/value rows, kept at one per key by setProperty; getProperties builds the map
     * view from them.
     */
    private Set<BagJobProperties> bagJobProperties = new HashSet<BagJobProperties>();
    
    /**
     * Defaults to "NEW"; the column is declared non-null, so a null here would fail on save.
     */
    private String executionState = "NEW";
    
    /** The unix command. */
    private String unixCommand;
    
   
    
    
    // Constructor ------------------------------------------------------------
    /**
     * Instantiates a new job.
     */
    public BagJob() {
        /* Default constructor required. */
    }
    /**
     * Stores the given set as it is, without linking each Job back; the jobs relation is joined
     * through the bag_job_id column on the job side.
     */
    public BagJob(TreatmentSpecification treatmentSpecification, Set<Job> jobs) {
        super();
        this.treatmentSpecification = treatmentSpecification;
        this.jobs = jobs;
    }
    
    @Override
    @Id
    @GeneratedValue
    @Column(name = "bag_job_id", nullable = false)
    public long getId() {
        return id;
    }
    @Override
    public void setId(long id) {
        this.id = id;
    }

    // Get / Set --------------------------------------------------------------
    /**
     * Gets the treatment specification.
     * 
     * @return the treatment specification
     */
    @Override
    @JsonIgnore
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "treatSpec_id")
    @ForeignKey(name = "FK_bagJobTreatSpec")
    public TreatmentSpecification getTreatmentSpecification() {
        return treatmentSpecification;
    }

    /**
     * Sets the treatment specification.
     * 
     * @param treatmentSpecification
     *            the new treatment specification
     */
    @Override
    public void setTreatmentSpecification(TreatmentSpecification treatmentSpecification) {
        this.treatmentSpecification = treatmentSpecification;
    }
    
    
    /**
     * Gets the jobs.
     * 
     * @return the jobs
     */
    @JsonIgnore
    @OneToMany(fetch = FetchType.LAZY, targetEntity = Job.class)
    @JoinColumn(name = "bag_job_id")
    public Set<Job> getJobs() {
        return this.jobs;
    }

    /**
     * Sets the jobs.
     * 
     * @param jobs
     *            the new jobs
     */
    public void setJobs(Set<Job> jobs) {
        this.jobs = jobs;
    }
    
    
    /**
     * Cascade ALL with eager fetch: the rows are saved and removed with the bag and loaded with
     * it, so getProperties can rebuild the map from them directly.
     */
    @OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
    @JoinColumn(name = "bag_job_id")
    public Set<BagJobProperties> getBagJobProperties() {
        return bagJobProperties;
    }
    public void setBagJobProperties(Set<BagJobProperties> bagJobResourceValueProperties) {
        this.bagJobProperties = bagJobResourceValueProperties;
    }
    
    /**
     * Gets the execution state.
     * 
     * @return the execution state
     */
    @Override
    @Column(name = "executionState", nullable = false)
    public String getExecutionState() {
        return executionState;
    }

    /**
     * Sets the execution state.
     * 
     * @param executionState
     *            the new execution state
     */
    @Override
    public void setExecutionState(String executionState) {
        this.executionState = executionState;
    }

    
    /**
     * Returns unixCommand.
     * 
     * @return The unixCommand.
     */
    @Override
    @Column(name="unixCommand", columnDefinition="TEXT")
    public String getUnixCommand() {
        return unixCommand;
    }
    
    /**
     * Sets the unixCommand.
     * 
     * @param unixCommand
     *            The unixCommand to set.
     */
    @Override
    public void setUnixCommand(String unixCommand) {
        this.unixCommand = unixCommand;
    }
   
    // Specific code -------------------------------------------------------
    @Override
    @JsonIgnore
    @Transient
    public Map<String, String> getProperties(){
       // The cache is rebuilt when it is null, empty, or its size differs from the row count. For
       // example, 3 rows and a 2-entry map trigger a rebuild, but a value change with the same
       // count does not, which is why setProperty clears the map first. Duplicate keys among rows
       // collapse to the last one iterated.
       if(properties == null || properties.keySet().size() == 0 || properties.keySet().size() != bagJobProperties.size()){
           properties = new HashMap<String, String>();
           for(BagJobProperties bagJobResourceValueProperty :this.bagJobProperties){
               properties.put(bagJobResourceValueProperty.getKey(), bagJobResourceValueProperty.getValue());
           }
           return properties;
       }
       return properties;
    }
    
    @Override
    public void setProperties(Map<String, String> properties){
        this.properties = properties;
    }
    
    @Override
    @JsonIgnore
    @Transient
    public String getProperty(String name) {
        // Refreshes the inherited map before the superclass lookup, so reads see rows loaded by
        // persistence even if the map was never filled.
        properties = getProperties();
        return super.getProperty(name);       
    }
    
   
    
    @Override
    public void setProperty(String key, String value) throws BirdsException {
        BagJobProperties newBagJobProperties;
        // A null key is rejected before any row is touched.
        if (key == null) {
            throw new BirdsException("Property key is null !");
        }
        newBagJobProperties= getBagJobProperties(key);
        if(newBagJobProperties == null){
            newBagJobProperties= new BagJobProperties(key, value, this);
            newBagJobProperties.setBagJob(this);
            this.bagJobProperties.add(newBagJobProperties);
        }
        else{
            // An existing row is taken out of the set, updated and put back, so the set holds that
            // instance once under its new value; otherwise a new row linked to this bag is added.
            this.bagJobProperties.remove(newBagJobProperties);
            newBagJobProperties.setValue(value);
            newBagJobProperties.setBagJob(this);
            this.bagJobProperties.add(newBagJobProperties);
        }
        // Clearing first forces getProperties to rebuild even when the row count is unchanged, as
        // on a value update.
        properties = null;
        properties = getProperties();
    }
    
    @JsonIgnore
    public BagJobProperties getBagJobProperties(String key){
        for(BagJobProperties bagJobResourceValueProperty :this.bagJobProperties){
            if(bagJobResourceValueProperty.getKey().equals(key)){
                return bagJobResourceValueProperty;
            }
        }
        return null;
    }
    
    public void calculatePropertyExecution() throws BirdsException {
        // Overwrites CREATION_DATE on every call. The three setters that follow fill WORKING_DIR,
        // STDERR and STDOUT only when they are still absent, so values set beforehand survive.
        setProperty("CREATION_DATE", CompareDate.formatDateDatabase2(new Date()));
        setWorkingDirectory();
        setStdErrFile();
        setStdOutFile();
    }
    
    @JsonIgnore
    @Transient
    public void setWorkingDirectory() throws BirdsException {
        if (getProperty("WORKING_DIR") == null) {
            setProperty("WORKING_DIR", getWorkingDir());
        }
    }
    @JsonIgnore
    @Transient
    public void setStdErrFile() throws BirdsException {
        if (getProperty("STDERR") == null) {
            // The path comes from the core job service with no subdirectory and the file name
            // job.err; STDOUT below uses job.out the same way.
            String path = getPath(null, "job.err");
            setProperty("STDERR", path);
        }
    }

    @JsonIgnore
    @Transient
    public void setStdOutFile() throws BirdsException {
        if (getProperty("STDOUT") == null) {
            String path = getPath(null, "job.out");
            setProperty("STDOUT", path);
        }
    }
    
    @JsonIgnore
    @Transient
    private String getPath(String dirName, String fileName) {
        // Both helpers hand this bag to the singleton core job service, which builds the actual
        // paths.
        return CoreJobServiceFactory.getInstance().createOutputPath(this, dirName, fileName);
    }
    
    @JsonIgnore
    @Transient
    private String getWorkingDir() {
        return CoreJobServiceFactory.getInstance().createWorkingDir(this);
    }
    
    @JsonIgnore
    @Transient
    public void setExecutionDirectory(String executionDir) throws BirdsException {
        // The directory is created before its path is stored, so if creation throws, EXECUTION_DIR
        // is left unchanged.
        FileUtil.createDir(executionDir);
        setProperty("EXECUTION_DIR", executionDir);
    }
    
    @Override
    @JsonIgnore
    @Transient
    public String getExecutionDirectory() throws FatalException, BirdsException {

        // Looks first at this bag's EXECUTION_DIR, then at the project-wide execution.directory
        // setting, and creates the chosen directory on each call; returns null when neither is
        // set.
        if (getProperty("EXECUTION_DIR") != null) {
            FileUtil.createDir(getProperty("EXECUTION_DIR"));
            return getProperty("EXECUTION_DIR");
        }
       
        if (ProjectProperties.getProperty("execution.directory") != null) {
            FileUtil.createDir(ProjectProperties.getProperty("execution.directory"));
            return ProjectProperties.getProperty("execution.directory");
        }
       
        return null;
    }
    
    @Override
    @Transient
    public String getName() {
        // Concatenates without a separator: a specification named align and id 12 give
        // alignBAG_12. A bag with no treatment specification throws NullPointerException here.
        return this.treatmentSpecification.getName() + "BAG_" + this.getId();
    }
    
    @Override
    @JsonIgnore
    @Transient
    public Executable getExecutable() {
        return this.treatmentSpecification.getExecutableSpecification().getExecutable();
    }

    @Transient
    public void setUnixCommand() throws BirdsException, FatalException {
         // The scheduler is chosen for this bag and wraps the command currently stored; the result
         // replaces it, so each call wraps whatever is stored at that moment.
         JobScheduler jobScheduler = JobSchedulerFactory.getInstance(this);
         this.setUnixCommand(jobScheduler.getJobSchedulerCommand(this.unixCommand));
    }
    
    public void checkDirectoriesStandardFileExist() throws BirdsException{
        // Each check takes the path up to its first dot, so /runs/job.out gives /runs/job. The
        // bag's own files are checked first, then each job's. A path with no dot makes
        // substring(0, -1) throw.
        FileUtil.checkDirectory(this.getProperty("STDOUT").substring(0, this.getProperty("STDOUT").indexOf(".")));
        FileUtil.checkDirectory(this.getProperty("STDERR").substring(0, this.getProperty("STDERR").indexOf(".")));
        for(Job job :this.jobs){
            FileUtil.checkDirectory(job.getProperty("STDOUT").substring(0, job.getProperty("STDOUT").indexOf(".")));
            FileUtil.checkDirectory(job.getProperty("STDERR").substring(0, job.getProperty("STDERR").indexOf(".")));
        }
    }
    
    public void removeOutputFile() {
        // Each file is removed only when its property is set.
        if (this.getProperty("STDOUT") !=null){
            FileUtil.removeFile(this.getProperty("STDOUT"));
        }
        if (this.getProperty("STDERR") !=null){
            FileUtil.removeFile(this.getProperty("STDERR"));
        }
    }
    
    public void removeOutputDir() throws IOException {
        if (this.getProperty("STDOUT") !=null){
            String fileOut = this.getProperty("STDOUT");
            // Example: STDOUT /out/align/BAG_JOB/12/job.out, with specification align and id 12,
            // gives the key align/BAG_JOB/12, so /out/align/BAG_JOB/12 is deleted with all its
            // contents. If the key is not in the path, nothing is removed.
            String specId = this.getTreatmentSpecification().getName()+File.separator+"BAG_JOB"+File.separator+ this.getId();
            int specIndex = fileOut.indexOf(specId);
            if (specIndex >= 0) {
                String directoryToRemove = fileOut.substring(0, specIndex+specId.length() );
                FileUtils.deleteDirectory(new File(directoryToRemove));
            }
        }        
    }
    
    @JsonIgnore
    public void updateJobsStatus(String state){
        // Sets the state on the in-memory jobs only; nothing here saves them.
        for(Job job :this.jobs){
            job.setExecutionState(state);
        }
    }
    
    @JsonIgnore
    public void updateJobsProperty(String key, String value) throws BirdsException{
        for(Job job :this.jobs){
            // Applies the same key and value to every job; a failing job stops the loop, leaving
            // the earlier jobs already updated.
            job.setProperty(key, value);
        }
    }
    
    @Override
    @JsonIgnore
    @Transient
    public int getNbNodes() {
        // Falls back to 1 node when nb.nodes is missing, null or empty; a non-numeric value makes
        // parseInt throw NumberFormatException.
        if(getProperties().containsKey("nb.nodes")) {
            if (getProperty("nb.nodes") != null && !getProperty("nb.nodes").equals("")) {
                return  Integer.parseInt(getProperty("nb.nodes"));
            }
        }
        return 1;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hash and equality use only the id, folded from 64 to 32 bits, so id 5 hashes to 31 + 5 =
        // 36. Unsaved bags all have id 0 and so compare equal, which matters when they are added
        // to hash sets.
        result = prime * result + (int) (id ^ (id >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BagJob other = (BagJob) obj;
        if (id != other.id)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "BagJob [id=" + id + ", treatmentSpecification=" + treatmentSpecification + ", size jobs = " + jobs.size() + ", executionState="
                + getExecutionState() + ", unixCommand=" + unixCommand + "]";
    }
    
    @Override
    @Transient
    public Job getSpecificationGroupJob() {
        // A bag is never part of a specification group: this returns null, and isSubGroupJob
        // returns false.
        return null;
    }
    
    @Override
    @Transient
    public boolean isSubGroupJob() {
        return false;
    }
    
}
