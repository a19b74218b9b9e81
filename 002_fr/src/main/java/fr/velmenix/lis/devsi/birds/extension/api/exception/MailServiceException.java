/*
 * An exception type derived from BirdsException whose four constructors forward a message, a cause
 * or both to the superclass unchanged, adding no state or behaviour of their own.
 */
package fr.velmenix.lis.devsi.birds.extension.api.exception;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;

public class MailServiceException extends BirdsException {

	private static final long serialVersionUID = 1L;

	public MailServiceException() {
        super();
    }

    public MailServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public MailServiceException(String message) {
        super(message);
    }

    public MailServiceException(Throwable cause) {
        super(cause);
    }
}
