package fr.velmenix.lis.devsi.birds.api.execution;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * Reads a process stream to its end on a thread of its own, so the process never stalls on a
 * full pipe, and keeps what it read.
 */
public class StreamGobbler extends Thread {

	private static Logger log = Logger.getLogger(StreamGobbler.class);

	private InputStream inputStream;

	private ByteArrayOutputStream result = new ByteArrayOutputStream();

	public StreamGobbler(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	@Override
	public void run() {
		byte[] buffer = new byte[4096];
		try {
			int n;
			// Reads to the end of the stream; on an IOException the loop stops and what was read
			// so far is kept.
			while ((n = inputStream.read(buffer)) != -1) {
				write(buffer, n);
			}
		} catch (IOException e) {
			log.error("Error when reading process stream", e);
		}
	}

	/**
	 * Keeps the bytes read.
	 */
	protected void write(byte[] buffer, int length) throws IOException {
		// Synchronized because getResult reads the bytes from another thread.
		synchronized (result) {
			result.write(buffer, 0, length);
		}
	}

	/**
	 * Waits until the stream is read to its end.
	 * 
	 * @return what was read
	 */
	public String getResult() {
		try {
			join();
		} catch (InterruptedException e) {
			// The interrupt is kept for the caller; the result may then be only what was read so
			// far.
			Thread.currentThread().interrupt();
		}
		synchronized (result) {
			return result.toString();
		}
	}
}
