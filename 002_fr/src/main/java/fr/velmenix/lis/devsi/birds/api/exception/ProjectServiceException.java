/*
 * An exception type derived from BirdsException; each of its four constructors passes its message
 * and cause unchanged to the matching superclass constructor, so it adds no state.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class ProjectServiceException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public ProjectServiceException() {
        super();
    }

    public ProjectServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public ProjectServiceException(String message) {
        super(message);
    }

    public ProjectServiceException(Throwable cause) {
        super(cause);
    }
}
