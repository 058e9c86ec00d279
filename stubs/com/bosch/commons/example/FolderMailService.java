package com.bosch.commons.example;

import com.liferay.portal.kernel.mail.MailMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * Stand-in for the portal's MailService behind MailServiceUtil (StandIns.service of MailService on
 * one of these): instead of sending a message, writes it as the mail that would be sent (RFC 822,
 * a .eml file) into the folder named by the system property bosch.mail.dir (default: bosch-mail in
 * the temp folder).
 */
public class FolderMailService {

	public void sendEmail(MailMessage mailMessage) {
		try {
			File folder = new File(
				System.getProperty(
					"bosch.mail.dir",
					new File(
						System.getProperty("java.io.tmpdir"),
						"bosch-mail").getPath()));

			folder.mkdirs();

			MimeMessage message = new MimeMessage(
				Session.getInstance(new Properties()));

			message.setFrom(mailMessage.getFrom());
			message.setRecipients(Message.RecipientType.TO, mailMessage.getTo());
			message.setSentDate(new Date());
			message.setSubject(mailMessage.getSubject(), "UTF-8");
			message.setText(
				mailMessage.getBody(), "UTF-8",
				mailMessage.isHTMLFormat() ? "html" : "plain");

			OutputStream outputStream = new FileOutputStream(
				File.createTempFile("mail-", ".eml", folder));

			try {
				message.writeTo(outputStream);
			}
			finally {
				outputStream.close();
			}
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
