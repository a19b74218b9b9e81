/*
 * Adds nothing to BirdsException: its four constructors pass the message, the cause or both
 * straight up, so only the type lets callers catch this failure separately.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class DatabaseServiceException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public DatabaseServiceException() {
        super();
    }

    public DatabaseServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public DatabaseServiceException(String message) {
        super(message);
    }

    public DatabaseServiceException(Throwable cause) {
        super(cause);
    }
}
