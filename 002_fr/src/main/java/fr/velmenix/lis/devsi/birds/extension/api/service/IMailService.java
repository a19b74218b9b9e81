package fr.velmenix.lis.devsi.birds.extension.api.service;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.extension.api.exception.MailServiceException;
import fr.velmenix.lis.devsi.birds.extension.impl.service.MailFile;

import java.util.List;
import java.util.Set;

/**
 * 
 * Service permettant d'envoyer des mails
 * 
 */
public interface IMailService {

	/**
	 * Envoi d'un mail dont les propriétés sont issues de la
	 * configuration du projet (addresses.email,mail.server) <br>
	 * Permet de personnaliser l'objet du mail
	 * 
	 * @param subject Titre de l'email à envoyer
	 * @param message Message de l'email
	 * @throws MailServiceException Si un problème survient lors de l'envoi du mail
	 * @throws FatalException 
	 */
	public void sendMailWithProperties(String subject, String message) throws MailServiceException, FatalException;
	
	/**
	 * Envoi d'un mail dont les propriétés sont issues de la
	 * configuration du projet (addresses.email,mail.server) <br>
	 * Et le charge utile constitué de fichiers
	 * @param subject Titre de l'email à envoyer
	 * @param message Message de l'email
	 * @param mailFiles Pièces jointes
	 * @throws FatalException
	 * @throws MailServiceException
	 */
	public void sendMailWithPropertiesAndFiles(String subject, String message,List<MailFile> mailFiles) throws FatalException, MailServiceException;
	
	/**
	 * Envoi d'un mail dont les propriétés sont issues de la
	 * configuration du projet (addresses.email,mail.server) <br>
	 * Et le charge utile constitué d'un fichier
	 * @param subject Titre de l'email à envoyer
	 * @param message Message de l'email
	 * @param mailFile Pièce jointe
	 * @throws FatalException
	 * @throws MailServiceException
	 */
	public void sendMailWithPropertiesAndFile(String subject, String message,MailFile mailFile) throws FatalException, MailServiceException;
	
	
	/**
	 * Envoi d'un mail depuis l'adresse mail <tt>from</tt> vers les adresses <tt>to</tt> 
	 * @param from From du mail à envoyer
	 * @param to To de l'email à envoyer
	 * @param subject Titre de l'email à envoyer
	 * @param message Message de l'email
	 * @param mailFiles Pièces jointes
	 * @throws MailServiceException Si un problème survient lors de l'envoi du mail
	 * @throws FatalException 
	 */
	public void sendMail(String from, Set<String> to, String subject, String message,List<MailFile> mailFiles) throws MailServiceException, FatalException;
}
