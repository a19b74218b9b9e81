package fr.velmenix.lis.devsi.birds.api.entity;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;

import java.util.Map;

/**
 * describes an object (job, bagJob) that can be launch by birds-engine
 * 
 *
 */
public interface IJob {
    
    // Get / Set ------------------------------------------------------------------
    /**
     * Gets the id.
     * 
     * @return the id
     */
    long getId();

    /**
     * Sets the id.
     * 
     * @param id
     *            the new id
     */
    void setId(long id);
    

   
    /**
     * Sets the treatmentSpecification.
     * 
     * @param treatmentSpecification
     *            the new treatmentSpecification
     */
    public void setTreatmentSpecification(TreatmentSpecification treatmentSpecification);

   
    /**
     * Gets the treatmentSpecification
     * 
     * @return treatment specification
     */
    TreatmentSpecification getTreatmentSpecification();
    
    
    /**
     * set a property
     * 
     * @param key
     *            the key of property
     * @param value
     *            the value of property
     * @throws BirdsException
     * 
     */
    public void setProperty(String key, String value) throws BirdsException;
    
    /**
     * Sets the properties.
     * 
     * @param properties
     *            the new properties
     */
    void setProperties(Map<String, String> properties);
    
   
    /**
     * return the property value
     * 
     * @param key
     *            the key of property
     * @return the property value
     */
    public String getProperty(String key);
    
    /**
     * return the properties.
     * 
     * @return the properties
     */
    public Map<String, String> getProperties();
    
    /**
     * May return null when no execution directory is set.
     */
    public String getExecutionDirectory() throws FatalException, BirdsException;
    
    /**
     * Name used to identify the job or bag.
     */
    public String getName();
    
    /**
     * Gets the execution state.
     * 
     * @return the execution state
     */
    public String getExecutionState();

    /**
     * Sets the execution state.
     * 
     * @param executionState
     *            the new execution state
     */
    public void setExecutionState(String executionState);

    
    /**
     * Returns unixCommand.
     * 
     * @return The unixCommand.
     */
    public String getUnixCommand();
    
    /**
     * Sets the unixCommand.
     * 
     * @param unixCommand
     *            The unixCommand to set.
     */
    public void setUnixCommand(String unixCommand);

    /**
     *  return the Executable
     * @return the executable
     */
    public Executable getExecutable(); 
    
    /**
     *  return the number of nodes used for this job (for multi nodes)
     * @return the number of nodes
     */
    public int getNbNodes(); 
    
    /**
     * return the specification group job (this job belongs)
     * return null (only for job)
     * @return null
     */
    public Job getSpecificationGroupJob();
    
    /**
     * return if this job is a subgroup job
     * return false (only for job)
     * @return boolean
     */
    public boolean isSubGroupJob();
}
