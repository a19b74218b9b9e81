package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.log4j.Logger;
import org.hibernate.annotations.Index;

/**
 * <b>TreatmentSpecification</b> performs operations such as invoking an
 * <i>Executable</i> with <i>Input</i> data filtering and <i>Output</i> data
 * extraction.
 * 
 */
@Entity
@Table(name = "birds_treatSpec")
@Inheritance(strategy=InheritanceType.JOINED)
public class TreatmentSpecification implements IEntity {
	private static Logger log = Logger.getLogger(TreatmentSpecification.class);

	/**
	 * STATUS, FAULTY_STATUS and SAFE_STATUS hold a key and its values in the property set; there
	 * is no status column, so isFaulty() is false until a STATUS property is written.
	 */
	public static final String STATUS = "STATUS";
	public static final String FAULTY_STATUS = "FAULTY";
	public static final String SAFE_STATUS = "SAFE";
	public static final String CHECK_IF_NEW_TREATMENTS_ALREADY_PERFORMED = "CHECK_IF_NEW_TREATMENTS_ALREADY_PERFORMED";
	public static final String REMOVE_GROUP_HISTORY = "REMOVE_GROUP_HISTORY";
	public static final String REMOVE_HISTORY = "REMOVE_HISTORY";
	public static final String USE_JOB_SCHEDULER = "USE_JOB_SCHEDULER";
	public static final String TYPE_JOB_SCHEDULER = "TYPE_JOB_SCHEDULER";
	public static final String PRIORITY = "PRIORITY";
	private static final long serialVersionUID = 1L;

	/**
	 * Getter-based mapping: the JPA annotations sit on the getters, so only properties with a
	 * getter/setter pair are persisted, and fields are read through those accessors.
	 */
	public long id;
	private String name;
	private Project project;
	/**
	 * New specifications start disabled and must be enabled explicitly with enable().
	 */
	private boolean disabled = true;
	private boolean configured = false;
	/**
	 * The three sub-specifications are created eagerly, so their getters return a non-null object
	 * even on the no-arg path, though only the named constructor links them back to this object.
	 */
	private ExecutableSpecification executableSpecification = new ExecutableSpecification();
	private InputSpecification inputSpecification = new InputSpecification();
	private OutputSpecification outputSpecification = new OutputSpecification();

	private Set<Job> jobs = new HashSet<Job>();

	private Set<TreatmentSpecificationProperties> treatmentSpecificationProperties = new HashSet<TreatmentSpecificationProperties>();

	protected boolean specificationGroup = false;


	public TreatmentSpecification() {
	}

	/**
	 * TreatmentSpecification constructor.
	 * 
	 * @param name
	 *            TreatmentSpecification's name
	 * @uml.property name="name"
	 */

	public TreatmentSpecification(String name) {
		// Back-references must be set before persisting: each one-to-one is mapped by
		// "treatmentSpecification" on the child, so the child's field decides the foreign key.
		this();
		this.name = name;
		inputSpecification.setTreatmentSpecification(this);
		outputSpecification.setTreatmentSpecification(this);
		executableSpecification.setTreatmentSpecification(this);
	}

	/**
	 * Sets both sides of the relation, since the job's side (mappedBy) is the one written to the
	 * database.
	 */
	public void addJob(Job job) {
		getJobs().add(job);
		job.setTreatmentSpecification(this);
	}

