package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.impl.executable.AbstractJavaExecutable;

import org.apache.log4j.Logger;

/**
 * The JVM that runs a job's unix command and records its outcome:
 * <code>jobId &lt;id&gt; useJobScheduler &lt;true|false&gt; unixCommand &lt;command&gt; stdout &lt;file&gt; stderr &lt;file&gt;</code>.
 * It exits with 0 once the outcome is recorded, and with 1 when it could not be.
 */
public class UnixWrapperLauncher extends AbstractJavaExecutable {

	private static Logger log = Logger.getLogger(UnixWrapperLauncher.class);

	public static void main(String[] args) {
		UnixWrapperLauncher launcher = new UnixWrapperLauncher();
		launcher.moduleCommandLineArguments = args;
		try {
			// useJobScheduler is only logged. The factory receives the job id, command and output
			// files.
			log.debug("useJobScheduler " + launcher.getOptionValueOnCommandLine("useJobScheduler"));
			// The job id is passed on as a string.
			JobUnixWrapperFactory.getInstance(launcher.getOptionValueOnCommandLine("jobId"), launcher.getOptionValueOnCommandLine("unixCommand"),
					launcher.getOptionValueOnCommandLine("stdout"), launcher.getOptionValueOnCommandLine("stderr")).execute();
		} catch (Exception e) {
			log.error("Job wrapper failed", e);
			System.exit(1);
		}
		// Reached only when execute returned without throwing.
		System.exit(0);
	}
}
