/*
 * Turns two kinds of XML declaration into persisted entities. The administrative schema declares
 * projects, referential devices, resource types and resources referentials; they are created when
 * missing or updated when present, in that order. The specification schema declares treatments for
 * a named project. Each treatment is built into a TreatmentSpecification and compared with any
 * stored copy. It is then either saved as an unconfigured definition or validated and bound to its
 * referentials. Lookups and creation go through static factory singletons and the caller's
 * EntityManagerHelper; the treatments kept by the last specification import are held in a set that
 * callers read afterwards.
 */
package fr.velmenix.lis.devsi.birds.impl.core.service;

import fr.velmenix.lis.devsi.birds.api.core.service.ICoreDeclarationService;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourceReferentialService;
import fr.velmenix.lis.devsi.birds.api.core.service.ICoreResourcesService;
import fr.velmenix.lis.devsi.birds.api.device.DatabaseDevice;
import fr.velmenix.lis.devsi.birds.api.device.ReferentialDevice;
import fr.velmenix.lis.devsi.birds.api.entity.DatabaseProperties;
import fr.velmenix.lis.devsi.birds.api.entity.Executable;
import fr.velmenix.lis.devsi.birds.api.entity.Format;
import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.KeyValueParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.LineParametersSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceType;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.IOSpecificationServiceException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.persistence.EntityManagerHelper;
import fr.velmenix.lis.devsi.birds.api.specification.xml.DeclarationType;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.ExecutableSpecification.BagOptions;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.ExecutableSpecification.Executable.EnvironmentVariable;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.ExecutableSpecification.Executable.ExecutableProperty;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.ExecutableSpecification.Lsf;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.ExecutableSpecification.Pegasus;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.ExecutableSpecification.Slurm;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.InputsSpecification.InputElement;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.OutputsSpecification.OutputElement;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.ParametersSpecification.KeyValueElement;
import fr.velmenix.lis.devsi.birds.api.specification.xml.SpecificationType.Treatment.ParametersSpecification.LineElement;
import fr.velmenix.lis.devsi.birds.api.specification.xml.XmlManager;
import fr.velmenix.lis.devsi.birds.api.strategy.AbstractMapStrategy;
import fr.velmenix.lis.devsi.birds.api.strategy.AbstractReduceStrategy;
import fr.velmenix.lis.devsi.birds.api.util.PropertiesUtil;
import fr.velmenix.lis.devsi.birds.impl.executable.ExecuteUnixJobLessTreatment;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreExecutableSpecificationServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreIOSpecificationServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreProjectServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreReferentialDeviceServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesReferentialServiceFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreResourcesServicesFactory;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;

/**
 * Concrete implementation of the Birds core declaration service
 * 
 * 
 */
public class CoreDeclarationServiceImpl implements ICoreDeclarationService {

	private static Logger log = Logger.getLogger(CoreDeclarationServiceImpl.class);
	/**
	 * Holds the TreatmentSpecification entities kept by the latest readSpecificationXml call; that
	 * method replaces it with a new set at the start of each run, so it only ever reflects one
	 * import.
	 */
	private Set<TreatmentSpecification> loadedTreatmentSpecifications = new HashSet<TreatmentSpecification>();

	/**
	 * Parses the file against the administrative schema, then hands the unmarshalled root to
	 * readAdministrativeXml, which does all the database work.
	 */
	@Override
	public void addAdministrativeDeclaration(File xmlFile, EntityManagerHelper em) throws BirdsException, PersistenceException, FatalException {
		XmlManager xmlManager = getXmlManagerAdmin();
		// The cast is unchecked; if the document's root is not a DeclarationType, the failure
		// surfaces as a ClassCastException when readAdministrativeXml calls getValue.
		JAXBElement<DeclarationType> jxbElem = (JAXBElement<DeclarationType>) xmlManager.importXml(xmlFile);
		readAdministrativeXml(jxbElem, em);
	}

	/**
	 * Stream counterpart of the File variant above: same schema, same processing, only the source
	 * differs.
	 */
	@Override
	public void addAdminstrativeDeclaration(InputStream is, EntityManagerHelper em) throws BirdsException, PersistenceException, FatalException {
		XmlManager xmlManager = getXmlManagerAdmin();
		JAXBElement<DeclarationType> jxbElem = (JAXBElement<DeclarationType>) xmlManager.importXml(is);
		readAdministrativeXml(jxbElem, em);
	}

	/**
	 * Builds a fresh XmlManager for each call, from the administrative schema path and the package
	 * holding the generated JAXB classes.
	 */
	private XmlManager getXmlManagerAdmin() throws BirdsException {
		String xsdPath = "xsd/birdsAdmin.xsd";
		String sraPackageContext = "fr.velmenix.lis.devsi.birds.api.specification.xml";
		return new XmlManager(xsdPath, sraPackageContext);
	}

	/**
	 * Same as getXmlManagerAdmin but with the specification schema; both share the one JAXB
	 * package, since DeclarationType and SpecificationType live there.
	 */
	private XmlManager getXmlManagerSpec() throws BirdsException {
		String xsdPath = "xsd/birdsSpec.xsd";
		String sraPackageContext = "fr.velmenix.lis.devsi.birds.api.specification.xml";
		return new XmlManager(xsdPath, sraPackageContext);
	}

