/*
 * Holds one attachment for the mail service: its text content, MIME type and file name. The fields
 * are public and also have getters and setters. MailServiceImpl reads getContentFile().getBytes(),
 * so the content must be set before sending.
 */
package fr.velmenix.lis.devsi.birds.extension.impl.service;

/**
 * Fichier à ajouter en tant que pièce jointe
 *
 */
public class MailFile  {

	public String contentFile;
	public String contentTypeFile;
	public String fileName;
	
	public MailFile(String contentFile, String contentTypeFile,  String fileName){
		super();
		this.contentFile = contentFile;
		this.contentTypeFile = contentTypeFile;
		this.fileName = fileName;		
	}
	
	/**
	 * This constructor leaves contentFile null. setContentFile must be called before sendMail, or
	 * the getBytes call there fails.
	 */
	public MailFile(String contentTypeFile,  String fileName){
		super();		
		this.contentTypeFile = contentTypeFile;
		this.fileName = fileName;		
	}
	
	public String getContentFile() {
		return contentFile;
	}
	public void setContentFile(String contentFile) {
		this.contentFile = contentFile;
	}
	public String getContentTypeFile() {
		return contentTypeFile;
	}
	public void setContentTypeFile(String contentTypeFile) {
		this.contentTypeFile = contentTypeFile;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
