/*
 * Logs information about projects known to the core project service. execute checks the name given
 * at construction: with a name it reports that project, its group (parent) and its sub-projects;
 * with null it reports one line per project, giving its name and group. The returned string is
 * logged in one call.
 */
package fr.velmenix.lis.devsi.birds.impl.command;

import fr.velmenix.lis.devsi.birds.api.entity.Project;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.ProjectServiceException;
import fr.velmenix.lis.devsi.birds.impl.factory.CoreProjectServiceFactory;

import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class GetInfoProjectCommand implements IBirdsCommand {

	private static Logger log = Logger.getLogger(GetInfoProjectCommand.class);
	
	private String projectName;

	public GetInfoProjectCommand(String projectName) {
		this.projectName = projectName;
	}

	@Override
	public void execute() throws BirdsException, FatalException {
		if (projectName != null)
			log.info(GetInfoOneProject(projectName));
		else
			log.info(GetInfoAllProjects());
	}

	/**
	 * Looks the project up by name. Child names are joined by spaces on one line, and a project
	 * whose child set is empty gets a sentence saying so instead.
	 */
	private String GetInfoOneProject(String name) throws ProjectServiceException, FatalException {
		String info = "";
		Project project = CoreProjectServiceFactory.getInstance().getProject(name);
		info += "Project name : " + project.getName() + "\n";
		if (project.getParent() != null)
			info += "Group name : " + project.getParent().getName() + "\n";
		Set<Project> children = project.getChildren();
		if (!children.isEmpty()) {
			info += "List of sub-projects of " + name + " : \n";
			for (Project child : children)
				info += child.getName() + " ";
		} else
			info += "Project " + name + " has no sub-project.\n";
		return info;
	}

	/**
	 * Return a string containing all the informations of all the projects contain
	 * in the database.
	 * 
	 * @return a string containing all the informations of all the projects contain
	 *         in the database
	 */
	private String GetInfoAllProjects() throws ProjectServiceException, FatalException {
		String info = "";
		List<Project> projects = CoreProjectServiceFactory.getInstance().getProjects();
		// With no projects, this message is logged here and the empty string is returned, which
		// execute then logs as well.
		if (projects.isEmpty())
			log.info("No project in database.");
		else {
			for (Project project : projects) {
				info += "Project name : " + project.getName();
				// A project without a parent is shown with the group name none.
				if (project.getParent() != null)
					info += " Group name : " + project.getParent().getName() + "\n";
				else
					info += " Group name : none" + "\n";
			}
		}
		return info;
	}
}