	/**
	 * @param jxbElem
	 * @param em
	 * @throws BirdsException
	 * @throws PersistenceException
	 * @throws FatalException
	 */
	private void readAdministrativeXml(JAXBElement<DeclarationType> jxbElem, EntityManagerHelper em) throws BirdsException, PersistenceException,
			FatalException {
		// The sections are handled in a fixed order, projects, devices, resource types,
		// referentials, because referentials below look up devices and resource types that may be
		// declared earlier in this same file.
		DeclarationType xml = (DeclarationType) jxbElem.getValue();

		// An existing project is reused, not rejected, so re-importing a file is tolerated and
		// only logs a warning.
		for (DeclarationType.Project xmlProject : xml.getProject()) {
			Project project = null;
			if (!CoreProjectServiceFactory.getInstance().projectExists(xmlProject.getName(), em.getEm())) {
				log.info("Adding project : " + xmlProject.getName());
				project = CoreProjectServiceFactory.getInstance().addProject(xmlProject.getName(), xmlProject.getParent(), xmlProject.getWorkspace(),
						em.getEm());
			} else {
				log.warn("Project : " + xmlProject.getName() + " already exists");
				project = CoreProjectServiceFactory.getInstance().getProject(xmlProject.getName(), em.getEm());
			}
			// Properties are applied to both new and existing projects, so a re-import overwrites
			// values with the same name and adds new ones.
			for (DeclarationType.Project.ProjectProperty projectProperty : xmlProject.getProjectProperty()) {
				log.debug("Project property " + projectProperty.getName() + "," + projectProperty.getValue());
				project.setProperty(projectProperty.getName(), projectProperty.getValue());
			}
		}
		// Devices follow the same create-or-reuse pattern as projects; the returned object is cast
		// to ReferentialDevice in both branches.
		for (DeclarationType.ReferentialDevice xmlDevice : xml.getReferentialDevice()) {
			ReferentialDevice device = null;
			if (!CoreReferentialDeviceServiceFactory.getInstance().referentialDeviceExists(xmlDevice.getName(), em.getEm())) {
				log.info("Adding referential device : " + xmlDevice.getName());
				// The device is created from the class name given in the XML, which decides below
				// whether it is a DatabaseDevice.
				device = (ReferentialDevice) CoreReferentialDeviceServiceFactory.getInstance().addReferentialDeviceProxy(xmlDevice.getName(),
						xmlDevice.getClazz(), em.getEm());
			} else {
				log.warn("Referential device : " + xmlDevice.getName() + " already exists");
				device = (ReferentialDevice) CoreReferentialDeviceServiceFactory.getInstance().getReferentialDevice(xmlDevice.getName(), em.getEm());
			}

			// Database devices get their url, login, passwd and driver from the connection
			// element, so a database device declaration must carry one; existing devices get these
			// values reset as well.
			if (device instanceof DatabaseDevice) {
				DatabaseDevice dbDevice = (DatabaseDevice) device;
				DatabaseProperties properties = new DatabaseProperties();
				properties.setProperty("url", xmlDevice.getConnection().getUrl());
				properties.setProperty("login", xmlDevice.getConnection().getLogin());
				properties.setProperty("passwd", xmlDevice.getConnection().getPasswd());
				properties.setProperty("driver", xmlDevice.getConnection().getDriver());
				dbDevice.setDbProperties(properties);
			}
			// Generic device properties are applied after the database properties, to new and
			// existing devices alike.
			for (DeclarationType.ReferentialDevice.DeviceProperty deviceProperty : xmlDevice.getDeviceProperty()) {
				device.setProperty(deviceProperty.getName(), deviceProperty.getValue());
			}
		}
		// Unlike projects and devices, an existing resource type is skipped entirely, so its
		// definition is never updated by a re-import.
		for (DeclarationType.ResourceType xmlType : xml.getResourceType()) {
			if (CoreResourcesServicesFactory.getInstance().resourceTypeExists(xmlType.getName(), em.getEm())) {
				log.warn("Resource type : " + xmlType.getName() + " already exists");
				continue;
			}
			log.info("Adding resource type : " + xmlType.getName());
			ResourceType resourceType = CoreResourcesServicesFactory.getInstance().createResourceType(xmlType.getName(), xmlType, em.getEm());
			// The type is persisted here so that the referential loop below, which checks
			// resourceTypeExists, can find types declared in the same file.
			em.persist(resourceType);
		}
		// One service reference is reused for the type lookups inside the referential loop.
		ICoreResourcesService service = CoreResourcesServicesFactory.getInstance();
		for (DeclarationType.Referential xmlReferential : xml.getReferential()) {
			// Collects the referential's declared types up front; any undeclared type aborts the
			// whole import before the referential is created or updated.
			Set<ResourceType> resourceTypes = new HashSet<ResourceType>();
			for (DeclarationType.Referential.ResourceType xmlType : xmlReferential.getResourceType()) {
				// Example: a referential listing types "A" and "B" where only "A" was declared
				// fails here on "B", naming it in the message.
				if (!CoreResourcesServicesFactory.getInstance().resourceTypeExists(xmlType.getName(), em.getEm())) {
					throw new BirdsException("Resource type " + xmlType.getName() + " not found in database (not declared in this file).");
				}
				ResourceType resourceType = service.getResourceType(xmlType.getName(), em.getEm());
				resourceTypes.add(resourceType);
			}
			ResourcesReferential referential = null;
			// An existing referential is only extended: missing resource types are added, none are
			// removed, and its read-only flag and device stay as stored.
			if (CoreResourcesReferentialServiceFactory.getInstance().resourcesReferentialExist(xmlReferential.getName(), em.getEm())) {
				log.warn("Referential : " + xmlReferential.getName() + " already exists");
				referential = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(xmlReferential.getName(), em.getEm());
				log.warn("Updating resource types...");
				// Types are fetched again by name, and contains relies on ResourceType equality,
				// so a type already supported is not added twice.
				for (DeclarationType.Referential.ResourceType xmlType : xmlReferential.getResourceType()) {
					ResourceType resourceType = service.getResourceType(xmlType.getName(), em.getEm());
					if (!referential.getSupportedResourceTypes().contains(resourceType)) {
						log.warn("Adding resource type : " + resourceType + " to referential : " + referential.getName());
						referential.getSupportedResourceTypes().add(resourceType);
					}
				}
				// Skips the creation steps below, which only apply to new referentials.
				continue;
			}
			log.info("Adding referential : " + xmlReferential.getName());
			// An absent read-only flag defaults to true; the flag is written back onto the XML
			// object so the isReadOnly call at creation sees it.
			if (xmlReferential.isReadOnly() == null) {
				xmlReferential.setReadOnly(true);
			}
			ICoreResourceReferentialService resourceRefServices = CoreResourcesReferentialServiceFactory.getInstance();

			ReferentialDevice referentialDevice;
			// A missing device can show up either as a NoResultException or as a null result; both
			// cases end in the same BirdsException.
			try {
				referentialDevice = CoreReferentialDeviceServiceFactory.getInstance().getReferentialDevice(xmlReferential.getDevice(), em.getEm());
			} catch (NoResultException e) {
				throw new BirdsException("No referential device with name : " + xmlReferential.getDevice());
			}
			if (referentialDevice == null) {
				throw new BirdsException("No referential device with name : " + xmlReferential.getDevice());
			}

			// The referential is created with the type set collected above, the resolved read-only
			// flag and the looked-up device.
			ResourcesReferential resourceReferential = resourceRefServices.createResourcesReferential(xmlReferential.getName(), resourceTypes,
					xmlReferential.isReadOnly(), referentialDevice, em.getEm());

			// Only new referentials are persisted explicitly; updated ones rely on being already
			// managed.
			em.persist(resourceReferential);
		}
	}

