/*
 * A checked BirdsException subtype that callers can catch on its own. Its four constructors pass
 * message and cause unchanged and add no state.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class BusinessRuleServiceException extends BirdsException {
	public BusinessRuleServiceException() {
        super();
    }

    public BusinessRuleServiceException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public BusinessRuleServiceException(String message) {
        super(message);
    }

    public BusinessRuleServiceException(Throwable cause) {
        super(cause);
    }

	/**
	 * Fixed serial id instead of the 1L that some sibling classes use. Changing it breaks reading
	 * back instances serialized with the old value.
	 */
	private static final long serialVersionUID = 7150494826498933894L;
}
