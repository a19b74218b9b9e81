/*
 * Picks the referential type to build from the read-only flag and the device kind, passing the
 * same name and resource types to each constructor.
 */
package fr.velmenix.lis.devsi.birds.impl.factory;

import fr.velmenix.lis.devsi.birds.api.device.InternalReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.entity.InternalReferential;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.WritableReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.Set;

public class ResourceReferentialFactory {

	public static ResourcesReferential getInstance(String resourceReferentiaName,Set<ResourceType> resourceTypes, boolean readOnly, ReferentialDevice referentialDevice) throws BirdsException {
		
		// Read-only wins over the device: a read-only request gets a plain ResourcesReferential
		// even for an internal device.
		if(readOnly){
			return new ResourcesReferential(resourceReferentiaName,resourceTypes);
		}
		else{
			// instanceof is false for null, so a writable request with no device gets a
			// WritableReferential.
			if(referentialDevice instanceof InternalReferentialDevice){
				return new InternalReferential(resourceReferentiaName,resourceTypes);
			}
			else{
				return new WritableReferential(resourceReferentiaName,resourceTypes);
			}
			
			
		}
	}
}