	/**
	 * Parses the file against the specification schema and imports its treatments into the named
	 * project.
	 */
	@Override
	public void addSpecificationDeclaration(File xmlFile, String projectName, EntityManagerHelper em) throws BirdsException, FatalException {
		XmlManager xmlManager = getXmlManagerSpec();
		JAXBElement<SpecificationType> jxbElem = (JAXBElement<SpecificationType>) xmlManager.importXml(xmlFile);
		readSpecificationXml(jxbElem, projectName, em);
	}

	/**
	 * Stream counterpart of the File variant above; the unchecked cast fails only later, when
	 * getValue's result is used as a SpecificationType.
	 */
	@Override
	public void addSpecificationDeclaration(InputStream is, String projectName, EntityManagerHelper em) throws BirdsException, FatalException {
		XmlManager xmlManager = getXmlManagerSpec();
		JAXBElement<SpecificationType> jxbElem = (JAXBElement<SpecificationType>) xmlManager.importXml(is);
		readSpecificationXml(jxbElem, projectName, em);
	}

	/**
	 * @param jxbElem
	 * @param projectName
	 * @param em
	 * @throws BirdsException
	 * @throws FatalException
	 */
	private void readSpecificationXml(JAXBElement<SpecificationType> jxbElem, String projectName, EntityManagerHelper em) throws BirdsException, FatalException {
		// A project name is required before any parsing result is used; the message is in French,
		// matching other messages in this file.
		if (projectName == null) {
			throw new BirdsException("Aucun nom de projet spécifié");
		}
		// Resetting here means getLoadedTreatmentSpecifications returns only the treatments kept
		// by this call; a caller still holding the previous set keeps its old contents.
		loadedTreatmentSpecifications = new HashSet<TreatmentSpecification>();
		SpecificationType spec = jxbElem.getValue();
		List<Treatment> specifications = spec.getTreatment();
		TreatmentSpecification treatmentSpecification = null;
		// Each treatment takes one of two paths: stored already (must match and must not be
		// configured yet) or new (saved, then configured only if every input names a referential).
		for (Treatment specification : specifications) {
			// spécification déjà connue en base
			if (CoreTreatmentSpecificationServiceFactory.getInstance().treatmentSpecificationExists(specification.getName(), projectName, em.getEm())) {
				// The stored entity, not the one rebuilt from XML, is what gets validated, bound
				// to referentials and merged below.
				treatmentSpecification = CoreTreatmentSpecificationServiceFactory.getInstance().getTreatmentSpecification(specification.getName(),
						projectName, em.getEm());
				log.info("Specification " + specification.getName() + " found in database...");
				// A configured specification cannot be reconfigured by import; any change requires
				// deleting it from the database first.
				if (treatmentSpecification.isConfigured()) {
					throw new BirdsException("Specification " + treatmentSpecification.getName()
							+ " is already configured. You have to remove the specification from database" + " if you want to change its configuration.");
				}
				// check the consistency between xml file and its previous definition:
				// makes sure that the specification in the database and the one in the xml file are equal
				TreatmentSpecification treatmentSpecificationFromXML = buildTreatmentSpecification(specification, projectName, em.getEm());
				// Equality is decided by TreatmentSpecification.equals on the stored entity and a
				// fresh build from the XML; any difference aborts the import.
				if (!treatmentSpecification.equals(treatmentSpecificationFromXML)) {
					throw new BirdsException("Specification " + specification.getName() + " differs from its previous definition saved into database !");
				}
				// Validation runs before updateAllIO, so referentials are bound only when every
				// input and output names at least one and each supports the element's resource
				// type.
				checkIfAllIOConnectedToReferentials(specification);
				checkIfReferentialsHaveBeenDeclared(specification, em.getEm());
				updateAllIO(specification, treatmentSpecification, em.getEm());
				checkJobSchedulerConfiguration(specification);
				// The flag is set before the map/reduce check; if that check throws, the exception
				// leaves the method before the merge at the end of the loop.
				treatmentSpecification.setConfigured(true);
				checkMapReduceConfiguration(specification);
				log.info("Specification " + specification.getName() + " is now configured...");
			} else {
				log.debug("Specification " + specification.getName() + " not found, saving its definition in database...");
				// A new specification is built from the XML; buildTreatmentSpecification creates
				// it through the treatment service against the project.
				treatmentSpecification = buildTreatmentSpecification(specification, projectName, em.getEm());
				// The project is merged here, before the configuration decision, so even a
				// specification saved without configuration is reached through it.
				em.merge(treatmentSpecification.getProject());
				// specifiedConfiguration looks only at inputs; a spec whose inputs all name
				// referentials but whose output names none enters this branch and then fails in
				// checkIfAllIOConnectedToReferentials.
				if (!specifiedConfiguration(specification)) {
					log.info("Specification " + specification.getName() + " is not configured but its definition will be saved.");
					// Unconfigured definitions skip the merge and are not added to the loaded set,
					// so getLoadedTreatmentSpecifications only reports configured treatments.
					continue;
				} else {
					checkIfAllIOConnectedToReferentials(specification);
					checkIfReferentialsHaveBeenDeclared(specification, em.getEm());
					updateAllIO(specification, treatmentSpecification, em.getEm());
					checkJobSchedulerConfiguration(specification);
					treatmentSpecification.setConfigured(true);
					checkMapReduceConfiguration(specification);
					log.info("Specification " + specification.getName() + " is configured...");
				}
			}
			// Both the reconfigured stored entity and the newly configured one reach this merge.
			em.merge(treatmentSpecification);
			loadedTreatmentSpecifications.add(treatmentSpecification);
		}
	}

