/*
 * Treats a delimited text file as a resource store. getResourcesFromFile reads the first line as a
 * header and turns each later line into a ResourceProperties keyed by the header names.
 * removeResourceFromFile finds, through getLineFromResource, the first line that contains every
 * property value of a job resource. It then rewrites the file without that line through
 * removeLineFromFile, which copies the kept lines to a ".tmp" sibling and renames it over the
 * original. Appending resources is not supported.
 */
package fr.velmenix.lis.devsi.birds.api.device;

import fr.velmenix.lis.devsi.birds.api.entity.JobResource;
import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FileDeviceException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

public class FileDevice extends AbstractReferentialDevice {

	private static final long serialVersionUID = 1L;
	/** class Logger. */
	private static Logger log = Logger.getLogger(FileDevice.class);

	/** Get all resourceProperties in a file separated by a separator */
	public Set<ResourceProperties> getResourcesFromFile(String fileName,
			String separator) throws FileDeviceException {
		Set<ResourceProperties> rps = new HashSet<ResourceProperties>();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(fileName)));
			// Read header
			String header = br.readLine();
			// String.split treats the separator as a regular expression, so characters such as |
			// or . take their regex meaning. An empty file yields an empty set.
			if (header != null && header.split(separator).length > 0) {
				String headerTab[] = header.split(separator);
				String line = "";
				// Read all file
				while ((line = br.readLine()) != null) {
					String lineTab[] = line.split(separator);
					// Check integrity
					if (lineTab.length != headerTab.length) {
						br.close();
						throw new FileDeviceException(
								"Incorrect number value with header check your file "
										+ fileName);
					}
					ResourceProperties rp = new ResourceProperties();
					for (int i = 0; i < headerTab.length; i++) {
						rp.put(headerTab[i], lineTab[i]);
					}
					rps.add(rp);
				}
			}
			br.close();
			return rps;
		} catch (FileNotFoundException e) {
			throw new FileDeviceException(e);
		} catch (IOException e) {
			throw new FileDeviceException(e);
		}

	}

	public void removeResourceFromFile(JobResource jobResource, String fileName)
			throws FileDeviceException {
		String lineToRemove = getLineFromResource(jobResource, fileName);
		log.debug("Line to remove " + lineToRemove);
		removeLineFromFile(fileName, lineToRemove);
	}

	public String getLineFromResource(JobResource jobResource, String fileName)
			throws FileDeviceException {
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(
					new FileInputStream(fileName)));
			String line = "";
			// Read all file
			while ((line = br.readLine()) != null) {
				// A line matches when it contains every property value as a substring, anywhere
				// and in any order. The first matching line is returned, or null when none
				// matches.
				boolean isLine = true;
				for (String key : jobResource.getResourceProperties().keysSet()) {
					if (!line.contains(jobResource.getProperty(key))) {
						isLine = false;
					}
				}
				if (isLine) {
					br.close();
					return line;
				}
			}
			br.close();
			return null;
		} catch (FileNotFoundException e) {
			throw new FileDeviceException(e);
		} catch (IOException e) {
			throw new FileDeviceException(e);
		}
	}

	public void removeLineFromFile(String file, String lineToRemove)
			throws FileDeviceException {
		try {
			File inFile = new File(file);
			// A missing path or a directory is only logged, and the method returns without
			// throwing.
			if (!inFile.isFile()) {
				log.error("Parameter is not an existing file");
				return;
			}
			// Construct the new file that will later be renamed to the original
			// filename.
			File tempFile = new File(inFile.getAbsolutePath() + ".tmp");
			BufferedReader br = new BufferedReader(new FileReader(file));
			PrintWriter pw = new PrintWriter(new FileWriter(tempFile));
			String line = null;
			// Read from the original file and write to the new
			// unless content matches data to be removed.
			while ((line = br.readLine()) != null) {
				// Each line is compared after trimming but written back unchanged. Every line
				// equal to lineToRemove is dropped, not only the first one.
				if (!line.trim().equals(lineToRemove)) {
					pw.println(line);
					pw.flush();
				}
			}
			pw.close();
			br.close();
			// Delete the original file
			if (!inFile.delete()) {
				log.error("Could not delete file");
				return;
			}
			// Rename the new file to the filename the original file had.
			if (!tempFile.renameTo(inFile)) {
				log.error("Could not rename file");
				throw new FileDeviceException("Could not rename "
						+ tempFile.getAbsolutePath() + " to " + file);
			}
		} catch (FileNotFoundException ex) {
			throw new FileDeviceException(ex);
		} catch (IOException ex) {
			throw new FileDeviceException(ex);
		}
	}

	@Override
	public void appendResource(Resource outputResource,
			ResourcesReferential resourcesReferential) throws BirdsException {
		throw new BirdsException(
				"appendResource service not implemented yet");
	}
}
