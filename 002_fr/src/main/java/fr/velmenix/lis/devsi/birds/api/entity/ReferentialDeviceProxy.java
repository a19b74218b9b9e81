/*
 * Persists a device's name and implementation class name as a JPA entity in birds_refDevice, and
 * builds the live ReferentialDevice from them by reflection on first request. The built device is
 * cached in a field that is neither persisted nor serialized to JSON, and is given this proxy as
 * its back-reference, so later calls return that same instance. The linked ResourcesReferential
 * rows are loaded lazily through the refDevice_id join column. The properties object starts as an
 * empty instance.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "birds_refDevice")
public class ReferentialDeviceProxy implements IEntity {

	private static final long serialVersionUID = -6919746121469570036L;

	private long id;

	private String referentialDeviceName;

	private String referentialDeviceClassName;

	private ReferentialDevice referentialDevice;

	private Set<ResourcesReferential> resourcesReferentials = new HashSet<ResourcesReferential>();

	private ReferentialDeviceProperties referentialDeviceProperties = new ReferentialDeviceProperties();

	public ReferentialDeviceProxy() {

	}

	/**
	 * The device itself is not built here. A bad class name only raises an error on the first
	 * getReferentialDevice call.
	 */
	public ReferentialDeviceProxy(String referentialDeviceName, String referentialDeviceClassName) {
		super();
		this.referentialDeviceName = referentialDeviceName;
		this.referentialDeviceClassName = referentialDeviceClassName;
	}

	@Override
	@Id
	@GeneratedValue
	@Column(name = "refDevice_id", nullable = false)
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	@Column(name = "referentialDeviceName", nullable = false)
	public String getReferentialDeviceName() {
		return referentialDeviceName;
	}

	public void setReferentialDeviceName(String referentialDeviceName) {
		this.referentialDeviceName = referentialDeviceName;
	}

	public String getReferentialDeviceClassName() {
		return referentialDeviceClassName;
	}

	public void setReferentialDeviceClassName(String referentialDeviceClassName) {
		this.referentialDeviceClassName = referentialDeviceClassName;
	}

	@JsonIgnore
	@Transient
	public ReferentialDevice getReferentialDevice() throws BirdsException {
		try {
			// The device is built only once per proxy. The class name must name a
			// ReferentialDevice type with an accessible no-argument constructor. A class of
			// another type fails the cast with a ClassCastException, which is not one of the
			// exceptions caught below.
			if (referentialDevice == null) {
				referentialDevice = (ReferentialDevice) Class.forName(referentialDeviceClassName).newInstance();
				referentialDevice.setName(referentialDeviceName);
				referentialDevice.setReferentialDeviceProxy(this);
			}
			return referentialDevice;
		} catch (InstantiationException e) {
			// Each reflection failure is wrapped in BirdsException, so callers handle a single
			// checked type.
			throw new BirdsException(e);
		} catch (IllegalAccessException e) {
			throw new BirdsException(e);
		} catch (ClassNotFoundException e) {
			throw new BirdsException(e);
		}
	}

	@JsonIgnore
	@OneToMany(fetch = FetchType.LAZY)
	@JoinColumn(name = "refDevice_id", updatable = false)
	public Set<ResourcesReferential> getResourcesReferentials() {
		return resourcesReferentials;
	}

	public void setResourcesReferentials(Set<ResourcesReferential> resourcesReferentials) {
		this.resourcesReferentials = resourcesReferentials;
	}

	public ReferentialDeviceProperties getReferentialDeviceProperties() {
		return referentialDeviceProperties;
	}

	public void setReferentialDeviceProperties(ReferentialDeviceProperties referentialDeviceProperties) {
		this.referentialDeviceProperties = referentialDeviceProperties;
	}

}