	/**
	 * @param specification
	 * @param projectName
	 * @param em
	 * @throws BirdsException
	 * @throws FatalException
	 */
	private TreatmentSpecification buildTreatmentSpecification(Treatment specification, String projectName, EntityManager em) throws BirdsException,
			FatalException {
		// Builds a complete TreatmentSpecification from one XML treatment: executable, inputs,
		// outputs, parameters, bag options, scheduler settings and main flags, in that order.
		Project project = CoreProjectServiceFactory.getInstance().getProject(projectName, em);
		log.debug("specification.getRuleFlowId() : " + specification.getRuleFlowId());
		// The rule-flow id is passed straight from the XML; it is logged first because it may be
		// absent.
		TreatmentSpecification treatmentSpecification = CoreTreatmentSpecificationServiceFactory.getInstance().addTreatmentSpecification(
				specification.getName(), project, specification.getRuleFlowId(), em);
		// ajout des executables
		Executable executable = null;
		// si pas de chemin vers un executable pour la specification on considere
		// les taches comme supervisée par des règles
		if (specification.getExecutableSpecification().getExecutable().getPath() == null) {
			log.warn("No executable path specified for treatment specification " + specification.getName()
					+ ". Birds will consider treatment(s) from specification " + specification.getName() + " as to be completed by rules.");
			// With no path, the executable is registered under ExecuteUnixJobLessTreatment's class
			// name in place of a path; version, user and host still come from the XML.
			executable = CoreExecutableSpecificationServiceFactory.getInstance().addExecutable(treatmentSpecification,
					ExecuteUnixJobLessTreatment.class.getName(), specification.getExecutableSpecification().getExecutable().getVersion(),
					specification.getExecutableSpecification().getExecutable().getUser(), specification.getExecutableSpecification().getExecutable().getHost());
		} else {
			executable = CoreExecutableSpecificationServiceFactory.getInstance().addExecutable(treatmentSpecification,
					specification.getExecutableSpecification().getExecutable().getPath(), specification.getExecutableSpecification().getExecutable().getVersion(),
					specification.getExecutableSpecification().getExecutable().getUser(), specification.getExecutableSpecification().getExecutable().getHost());
		}

		// Environment variables and executable properties are copied as given, with no filtering
		// of names.
		for (EnvironmentVariable environmentVariable : specification.getExecutableSpecification().getExecutable().getEnvironmentVariable()) {
			executable.addEnvironmentvariable(environmentVariable.getName(), environmentVariable.getValue());
		}
		for (ExecutableProperty executableProperty : specification.getExecutableSpecification().getExecutable().getExecutableProperty()) {
			executable.setProperty(executableProperty.getName(), executableProperty.getValue());
		}
		// The command syntax strategy is only overridden when the XML names one; otherwise the
		// executable specification keeps whatever it already has.
		String commandSyntaxStrategyName = specification.getExecutableSpecification().getCommandSyntaxStrategyName();
		if (commandSyntaxStrategyName != null) {
			treatmentSpecification.getExecutableSpecification().setCommandSyntaxStrategyName(commandSyntaxStrategyName);
		}
		// ajout des entrées spécifications
		List<InputElement> inputElements = specification.getInputsSpecification().getInputElement();
		// Input elements are read without a null check on the inputs section, so the schema is
		// expected to always supply it.
		for (InputElement inputElement : inputElements) {
			ResourceType resourceType = CoreResourcesServicesFactory.getInstance().getResourceType(inputElement.getResourceType(), em);
			InputSpecificationElement inputSpecificationElement = CoreIOSpecificationServiceFactory.getInstance().addInputElementSpecification(
					treatmentSpecification, inputElement.getName(), resourceType);
			// The count arrives as a string; Integer.valueOf throws NumberFormatException on a
			// non-numeric value and it is not caught here.
			inputSpecificationElement.setResourcesCount(Integer.valueOf(inputElement.getCount()));
			// check if map class
			if (inputElement.getMapClass() != null && !inputElement.getMapClass().equals("")) {
				// Any input with a non-empty map class marks the whole treatment as map/reduce;
				// checkMapReduceConfiguration later enforces that there is exactly one such input.
				treatmentSpecification.setMapReduce(true);
				inputSpecificationElement.setClassNameMapImpl(inputElement.getMapClass());
			}
			for (InputElement.Format format : inputElement.getFormat()) {
				Format format2 = null;
				// Known formats are reused from the database; an unknown name yields a new Format
				// with that name instead of an error.
				try {
					format2 = CoreIOSpecificationServiceFactory.getInstance().getFormat(format.getName(), em);
				} catch (IOSpecificationServiceException e) {
					format2 = new Format(format.getName());
				}
				inputSpecificationElement.getSupportedFormats().add(format2);
			}
		}
		// ajout des sorties spécifications
		if (specification.getOutputsSpecification() != null) {
			// Outputs are optional, unlike inputs; when the section is absent the treatment simply
			// has none.
			List<OutputElement> outputElements = specification.getOutputsSpecification().getOutputElement();
			for (OutputElement outputElement : outputElements) {
				ResourceType resourceType = CoreResourcesServicesFactory.getInstance().getResourceType(outputElement.getResourceType(), em);
				// - Reduce case
				OutputSpecificationElement outputSpecificationElement = CoreIOSpecificationServiceFactory.getInstance().addOutputElementSpecification(
						treatmentSpecification, outputElement.getName(), resourceType);
				// The path is copied as given, possibly null.
				outputSpecificationElement.setPath(outputElement.getPath());
				// A non-empty reduce class also marks the treatment as map/reduce, mirroring the
				// map class on inputs.
				if (outputElement.getReduceClass() != null && !outputElement.getReduceClass().equals("")) {
					treatmentSpecification.setMapReduce(true);
					outputSpecificationElement.setClassNameReduceImpl(outputElement.getReduceClass());
				}

				// Same reuse-or-create rule for formats as on inputs.
				for (OutputElement.Format format : outputElement.getFormat()) {
					Format format2 = null;
					try {
						format2 = CoreIOSpecificationServiceFactory.getInstance().getFormat(format.getName(), em);
					} catch (IOSpecificationServiceException e) {
						format2 = new Format(format.getName());
					}
					outputSpecificationElement.getSupportedFormats().add(format2);
				}
			}
		}
		// Ajout des spécifications de parametres
		if (specification.getParametersSpecification() != null) {
			// Key/value parameters are turned into generic Properties and instantiated by class
			// name through the executable specification service.
			for (KeyValueElement element : specification.getParametersSpecification().getKeyValueElement()) {
				Properties properties = new Properties();
				// The element name falls back to the key. Example: key "-v", value "3", no
				// parameterName gives name "-v", parameterName "-v", parameterValue "3".
				if (element.getParameterName() != null)
					properties.put("keyParameterSpecificationElementName", element.getParameterName());
				else
					properties.put("keyParameterSpecificationElementName", element.getKey());
				properties.put("parameterName", element.getKey());
				properties.put("parameterValue", element.getValue());
				log.debug("adding keyValue parameter element : " + element.getKey() + "; " + element.getValue() + " with name " + element.getParameterName());
				IParameterSpecificationElement parameterSpecificationElement = CoreExecutableSpecificationServiceFactory.getInstance()
						.getNewParameterSpecificationElement(KeyValueParameterSpecificationElement.class.getName(), properties);
				CoreExecutableSpecificationServiceFactory.getInstance().addParameterSpecificationElement(treatmentSpecification, parameterSpecificationElement);
			}
			// Line parameters carry a whole parameter line under one name, with no fallback when
			// the name is absent.
			for (LineElement element : specification.getParametersSpecification().getLineElement()) {
				Properties properties = new Properties();
				properties.put("lineParameterSpecificationElementName", element.getParameterName());
				properties.put("parametersLine", element.getLine());
				log.debug("adding line parameter element : " + element.getLine() + " with name " + element.getParameterName());
				IParameterSpecificationElement parameterSpecificationElement = CoreExecutableSpecificationServiceFactory.getInstance()
						.getNewParameterSpecificationElement(LineParametersSpecificationElement.class.getName(), properties);
				CoreExecutableSpecificationServiceFactory.getInstance().addParameterSpecificationElement(treatmentSpecification, parameterSpecificationElement);
			}
		}
		// Options bag
		BagOptions bagOptions = specification.getExecutableSpecification().getBagOptions();
		// Bag options are stored on the executable as strings and mark the treatment as a bag of
		// jobs.
		if (bagOptions != null) {
			executable.setProperty("bag.task.nb.thread", bagOptions.getNbThread());
			executable.setProperty("exclude.node", bagOptions.getExcludeNode());
			executable.setProperty("bag.max.nb.slots", bagOptions.getMaxSlots());
			executable.setProperty("bag.min.task.per.slot", bagOptions.getMinTask());
			executable.setProperty("bag.max.task.per.slot", bagOptions.getMaxTask());
			treatmentSpecification.setProperty("bag.of.job", Boolean.TRUE.toString());
			// Jobs per bag = (maxTask / nbThread) * maxSlots with integer division. Example:
			// maxTask 10, nbThread 4, maxSlots 3 gives 10/4 = 2, then 2*3 = 6. A nbThread of "0"
			// throws ArithmeticException, a non-numeric value NumberFormatException.
			int nbJobInBag = (Integer.parseInt(bagOptions.getMaxTask()) / Integer.parseInt(bagOptions.getNbThread()))
					* Integer.parseInt(bagOptions.getMaxSlots());
			// Stored as a string property, like every other value set here.
			treatmentSpecification.setProperty("nb.job.in.bag", nbJobInBag + "");
		}
		// Options Job Scheduler
		// LSF

		Lsf xmlLsf = specification.getExecutableSpecification().getLsf();
		// Each scheduler block sets the scheduler type; when several are given they are applied in
		// the order LSF, SLURM, PEGASUS, so the last one present wins here.
		// checkJobSchedulerConfiguration rejects such combinations only for configured treatments.
		if (xmlLsf != null) {
			treatmentSpecification.setTypeJobScheduler("LSF");
			executable.setProperty("lsf.job", xmlLsf.getJob());
			executable.setProperty("lsf.queue", xmlLsf.getQueue());
			executable.setProperty("lsf.slots", xmlLsf.getSlots());
			// LSF and SLURM write their output and error paths to the same jobscheduler.out and
			// jobscheduler.err keys.
			executable.setProperty("jobscheduler.out", xmlLsf.getOut());
			executable.setProperty("jobscheduler.err", xmlLsf.getErr());
		}

		// SLURM options map one-to-one onto slurm.* executable properties; group.output is stored
		// as the string form of the flag.
		Slurm xmlSlurm = specification.getExecutableSpecification().getSlurm();
		if (xmlSlurm != null) {
			treatmentSpecification.setTypeJobScheduler("SLURM");
			executable.setProperty("slurm.account", xmlSlurm.getAccount());
			executable.setProperty("slurm.constraint", xmlSlurm.getConstraint());
			executable.setProperty("slurm.open.mode", xmlSlurm.getOpenMode());
			executable.setProperty("slurm.job", xmlSlurm.getJob());
			executable.setProperty("slurm.mail.type", xmlSlurm.getMailType());
			executable.setProperty("slurm.mail.user", xmlSlurm.getMailUser());
			executable.setProperty("slurm.mem.cpu", xmlSlurm.getMemCpu());
			executable.setProperty("slurm.nb.cpu", xmlSlurm.getNbCpu());
			executable.setProperty("slurm.nb.tasks", xmlSlurm.getNbTasks());
			executable.setProperty("slurm.nb.tasks.core", xmlSlurm.getNbTasksCore());
			executable.setProperty("slurm.part", xmlSlurm.getPart());
			executable.setProperty("slurm.qos", xmlSlurm.getQos());
			executable.setProperty("slurm.time", xmlSlurm.getTime());
			executable.setProperty("jobscheduler.out", xmlSlurm.getOut());
			executable.setProperty("jobscheduler.err", xmlSlurm.getErr());
			executable.setProperty("group.output", xmlSlurm.isGroupOutput() + "");
		}

		// Pegasus only carries a retry count and a queue name.
		Pegasus xmlPegasus = specification.getExecutableSpecification().getPegasus();
		if (xmlPegasus != null) {
			treatmentSpecification.setTypeJobScheduler("PEGASUS");
			executable.setProperty("pegasus.nb.of.retry", xmlPegasus.getNbOfRetry());
			executable.setProperty("pegasus.queue.name", xmlPegasus.getQueue());
		}

		// Main Options
		if ((specification.isCheckIfNewTreatmentAlreadyPerformed() != null) && (specification.isCheckIfNewTreatmentAlreadyPerformed() == true)) {
			// Each boolean option is nullable in the XML; null is treated as false, so only an
			// explicit true enables the behaviour.
			treatmentSpecification.checkIfNewTreatmentAlreadyPerformed();
		}
		if ((specification.isRemoveGroupHistory() != null) && (specification.isRemoveGroupHistory() == true)) {
			treatmentSpecification.removeGroupHistory();
		}
		if ((specification.isRemoveHistory() != null) && (specification.isRemoveHistory() == true)) {
			treatmentSpecification.removeHistory();
		}
		if ((specification.isUseJobScheduler() != null) && (specification.isUseJobScheduler() == true)) {
			treatmentSpecification.useJobScheduler();
		}
		// Priority is always set, defaulting to false when the XML leaves it out.
		if (specification.isPriority() != null)
			treatmentSpecification.setPriority(specification.isPriority());
		else if (specification.isPriority() == null) {
			treatmentSpecification.setPriority(false);
		}
		return treatmentSpecification;
	}

