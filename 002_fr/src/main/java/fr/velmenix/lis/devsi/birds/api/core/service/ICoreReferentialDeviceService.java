package fr.velmenix.lis.devsi.birds.api.core.service;

import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ReferentialDeviceServiceException;

import java.util.Set;

import javax.persistence.EntityManager;

/**
 * The Interface ICoreReferentialDeviceService.
 */
public interface ICoreReferentialDeviceService  {

	/**
	 * Get a persisted referential device proxy with its name and attached to the
	 * given entity manager. If manager is null use Default manager.
	 * 
	 * @param dpName the device proxy name
	 * @param manager the manager
	 * @return the referential device proxy
	 * @throws ReferentialDeviceServiceException the referential device proxy service exception
	 * @throws FatalException 
	 */
	public ReferentialDevice getReferentialDevice(String dpName, EntityManager manager)
	throws ReferentialDeviceServiceException, FatalException;	
	
	/**
	 * test if a referential device proxy exist in database
	 * 
	 * @param dpName
	 *            the device name
	 * @param manager
	 *            the manager
	 * @return true, if successful
	 * @throws ReferentialDeviceServiceException
	 *             the referential device service exception
	 * @throws FatalException 
	 */
	public boolean referentialDeviceExists(String dpName, EntityManager manager)
			throws ReferentialDeviceServiceException, FatalException;

	/**
	 * test if a referential device exist in database using default entity manager
	 * 
	 * @param dpName
	 *            the device name
	 * @return true, if successful
	 * @throws ReferentialDeviceServiceException
	 *             the referential device service exception
	 * @throws FatalException 
	 */
	boolean referentialDeviceExists(String dpName)
			throws ReferentialDeviceServiceException, FatalException;

	/**
	 * Add a referential device proxy into the database. 
	 * 
	 * @param dpName
	 * @param description
	 * @param manager
	 * @return the referential device persisted and attached to manager
	 * @throws ReferentialDeviceServiceException
	 * @throws PersistenceException
	 * @throws FatalException 
	 */
	ReferentialDevice addReferentialDeviceProxy(String dpName, String description,
			EntityManager manager) throws ReferentialDeviceServiceException, PersistenceException, FatalException;

	/**
	 * Get the list of all referential device proxies. 
	 * 
	 * @return the referential device proxies
	 * @throws ReferentialDeviceServiceException
	 * @throws FatalException 
	 */
	Set<ReferentialDevice> getReferentialDevices()
			throws ReferentialDeviceServiceException, FatalException;

	/**
	 * Get a persisted referential device proxy with its name and attached to the
	 * default Manager.
	 * 
	 * @param dpName
	 *            the device proxy name
	 * @return the referential device
	 * @throws ReferentialDeviceServiceException
	 *             the referential device service exception
	 * @throws FatalException 
	 */
	ReferentialDevice getReferentialDevice(String dpName)
			throws ReferentialDeviceServiceException, FatalException;

}
