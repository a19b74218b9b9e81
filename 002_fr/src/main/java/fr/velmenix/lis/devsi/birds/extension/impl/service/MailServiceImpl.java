/*
 * Sends plain-text mail with optional attachments over SMTP through JavaMail. Each of the three
 * property-based methods reads the sender from admin.email and the comma-separated recipients from
 * addresses.email, then calls sendMail. sendMail sets the SMTP host from mail.server and builds a
 * multipart message with the text part first and one part per MailFile after it. Any exception
 * while building or sending is logged at debug level and rethrown wrapped in a
 * MailServiceException.
 */
package fr.velmenix.lis.devsi.birds.extension.impl.service;

import com.sun.istack.ByteArrayDataSource;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.extension.api.exception.MailServiceException;
import fr.velmenix.lis.devsi.birds.extension.api.service.IMailService;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;

public class MailServiceImpl implements IMailService {

	private static Logger log = Logger.getLogger(MailServiceImpl.class);
	
	
	/**
	 * Envoi d'un mail depuis l'adresse mail <tt>from</tt> vers les adresses
	 * <tt>to</tt>
	 */
	@Override
	public void sendMail(String from, Set<String> to, String subject,
			 String message,List<MailFile> mailFiles) throws MailServiceException, FatalException {

		// System.getProperties returns the JVM-wide properties object, so the host put here stays
		// set for the whole process. This code runs outside the try, so its exceptions are not
		// wrapped.
		Properties properties = System.getProperties();
		properties.put("mail.smtp.host", ProjectProperties.getProperty("mail.server"));
		// No authenticator is given, so the session does no SMTP login.
		Session session = Session.getInstance(properties, null);

		try {
			
			MimeBodyPart textBodyPart = new MimeBodyPart();
			textBodyPart.setText(message);

			MimeMultipart mimeMultipart = new MimeMultipart();
			mimeMultipart.addBodyPart(textBodyPart);
			
			// A null or empty list sends the text part alone.
			if(mailFiles !=null && mailFiles.size() > 0){
			   for(MailFile mailFile : mailFiles){
					ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				    // getBytes uses the platform default charset, and a null contentFile throws
				    // here. That exception is caught below and wrapped.
				    outputStream.write(mailFile.getContentFile().getBytes());
				    byte[] bytes = outputStream.toByteArray();				    
				    DataSource dataSource = new ByteArrayDataSource(bytes,mailFile.getContentTypeFile());			    
				    MimeBodyPart fileBodyPart = new MimeBodyPart();
				    fileBodyPart.setDataHandler(new DataHandler(dataSource));
					fileBodyPart.setFileName(mailFile.getFileName());
					mimeMultipart.addBodyPart(fileBodyPart);
			   }
			}
			Message msg = new MimeMessage(session);
			msg.setFrom(new InternetAddress(from));
			// Each address becomes a TO recipient. The Set has already removed exact duplicates.
			for (String mail : to) {
				msg.addRecipient(Message.RecipientType.TO, new InternetAddress(mail));
			}
			msg.setSubject(subject);
			msg.setContent(mimeMultipart);
			Transport.send(msg);

			log.debug("Mail sent to : " + to);

		} catch (Exception e) {
		
			// The failure is logged at debug level only, then passed to the caller.
			log.debug("Mail NOT sent => " + e.getMessage());			
			throw new MailServiceException(e);
		}
		
	}

	/**
	 * Sends text only, to the configured recipients.
	 */
	@Override
	public void sendMailWithProperties(String subject, String message)
			throws MailServiceException, FatalException {
		String from = ProjectProperties.getProperty("admin.email");
		log.debug("Properties name addresses.email");
		log.debug("adresses email " + ProjectProperties.getProperty("addresses.email"));
		// The addresses are split on commas with no trimming. For example "a@x,b@y" gives two
		// addresses. The HashSet then drops exact duplicates and does not keep their order.
		String[] emailTo = ProjectProperties.getProperty("addresses.email").split(",");
		log.debug("tab email " + emailTo);
		log.debug("size tab email " + emailTo.length);
		Set<String> to = new HashSet<String>(Arrays.asList(emailTo));
		sendMail(from, to, subject, message, null);
		
	}

	/**
	 * Wraps the single attachment in a one-element list, then sends it the same way as
	 * sendMailWithProperties.
	 */
	@Override
	public void sendMailWithPropertiesAndFile(String subject, String message,
			MailFile mailFile) throws FatalException, MailServiceException {		
		
		String from = ProjectProperties.getProperty("admin.email");
		log.debug("Properties name addresses.email");
		log.debug("adresses email " + ProjectProperties.getProperty("addresses.email"));
		String[] emailTo = ProjectProperties.getProperty("addresses.email").split(",");
		log.debug("tab email " + emailTo);
		log.debug("size tab email " + emailTo.length);
		Set<String> to = new HashSet<String>(Arrays.asList(emailTo));
		List<MailFile> mailFiles = new ArrayList<MailFile>();
		mailFiles.add(mailFile);
		sendMail(from, to, subject, message, mailFiles);		
	}

	/**
	 * Passes the attachment list to sendMail unchanged, so a null or empty list sends text only.
	 */
	@Override
	public void sendMailWithPropertiesAndFiles(String subject, String message,
			List<MailFile> mailFiles) throws FatalException,
			MailServiceException {
		
		String from = ProjectProperties.getProperty("admin.email");
		log.debug("Properties name addresses.email");
		log.debug("adresses email " + ProjectProperties.getProperty("addresses.email"));
		String[] emailTo = ProjectProperties.getProperty("addresses.email").split(",");
		log.debug("tab email " + emailTo);
		log.debug("size tab email " + emailTo.length);
		Set<String> to = new HashSet<String>(Arrays.asList(emailTo));
		sendMail(from, to, subject, message, mailFiles);		
		
	}

	

}
