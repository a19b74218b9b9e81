/*
 * A checked BirdsException subtype that callers can catch apart from its siblings. Its
 * constructors forward message and cause unchanged and keep no extra state.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class FileDeviceException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public FileDeviceException() {
        super();
    }

    public FileDeviceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public FileDeviceException(String message) {
        super(message);
    }
    public FileDeviceException(Throwable cause) {
        super(cause);
    }
}
