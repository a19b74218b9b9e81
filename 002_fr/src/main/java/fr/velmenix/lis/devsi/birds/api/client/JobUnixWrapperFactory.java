/*
 * Builds a JobUnixWrapper, parsing jobId with Long.valueOf, which throws NumberFormatException on
 * non-numeric text.
 */
package fr.velmenix.lis.devsi.birds.api.client;

public class JobUnixWrapperFactory {

	public static AbstractJobUnixWrapper getInstance(String jobId,
			String unixCommand, String stdout, String stderr) {
		return new JobUnixWrapper(Long.valueOf(jobId),unixCommand, stdout, stderr);
	}

}
