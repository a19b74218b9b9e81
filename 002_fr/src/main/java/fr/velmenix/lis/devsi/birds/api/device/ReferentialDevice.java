package fr.velmenix.lis.devsi.birds.api.device;

import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ReferentialDeviceProxy;
import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSet;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSetFact;

import java.io.Serializable;
import java.util.List;

/**
 * A device holding the resources of a referential (a directory, a file, a database...). It is
 * built by reflection from its ReferentialDeviceProxy, which keeps its name and properties.
 */
public abstract class ReferentialDevice implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept apart from the proxy: setting the name here leaves the proxy untouched.
	 */
	private String name;

	/**
	 * Holds the device's properties. It must be set before setProperty or getProperty is called,
	 * or they throw NullPointerException.
	 */
	private ReferentialDeviceProxy referentialDeviceProxy;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ReferentialDeviceProxy getReferentialDeviceProxy() {
		return referentialDeviceProxy;
	}

	public void setReferentialDeviceProxy(ReferentialDeviceProxy referentialDeviceProxy) {
		this.referentialDeviceProxy = referentialDeviceProxy;
	}

	/**
	 * Sets a property of the device, kept in its proxy's properties.
	 */
	public void setProperty(String key, String value) throws BirdsException {
		referentialDeviceProxy.getReferentialDeviceProperties().setProperty(key, value);
	}

	public String getProperty(String key) {
		return referentialDeviceProxy.getReferentialDeviceProperties().getProperty(key);
	}

	/**
	 * Finds the resources of the device that can fill the given input.
	 */
	public abstract ResourcePropertiesSetFact getResourcesOnDevice(ResourcesReferential resourcesReferential,
			IInputSpecificationElement inputSpecificationElement, List<Object> facts) throws BirdsException, PersistenceException;

	/**
	 * Runs getResourcesOnDevice and returns its result as a ResourcePropertiesSet, so overriding
	 * getResourcesOnDevice changes what this returns too.
	 */
	public ResourcePropertiesSet getResourcePropertiesSet(ResourcesReferential resourcesReferential,
			IInputSpecificationElement inputSpecificationElement, List<Object> facts) throws BirdsException, PersistenceException {
		return getResourcesOnDevice(resourcesReferential, inputSpecificationElement, facts);
	}

	/**
	 * Writes a new resource to the device.
	 */
	public abstract void appendResource(Resource resource, ResourcesReferential resourcesReferential) throws BirdsException;
}