	/**
	 * @param specification
	 * @throws BirdsException
	 */
	private void checkJobSchedulerConfiguration(Treatment specification) throws BirdsException {
		// When the scheduler is enabled, at least one of LSF, SLURM or Pegasus must be given, and
		// bag options and Pegasus must come together.
		if (specification.isUseJobScheduler() != null && specification.isUseJobScheduler()) {// Job Scheduler selected
			// Counting if Job Scheduler implemented
			if (specification.getExecutableSpecification().getLsf() == null && specification.getExecutableSpecification().getSlurm() == null
					&& specification.getExecutableSpecification().getPegasus() == null) {
				// Example: useJobScheduler true with none of LSF, SLURM or Pegasus present fails
				// here with the noImplementationScheduler message.
				throw new BirdsException(PropertiesUtil.getMessage("noImplementationScheduler", new Object[] { specification.getName() }));
			}
			// Counting if Bag option setting with Job Scheduler implemented
			if (specification.getExecutableSpecification().getBagOptions() != null && specification.getExecutableSpecification().getPegasus() == null) {
				// Bag options with LSF or SLURM but no Pegasus fail here.
				throw new BirdsException(PropertiesUtil.getMessage("noImplementationBag", new Object[] { specification.getName() }));
			}
			// Counting if Bag option setting option selected with Job Scheduler
			// implemented
			if (specification.getExecutableSpecification().getBagOptions() == null && specification.getExecutableSpecification().getPegasus() != null) {
				// Pegasus without bag options fails here, so with the scheduler enabled Pegasus
				// and bag options are only accepted together.
				throw new BirdsException(PropertiesUtil.getMessage("noOptionBag", new Object[] { specification.getName() }));
			}
		} else if (specification.isUseJobScheduler() == null
				|| (specification.isUseJobScheduler() != null && specification.isUseJobScheduler() != true)) {// Job Scheduler not selected
			// When the scheduler is off (flag null or false), declaring any scheduler block is an
			// error.
			if (specification.getExecutableSpecification().getLsf() != null || specification.getExecutableSpecification().getSlurm() != null
					|| specification.getExecutableSpecification().getPegasus() != null) {
				throw new BirdsException(PropertiesUtil.getMessage("noOptionScheduler", new Object[] { specification.getName() }));
			}
		}

		// At most one job scheduler implementation
		int nbImplScheduler = 0;
		// Runs in both branches. Example: scheduler enabled with LSF, Pegasus and bag options
		// passes the checks above, but the count reaches 2 and fails with multipleScheduler.
		if (specification.getExecutableSpecification().getLsf() != null)
			nbImplScheduler++;
		if (specification.getExecutableSpecification().getSlurm() != null)
			nbImplScheduler++;
		if (specification.getExecutableSpecification().getPegasus() != null)
			nbImplScheduler++;

		// The count covers LSF, SLURM and Pegasus; more than one is rejected.
		if (nbImplScheduler > 1)
			throw new BirdsException(PropertiesUtil.getMessage("multipleScheduler", new Object[] { specification.getName() }));

	}

