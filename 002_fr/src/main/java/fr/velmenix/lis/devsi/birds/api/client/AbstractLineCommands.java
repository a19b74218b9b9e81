package fr.velmenix.lis.devsi.birds.api.client;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;
import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;

/**
 * Base of the command-line programs: the arguments are parsed into the options, then the command
 * named by the options is run. A command is a public method without arguments of the program's
 * class.
 */
public abstract class AbstractLineCommands
{
	private static Logger log = Logger.getLogger(AbstractLineCommands.class);

	protected BirdsLineCommandsOptions options;

	/**
	 * Parses the arguments and runs the command they name.
	 * 
	 * @param args
	 *            command line arguments
	 */
	protected AbstractLineCommands(String[] args) throws Exception
	{
		options = new BirdsLineCommandsOptions();
		CmdLineParser parser = new CmdLineParser(options);
		try
		{
			// A parse failure is logged, the usage is printed and the exception is rethrown, so no
			// command is run.
			parser.parseArgument(args);
		}
		catch (CmdLineException e)
		{
			log.error(e.getMessage());
			parser.printUsage(System.err);
			throw e;
		}
		// Runs from the base constructor, before any field initializer of the subclass, so the
		// command may rely only on options.
		executeMethod();
	}

	/**
	 * Runs the command the given options name.
	 */
	protected AbstractLineCommands(BirdsLineCommandsOptions options) throws Exception
	{
		this.options = options;
		executeMethod();
	}

	/**
	 * Leaves options null and runs nothing.
	 */
	protected AbstractLineCommands()
	{
	}

	/**
	 * Runs the command named by the options.
	 */
	public abstract void executeMethod() throws Exception;

	/**
	 * @return the command of that name, null when there is none
	 */
	protected Method getMethod(String commandName)
	{
		try
		{
			Method m = getClass().getMethod(commandName);
			// getMethod finds public methods, inherited ones included. Object's methods and
			// executeMethod itself are refused, so a command name cannot call them or recurse.
			if (m.getDeclaringClass() == Object.class || "executeMethod".equals(commandName))
			{
				return null;
			}
			return m;
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
	}

	/**
	 * Runs a command.
	 */
	protected void executeMethod(Method m) throws Exception
	{
		// An exception thrown by the command arrives wrapped in an InvocationTargetException.
		m.invoke(this);
	}
}
