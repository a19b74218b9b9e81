/*
 * Persistence entity stored in birds_id_reference that records a single maxIdResourceValue number.
 * Each row has a generated key, and the counter can be set at construction or later through its
 * setter.
 */
package fr.velmenix.lis.devsi.birds.api.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "birds_id_reference")
public class IdReference implements IEntity{

	private static final long serialVersionUID = 1L;
	
	private long id;
	
	/**
	 * Plain number kept in its own column, with no bounds checked here.
	 */
	private long maxIdResourceValue;

	public IdReference(){
		
	}
	
	public IdReference(long maxIdResourceValue){
		super();
		this.maxIdResourceValue = maxIdResourceValue;
	}
	
	/**
	 * The mapping annotations sit on the getters, so the provider uses property access and assigns
	 * ref_id itself when the entity is saved.
	 */
	@Id
	@GeneratedValue
	@Column(name="ref_id",nullable=false)
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	public long getMaxIdResourceValue() {
		return maxIdResourceValue;
	}

	public void setMaxIdResourceValue(long maxIdResourceValue) {
		this.maxIdResourceValue = maxIdResourceValue;
	}
	
}
