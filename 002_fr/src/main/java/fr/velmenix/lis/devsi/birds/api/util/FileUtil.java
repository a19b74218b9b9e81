package fr.velmenix.lis.devsi.birds.api.util;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

import java.io.File;

/**
 * Utilitaire pour les fichiers
 *
 */
public class FileUtil {

	/**
	 * Methode utilisee pour supprimer un fichier
	 * @param path
	 */
	public static void removeFile(String path){
		// A null path is ignored; the boolean result of delete is dropped, so a failed delete goes
		// unreported.
		if(path != null){
			File file = new File(path);			
			if(file.exists()){
				file.delete();
			}
		}		
	}

	/**
	 * methode utilisee pour creer un repertoire
	 * @param path
	 * @throws BirdsException n'a pas reussi à creer le repertoire
	 */
	public static void createDir(String path) throws BirdsException{		
		File file = new File(path);		
		if(!file.exists()){
			try{
				// mkdirs also creates missing parents; false here means nothing was created, which
				// becomes a BirdsException.
				boolean createdDir = file.mkdirs();
				if(!createdDir){
					throw new BirdsException("Cannote create " + path);
				}
			}catch(Exception e){
				// Any runtime failure, such as a security check, is rethrown with the same message
				// and the cause is dropped.
				throw new BirdsException("Cannote create " + path);
			}			
		}
	}
	
	/**
	 * methode qui pemet de verifier un repertoire
	 * @param directory
	 * @throws BirdsException
	 */
	public static void checkDirectory(String directory) throws BirdsException{
		// A null directory is a no-op, unlike createDir, which would fail on null.
		if(directory != null){
			File file = new File(directory);
			if(!file.exists()){
				createDir(directory);
			}
		}		
	}
}
