/*
 * Loads administrative and specification declarations, from a File or an InputStream, through the
 * core declaration service, each inside its own transaction. Every load method follows the same
 * sequence: create an EntityManagerHelper from PersistenceServiceFactory, begin a transaction,
 * hand the helper to the core service, end the transaction, and then roll back and close the
 * helper in a finally block. getLoadedTreatmentSpecifications opens no transaction and returns the
 * core service's result directly.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreDeclarationService;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.api.service.IDeclarationService;

import java.io.File;
import java.io.InputStream;
import java.util.Set;

public class DeclarationServiceImpl implements IDeclarationService {

  /**
   * A declaration service core.
   */
  private ICoreDeclarationService coreDeclarationService;

  public DeclarationServiceImpl(ICoreDeclarationService coreDeclarationService)
  {
    this.coreDeclarationService = coreDeclarationService;
  }

  public ICoreDeclarationService getCoreDeclarationService() {
    return coreDeclarationService;
  }

  public void setCoreDeclarationService(ICoreDeclarationService coreDeclarationService) {
    this.coreDeclarationService = coreDeclarationService;
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IDeclarationService#
   * addAdministrativeDeclaration(java.io.File)
   */
  public void addAdministrativeDeclaration(File xmlFile) throws BirdsException, PersistenceException, FatalException {
    // Each call creates its own helper, so two declarations never share a transaction.
    EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
    em.beginTransaction();
    try {
      coreDeclarationService.addAdministrativeDeclaration(xmlFile, em);
      // Reached only when the core service returned normally; if it threw, the exception skips
      // this line and goes straight to the finally block.
      em.endTransaction();
    } finally {
      // A declaration that failed is rolled back; the manager is released either way.
      em.rollback();
      em.close();
    }
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IDeclarationService#
   * addAdminstrativeDeclaration(java.io.InputStream)
   */
  public void addAdminstrativeDeclaration(InputStream is) throws BirdsException, PersistenceException, FatalException {
    EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
    em.beginTransaction();
    try {
      // The same begin, delegate, end, rollback, close sequence as the File variant, with the
      // stream passed on unchanged.
      coreDeclarationService.addAdminstrativeDeclaration(is, em);
      em.endTransaction();
    } finally {
      em.rollback();
      em.close();
    }
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IDeclarationService#
   * addSpecificationDeclaration(java.io.File, java.lang.String)
   */
  public void addSpecificationDeclaration(File xmlFile, String projectName) throws BirdsException, PersistenceException,
      FatalException {
    EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
    em.beginTransaction();
    try {
      // The project name is passed to the core service together with the helper that holds the
      // open transaction.
      coreDeclarationService.addSpecificationDeclaration(xmlFile, projectName, em);
      em.endTransaction();
    } finally {
      em.rollback();
      em.close();
    }
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IDeclarationService#
   * addSpecificationDeclaration(java.io.InputStream, java.lang.String)
   */
  public void addSpecificationDeclaration(InputStream is, String projectName) throws BirdsException, PersistenceException,
      FatalException {
    EntityManagerHelper em = PersistenceServiceFactory.getInstance().createEntityManagerHelper();
    em.beginTransaction();
    try {
      // The stream variant of the specification load, in the same transactional wrapper.
      coreDeclarationService.addSpecificationDeclaration(is, projectName, em);
      em.endTransaction();
    } finally {
      em.rollback();
      em.close();
    }
  }
  
  public Set<TreatmentSpecification> getLoadedTreatmentSpecifications() {
    // Runs outside any transaction opened by this class.
    return coreDeclarationService.getLoadedTreatmentSpecifications();
  }

}
