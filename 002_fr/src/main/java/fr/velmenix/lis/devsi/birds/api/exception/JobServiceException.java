/*
 * A checked BirdsException subtype that carries nothing of its own. All four constructors delegate
 * message and cause to the superclass.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class JobServiceException extends BirdsException {

	/**
	 * Explicit serial id; keep it stable so serialized instances stay readable.
	 */
	private static final long serialVersionUID = -4328413684536136628L;
	
	public JobServiceException() {
        super();
    }

    public JobServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public JobServiceException(String message) {
        super(message);
    }

    public JobServiceException(Throwable cause) {
        super(cause);
    }
	
}
