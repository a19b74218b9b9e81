/*
 * Despite its name, this is a checked BirdsException subtype of this package. The constructors
 * forward message and cause and add nothing else.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class StaleStateException extends BirdsException {

	private static final long serialVersionUID = -4896902929702561100L;
	
	public StaleStateException() {
        super();
    }

    public StaleStateException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public StaleStateException(String message) {
        super(message);
    }

    public StaleStateException(Throwable cause) {
        super(cause);
    }
	
}
