package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;

import java.io.File;
import java.io.InputStream;
import java.util.Set;

/**
 * Service used by the update rules. A declaration consists of a XML file of specifications.
 */
public interface IDeclarationService {

    /**
     * Adds an administrative declaration to BIRDS. Load a file containing the ResourcesReferentials and the
     * ReferentialDevices (but not the TreatmentSpecifications).
     * 
     * @param declaration
     *            the file containing the XML specifications
     * @throws FatalException
     *             if a fatal error occurred
     * @throws PersistenceException
     * @throws BirdsException
     */
    public void addAdministrativeDeclaration(File declaration) throws BirdsException,
            PersistenceException, FatalException;

    /**
     * Adds an administrative declaration to BIRDS. Load an InputStream containing the ResourcesReferentials and the
     * ReferentialDevices (but not the TreatmentSpecifications).
     * 
     * @param declaration
     *            the InputStream containing the XML specifications
     * @throws FatalException
     * @throws BirdsException
     * @throws PersistenceException
     */
    public void addAdminstrativeDeclaration(InputStream declaration) throws BirdsException,
            PersistenceException, FatalException;

    /**
     * Adds a specification declaration to BIRDS. Load TreatmentSpecifications from the file. The
     * ResourcesReferentials associated with the TreatmentSpecifications must have already been loaded
     * 
     * @param projectName
     *            the name of the project the TreatmentSpecifications are associated with
     * @param declaration
     *            the file containing the XML specifications
     * @throws BirdsException
     * @throws PersistenceException
     * @throws FatalException
     */
    public void addSpecificationDeclaration(File declaration, String projectName)
            throws BirdsException, PersistenceException, FatalException;

    /**
     * Adds a specification declaration to BIRDS. Load TreatmentSpecifications from the InputStream. The
     * ResourcesReferentials associated with the TreatmentSpecifications must have already been loaded
     * 
     * @param projectName
     *            the name of the project the TreatmentSpecifications are associated with
     * @param declaration
     *            the InputStream containing the XML specifications
     * @throws BirdsException
     * @throws PersistenceException
     * @throws FatalException
     */
    public void addSpecificationDeclaration(InputStream declaration, String projectName)
            throws BirdsException, PersistenceException, FatalException;

    /**
     * Gets the loaded TreatmentSpecifications from the last update rule.
     * 
     * @return the loaded TreamentSpecifications. Null if there is no loaded TreatmentSpecifications.
     */
    public Set<TreatmentSpecification> getLoadedTreatmentSpecifications();
}