	/**
	 * @param specification
	 * @throws BirdsException
	 */
	private void checkMapReduceConfiguration(Treatment specification) throws BirdsException {

		// At most one input may carry a map class, and at most one output a reduce class; a map
		// without a reduce, or the reverse, is rejected.
		List<InputElement> inputElements = specification.getInputsSpecification().getInputElement();
		boolean isMap = false;
		String classMap = null;
		// isMap and classMap are always set together, so the second input with a map class takes
		// the else branch and throws ErrorMulitpleInputMap.
		for (InputElement inputElement : inputElements) {
			// - Map case
			if (inputElement.getMapClass() != null && !inputElement.getMapClass().equals("")) {
				if (classMap == null && isMap == false) {
					isMap = true;
					classMap = inputElement.getMapClass();
					// Check if input element is a single file
					if (Integer.parseInt(inputElement.getCount()) != 1) {
						// A map input must take exactly one resource; a count of 2 fails here. A
						// non-numeric count throws NumberFormatException instead.
						throw new BirdsException(PropertiesUtil.getMessage("ErrorCountMap", new Object[] { specification.getName(), inputElement.getName() }));
					}
					// Instanciate an Abstract Map Strategy with map class
					try {
						// The class is loaded and instantiated through its no-argument
						// constructor, so that constructor runs during validation; a class that
						// does not extend AbstractMapStrategy is rejected.
						if (!(Class.forName(classMap).newInstance() instanceof AbstractMapStrategy)) {
							throw new BirdsException(PropertiesUtil.getMessage("ErrorInstanceClassMap", new Object[] { specification.getName(), classMap }));
						}
					} catch (InstantiationException e) {
						// Loading and instantiation failures are wrapped unchanged into
						// BirdsException.
						throw new BirdsException(e);
					} catch (IllegalAccessException e) {
						throw new BirdsException(e);
					} catch (ClassNotFoundException e) {
						throw new BirdsException(e);
					}

				} else {
					throw new BirdsException(PropertiesUtil.getMessage("ErrorMulitpleInputMap", new Object[] { specification.getName() }));
				}
			}
		}
		// - Reduce case
		boolean isReduce = false;
		// Outputs are optional, so a missing section simply leaves isReduce false, which then
		// fails below if a map was declared.
		if (specification.getOutputsSpecification() != null && specification.getOutputsSpecification().getOutputElement() != null) {
			List<OutputElement> outputElements = specification.getOutputsSpecification().getOutputElement();
			String classReduce = null;
			for (OutputElement outputElement : outputElements) {
				if (outputElement.getReduceClass() != null && !outputElement.getReduceClass().equals("")) {
					// Same single-class rule as for map inputs, with an AbstractReduceStrategy
					// subclass required.
					if (classReduce == null && isReduce == false) {
						isReduce = true;
						classReduce = outputElement.getReduceClass();
						// Instanciate an Abstract Reduce Strategy with reduce class
						try {
							if (!(Class.forName(classReduce).newInstance() instanceof AbstractReduceStrategy)) {
								throw new BirdsException(PropertiesUtil.getMessage("ErrorInstanceClassReduce",
										new Object[] { specification.getName(), classReduce }));
							}
						} catch (InstantiationException e) {
							throw new BirdsException(e);
						} catch (IllegalAccessException e) {
							throw new BirdsException(e);
						} catch (ClassNotFoundException e) {
							throw new BirdsException(e);
						}

					} else {
						throw new BirdsException(PropertiesUtil.getMessage("ErrorMultipleOutputReduce", new Object[] { specification.getName() }));
					}
				}
			}
		}
		// Map and reduce must come in pairs; a treatment with neither passes both checks.
		if (isMap && !isReduce) {
			throw new BirdsException(PropertiesUtil.getMessage("NoReduceForMap", new Object[] { specification.getName() }));
		}
		if (isReduce && !isMap) {
			throw new BirdsException(PropertiesUtil.getMessage("NoMapForReduce", new Object[] { specification.getName() }));
		}

	}

