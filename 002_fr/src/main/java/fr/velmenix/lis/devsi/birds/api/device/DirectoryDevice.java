/*
 * Lists files on the local disk as resources, using Commons IO to walk a directory filtered by
 * file extensions. getFiles yields one ResourceProperties per matching file, holding its absolute
 * path under the key "file", and descends into subdirectories only when asked. getSubDirectories
 * always walks recursively and yields one entry per distinct directory that holds at least one
 * matching file, under the key "directory". Appending resources is not supported and always
 * throws.
 */
package fr.velmenix.lis.devsi.birds.api.device;

import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.DirectoryDeviceException;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class DirectoryDevice extends AbstractReferentialDevice {

	private static final long serialVersionUID = 1L;
	/** class Logger. */
	private static Logger log = Logger.getLogger(DirectoryDevice.class);

	public Set<ResourceProperties> getFiles(String directory,
			String[] fileExtensions, boolean recursive)
			throws DirectoryDeviceException {
		// Initalise result set.
		Set<ResourceProperties> resourceProperties = new HashSet<ResourceProperties>();
		// Open directory file.
		File dir = new File(directory);
		log.debug("Getting all files in " + dir.getAbsolutePath());
		// Get all files from directory
		List<File> files = (List<File>) FileUtils.listFiles(
				dir,
				fileExtensions,
				recursive);
		// FileUtils.listFiles returns only files, never the directories themselves, and a null
		// extension array matches every file.
		for (File file : files) {
			try {
				ResourceProperties rp = new ResourceProperties();
				rp.put("file", file.getAbsolutePath());
				resourceProperties.add(rp);
			} catch (Exception e) {
				throw new DirectoryDeviceException(e);
			}
		}
		return resourceProperties;
	}

	public Set<ResourceProperties> getSubDirectories(String parentDirectory,
			String[] fileExtensions) throws DirectoryDeviceException {
		// Initalise result Set
		Set<ResourceProperties> resourceProperties = new HashSet<ResourceProperties>();
		// Open directory file
		File dir = new File(parentDirectory);
		System.out.println("Getting all files in " + dir.getAbsolutePath()
				+ " including those in subdirectories");
		// Get all files
		List<File> files = (List<File>) FileUtils.listFiles(dir, fileExtensions, true);
		// A set of paths, so a directory holding several matching files appears once; for example,
		// a/x.txt and a/y.txt give a single entry for a.
		Set<String> subDirectories = new HashSet<String>();
		for (File file : files) {
			try {
				// The parent of each matching file is recorded, so a directory that contains only
				// subdirectories and no matching file of its own is never listed.
				subDirectories.add(file.getParentFile().getAbsolutePath());
			} catch (Exception e) {
				throw new DirectoryDeviceException(e);
			}
		}
		for (String subDirectory : subDirectories) {
			ResourceProperties rp = new ResourceProperties();
			rp.put("directory", subDirectory);
			resourceProperties.add(rp);
		}
		return resourceProperties;
	}

	@Override
	public void appendResource(Resource outputResource,
			ResourcesReferential resourcesReferential) throws BirdsException {
			throw new BirdsException("appendResource service not implemented yet");
	}
}
