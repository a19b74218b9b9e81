package fr.velmenix.lis.devsi.birds.api.client;

import fr.velmenix.lis.devsi.birds.api.util.CompareDate;

import java.util.Date;

/**
 * Gives dates for directory names that are never given twice in this JVM, even when asked for
 * within the same millisecond.
 */
public class UniqueDate {

	/**
	 * A single instance, so lastTime and the lock are shared by the whole JVM.
	 */
	private static final UniqueDate instance = new UniqueDate();

	private long lastTime = 0;

	private UniqueDate() {
	}

	public static UniqueDate getInstance() {
		return instance;
	}

	/**
	 * @return the current date as formatted for directory names, later than any given before
	 */
	public synchronized String getDate() {
		long now = System.currentTimeMillis();
		// When the clock has not moved on, or has gone back, the last time is advanced by 1 ms.
		// Two calls at 1000 give 1000, then 1001.
		lastTime = (now > lastTime) ? now : lastTime + 1;
		return CompareDate.formatDateTimeStampDirectory(new Date(lastTime));
	}
}