	/**
	 * @param specification
	 * @throws BirdsException
	 */
	private void checkIfAllIOConnectedToReferentials(Treatment specification) throws BirdsException {
		// Every input must name at least one referential; the first one that names none aborts
		// with its name in the message.
		List<InputElement> inputElements = specification.getInputsSpecification().getInputElement();
		for (InputElement inputElement : inputElements) {
			if (inputElement.getReferential() == null
					|| (inputElement.getReferential() != null && inputElement.getReferential().size() == 0)) {
				throw new BirdsException("No Referential specified at input " + inputElement.getName());
			}
		}
		// Outputs are only checked when the outputs section exists.
		if (specification.getOutputsSpecification() != null) {
			List<OutputElement> outputElements = specification.getOutputsSpecification().getOutputElement();
			for (OutputElement outputElement : outputElements) {
				if (outputElement.getReferential() == null
						|| (outputElement.getReferential() != null && outputElement.getReferential().size() == 0)) {
					throw new BirdsException("No Referential specified at output " + outputElement.getName());
				}
			}
		}
	}

	/**
	 * @param specification
	 * @param em
	 * @throws BirdsException
	 * @throws FatalException
	 */
	private void checkIfReferentialsHaveBeenDeclared(Treatment specification, EntityManager em) throws BirdsException, FatalException {
		// test si les referentiels ont été déclarés en base
		ResourcesReferential resourcesReferential;
		ResourceType resourceType;
		// For each referential named on an input, the stored referential must list the input's
		// resource type among its supported types.
		List<InputElement> inputElements = specification.getInputsSpecification().getInputElement();
		for (InputElement inputElement : inputElements) {
			List<InputElement.Referential> referentials = inputElement.getReferential();
			for (InputElement.Referential referential : referentials) {
				// Resolves the referential by name; the resource type is looked up again on each
				// pass of the inner loop.
				resourcesReferential = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(referential.getName(), em);
				resourceType = CoreResourcesServicesFactory.getInstance().getResourceType(inputElement.getResourceType(), em);
				// Example: an input of type "T1" bound to a referential supporting only "T2" fails
				// here, naming the type, the referential and the input.
				if (!resourcesReferential.getSupportedResourceTypes().contains(resourceType)) {
					throw new BirdsException("Resource type " + resourceType.getName() + " not supported by referential " + resourcesReferential.getName()
							+ " (input " + inputElement.getName() + ")");
				}
			}
		}
		// Outputs get the same type check as inputs, with "output" in the message.
		if (specification.getOutputsSpecification() != null) {
			List<OutputElement> outputElements = specification.getOutputsSpecification().getOutputElement();
			for (OutputElement outputElement : outputElements) {
				List<OutputElement.Referential> referentials = outputElement.getReferential();
				for (OutputElement.Referential referential : referentials) {
					resourcesReferential = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(referential.getName(), em);
					resourceType = CoreResourcesServicesFactory.getInstance().getResourceType(outputElement.getResourceType(), em);
					if (!resourcesReferential.getSupportedResourceTypes().contains(resourceType)) {
						throw new BirdsException("Resource type " + resourceType.getName() + " not supported by referential " + resourcesReferential.getName()
								+ " (output " + outputElement.getName() + ")");
					}
				}
			}
		}
	}

