/*
 * Hands out one shared MailServiceImpl. The instance is created lazily on the first getInstance
 * call and reused afterwards.
 */
package fr.velmenix.lis.devsi.birds.extension.impl.factory;

import fr.velmenix.lis.devsi.birds.extension.api.service.IMailService;
import fr.velmenix.lis.devsi.birds.extension.impl.service.MailServiceImpl;

public class MailServiceFactory {

	static IMailService mailService;

	/**
	 * Constructeur
	 * 
	 */
	public MailServiceFactory() {
	}

	/**
	 * 
	 * @return l'objet IMailService
	 */
	public static IMailService getInstance() {
		// The first call creates the instance; every later call returns that same object.
		if (mailService == null) {
			mailService = new MailServiceImpl();
		}
		return mailService;
	}
}
