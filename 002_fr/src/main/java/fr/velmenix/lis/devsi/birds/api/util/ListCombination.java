/*
 * Builds every combination that takes one RecordSet from each of several lists. convertMapToList
 * turns a key-to-values map into one list of RecordSet per key. combination multiplies those lists
 * together by recursing through removeFirstRecordSet and listProduct, and convertListToMap turns
 * each combination back into a key-to-value map. The only shared state is the static logger.
 */
package fr.velmenix.lis.devsi.birds.api.util;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Permet de recuperer la liste des RecordSet par produit de liste
 *
 */
public class ListCombination {

	private static Logger log = Logger.getLogger(ListCombination.class);
   
	
	/**
	 * Effectue le produit de deux listes
	 * @param listToProduct
	 * @param referenceList
	 * @return
	 */
    public static List<List<RecordSet>> listProduct(List<RecordSet> listToProduct, List<List<RecordSet>> referenceList) {
        // The result size is listToProduct.size() times referenceList.size(); if either is empty,
        // the result is empty.
        List<List<RecordSet>> productList = new ArrayList<List<RecordSet>>();
        // Because the outer loop runs over listToProduct, the results are grouped by its records.
        for(RecordSet record : listToProduct){
        	for(List<RecordSet> product: referenceList){
        		// A fresh list is built for each pair, so the combinations never share a list,
        		// though they do share the RecordSet objects. The new record goes at the end,
        		// after the records copied from the reference combination.
        		List<RecordSet> listToAdd = new ArrayList<RecordSet>();
        		listToAdd.addAll(product);
        		listToAdd.add(record);
        		productList.add(listToAdd);
        	}
        }
        return productList;
    }   

    /**
     * Permet de combiner les ressources
     * 
     * @param listToCombinate
     * @return
     * @throws BirdsException 
     */
    public static List<List<RecordSet>> combination(List<List<RecordSet>> listToCombinate) throws BirdsException {
    	// An empty outer list is returned as it is, not as a new list.
    	if(listToCombinate.size() == 0){
    	   return listToCombinate;	
    	}else{
    		// An empty inner list would make the whole product empty, so it is rejected here with
    		// a BirdsException.
    		for(List<RecordSet> listInput : listToCombinate){
    			if(listInput.size() == 0)
					throw new BirdsException("Combinaison des resources imposssible");
    		}
    	}
    	if(listToCombinate.size() == 2){
    		log.debug("listToCombinate.size : " + listToCombinate.size());
    		List<List<RecordSet>> listReference = new ArrayList<List<RecordSet>>();
    		// Each record of the second list is wrapped in a one-element list, so that listProduct
    		// can append the first list's record to it.
    		for(RecordSet record : listToCombinate.get(1)){
    			ArrayList<RecordSet> listToAdd = new ArrayList<RecordSet>();
    			listToAdd.add(record);
    			listReference.add(listToAdd);
    		}
    		// Example: [[a1,a2],[b1,b2]] gives [[b1,a1],[b2,a1],[b1,a2],[b2,a2]], with the later
    		// list's record first in each combination.
    		return listProduct(listToCombinate.get(0),listReference);
    	}else if (listToCombinate.size() == 1){
    		// A single list gives one one-element combination per record.
    		List<List<RecordSet>> finalList = new ArrayList<List<RecordSet>>(); 
    		for(RecordSet record : listToCombinate.get(0)){    			
    			List<RecordSet> newList = new ArrayList<RecordSet>();
    			newList.add(record);
    			finalList.add(newList);
    		}   		
    		return finalList;
    	}
        // With three or more lists, the rest are combined recursively and then multiplied by the
        // first list. Sizes 2, 1 and 3 give 2 × (1 × 3) = 6 combinations, and the first list's
        // record ends up last in each one.
        return listProduct(listToCombinate.get(0),combination(removeFirstRecordSet(listToCombinate)));
    }
    
    
    /**
     * Permet de supprimer le premier element d'une liste
     * @param listToModify
     * @return
     */
    public static List<List<RecordSet>> removeFirstRecordSet(List<List<RecordSet>> listToModify){
    	// The copy holds the same inner list objects, from index 1 on. The input list is not
    	// changed.
    	List<List<RecordSet>> newList = new ArrayList<List<RecordSet>>(); 
    	for(int i=1; i < listToModify.size(); i++ ) {
    		newList.add(listToModify.get(i));
    	}
    	return newList;
    }
    
    
    
    /**
     * Fait la conversion d'une liste de liste de RecordSet en une liste de Map
     * 
     * @param listToConvert
     * @return
     */
    public static List<Map<Object,Object>> convertListToMap(List<List<RecordSet>> listToConvert) {
       List<Map<Object,Object>> listProduct = new ArrayList<Map<Object,Object>>();
       for(List<RecordSet> listRecord : listToConvert){
    	   Map<Object, Object> map = new HashMap<Object, Object>();
    	   for(RecordSet record : listRecord){
    		   // If the same key appears twice in one combination, the later record overwrites the
    		   // earlier one. Lists built by convertMapToList have one key per list, so their
    		   // combinations never repeat a key.
    		   map.put(record.getKey(), record.getValue());
    	   }
    	   listProduct.add(map);
       }
       return listProduct;
    }
    
    
    /**
     * One list is built per map key, in keySet iteration order. A key with an empty value list
     * gives an empty list, which combination then rejects.
     */
    public static List<List<RecordSet>> convertMapToList(Map<Object,List<Object>> mapToConvert){
    	List<List<RecordSet>> listToProduct = new ArrayList<List<RecordSet>>();
    	for(Object key : mapToConvert.keySet()){
    		List<RecordSet> list = new ArrayList<RecordSet>();
    		List<Object> values = mapToConvert.get(key);
    		for(Object value : values){    		
    			list.add(new RecordSet(key,value));
    		}    		
    		listToProduct.add(list);
    	}
    	return listToProduct;
    }
    
    
    
}
