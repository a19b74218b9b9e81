/*
 * Logs a description of one treatment specification, found by its name within a named project. The
 * description gives the specification's name and id, and the executable's path and version. It
 * then lists each parameter specification element with its specification value. Last come each
 * input and output element, with the resource type it accepts and the resources referentials it is
 * connected to. The whole text is built in execute and logged once at the end.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.Executable;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.IOutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.IParameterSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecification;
import fr.velmenix.lis.devsi.birds.api.entity.InputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecification;
import fr.velmenix.lis.devsi.birds.api.entity.OutputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.ParameterSpecification;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class GetInfoTreatmentSpecificationCommand implements IBirdsCommand {

	private static final Logger log = Logger.getLogger(GetInfoTreatmentSpecificationCommand.class);

	/**
	 * Both names are needed for the lookup, because a specification is found by name within a
	 * project.
	 */
	private String treatmentSpecificationName;
	private String projectName;

	public GetInfoTreatmentSpecificationCommand(String treatmentSpecificationName, String projectName) {
		this.treatmentSpecificationName = treatmentSpecificationName;
		this.projectName = projectName;
	}

	@Override
	public void execute() throws BirdsException, FatalException {
		String info = "";
		TreatmentSpecification spec = CoreTreatmentSpecificationServiceFactory.getInstance()
				.getTreatmentSpecification(treatmentSpecificationName, projectName);
		info += "Name : " + spec.getName() + " Id : " + spec.getId() + "\n";
		Executable executable = spec.getExecutableSpecification().getExecutable();
		info += "Executable : " + executable.getExecutablePath() + " : " + executable.getVersion() + "\n";
		ParameterSpecification parameter = spec.getExecutableSpecification().getParameterSpecification();

		// Writes one line per parameter element: its name, then its specification value.
		Set<IParameterSpecificationElement> params = parameter.getParameterSpecificationElements();
		for (IParameterSpecificationElement param : params) {
			info += param.getName() + " : " + param.getSpecificationValue() + "\n";
		}

		InputSpecification input = spec.getInputSpecification();
		// The trailing tab indents the first element line that follows; each referential line
		// carries its own leading tab.
		info += "Inputs : " + input.getName() + "\n\t";
		Set<InputSpecificationElement> inputs = input.getInputs();
		Iterator inputIterator = inputs.iterator();

		while (inputIterator.hasNext()) {
			// For each input element, the resource type it accepts comes first, then one line for
			// each referential in its set.
			IInputSpecificationElement in = (InputSpecificationElement) inputIterator.next();
			Set<ResourcesReferential> referentials = in.getResourcesReferentials();
			info += in.getName() + " accepts resource type : " + in.getResourceType().getName() + "\n";
			for (ResourcesReferential ref : referentials)
				info += "\tconnected to referential : " + ref.getName() + "\n";
		}
		OutputSpecification output = spec.getOutputSpecification();
		// Outputs use the same layout as inputs: a header line, then the type line and referential
		// lines for each element.
		info += "Outputs : " + output.getName() + "\n\t";
		Set<OutputSpecificationElement> outputs = output.getOutputs();
		Iterator outputIterator = outputs.iterator();

		while (outputIterator.hasNext()) {
			IOutputSpecificationElement out = (OutputSpecificationElement) outputIterator.next();
			Set<ResourcesReferential> referentials = out.getResourcesReferentials();
			info += out.getName() + " accepts resource type : " + out.getResourceType().getName() + "\n";
			for (ResourcesReferential ref : referentials)
				info += "\tconnected to referential : " + ref.getName() + "\n";
		}
		log.info(info);
	}
}
