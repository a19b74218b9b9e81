package fr.velmenix.lis.devsi.birds.api.entity;

import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * WritableReferential allows user to create is own Referential
 * <i>ResourceTypes<i/>.
 * 
 * Those Referential set are writable by the user
 * 
 */
@Entity
@Table(name = "birds_writable_ref")
@PrimaryKeyJoinColumn(name="writableRef_id")
public class WritableReferential extends ResourcesReferential {

	private static final long serialVersionUID = 2661018686006456268L;

	/**
	 * WritableReferential empty constructor.
	 */
	public WritableReferential() {
		// Inherits the name and resource-type handling from ResourcesReferential; the subclass
		// only adds its own table joined on writableRef_id.
		super();
	}

	/**
	 * WritableReferential constructor. With all user requirements.
	 * 
	 * @param name
	 *            WritableReferential's name
	 * @param resourceTypes
	 *            resourceTypes list
	 */
	public WritableReferential(String name, Set<ResourceType> resourceTypes) {
		super(name, resourceTypes);
	}

}
