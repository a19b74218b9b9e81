/*
 * A checked BirdsException subtype that callers can catch separately. Its four constructors
 * forward message and cause unchanged and keep no state of their own.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class StrategyServiceException extends BirdsException {

	private static final long serialVersionUID = 8158583864352577209L;
	
	public StrategyServiceException() {
        super();
    }

    public StrategyServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public StrategyServiceException(String message) {
        super(message);
    }

    public StrategyServiceException(Throwable cause) {
        super(cause);
    }
	
}