	/**
	 * Hash and equality use only name and project, never the generated id, so an unsaved and a
	 * saved instance with the same name and project compare equal; changing either field while the
	 * object is in a HashSet strands it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((project == null) ? 0 : project.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof rather than getClass(), so a group and a plain specification with the same
		// name and project are equal.
		if (!(obj instanceof TreatmentSpecification))
			return false;
		TreatmentSpecification other = (TreatmentSpecification) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.getName()))
			return false;
		if (project == null) {
			if (other.project != null)
				return false;
		} else if (!project.equals(other.getProject()))
			return false;
		return true;
	}

	@Override
	@Id
	@GeneratedValue
	@Column(name = "treatSpec_id", nullable = false)
	public long getId() {
		return this.id;
	}

	@Override
	public void setId(long treatmentSpecificationId) {
		this.id = treatmentSpecificationId;
	}

	/**
	 * Gets the name
	 * @return the name, indexed in the database
	 */
	@Index(name = "idx_specName")
	@Column(name = "name", nullable = false)
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the name.
	 * @uml.property name="name"
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the project reference to which this TreatmentSpecification
	 * belongs.
	 * @return Project reference
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "project_id",insertable=false,updatable=false)
	public Project getProject() {
		return this.project;
	}

	/**
	 * Sets the project.
	 * @param project Project holder
	 */
	public void setProject(Project project) {
		this.project = project;
	}

	/**
	 * Returns the ExecutableSpecification reference.
	 * 
	 * @return An ExecutableSpecification reference
	 * @uml.property name="executableSpecification"
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "treatmentSpecification")
	public ExecutableSpecification getExecutableSpecification() {
		return this.executableSpecification;
	}

	/**
	 * Sets the ExecutableSpecification reference.
	 * 
	 * @param executableSpecification
	 * @uml.property name="executableSpecification"
	 */
	public void setExecutableSpecification(ExecutableSpecification executableSpecification) {
		this.executableSpecification = executableSpecification;
	}

	/**
	 * Returns the InputSpecification reference.
	 * @return an InputSpecification reference
	 * @uml.property name="inputSpecification"
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "treatmentSpecification")
	public InputSpecification getInputSpecification() {
		return this.inputSpecification;
	}

	/**
	 * Sets the InputSpecification reference.
	 * 
	 * @param inputSpecification
	 * 
	 * @uml.property name="inputSpecification"
	 */
	public void setInputSpecification(InputSpecification inputSpecification) {
		this.inputSpecification = inputSpecification;
	}

	/**
	 * Returns the OutputSpecification reference.
	 * @return an OutputSpecification reference
	 * 
	 * @uml.property name="outputSpecification"
	 */
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "treatmentSpecification")
	public OutputSpecification getOutputSpecification() {
		return this.outputSpecification;
	}

	/**
	 * Sets the OutputSpecification reference.
	 * 
	 * @param outputSpecification
	 * 
	 * @uml.property name="outputSpecification"
	 */
	public void setOutputSpecification(OutputSpecification outputSpecification) {
		this.outputSpecification = outputSpecification;
	}

	/**
	 * Gets disabled status.
	 * 
	 * @return a boolean value indicating whether this object is disabled
	 * @uml.property name="disabled"
	 */
	@Column(name = "disabled", nullable = false)
	public boolean isDisabled() {
		return this.disabled;
	}

	/**
	 * Sets disabled status.
	 * @param disabled true to disable this object, false to enable
	 * @uml.property name="disabled"
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/**
	 * Enables this treatment specification.
	 * @see #setDisabled(boolean)
	 */
	public void enable() {
		setDisabled(false);
	}

	/**
	 * Disables this treatment specification.
	 */
	public void disable() {
		setDisabled(true);
	}

	/**
	 * @return list of jobs reference
	 * @uml.property name="Jobs"
	 */
	@JsonIgnore
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "treatmentSpecification")
	public Set<Job> getJobs() {
		return jobs;
	}

	/**
	 * Sets the jobs.
	 * 
	 * @param jobs
	 * @uml.property name="Jobs"
	 */
	public void setJobs(Set<Job> jobs) {
		this.jobs = jobs;
	}

	/**
	 * Returns the properties of a TreatmentSpecification.
	 * 
	 * @return set of properties
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER) @JoinColumn(name="treatSpec_id")
	public Set<TreatmentSpecificationProperties> getTreatmentSpecificationProperties() {
		return treatmentSpecificationProperties;
	}

	/**
	 * Sets the properties.
	 * 
	 * @param treatmentSpecificationProperties
	 */
	public void setTreatmentSpecificationProperties(Set<TreatmentSpecificationProperties> treatmentSpecificationProperties) {
		this.treatmentSpecificationProperties = treatmentSpecificationProperties;
	}

	/**
	 * Returns the first property whose key equals name, or null when none matches; a stored
	 * property with a null key throws NullPointerException here.
	 */
	public String getProperty(String name) {
		for (TreatmentSpecificationProperties treatmentSpecificationProperty : treatmentSpecificationProperties) {
			if (treatmentSpecificationProperty.getKey().equals(name)) {
				return treatmentSpecificationProperty.getValue();
			}
		}
		return null;
	}

	/**
	 * Returns a TreatmentSpecificationProperty which name is <b>name</b>
	 * 
	 * @param name
	 *            A TreatmentSpecificationProperty name
	 * @return A TreatmentSpecificationProperty which name is <b>name</b>
	 */
	public TreatmentSpecificationProperties getTreatmentSpecificationProperty(String name) {
		for (TreatmentSpecificationProperties treatmentSpecificationProperty : treatmentSpecificationProperties) {
			if (treatmentSpecificationProperty.getKey().equals(name)) {
				return treatmentSpecificationProperty;
			}
		}
		return null;
	}

	/**
	 * 
	 * @param name
	 *            A Property name
	 * @return True if the property is not null, else False
	 */
	public boolean isNotNullProperty(String name) {
		// A property present with a null value also counts as absent.
		return getProperty(name) != null;
	}

	public boolean hasProperty(String name) {
		return isNotNullProperty(name);
	}

	/**
	 * Creates the property or updates its value.
	 * 
	 * @param key
	 * @param value
	 * @throws BirdsException if key is null
	 */
	public void setProperty(String key, String value) throws BirdsException {
		// Upsert: when the key exists only the value is replaced, so a key is never stored twice
		// by this method; a null value is stored as is.
		if (key == null) {
			throw new BirdsException("Property key is null !");
		} else {

			TreatmentSpecificationProperties newTreatmentSpecificationProperty = getTreatmentSpecificationProperty(key);
			if (newTreatmentSpecificationProperty == null) {
				newTreatmentSpecificationProperty = new TreatmentSpecificationProperties(key, value, this);
				newTreatmentSpecificationProperty.setTreatmentSpecification(this);
				treatmentSpecificationProperties.add(newTreatmentSpecificationProperty);
			} else {
				newTreatmentSpecificationProperty.setValue(value);
			}
		}
	}

	/**
	 * @return the specificationGroup
	 */
	@Column(nullable = false)
	public boolean isSpecificationGroup() {
		return specificationGroup;
	}

	/**
	 * @param specificationGroup the specificationGroup to set
	 */
	public void setSpecificationGroup(boolean specificationGroup) {
		this.specificationGroup = specificationGroup;
	}

	/**
	 * mapReduce is declared further down the class; being a field initializer, it is still false
	 * before any constructor body runs.
	 */
	@Column(nullable = false)
	public boolean isMapReduce() {
		return mapReduce;
	}

	public void setMapReduce(boolean mapReduce) {
		this.mapReduce = mapReduce;
	}

	/**
	 * @return the configured flag
	 */
	public boolean isConfigured() {
		return configured;
	}

	public void setConfigured(boolean configured) {
		this.configured = configured;
	}

	protected boolean mapReduce = false;

	/**
	 * @return True if the status is FAULTY
	 */
	@Transient
	public boolean isFaulty() {
		// The null check avoids a NullPointerException; any value other than "FAULTY", including
		// "SAFE", reads as not faulty.
		return (getProperty(STATUS) != null && getProperty(STATUS).equals(FAULTY_STATUS));
	}

	/**
	 * Sets status FAULTY
	 */
	public void setFaultyStatus() throws BirdsException {
		setProperty(STATUS, FAULTY_STATUS);
	}

	/**
	 * Sets status SAFE
	 */
	public void setSafeStatus() throws BirdsException {
		setProperty(STATUS, SAFE_STATUS);
	}

	@Override
	public String toString() {
		return "TreatmentSpecification [name=" + name + ", project=" + project + "]";
	}

	// TreatmentSpecification properties

	/**
	 * @return True if CHECK_IF_NEW_TREATMENTS_ALREADY_PERFORMED is set at True
	 */
	public boolean removePreviouslyPerformedTreatmentsIfEquals() {
		// Only the exact string "true" (Boolean.TRUE.toString()) enables the option; "TRUE" or
		// "yes" do not, and absence means off.
		return getProperty(CHECK_IF_NEW_TREATMENTS_ALREADY_PERFORMED)
				!= null && getProperty(CHECK_IF_NEW_TREATMENTS_ALREADY_PERFORMED).equals(Boolean.TRUE.toString());
	}

	/**
	 * Sets CHECK_IF_NEW_TREATMENTS_ALREADY_PERFORMED at True.
	 * 
	 * @throws BirdsException
	 */
	public void checkIfNewTreatmentAlreadyPerformed() throws BirdsException {
		setProperty(CHECK_IF_NEW_TREATMENTS_ALREADY_PERFORMED, Boolean.TRUE.toString());
	}

	/**
	 * Sets REMOVE_GROUP_HISTORY at True.
	 * 
	 * @throws BirdsException
	 */
	public void removeGroupHistory() throws BirdsException {
		setProperty(REMOVE_GROUP_HISTORY, Boolean.TRUE.toString());
	}

	/**
	 * @return True if REMOVE_GROUP_HISTORY is set at True
	 */
	public boolean optionRemoveGroupHistory() {
		return getProperty(REMOVE_GROUP_HISTORY) != null
				&& getProperty(REMOVE_GROUP_HISTORY).equals(Boolean.TRUE.toString());
	}

	/**
	 * Remove history for specification.
	 * 
	 * @throws BirdsException
	 */
	public void removeHistory() throws BirdsException {
		setProperty(REMOVE_HISTORY, Boolean.TRUE.toString());
	}

	/**
	 * @return True if REMOVE_HISTORY is set at True
	 */
	public boolean optionRemoveHistory() {
		return getProperty(REMOVE_HISTORY) != null && getProperty(REMOVE_HISTORY).equals(Boolean.TRUE.toString());
	}

	/**
	 * Sets USE_JOB_SCHEDULER at True.
	 * 
	 * @throws BirdsException
	 */
	public void useJobScheduler() throws BirdsException {
		setProperty(USE_JOB_SCHEDULER, Boolean.TRUE.toString());
	}

	/**
	 * @return True if USE_JOB_SCHEDULER is set at True
	 */
	public boolean optionUseJobScheduler() {
		return getProperty(USE_JOB_SCHEDULER) != null && getProperty(USE_JOB_SCHEDULER).equals(Boolean.TRUE.toString());
	}

	// PRIORITY
	@Transient
	public boolean isPriority() {
		return getProperty(TreatmentSpecification.PRIORITY) != null
				&& getProperty(TreatmentSpecification.PRIORITY).equals(Boolean.TRUE.toString());
	}

	@Transient
	public void setPriority(boolean value) throws BirdsException {
		// Stores "true" or "false", the same form isPriority() compares against.
		setProperty(PRIORITY, "" + value);
	}

	// Job Scheduler
	@Transient
	public String getTypeJobScheduler() {
		return getProperty(TYPE_JOB_SCHEDULER);
	}

	public void setTypeJobScheduler(String type) throws BirdsException {
		setProperty(TYPE_JOB_SCHEDULER, type);
	}

	//Job executed in bag
	@Transient
	public boolean isBagJob(){
		// Uses the literal key "bag.of.job" with no constant; enabled only by the exact value
		// "true".
		return getProperty("bag.of.job") != null && getProperty("bag.of.job").equals(Boolean.TRUE.toString());

	}

	@Transient
	public int getNbJobInBag() {
		// Throws NumberFormatException when "nb.job.in.bag" is absent or not an integer, since
		// Integer.parseInt(null) fails.
		return Integer.parseInt(getProperty("nb.job.in.bag"));
	}	
	
	@Transient
	public int getNbThread() {
		// The bag settings are read from the executable's properties, not from this specification;
		// each parse below fails with NumberFormatException when its key is missing.
		return Integer.parseInt(getExecutableSpecification().getExecutable().getProperty("bag.task.nb.thread"));
	}
	@Transient
	public String getExcludeNodes() {
		return getExecutableSpecification().getExecutable().getProperty("exclude.node");
	}
	@Transient
	public int getMinTask() {
		return Integer.parseInt(getExecutableSpecification().getExecutable().getProperty("bag.min.task.per.slot"));
	}

	@Transient
	public int getMaxTask() {
		return Integer.parseInt(getExecutableSpecification().getExecutable().getProperty("bag.max.task.per.slot"));
	}

	@Transient
	public int getMaxSlots() {
		return Integer.parseInt(getExecutableSpecification().getExecutable().getProperty("bag.max.nb.slots"));
	}
}
