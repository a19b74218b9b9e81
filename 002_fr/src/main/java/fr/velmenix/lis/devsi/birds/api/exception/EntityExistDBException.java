/*
 * Extends DBException, not BirdsException directly, so catch clauses written for DBException
 * receive it too. The constructors only forward message and cause.
 */
package fr.velmenix.lis.devsi.birds.api.exception;

public class EntityExistDBException extends DBException {

	private static final long serialVersionUID = 1L;

	public EntityExistDBException() {
        super();
    }

    public EntityExistDBException(String message,
                          Throwable cause) {
        super(message, cause);
    }

    public EntityExistDBException(String message) {
        super(message);
    }

    public EntityExistDBException(Throwable cause) {
        super(cause);
    }
}
