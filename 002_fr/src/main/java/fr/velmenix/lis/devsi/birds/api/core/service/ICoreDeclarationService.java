/*
 * Loads administrative and specification declarations, each from either a File or an InputStream,
 * through an EntityManagerHelper supplied by the caller, and keeps the set of loaded treatment
 * specifications.
 */
package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment;

import java.io.File;
import java.io.InputStream;
import java.util.Set;

import javax.persistence.EntityManager;

/**
 * Core service implemented by CoreDeclarationServiceImpl.
 */
public interface ICoreDeclarationService {

	void addAdministrativeDeclaration(File xmlFile, EntityManagerHelper em) throws BirdsException, PersistenceException, FatalException;

	/**
	 * InputStream form of the administrative declaration above.
	 */
	void addAdminstrativeDeclaration(InputStream is, EntityManagerHelper em) throws BirdsException, PersistenceException, FatalException;

	/**
	 * Specification declarations also take a project name and, unlike the administrative ones, do
	 * not declare PersistenceException.
	 */
	void addSpecificationDeclaration(File xmlFile, String projectName, EntityManagerHelper em) throws BirdsException, FatalException;

	void addSpecificationDeclaration(InputStream is, String projectName, EntityManagerHelper em) throws BirdsException, FatalException;

	/**
	 * Returned as a Set, so a specification appears at most once.
	 */
	Set<TreatmentSpecification> getLoadedTreatmentSpecifications();

	void setLoadedTreatmentSpecifications(Set<TreatmentSpecification> loadedTreatmentSpecifications);
}
