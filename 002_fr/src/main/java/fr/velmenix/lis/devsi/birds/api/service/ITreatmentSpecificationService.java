package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.TreatmentSpecificationServiceException;

import java.util.Set;

import javax.persistence.EntityManager;

/**
 * Service used to access the TreatmentSpecification from the BIRDS database.
 */
public interface ITreatmentSpecificationService {
    /**
     * Checks if a TreatmentSpecification exists.
     * 
     * @param projectName
     *            the name of the project
     * @param treatmentSpecificationName
     *            the name of the TreatmentSpecification
     * @return true if the TreatmentSpecification exists, false else
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public boolean treatmentSpecificationExists(String projectName,
            String treatmentSpecificationName)
            throws TreatmentSpecificationServiceException, FatalException;

    /**
     * Gets all the TreatmentSpecification.
     * 
     * @return a Set of TreatmentSpecification
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public Set<TreatmentSpecification> getAllTreatmentSpecifications()
            throws TreatmentSpecificationServiceException, FatalException;

    /**
     * Gets all the TreatmentSpecification from a project.
     * 
     * @param projectName
     *            the name of the project
     * @return a Set of TreatmentSpecification
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public Set<TreatmentSpecification> getTreatmentSpecificationsByProject(
            String projectName) throws TreatmentSpecificationServiceException,
            FatalException;

    /**
     * Gets all the TreatmentSpecification associated with a Project. And add all the associated InputSpecification and
     * OutputSpecification. All these entities are already fetch from the database when getting the
     * TreatmentSpecification.
     * 
     * @param projectName
     *            the name of the project
     * @return a Set of TreatmentSpecification
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public Set<TreatmentSpecification> getTreatmentSpecificationsByProjectWithDetails(
            String projectName) throws TreatmentSpecificationServiceException,
            FatalException;

    /**
     * A TreatmentSpecification is disabled when it may not be executed because of data integrity issues. This method
     * returns Treatment that are currently enabled.
     * 
     * @return a Set of TreatmentSpecification
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public Set<TreatmentSpecification> getAllEnabledTreatmentSpecifications()
            throws TreatmentSpecificationServiceException, FatalException;

    /**
     * Gets a TreatmentSpecification by id.
     * 
     * @param id
     *            the id of the TreatmentSpecification
     * @return the TreatmentSpecification
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public TreatmentSpecification getTreatmentSpecification(long id)
            throws TreatmentSpecificationServiceException, FatalException;

    /**
     * Gets a TreatmentSpecification from a project by name.
     * 
     * @param projectName
     *            the name of the project
     * @param treatmentSpecificationName
     *            the name of the TreatmentSpecification
     * @return the TreatmentSpecification
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public TreatmentSpecification getTreatmentSpecification(String projectName,
            String treatmentSpecificationName)
            throws TreatmentSpecificationServiceException, FatalException;

    /**
     * Gets a TreatmentSpecification from a project by name. And adds the TreatmentSpecification to the EntityManager.
     * 
     * @param projectName
     *            the name of the project
     * @param treatmentSpecificationName
     *            the name of the TreatmentSpecification
     * @param entityManager
     *            the EntityManager which will contain the TreatmentSpecification.
     * @return the TreatmentSpecification
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public TreatmentSpecification getTreatmentSpecification(String projectName,
            String treatmentSpecificationName, EntityManager entityManager)
            throws TreatmentSpecificationServiceException, FatalException;

    /**
     * Gets a TreatmentSpecification and add all the associated InputSpecification and OutputSpecification. All these
     * entities are already fetch from the database when getting the TreatmentSpecification.
     * 
     * @param projectName
     *            the name of the project
     * @param treatmentSpecificationName
     *            the name of the TreatmentSpecification
     * @return the TreatmentSpecification. Return null if the TreatmentSpecification is not in the database.
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public TreatmentSpecification getTreatmentSpecificationWithDetails(
            String projectName, String treatmentSpecificationName)
            throws TreatmentSpecificationServiceException, FatalException;

    /**
     * Gets a TreatmentSpecification GroupJob and add all the associated InputSpecification and OutputSpecification. All
     * these entities are already fetch from the database when getting the TreatmentSpecification. This method should be
     * used on a job that is map.
     * 
     * @param mapTreatmentSpecificationName
     *            the name of the map TreatmentSpecification (ends with _map)
     * @return the TreatmentSpecification of the group
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public TreatmentSpecification getTreatmentSpecificationGroup(
            String mapTreatmentSpecificationName)
            throws TreatmentSpecificationServiceException, FatalException;

    /**
     * Add an output ResourceReferential to an existing TreatmentSpecification and add a new Resource to an existing
     * ResourcesReferential
     * 
     * @param projectName
     *            the name of the project
     * @param treatmentSpecificationName
     *            the name of the TreatmentSpecification. Its name ends with _map or _reduce
     * @param resourcesReferentialName
     *            the name of the ResourcesReferential
     * @param resourceName
     *            the name of the Resources
     * @throws PersistenceException
     * @throws FatalException
     * @throws TreatmentSpecificationServiceException
     */
    public void addOutputReferential(String projectName,
            String treatmentSpecificationName, String resourcesReferentialName,
            String resourceName) throws TreatmentSpecificationServiceException,
            PersistenceException, FatalException;

