/*
 * A checked BirdsException subtype, kept separate so a catch clause can single it out. The four
 * constructors forward message and cause and add no fields.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class ClientRequestServiceException extends BirdsException {

	private static final long serialVersionUID = 1L;
	
	public ClientRequestServiceException() {
        super();
    }

    public ClientRequestServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public ClientRequestServiceException(String message) {
        super(message);
    }

    public ClientRequestServiceException(Throwable cause) {
        super(cause);
    }
	
}
