/*
 * A distinct checked BirdsException subtype. Constructors forward message and cause unchanged, so
 * catching BirdsException or this type both work.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class JSONDeviceException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public JSONDeviceException() {
        super();
    }

    public JSONDeviceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public JSONDeviceException(String message) {
        super(message);
    }

    public JSONDeviceException(Throwable cause) {
        super(cause);
    }
}
