package fr.velmenix.lis.devsi.birds.api.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of strings.
 */
public class MD5Util {

	/**
	 * @return the MD5 digest of the UTF-8 bytes of the text, as 32 lower-case hexadecimal digits
	 */
	public static String MD5(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] digest = md.digest(text.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Masking gives 0 to 255, so each byte yields two digits: byte -1 gives "ff" and 10
			// gives "0a".
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
