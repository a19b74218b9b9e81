/*
 * Read-only access to referential devices: fetching one by name, fetching all of them, and
 * checking whether a name exists. Every call is passed unchanged to an
 * ICoreReferentialDeviceService, and its results and exceptions come back to the caller as they
 * are. The delegate is set by the constructor and can be replaced with the setter.
 */
package fr.velmenix.lis.devsi.birds.impl.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService;
import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ReferentialDeviceServiceException;
import fr.velmenix.lis.devsi.birds.api.service.IReferentialDeviceService;

import java.util.Set;

public class ReferentialDeviceServiceImpl implements IReferentialDeviceService {

  /**
   * Core referential device service.
   */
  private ICoreReferentialDeviceService coreReferentialDeviceService;

  /**
   * The argument is stored as is and used by all three lookup methods.
   */
  public ReferentialDeviceServiceImpl(ICoreReferentialDeviceService coreReferentialDeviceService)
  {
    this.coreReferentialDeviceService = coreReferentialDeviceService;
  }

  public ICoreReferentialDeviceService getCoreReferentialDeviceService() {
    return coreReferentialDeviceService;
  }

  public void setCoreReferentialDeviceService(ICoreReferentialDeviceService coreReferentialDeviceService) {
    // Every later lookup goes to the new delegate.
    this.coreReferentialDeviceService = coreReferentialDeviceService;
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IReferentialDeviceService#
   * getReferentialDevice(java.lang.String)
   */
  public ReferentialDevice getReferentialDevice(String referentialDeviceName) throws ReferentialDeviceServiceException, FatalException {
    // The name passes to the core service, which decides what a missing or unknown name returns or
    // throws.
    return coreReferentialDeviceService.getReferentialDevice(referentialDeviceName);
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IReferentialDeviceService#
   * getReferentialDevices()
   */
  public Set<ReferentialDevice> getReferentialDevices() throws ReferentialDeviceServiceException, FatalException {
    return coreReferentialDeviceService.getReferentialDevices();
  }

  /*
   * (non-Javadoc)
   * @see fr.velmenix.lis.devsi.birds.api.service.IReferentialDeviceService#
   * referentialDeviceExists(java.lang.String)
   */
  public boolean referentialDeviceExists(String referentialDeviceName) throws ReferentialDeviceServiceException, FatalException {
    // The existence check is also done by the core service.
    return coreReferentialDeviceService.referentialDeviceExists(referentialDeviceName);
  }
}
