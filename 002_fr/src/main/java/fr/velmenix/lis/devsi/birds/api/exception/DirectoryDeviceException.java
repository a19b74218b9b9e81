/*
 * A distinct checked type under BirdsException. Its constructors pass message and cause through
 * unchanged, so a BirdsException catch clause also receives it.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class DirectoryDeviceException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public DirectoryDeviceException() {
        super();
    }

    public DirectoryDeviceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public DirectoryDeviceException(String message) {
        super(message);
    }
    public DirectoryDeviceException(Throwable cause) {
        super(cause);
    }
}