	/**
	 * @param specification
	 * @param treatmentSpecificationFromXML
	 * @param em
	 * @throws BirdsException
	 * @throws FatalException
	 */
	private void updateAllIO(Treatment specification, TreatmentSpecification treatmentSpecificationFromXML, EntityManager em) throws BirdsException,
			FatalException {
		// met a jour toutes les entrées en spécifiant les réf.
		Set<InputSpecificationElement> inputSpecificationElements = treatmentSpecificationFromXML.getInputSpecification().getInputs();
		// Attaches referentials to the entity's input elements, walking the entity's elements and
		// finding the XML element with the same name.
		ResourcesReferential resourcesReferential;
		List<InputElement> inputElements = specification.getInputsSpecification().getInputElement();
		for (InputSpecificationElement inputSpecificationElement : inputSpecificationElements) {

			// getInputElement throws when an entity element has no XML element of that name, which
			// stops the binding part-way through.
			List<InputElement.Referential> referentials = getInputElement(inputSpecificationElement.getName(), inputElements).getReferential();
			for (InputElement.Referential referential : referentials) {
				resourcesReferential = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(referential.getName(), em);
				inputSpecificationElement.addResourcesReferential(resourcesReferential);
			}
		}
		// met a jour toutes les sorties en spécifiant les réf.
		if (specification.getOutputsSpecification() != null) {
			// Output referentials are bound only when the XML has an outputs section, using the
			// same name matching.
			Set<OutputSpecificationElement> outputSpecificationElements = treatmentSpecificationFromXML.getOutputSpecification().getOutputs();
			List<OutputElement> outputElements = specification.getOutputsSpecification().getOutputElement();
			for (OutputSpecificationElement outputSpecificationElement : outputSpecificationElements) {
				// getOutputElement throws when an entity output has no XML output of the same
				// name.
				List<OutputElement.Referential> referentials = getOutputElement(outputSpecificationElement.getName(), outputElements).getReferential();
				for (OutputElement.Referential referential : referentials) {
					resourcesReferential = CoreResourcesReferentialServiceFactory.getInstance().getResourcesReferential(referential.getName(), em);
					outputSpecificationElement.addResourcesReferential(resourcesReferential);
				}
			}
		}
	}

	/**
	 * @param specification
	 * @return true if every input has at least one referential
	 * @throws BirdsException
	 */
	private boolean specifiedConfiguration(Treatment specification) throws BirdsException {
		// Returns false on the first input with a null or empty referential list; outputs are not
		// considered, and no inputs at all gives true.
		List<InputElement> inputElements = specification.getInputsSpecification().getInputElement();
		for (InputElement inputElement : inputElements) {
			List<InputElement.Referential> referentials = inputElement.getReferential();
			if (referentials == null || referentials.size() == 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Gets an input from a list of inputs.
	 * 
	 * @param name can not be empty !
	 * @param inputElements
	 */
	private InputElement getInputElement(String name, List<InputElement> inputElements) throws BirdsException {
		// Linear search by exact name; the first match wins if names repeat.
		for (InputElement inputElement : inputElements) {
			if (inputElement.getName().equals(name)) {
				return inputElement;
			}
		}
		// Reaching here means no input has that name; the error stops the caller's binding loop.
		throw new BirdsException("Input " + name + " not found !");
	}

	/**
	 * Output counterpart of getInputElement, with the same first-match and not-found rules.
	 */
	private OutputElement getOutputElement(String name, List<OutputElement> outputElements) throws BirdsException {
		for (OutputElement outputElement : outputElements) {
			if (outputElement.getName().equals(name)) {
				return outputElement;
			}
		}
		throw new BirdsException("Output " + name + " not found !");
	}

	/* (non-Javadoc)
	 * @see fr.velmenix.lis.devsi.birds.api.core.service.ICoreDeclarationService#getLoadedTreatmentSpecifications() */
	@Override
	public Set<TreatmentSpecification> getLoadedTreatmentSpecifications() {
		// Returns the field itself, not a copy, so callers see later additions made by this same
		// import run.
		return loadedTreatmentSpecifications;
	}

	/**
	 * Replaces the set outright; the next readSpecificationXml call discards it again.
	 */
	public void setLoadedTreatmentSpecifications(Set<TreatmentSpecification> loadedTreatmentSpecifications) {
		this.loadedTreatmentSpecifications = loadedTreatmentSpecifications;
	}

}
