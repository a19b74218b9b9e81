package fr.velmenix.lis.devsi.birds.api.specification.xml;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.XmlManagerException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

/**
 * Manages the setting up of the JAXB Context and its internals objects like {@link Marshaller}, {@link Unmarshaller} and the specification {@link Schema}.
 */
public class XmlManager {

	JAXBContext context;
	Unmarshaller unmarshaller;
	Marshaller marshaller;
	Schema schema;

	/**
	 * Constructor
	 * @param schemaPathFile : the path of the schema file inside the classloader
	 * @param packageContext : the path to the JAXB Bean
	 * @throws BirdsException : if an error occurs during the initialization of Xml reader
	 */
	public XmlManager(String schemaPathFile,String packageContext) throws BirdsException {
		super();
		try {
			// packageContext names the package holding the beans and package-info, so the JAXB
			// context picks up the namespace declared there.
			this.context = JAXBContext.newInstance(packageContext);
		} catch (JAXBException e) {
			throw new XmlManagerException(e);
		}


		try {
			// The schema is looked up through the thread context class loader, so schemaPathFile
			// is a resource path, not a file system path.
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			InputStream schemaStream = loader.getResourceAsStream(schemaPathFile);
			// A missing resource fails with a plain BirdsException instead of a null passed to the
			// schema factory.
			if (schemaStream==null){
				throw new BirdsException("Unable to load resource "+ schemaPathFile);
			}
			Source[] schemas = new Source[1];
			schemas[0] = new StreamSource(schemaStream);
			SchemaFactory schemaFactory =  SchemaFactory.newInstance
					(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
			// The same Schema object is set on both the unmarshaller and the marshaller, so
			// invalid content fails on import and on export alike.
			schema = schemaFactory.newSchema(schemas);
		} catch (SAXException e) {
			throw new XmlManagerException(e);
		}


		try {
			this.unmarshaller = context.createUnmarshaller();
			unmarshaller.setSchema(this.schema);	

		} catch (JAXBException e) {
			throw new XmlManagerException(e);
		}

		try {
			marshaller = context.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			marshaller.setSchema(this.schema);	
		} catch (JAXBException e) {
			throw new XmlManagerException(e);
		}
	}


	/**
	 * Method who import a xml file and instanciating the content into an object, detected dynamically from the path of the XML file
	 * @param filePath the path of the xml file to import
	 * @return the content of the XML file into an object
	 * @throws XmlManagerException if an error occurs during import steps 
	 */
	public Object importXml(File filePath) throws XmlManagerException {
		Object myObject=null;
		FileInputStream fileStream=null;
		try {
			// The FileInputStream opened here is closed by this method, whether it succeeds
			// or throws.
			fileStream=new FileInputStream(filePath);
			myObject= this.unmarshaller.unmarshal(fileStream);
		} catch (JAXBException e) {
			throw new XmlManagerException(e);
		} catch (FileNotFoundException e) {
			throw new XmlManagerException(e);
		} finally {
			if (fileStream!=null) {
				try {
					fileStream.close();
				} catch (IOException e) {
					// the content has already been read; nothing more to do
				}
			}
		}
		return myObject;
	}

	/**
	 * Method who import xml content from a stream and instanciating the content into an object
	 * @param fis the stream of the xml content to import
	 * @return the content of the XML stream into an object
	 * @throws XmlManagerException if an error occurs during import steps
	 */
	public Object importXml(InputStream fis) throws XmlManagerException {
		Object myObject=null;
		try {
			// The caller owns the stream; it is not closed here.
			myObject= this.unmarshaller.unmarshal(fis);
		} catch (JAXBException e) {
			throw new XmlManagerException(e);
		} 
		return myObject;
	}


	/**
	 * Method who export an object into an xml file
	 * @param myObject the object to convert into a file
	 * @param file the path of the xml file to create
	 * @return the stream of the created file
	 * @throws XmlManagerException if an error occurs during the marshalling
	 */
	public FileOutputStream exportXml(Object myObject,String file) throws XmlManagerException {
		FileOutputStream myFile=null;
		try {
			myFile=new FileOutputStream(file);
			// Installs an empty listener, which replaces any listener set earlier on this shared
			// marshaller.
			marshaller.setListener(new Marshaller.Listener() {
			});
			// Validation against the schema happens while writing, so an invalid object can leave
			// a partly written file.
			marshaller.marshal(myObject, myFile);
		} catch (FileNotFoundException e1) {
			throw new XmlManagerException(e1);
		} catch (JAXBException e) {
			throw new XmlManagerException(e);
		}
		// The stream is returned still open; closing it is up to the caller.
		return myFile;
	}

}
