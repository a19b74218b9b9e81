/*
 * Writable referential that owns the resources produced internally, stored in
 * birds_resrcsOutputRef. It keeps them in a cascading set and offers helpers to add a batch, add
 * one, remove one, or build a batch from property sets tagged with a group job id.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * Internal referential.<br>
 *
 * 
 */

@Entity
@Table(name = "birds_resrcsOutputRef")
@PrimaryKeyJoinColumn(name = "resrcsRef_output_id")
public class InternalReferential extends WritableReferential {

	private static Logger log = Logger.getLogger(InternalReferential.class);

	private static final long serialVersionUID = 7301814561347739825L;

	/**
	 * Cascade ALL makes these resources persist and delete with the referential, and they are
	 * loaded lazily through resrcsRef_output_id.
	 */
	private Set<InternalResource> internalResources = new HashSet<InternalResource>();

	public InternalReferential() {

	}

	public InternalReferential(String name, Set<ResourceType> resourceTypes) {
		super(name, resourceTypes);
	}

	@JsonIgnore
	@OneToMany(cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, targetEntity = InternalResource.class)
	@JoinColumn(name = "resrcsRef_output_id")
	public Set<InternalResource> getInternalResources() {
		return internalResources;
	}

	public void setInternalResources(Set<InternalResource> resources) {
		this.internalResources = resources;
	}

	/**
	 * Adds all the given resources to this referential.
	 * 
	 * @param resources
	 * @throws BirdsException
	 */
	public void addResources(Set<InternalResource> resources) throws BirdsException {
		getInternalResources().addAll(resources);
	}

	public void addResource(InternalResource resource) throws BirdsException {
		getInternalResources().add(resource);
	}
	
	/**
	 * Builds one InternalResource of the given type per property set, owned by this referential,
	 * and tags each set with groupJobId before adding it; an empty set adds nothing. Duplicates
	 * are filtered by InternalResource.equals, which compares type, properties and id.
	 */
	public void addResourcesForGroup(Set<ResourceProperties> resources, ResourceType resourceType, long groupJobId) throws FatalException, BirdsException {
		for( ResourceProperties rp: resources ) {		
			InternalResource r = new InternalResource(resourceType, this);
			r.setResourceProperties(rp);
			r.getResourceProperties().setIdGroupJob(groupJobId);
			addResource(r);
		}
	}

	/**
	 * Removal matches through InternalResource.equals, so a different instance with equal type,
	 * properties and id is also removed.
	 */
	public void removeResource(InternalResource resource) {
		getInternalResources().remove(resource);
	}
}
