/*
 * Logs the treatment specifications of one project, chosen by name, and after each one the
 * specifications of every ancestor project. execute filters the full set of specifications from
 * the core service by project name. getParentSpec then walks the parent chain recursively,
 * stopping when a project has no parent.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.entity.TreatmentSpecification;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreTreatmentSpecificationServiceFactory;

import java.util.Set;

import org.apache.log4j.Logger;

public class ListTreatmentSpecificationCommand implements IBirdsCommand {

	private static final Logger log = Logger.getLogger(ListTreatmentSpecificationCommand.class);
	private String projectName;

	public ListTreatmentSpecificationCommand(String name) {
		this.projectName = name;
	}

	@Override
	public void execute() throws BirdsException, FatalException {
		String info = "";
		Set<TreatmentSpecification> specs = CoreTreatmentSpecificationServiceFactory.getInstance()
				.getAllTreatmentSpecifications();
		for (TreatmentSpecification spec : specs) {
			Project project = spec.getProject();
			// Projects are matched by exact name, so a null project name matches nothing and an
			// empty string is logged.
			if (project.getName().equals(projectName)) {
				String name = spec.getName();
				long id = spec.getId();
				info += "Specification name : " + name + " / Id : " + id + " / Project : " + projectName + "\n";
				// The ancestor listing is appended after each matching specification, so a project
				// with two specifications shows its ancestors' specifications twice.
				info += getParentSpec(project);
			}
		}
		log.info(info);
	}

	private String getParentSpec(Project project) {
		String info = "";
		Project parent = project.getParent();
		if (parent != null) {
			for (TreatmentSpecification spec : parent.getTreatmentSpecifications()) {
				String name = spec.getName();
				long id = spec.getId();
				String p = parent.getName();
				info += "specification name " + name + " specification id " + id + " project name " + p + "(parent of"
						+ project.getName() + ")" + "\n";
			}
			// Recursing on the parent moves up to the grandparent and beyond; the recursion ends
			// at the first project whose parent is null.
			info += getParentSpec(parent);
		}
		return info;
	}

}
