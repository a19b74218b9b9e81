/*
 * Key/value properties of a project, kept as an embeddable map; getProperties is overridden only
 * to add the Hibernate element-collection mapping, loading all entries eagerly with keys stored in
 * column property_key.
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
 * Objects of project bean that contains the properties information.
 * 
 * 
 */
@Embeddable
@Table(name = "birds_project_properties")
public class ProjectProperties extends Properties
{
	private static final long	serialVersionUID	= 4241261069114837962L;

	@Override
	@CollectionOfElements(fetch = FetchType.EAGER)
	@MapKey(columns = @Column(name = "property_key"))
	public Map<String, String> getProperties()
	{
		return properties;
	}
	
	

}
