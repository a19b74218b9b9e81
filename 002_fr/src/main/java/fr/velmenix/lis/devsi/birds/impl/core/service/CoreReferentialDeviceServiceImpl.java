/*
 * Finds, checks and registers referential devices. They are stored as ReferentialDeviceProxy
 * entities and handed out as the ReferentialDevice each proxy returns. Lookups run named queries
 * through the shared persistence service, with or without the caller's EntityManager, and wrap
 * BirdsException into ReferentialDeviceServiceException. Existence checks go through the instance
 * from CoreReferentialDeviceServiceFactory rather than this object, and read a NoResultException
 * as absence. addReferentialDeviceProxy uses that check to refuse a duplicate name before
 * persisting a new proxy.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService;
import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.entity.ReferentialDeviceProxy;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.exception.ReferentialDeviceServiceException;
import fr.velmenix.lis.devsi.birds.api.persistence.IPersistenceService;
import fr.velmenix.lis.devsi.birds.api.persistence.PersistenceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreReferentialDeviceServiceFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public class CoreReferentialDeviceServiceImpl implements ICoreReferentialDeviceService{

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService#getReferentialDevice(java.lang.String, javax.persistence.EntityManager)
	 */
	public ReferentialDevice getReferentialDevice(
			String referentialDeviceName, EntityManager em)
			throws ReferentialDeviceServiceException, FatalException {
		try{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("referentialDeviceName", referentialDeviceName);
			// The stored entity is the proxy, and the device comes from getReferentialDevice on
			// it. NoResultException is a JPA runtime exception, not a BirdsException, so a missing
			// name escapes this catch and reaches the existence checks.
			ReferentialDeviceProxy p = (ReferentialDeviceProxy)persistenceService.querySingleResult("get.referentialDevice.by.name", parameters, em);
			return p.getReferentialDevice();
		}catch(BirdsException e){
			throw new ReferentialDeviceServiceException(e);
		}
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService#getReferentialDevice(java.lang.String)
	 */
	public ReferentialDevice getReferentialDevice(String referentialDeviceName)
			throws ReferentialDeviceServiceException, FatalException {
		try{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
				Map<String, Object> parameters = new HashMap<String, Object>();
				parameters.put("referentialDeviceName", referentialDeviceName);
				// Same as the overload above, without the caller's EntityManager.
				ReferentialDeviceProxy p = (ReferentialDeviceProxy)persistenceService.querySingleResult("get.referentialDevice.by.name", parameters);
				return p.getReferentialDevice();
		}catch(BirdsException e){
			throw new ReferentialDeviceServiceException(e);
		}
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService#referentialDeviceExists(java.lang.String, javax.persistence.EntityManager)
	 */
	public boolean referentialDeviceExists(String referentialDeviceName,
			EntityManager em) throws ReferentialDeviceServiceException, FatalException {
		try{
			// The lookup goes through the factory's instance, so whatever service that factory
			// returns decides the answer. Only NoResultException maps to false; other errors
			// propagate.
			CoreReferentialDeviceServiceFactory.getInstance().getReferentialDevice(referentialDeviceName, em);
			return true;
		}catch(NoResultException e){
			return false;
		}

	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService#referentialDeviceExists(java.lang.String)
	 */
	public boolean referentialDeviceExists(String referentialDeviceName)
			throws ReferentialDeviceServiceException, FatalException {
		try{
			// Same check as above, done without the caller's EntityManager.
			CoreReferentialDeviceServiceFactory.getInstance().getReferentialDevice(referentialDeviceName);
			return true;
		}catch(NoResultException e){
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService#addReferentialDeviceProxy(java.lang.String, java.lang.String, javax.persistence.EntityManager)
	 */
	public ReferentialDevice addReferentialDeviceProxy(
			String referentialDeviceName, String referentialDeviceClassName,
			EntityManager em) throws ReferentialDeviceServiceException, PersistenceException, FatalException {
		ReferentialDevice referentialDevice = null;
		try{
			// The new proxy is built from the name and device class name and persisted in the
			// caller's EntityManager. The device returned is the one the proxy yields after
			// persisting.
			if(referentialDeviceExists(referentialDeviceName, em)) {
				throw new ReferentialDeviceServiceException("Referential device "+referentialDeviceName+" already exists.");
			}else{
				ReferentialDeviceProxy referentialDeviceProxy = new ReferentialDeviceProxy(referentialDeviceName, referentialDeviceClassName);
				PersistenceServiceFactory.getInstance().persist(referentialDeviceProxy, em);
				referentialDevice = referentialDeviceProxy.getReferentialDevice();
			}

		}catch(BirdsException e){
			throw new ReferentialDeviceServiceException(e);
		}
		return referentialDevice;
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreReferentialDeviceService#getReferentialDevices()
	 */
	@SuppressWarnings("unchecked")
	public Set<ReferentialDevice> getReferentialDevices()
			throws ReferentialDeviceServiceException, FatalException {
		try{
			IPersistenceService persistenceService = PersistenceServiceFactory.getInstance();
			// The query results are proxies despite the declared element type; the unchecked cast
			// is not verified at run time, and each element is cast to ReferentialDeviceProxy in
			// the loop. Collecting into a HashSet drops devices equal under their equals and
			// hashCode, and an empty result gives an empty set.
			List<ReferentialDevice> referentialDeviceObjects = (List<ReferentialDevice>)persistenceService.queryListResult("get.referentialDevices", null);
			Set<ReferentialDevice> referentialDevices = new HashSet<ReferentialDevice>();
			for(Iterator iterator = referentialDeviceObjects.iterator();iterator.hasNext();){
				Object object = iterator.next();
				referentialDevices.add(((ReferentialDeviceProxy)object).getReferentialDevice());
			}
			return referentialDevices;
		}catch(BirdsException e){
			throw new ReferentialDeviceServiceException(e);
		}
	}
}
