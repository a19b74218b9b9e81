/*
 * Embeddable key/value attributes of a client request; getProperties is overridden only to map the
 * inherited map as an eagerly fetched Hibernate element collection keyed by the column
 * property_key.
 */
package fr.velmenix.lis.devsi.birds.api.client.request;

import fr.velmenix.lis.devsi.birds.api.entity.Properties;

import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;

import org.hibernate.annotations.CollectionOfElements;
import org.hibernate.annotations.MapKey;

/**
 * The attributes a client request gives to its command, as key/value properties.
 */
@Embeddable
public class CommandAttributes extends Properties
{
	private static final long serialVersionUID = 1L;

	@Override
	@CollectionOfElements(fetch = FetchType.EAGER)
	@MapKey(columns = @Column(name = "property_key"))
	public Map<String, String> getProperties()
	{
		return properties;
	}

}
