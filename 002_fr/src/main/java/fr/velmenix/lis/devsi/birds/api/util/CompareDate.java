package fr.velmenix.lis.devsi.birds.api.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats, parses and compares the dates that Birds stores in job properties and directory names.
 */
public class CompareDate {

	/** Format of the dates stored in the database, such as CREATION_DATE and END_DATE. */
	public static final String DATABASE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** Format of the dates used in directory names. */
	public static final String DIRECTORY_FORMAT = "yyyyMMdd_HHmmss_SSS";

	/**
	 * @return the date as stored in the database
	 */
	public static String formatDateDatabase2(Date date) {
		// SimpleDateFormat cannot be shared between threads, hence one per call; this format drops
		// the milliseconds.
		return new SimpleDateFormat(DATABASE_FORMAT).format(date);
	}

	/**
	 * Parses a date written by formatDateDatabase2.
	 * 
	 * @throws ParseException when the text is null or not such a date
	 */
	public static Date formatDateDatabase(String date) throws ParseException {
		if (date == null) {
			throw new ParseException("No date to parse", 0);
		}
		// Default leniency applies: trailing text after the date is ignored and out-of-range
		// fields roll over.
		return new SimpleDateFormat(DATABASE_FORMAT).parse(date);
	}

	/**
	 * @return the date as used in a directory name
	 */
	public static String formatDateTimeStampDirectory(Date date) {
		return new SimpleDateFormat(DIRECTORY_FORMAT).format(date);
	}

	/**
	 * @return true when the first date is later than the second
	 */
	public static boolean isLastDate(Date date, Date otherDate) {
		// Equal dates give false.
		return date.after(otherDate);
	}

	/**
	 * @return the later of the two dates
	 */
	public static Date getLastDate(Date date, Date otherDate) {
		// With equal dates, the first is returned.
		return isLastDate(otherDate, date) ? otherDate : date;
	}
}
