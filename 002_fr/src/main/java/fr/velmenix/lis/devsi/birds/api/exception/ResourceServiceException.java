/*
 * A checked BirdsException subtype that catch clauses can target on its own. The constructors
 * delegate message and cause to BirdsException and add no fields.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class ResourceServiceException extends BirdsException {

	private static final long serialVersionUID = -8898046231939155932L;
	
	public ResourceServiceException() {
        super();
    }

    public ResourceServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public ResourceServiceException(String message) {
        super(message);
    }

    public ResourceServiceException(Throwable cause) {
        super(cause);
    }
	
}
