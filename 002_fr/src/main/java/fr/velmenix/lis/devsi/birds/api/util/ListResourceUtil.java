package fr.velmenix.lis.devsi.birds.api.util;

import fr.velmenix.lis.devsi.birds.api.entity.Job;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.thread.DataListResourceConsumed;
import fr.velmenix.lis.devsi.birds.api.thread.DataResourceConsumed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Permet convertir une liste de resources a un objet de type
 * DataResourceConsumed et generer un liste en parametre la
 * taile du bloc de ressource
 */
public class ListResourceUtil {
	
   /**
    * Méthode utilisée pour créer une liste d'object DataListResourceConsumed en fontion du pas choisi
    * 
    * @param resourcesInput
    * @param batchSize
    * @param treatSpec
    * @return
    */ 
	public static LinkedList<DataListResourceConsumed> createBatchResources(List<DataResourceConsumed> resourcesInput, int batchSize, TreatmentSpecification treatSpec){
		LinkedList<DataListResourceConsumed> rcList = new LinkedList<DataListResourceConsumed>();
		// Integer division gives the number of full batches. A batchSize of zero throws
		// ArithmeticException. If there are fewer inputs than batchSize, nbWindow is 0 and the
		// inputs form a single shorter batch.
		int nbWindow = resourcesInput.size() / batchSize;		
		if(!resourcesInput.isEmpty()){
			List<DataResourceConsumed> batchResources = null;
			int fromIndex = 0;
			int toIndex = 0;
			for(int i=0; i < nbWindow; i++){
				fromIndex = i * batchSize;
				toIndex =  (i+1)* batchSize;
				// subList is a view, so it is copied to keep each batch independent of
				// resourcesInput.
				batchResources = new ArrayList<DataResourceConsumed>(resourcesInput.subList(fromIndex, toIndex));
				rcList.addLast(new DataListResourceConsumed(treatSpec, batchResources));
			}
			// After the loop, toIndex is nbWindow * batchSize. Any leftover becomes a shorter
			// final batch. Example: 10 inputs with size 4 gives batches of 4, 4 and 2.
			if(resourcesInput.size() > toIndex){
				List<DataResourceConsumed> remainResources = new ArrayList<DataResourceConsumed>(resourcesInput.subList(toIndex, resourcesInput.size()));
				rcList.addLast(new DataListResourceConsumed(treatSpec, remainResources));
			}
		}			
		return rcList;
	}
	
	
	/**
	 * Permet de convertir une liste de ressource en une liste
	 * de DataResourceConsumed
	 * 
	 * @param resources
	 * @param treatSpec
	 * @param groupJob
	 * @return
	 */
	public static List<DataResourceConsumed> convertToDataResourceConsumed(List<ResourceConsumed> resources,TreatmentSpecification treatSpec, Job groupJob){
		// This defaults to marking the last element as the end of the data.
		return convertToDataResourceConsumed(resources, treatSpec, groupJob, true);		
	}	
	
	public static List<DataResourceConsumed> convertToDataResourceConsumed(List<ResourceConsumed> resources,TreatmentSpecification treatSpec, Job groupJob, boolean isLastData){
		DataResourceConsumed drc;		
		List<DataResourceConsumed> dataRcs = new ArrayList<DataResourceConsumed>();
		int index = 0;
		for(ResourceConsumed rc : resources){
			drc = new DataResourceConsumed(treatSpec,rc,groupJob);
			// Only the last element gets setLastData. The others keep DataResourceConsumed's
			// default. An empty list yields an empty result.
			if(index == resources.size() - 1){//dernier element
				drc.setLastData(isLastData);
			}
			dataRcs.add(drc);
			index++;
		}		
		return dataRcs;		
	} 

}
