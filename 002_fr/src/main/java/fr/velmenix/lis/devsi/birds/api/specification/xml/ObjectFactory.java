/*
 * Gives JAXB a registry of factory methods for every bound declaration and specification class,
 * and declares the two root elements, Specification and Declaration, in one namespace. Passing
 * this class or its package to a JAXBContext lets the context find the types reachable from it.
 * Each create method returns a fresh empty instance. createSpecification and createDeclaration
 * instead wrap an existing object in a JAXBElement carrying the root element name. A marshaller
 * needs that wrapper to write a root for a type such as DeclarationType, which has no root element
 * annotation of its own.
 */
package fr.velmenix.lis.devsi.birds.api.specification.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Specification_QNAME = new QName("http://www.velmenix.cns.fr/specification", "Specification");
    private final static QName _Declaration_QNAME = new QName("http://www.velmenix.cns.fr/specification", "Declaration");

    public ObjectFactory() {
    }

    /**
     * Plain constructor wrappers. Each returns a new instance with all fields null and no lists
     * created yet; nothing is cached, so separate calls never share an object.
     */
    public DeclarationType createDeclarationType() {
    	return new DeclarationType();
    }

    public DeclarationType.Project createDeclarationTypeProject() {
    	return new DeclarationType.Project();
    }

    public DeclarationType.ReferentialDevice createDeclarationTypeReferentialDevice() {
    	return new DeclarationType.ReferentialDevice();
    }

    public DeclarationType.Referential createDeclarationTypeReferential() {
    	return new DeclarationType.Referential();
    }

    public DeclarationType.ResourceType createDeclarationTypeResourceType() {
    	return new DeclarationType.ResourceType();
    }
    
    /**
     * The specification classes use the same pattern, one method per nested class, named after the
     * full nesting path.
     */
    public SpecificationType createSpecificationType() {
        return new SpecificationType();
    }

    public SpecificationType.Treatment createSpecificationTypeTreatment() {
        return new SpecificationType.Treatment();
    }

    public SpecificationType.Treatment.OutputsSpecification createSpecificationTypeTreatmentOutputsSpecification() {
        return new SpecificationType.Treatment.OutputsSpecification();
    }

    public SpecificationType.Treatment.OutputsSpecification.OutputElement createSpecificationTypeTreatmentOutputsSpecificationOutputElement() {
        return new SpecificationType.Treatment.OutputsSpecification.OutputElement();
    }

    public SpecificationType.Treatment.InputsSpecification createSpecificationTypeTreatmentInputsSpecification() {
        return new SpecificationType.Treatment.InputsSpecification();
    }

    public SpecificationType.Treatment.InputsSpecification.InputElement createSpecificationTypeTreatmentInputsSpecificationInputElement() {
        return new SpecificationType.Treatment.InputsSpecification.InputElement();
    }

    public SpecificationType.Treatment.ParametersSpecification createSpecificationTypeTreatmentParametersSpecification() {
        return new SpecificationType.Treatment.ParametersSpecification();
    }

    public SpecificationType.Treatment.ExecutableSpecification createSpecificationTypeTreatmentExecutableSpecification() {
        return new SpecificationType.Treatment.ExecutableSpecification();
    }

    public SpecificationType.Treatment.ExecutableSpecification.Executable createSpecificationTypeTreatmentExecutableSpecificationExecutable() {
        return new SpecificationType.Treatment.ExecutableSpecification.Executable();
    }

    /**
     * The deepest nested declaration classes have their factories here rather than beside their
     * parents. Method order in this class has no effect on binding.
     */
    public DeclarationType.Project.ProjectProperty createDeclarationTypeProjectProjectProperty() {
    	return new DeclarationType.Project.ProjectProperty();
    }
    
    public DeclarationType.ReferentialDevice.DeviceProperty createDeclarationTypeReferentialDeviceDeviceProperty() {
    	return new DeclarationType.ReferentialDevice.DeviceProperty();
    }

    public DeclarationType.ReferentialDevice.Connection createDeclarationTypeReferentialDeviceConnection() {
    	return new DeclarationType.ReferentialDevice.Connection();
    }

    public DeclarationType.Referential.ResourceType createDeclarationTypeReferentialResourceType() {
    	return new DeclarationType.Referential.ResourceType();
    }
    
    public DeclarationType.ResourceType.RequiredProperty createDeclarationTypeResourceTypeRequiredProperty() {
    	return new DeclarationType.ResourceType.RequiredProperty();
    }

    public SpecificationType.Treatment.OutputsSpecification.OutputElement.Referential createSpecificationTypeTreatmentOutputsSpecificationOutputElementReferential() {
        return new SpecificationType.Treatment.OutputsSpecification.OutputElement.Referential();
    }

    public SpecificationType.Treatment.OutputsSpecification.OutputElement.Format createSpecificationTypeTreatmentOutputsSpecificationOutputElementFormat() {
        return new SpecificationType.Treatment.OutputsSpecification.OutputElement.Format();
    }

    public SpecificationType.Treatment.InputsSpecification.InputElement.Referential createSpecificationTypeTreatmentInputsSpecificationInputElementReferential() {
        return new SpecificationType.Treatment.InputsSpecification.InputElement.Referential();
    }

    public SpecificationType.Treatment.InputsSpecification.InputElement.Format createSpecificationTypeTreatmentInputsSpecificationInputElementFormat() {
        return new SpecificationType.Treatment.InputsSpecification.InputElement.Format();
    }

    public SpecificationType.Treatment.ParametersSpecification.KeyValueElement createSpecificationTypeTreatmentParametersSpecificationKeyValueElement() {
        return new SpecificationType.Treatment.ParametersSpecification.KeyValueElement();
    }

    public SpecificationType.Treatment.ParametersSpecification.LineElement createSpecificationTypeTreatmentParametersSpecificationLineElement() {
        return new SpecificationType.Treatment.ParametersSpecification.LineElement();
    }
    
    public SpecificationType.Treatment.ExecutableSpecification.BagOptions createSpecificationTypeTreatmentExecutableSpecificationBagOptions() {
        return new SpecificationType.Treatment.ExecutableSpecification.BagOptions();
    }
    
    public SpecificationType.Treatment.ExecutableSpecification.Lsf createSpecificationTypeTreatmentExecutableSpecificationLsf() {
        return new SpecificationType.Treatment.ExecutableSpecification.Lsf();
    }

    public SpecificationType.Treatment.ExecutableSpecification.Slurm createSpecificationTypeTreatmentExecutableSpecificationSlurm() {
        return new SpecificationType.Treatment.ExecutableSpecification.Slurm();
    }

    public SpecificationType.Treatment.ExecutableSpecification.Pegasus createSpecificationTypeTreatmentExecutableSpecificationPegasus() {
        return new SpecificationType.Treatment.ExecutableSpecification.Pegasus();
    }

    public SpecificationType.Treatment.ExecutableSpecification.Executable.EnvironmentVariable createSpecificationTypeTreatmentExecutableSpecificationExecutableEnvironmentVariable() {
        return new SpecificationType.Treatment.ExecutableSpecification.Executable.EnvironmentVariable();
    }
    
    public SpecificationType.Treatment.ExecutableSpecification.Executable.ExecutableProperty createSpecificationTypeTreatmentExecutableSpecificationExecutableExecutableProperty() {
        return new SpecificationType.Treatment.ExecutableSpecification.Executable.ExecutableProperty();
    }

    /**
     * Unmarshalling a Specification root yields a JAXBElement built from this declaration. To
     * marshal a SpecificationType as a document root, wrap it here first.
     */
    @XmlElementDecl(namespace = "http://www.velmenix.cns.fr/specification", name = "Specification")
    public JAXBElement<SpecificationType> createSpecification(SpecificationType value) {
        // The null scope makes this a global element, valid at the document root rather than only
        // inside a particular parent type.
        return new JAXBElement<SpecificationType>(_Specification_QNAME, SpecificationType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.velmenix.cns.fr/specification", name = "Declaration")
    public JAXBElement<DeclarationType> createDeclaration(DeclarationType value) {
        // Same wrapping for declarations. Marshalling the returned element writes a Declaration
        // root in the specification namespace, with the DeclarationType lists and attributes as
        // its content.
        return new JAXBElement<DeclarationType>(_Declaration_QNAME, DeclarationType.class, null, value);
    }

}
