/*
 * Key/value properties attached to a referential device, kept as an embeddable map whose
 * getProperties override adds the Hibernate element-collection mapping, loaded eagerly with keys
 * in column property_key.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.Table;

import org.hibernate.annotations.CollectionOfElements;
import org.hibernate.annotations.MapKey;

/**
 * Objects of this class define property objects associated to
 * ResourcesRepertory
 * 
 * 
 */

@Embeddable()
@Table(name = "birds_referential_device_properties")
public class ReferentialDeviceProperties extends Properties
{

	private static final long	serialVersionUID	= 5408379212301716274L;

	/**
	 * @return the properties
	 */
	@Override
	@CollectionOfElements(fetch = FetchType.EAGER)
	@MapKey(columns = @Column(name = "property_key"))
	public Map<String, String> getProperties()
	{
		// The inherited map field is returned directly, so callers who change it change what gets
		// persisted.
		return properties;
	}


	

}