    /**
     * Add an input ResourceReferential to an existing TreatmentSpecification and a Resource with value a list of paths
     * to an existing ResourcesReferential
     * 
     * @param projectName
     *            the name of the project
     * @param treatmentSpecificationName
     *            the name of the TreatmentSpecification. Its name ends with _map or _reduce
     * @param resourcesReferentialName
     *            the name of the ResourcesReferential
     * @param pathValue
     *            the value of the Resources
     * @throws PersistenceException
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public void addInputReferential(String projectName,
            String treatmentSpecificationName, String resourcesReferentialName,
            String pathValue) throws TreatmentSpecificationServiceException,
            PersistenceException, FatalException;

    /**
     * Sets the status of a TreatmentSpecification as enabled or not.
     * 
     * @param treatmentSpecification
     *            the TreatmentSpecification to update the status.
     * @param value
     *            the status
     * @throws TreatmentSpecificationServiceException
     */
    public void disable(TreatmentSpecification treatmentSpecification,
            boolean value) throws TreatmentSpecificationServiceException;

    /**
     * Re-enable an existing TreatmentSpecification.
     * 
     * @param projectName
     *            The name of the project in which we search the TreatmentSpecification.
     * @param treatmentSpecificationName
     *            The name of the TreatmentSpecification
     * @throws PersistenceException
     * @throws FatalException
     * @throws TreatmentSpecificationServiceException
     */
    public void enable(String projectName, String treatmentSpecificationName)
            throws TreatmentSpecificationServiceException, PersistenceException,
            FatalException;

    /**
     * Sets a TreatmentSpecification as disabled. A treatment is disabled when its add fails (most of the time if one of
     * the InputReferential is not found or is not compatible).
     * 
     * @param projectName
     *            The name of the project in which we search the TreatmentSpecification.
     * @param treatmentSpecificationName
     *            The name of the TreatmentSpecification
     * @throws BirdsException
     * @throws PersistenceException
     * @throws TreatmentSpecificationServiceException
     * @throws FatalException
     */
    public void disableFaulty(String projectName,
            String treatmentSpecificationName)
            throws TreatmentSpecificationServiceException, BirdsException,
            PersistenceException, FatalException;

    /**
     * Removes a TreatmentSpecification.
     * 
     * @param projectName
     *            The name of the project in which we search the TreatmentSpecification.
     * @param treatmentSpecificationName
     *            The name of the TreatmentSpecification
     * @throws TreatmentSpecificationServiceException
     * @throws PersistenceException
     * @throws FatalException
     */
    public void remove(String projectName, String treatmentSpecificationName)
            throws TreatmentSpecificationServiceException, PersistenceException,
            FatalException;
}
