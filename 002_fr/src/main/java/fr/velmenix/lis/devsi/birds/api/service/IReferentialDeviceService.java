package fr.velmenix.lis.devsi.birds.api.service;

import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ReferentialDeviceServiceException;

import java.util.Set;

/**
 * Service used to access the ReferentialDevices from the BIRDS database.
 */
public interface IReferentialDeviceService {

	/**
	 * Checks if a ReferentialDevice exists.
	 * 
	 * @param name
	 *            the name of the ReferentialDevice
	 * @return true if the ReferentialDevice exists
	 * @throws ReferentialDeviceServiceException
	 * @throws FatalException
	 */
	public boolean referentialDeviceExists(String name)
			throws ReferentialDeviceServiceException, FatalException;

	/**
	 * Gets all the ReferentialDevices.
	 * 
	 * @return a Set of ReferentialDevice
	 * @throws ReferentialDeviceServiceException
	 * @throws FatalException
	 */
	public Set<ReferentialDevice> getReferentialDevices()
			throws ReferentialDeviceServiceException, FatalException;

	/**
	 * Gets a ReferentialDevice from its name.
	 * 
	 * @param name
	 *            the name of the ReferentialDevice
	 * @return the ReferentialDevice
	 * @throws ReferentialDeviceServiceException
	 * @throws FatalException
	 */
	public ReferentialDevice getReferentialDevice(String name)
			throws ReferentialDeviceServiceException, FatalException;
}
