/*
 * A checked BirdsException subtype with a fixed serial id and no added state. Each of its four
 * constructors hands message and cause unchanged to BirdsException for chaining.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class ResourcesReferentialServiceException extends BirdsException {

	private static final long serialVersionUID = -7953242716038982878L;
	
	public ResourcesReferentialServiceException() {
        super();
    }

    public ResourcesReferentialServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public ResourcesReferentialServiceException(String message) {
        super(message);
    }

    public ResourcesReferentialServiceException(Throwable cause) {
        super(cause);
    }
	
}
