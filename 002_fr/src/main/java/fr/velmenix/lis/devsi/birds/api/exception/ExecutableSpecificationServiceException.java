/*
 * A checked BirdsException subtype holding only what Exception already holds. The four
 * constructors forward message and cause, so a lower-level failure can travel as the cause.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class ExecutableSpecificationServiceException extends BirdsException {

	private static final long serialVersionUID = 1L;
	
	public ExecutableSpecificationServiceException() {
        super();
    }

    public ExecutableSpecificationServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public ExecutableSpecificationServiceException(String message) {
        super(message);
    }

    public ExecutableSpecificationServiceException(Throwable cause) {
        super(cause);
    }
}
