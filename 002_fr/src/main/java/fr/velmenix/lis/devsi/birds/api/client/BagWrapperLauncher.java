package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.impl.executable.AbstractJavaExecutable;

import org.apache.log4j.Logger;

/**
 * The JVM that submits a bag of jobs:
 * <code>bagJobId &lt;id&gt; unixCommand &lt;command&gt; stdout &lt;file&gt; stderr &lt;file&gt;</code>.
 * It exits with 0 once the submission is recorded, and with 1 when it could not be.
 */
public class BagWrapperLauncher extends AbstractJavaExecutable {

	private static Logger log = Logger.getLogger(BagWrapperLauncher.class);

	public static void main(String[] args) {
		BagWrapperLauncher launcher = new BagWrapperLauncher();
		launcher.moduleCommandLineArguments = args;
		try {
			// A bagJobId that is not a number makes parseLong throw, and the launcher exits with
			// 1.
			new BagJobUnixWrapper(Long.parseLong(launcher.getOptionValueOnCommandLine("bagJobId")), launcher.getOptionValueOnCommandLine("unixCommand"),
					launcher.getOptionValueOnCommandLine("stdout"), launcher.getOptionValueOnCommandLine("stderr")).execute();
		} catch (Exception e) {
			log.error("Bag wrapper failed", e);
			System.exit(1);
		}
		// Reached only when execute returned without throwing.
		System.exit(0);
	}
}
