/*
 * Starts an in-memory GreenMail SMTP server before each test and points the Birds mail settings at
 * it. The test then sends mails through the four IMailService calls and checks what the server
 * received. The mail service is obtained only inside the test, after every setting is in place.
 * Mails sent with the stored properties are expected from admin.email, addressed to the two
 * entries of addresses.email. The direct call uses the sender and recipient it is given.
 */
package fr.velmenix.lis.devsi.birds.extension.impl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import fr.velmenix.lis.devsi.birds.extension.api.service.IMailService;
import fr.velmenix.lis.devsi.birds.extension.impl.factory.MailServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.properties.BirdsProperties;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The mail calls offered to rule writers, sent to a local SMTP server named by mail.server.
 */
public class MailServiceTest {

	private GreenMail smtp;

	@Before
	public void startServer() throws Exception {
		// Port 0 is given, and the port actually bound is read back from the server on the next
		// line.
		smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		// mail.server below names only the host, so the port is passed as the standard
		// mail.smtp.port system property.
		System.setProperty("mail.smtp.port", "" + smtp.getSmtp().getPort());
		// Points the project properties at the directory that holds birdsProject.properties on the
		// test classpath.
		BirdsProperties.setProperty("PROJECT_PROPERTIES_DIR",
				new File(ProjectProperties.class.getResource("/birdsProject.properties").toURI()).getParent());
		ProjectProperties.setProperty("mail.server", "127.0.0.1");
		ProjectProperties.setProperty("admin.email", "birds@example.org");
		ProjectProperties.setProperty("addresses.email", "ada@example.org,alan@example.org");
	}

	@After
	public void stopServer() {
		// Stopped after each test, so the next test starts a fresh server with an empty inbox.
		smtp.stop();
	}

	@Test
	public void mailsReachTheServerWithTheirAttachments() throws Exception {
		IMailService mail = MailServiceFactory.getInstance();
		// Sends, in order, a mail with no attachment, one with one attachment, one with two, and
		// one direct mail.
		mail.sendMailWithProperties("no file", "job 1 is DONE");
		mail.sendMailWithPropertiesAndFile("one file", "see file", new MailFile("1 2 3", "text/plain", "counts.txt"));
		mail.sendMailWithPropertiesAndFiles("two files", "see files",
				Arrays.asList(new MailFile("a", "text/plain", "a.txt"), new MailFile("b", "text/plain", "b.txt")));
		mail.sendMail("client@example.org", Collections.singleton("grace@example.org"), "direct", "hello", null);

		MimeMessage[] received = smtp.getReceivedMessages();
		// One copy per recipient: two for each of the three messages to addresses.email, one more.
		assertEquals(7, received.length);
		// Messages are told apart by subject, because arrival order is not checked.
		for (MimeMessage message : received) {
			String subject = message.getSubject();
			if (subject.equals("direct")) {
				assertEquals("client@example.org", message.getFrom()[0].toString());
				assertEquals("grace@example.org", message.getRecipients(Message.RecipientType.TO)[0].toString());
				continue;
			}
			assertEquals("birds@example.org", message.getFrom()[0].toString());
			// Each copy names both configured recipients in its TO header.
			assertEquals(2, message.getRecipients(Message.RecipientType.TO).length);
			// Mails sent with the properties are multipart even without attachments. The text is
			// one part and each file adds one, which gives 1, 2 and 3 parts.
			MimeMultipart parts = (MimeMultipart) message.getContent();
			if (subject.equals("no file")) {
				assertEquals(1, parts.getCount());
				assertTrue(GreenMailUtil.getBody(message).contains("job 1 is DONE"));
			} else if (subject.equals("one file")) {
				assertEquals(2, parts.getCount());
				// The attachment keeps the file name that was given to MailFile.
				assertEquals("counts.txt", parts.getBodyPart(1).getFileName());
			} else {
				assertEquals("two files", subject);
				assertEquals(3, parts.getCount());
			}
		}
	}
}
