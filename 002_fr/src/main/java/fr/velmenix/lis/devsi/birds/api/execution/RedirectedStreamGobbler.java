package fr.velmenix.lis.devsi.birds.api.execution;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A StreamGobbler that also appends what it reads to a file, when a file is given. The command
 * and the wrapper that launches it may write to the same files, hence the appending.
 */
public class RedirectedStreamGobbler extends StreamGobbler {

	private String fileName;

	private OutputStream file;

	/**
	 * @param fileName file receiving the stream, none when null
	 */
	public RedirectedStreamGobbler(InputStream inputStream, String fileName) {
		super(inputStream);
		this.fileName = fileName;
	}

	@Override
	public void run() {
		try {
			super.run();
		} finally {
			// Closed once the stream ends, even after a read error; it stays null when nothing was
			// written or no file was given.
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
					// nothing more can be written
				}
			}
		}
	}

	@Override
	protected void write(byte[] buffer, int length) throws IOException {
		super.write(buffer, length);
		// The file is opened on the first bytes written, so no file is created for an empty
		// stream.
		if (fileName != null) {
			if (file == null) {
				File target = new File(fileName);
				if (target.getParentFile() != null) {
					// Parent directories are created so the file can be opened in a new output
					// directory.
					target.getParentFile().mkdirs();
				}
				file = new FileOutputStream(target, true);
			}
			file.write(buffer, 0, length);
			file.flush();
		}
	}
}
