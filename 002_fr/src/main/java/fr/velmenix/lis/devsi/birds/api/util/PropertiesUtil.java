package fr.velmenix.lis.devsi.birds.api.util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Cette Utilitaire permet de lire le fichier Property
 *
 */
public class PropertiesUtil{
   //lecture de fichier Property 
   public static ResourceBundle resourceBundle =  ResourceBundle.getBundle("messages", Locale.FRENCH);
   
   
 
   /**
    * Methode Statique qui prend parametre la cle du properties et qui retourne le String
    * correspondant
    * @param key
    * @return
    */
   public static String getMessage(String key) {	 
	   // getString throws MissingResourceException for an unknown key.
	   return resourceBundle.getString(key); 
   }
   
   
   /**
    * Methode statique qui prend en parametre la cle du Properties et le tableau des arguements
    * et qui retourne un String qui correspond
    * @param key
    * @param messageArgt
    * @return
    */
   public static String getMessage(String key, Object[] messageArgt) {
	   // The locale is set before applyPattern so that number and date subformats are built for
	   // French.
	   MessageFormat msgFormat = new MessageFormat("");
	   msgFormat.setLocale(Locale.FRENCH);
	   msgFormat.applyPattern(resourceBundle.getString(key));
	   return msgFormat.format(messageArgt);	   
   }
   
   
	public static String[] convertPropertiesToTab(Properties properties) {
		List<String> values = new ArrayList<String>();
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
		     // The casts assume every key and value is a String; a non-String entry throws
		     // ClassCastException. The output order follows the hashtable's order. Only direct
		     // entries are included, not the defaults.
		     values.add((String) entry.getKey() + "=" + (String) entry.getValue() );
		}
		return values.toArray(new String[values.size()]);

	}
}
